// Stand-in for the card reader device SDK: an EMV application (AID), as configured on the reader or offered by a card.
package com.roam.roamreaderunifiedapi.data;

public class ApplicationIdentifier {
    private final String aid;
    private final String priorityIndex;
    private final String label;

    /** An application a card offers: its AID, priority indicator and label. */
    public ApplicationIdentifier(String aid, String priorityIndex, String label) {
        this.aid = aid;
        this.priorityIndex = priorityIndex;
        this.label = label;
    }

    /** An application the reader accepts on contact; its AID is RID followed by PIX. */
    public ApplicationIdentifier(String rid, String pix, String appVersion, String iccAppVersion,
                                 String priorityIndex, String selectionFlag) {
        this(rid + pix, priorityIndex, null);
    }

    /** An application the reader accepts contactless, with its limits and capabilities. */
    public ApplicationIdentifier(String rid, String pix, String appVersion, String iccAppVersion,
                                 String priorityIndex, String selectionFlag, String floorLimit,
                                 String cvmLimit, String txnLimit, String termCaps, String tlvData) {
        this(rid + pix, priorityIndex, null);
    }

    public String getAID() {
        return aid;
    }

    public String getPriorityIndex() {
        return priorityIndex;
    }

    public String getApplicationLabel() {
        return label;
    }
}
