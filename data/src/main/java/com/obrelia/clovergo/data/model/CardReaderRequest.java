package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

/**
 * Body of the reader reference-data call: the serial numbers to check for updates, and whether to
 * force the update check ("yes").
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CardReaderRequest {

    @JsonProperty("readers")
    private Set<String> readers;

    @JsonProperty("force_update")
    private String forceUpdate;

    public Set<String> getReaders() {
        return readers;
    }

    public void setReaders(Set<String> readers) {
        this.readers = readers;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
