/*
 * Immutable holder of an application identifier string with an optional label and priority index;
 * the one-argument constructor leaves label and priorityIndex null.
 */
package com.obrelia.clovergo.reader.model;

public class AppIdentifier {

	private String priorityIndex;
	private String aid;
	private String label;

	public String getAid() {
		return aid;
	}

	public AppIdentifier(String aid) {
		this.aid = aid;
	}


	public AppIdentifier(String label, String aid, String priorityIndex) {
		this.label = label;
		this.aid = aid;
		this.priorityIndex = priorityIndex;
	}

	public String getLabel() {
		return label;
	}

	public String getPriorityIndex() {
		return priorityIndex;
	}

}
