package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * A partner named by call-home, with whether it needs a card reader and where to order one.
 */
public class Partner implements Serializable {

    private String id;
    private boolean requireReader;
    private String readerOrderURL;

    public Partner(String id, boolean requireReader, String readerOrderURL) {
        this.id = id;
        this.requireReader = requireReader;
        this.readerOrderURL = readerOrderURL;
    }

    public String getId() {
        return id;
    }

    public boolean isRequireReader() {
        return requireReader;
    }

    public String getReaderOrderURL() {
        return readerOrderURL;
    }
}
