/*
 * Carries one reader progress notification through the EventBus as an EventBusItem: an event type
 * plus a string map, a message, or both. Instances are filled only by the constructors and read
 * through getters, so which payload is present depends on the constructor used.
 */
package com.obrelia.clovergo.domain.model;

import com.obrelia.clovergo.domain.rx.EventBus;

import java.util.Map;

public class ReaderProgressEvent implements EventBus.EventBusItem {

  public enum EventType {
    SWIPE_DATA,
    EMV_DATA,
    CARD_TAPPED,
    CANCEL_CARD_READ,
    EMV_COMPLETE,
    LIST_APPLICATION_IDENTIFIERS,
    COMMON_APPLICATION_IDENTIFIER,
    CARD_INSERTED,
    CARD_REMOVED,
    CUSTOMER_VALIDATION_REQ,
    NO_UPDATE,
    UPDATE_BEGAN,
    UPDATE_COMPLETE,
  }

  /**
   * Whichever of data or message the chosen constructor omits stays null.
   */
  private EventType eventType;
  private Map<String, String> data;
  private String message;

  public ReaderProgressEvent(EventType eventType, Map<String, String> data) {
    this.eventType = eventType;
    this.data = data;
  }

  public ReaderProgressEvent(EventType eventType, String message) {
    this.eventType = eventType;
    this.message = message;
  }

  public ReaderProgressEvent(EventType eventType, Map<String, String> data, String message) {
    this.eventType = eventType;
    this.data = data;
    this.message = message;
  }

  public Map<String, String> getData() {
    return data;
  }

  public EventType getEventType() {
    return eventType;
  }

  public String getMessage() {
    return message;
  }
}
