package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Error body of a failed call: {"code", "message"}. Unknown keys are ignored, so the subclasses'
 * extra objects ("merchant", "device") never fail a plain read. message is left un-annotated so
 * that TransactionErrorResponse can bind "message" to its own setter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorResponse {

    private String code;

    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
