/*
 * Holds four settings: whether a custom item name is required, whether a payment note is required,
 * a default payment note and instructions text for that note. All four are given to the single
 * constructor and each can be changed later through a setter, so an instance is mutable and every
 * holder of a reference sees updates.
 */
package com.obrelia.clovergo.domain.model;

public class Settings {

  private boolean requireCustomItemName;
  private boolean requirePaymentNote;
  /**
   * The String values may be null; the constructor and setters store whatever they receive without
   * checks.
   */
  private String defaultPaymentNote;
  private String defaultPaymentNoteInstructions;


  public Settings(boolean requireCustomItemName, boolean requirePaymentNote, String defaultPaymentNote, String defaultPaymentNoteInstructions) {
    this.requireCustomItemName = requireCustomItemName;
    this.requirePaymentNote = requirePaymentNote;
    this.defaultPaymentNote = defaultPaymentNote;
    this.defaultPaymentNoteInstructions = defaultPaymentNoteInstructions;
  }

  public boolean isRequireCustomItemName() {
    return requireCustomItemName;
  }

  public void setRequireCustomItemName(boolean requireCustomItemName) {
    this.requireCustomItemName = requireCustomItemName;
  }

  public boolean isRequirePaymentNote() {
    return requirePaymentNote;
  }

  public void setRequirePaymentNote(boolean requirePaymentNote) {
    this.requirePaymentNote = requirePaymentNote;
  }

  public String getDefaultPaymentNote() {
    return defaultPaymentNote;
  }

  public void setDefaultPaymentNote(String defaultPaymentNote) {
    this.defaultPaymentNote = defaultPaymentNote;
  }

  public String getDefaultPaymentNoteInstructions() {
    return defaultPaymentNoteInstructions;
  }

  public void setDefaultPaymentNoteInstructions(String defaultPaymentNoteInstructions) {
    this.defaultPaymentNoteInstructions = defaultPaymentNoteInstructions;
  }
}
