/*
 * Mutable error report passed to ICoreReaderCallBack.onError: an ERROR_EVENT_TYPE and a free-form
 * data string, both null until set, with no checks on either.
 */
package com.obrelia.clovergo.reader.model;

import com.obrelia.clovergo.reader.model.CoreReaderConstants.ERROR_EVENT_TYPE;

public final class CoreErrorEvent {
    private ERROR_EVENT_TYPE errorEventType;
    private String data;

    public ERROR_EVENT_TYPE getErrorEventType() {
        return errorEventType;
    }

    public void setErrorEventType(ERROR_EVENT_TYPE errorEventType) {
        this.errorEventType = errorEventType;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
