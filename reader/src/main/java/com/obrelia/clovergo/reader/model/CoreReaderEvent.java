/*
 * Mutable progress report passed to ICoreReaderCallBack.onProgress: a READER_EVENT_TYPE and a
 * free-form data string, both null until set, with no checks on either.
 */
package com.obrelia.clovergo.reader.model;

import com.obrelia.clovergo.reader.model.CoreReaderConstants.READER_EVENT_TYPE;

public final class CoreReaderEvent {
    private READER_EVENT_TYPE readerEventType;
    private String data;

    public READER_EVENT_TYPE getReaderEventType() {
        return readerEventType;
    }

    public void setReaderEventType(READER_EVENT_TYPE readerEventType) {
        this.readerEventType = readerEventType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
