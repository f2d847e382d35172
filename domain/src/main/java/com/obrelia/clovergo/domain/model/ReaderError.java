/*
 * Pairs a reader failure category with a display message; both are set once by the constructor and
 * only read afterwards, since the class has no setters.
 */
package com.obrelia.clovergo.domain.model;

import com.obrelia.clovergo.domain.rx.EventBus;

/**
 * A card reader failure, posted on the EventBus with a message to show.
 */
public class ReaderError implements EventBus.EventBusItem {

    /**
     * The constant names the kind of failure, while the message carries its text; nothing here
     * ties a given message to a given type.
     */
    public enum ErrorType {
        CARD_ERROR,
        SWIPE_FAILED_ERROR,
        CONTACT_LESS_FAILED_TRY_CONTACT_ERROR,
        DIP_FAILED_ERROR,
        EMV_CARD_SWIPED_ERROR,
        DIP_FAILED_ALL_ATTEMPTS_ERROR,
        MULTIPLE_CONTACT_LESS_CARD_DETECTED_ERROR,
        READER_TIMEOUT,
        UPDATE_FAILED,
        READER_NOT_CONNECTED,
        LOW_BATTERY,
        READER_ERROR
    }

    private ErrorType errorType;
    private String message;

    /**
     * Neither argument is checked, so a null type or message is stored and returned as given.
     */
    public ReaderError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
