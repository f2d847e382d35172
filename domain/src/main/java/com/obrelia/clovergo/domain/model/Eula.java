/*
 * Records one end-user license agreement by id, link and version, and whether it was accepted. The
 * first three are fixed at construction, so only the acceptance flag can change later, through
 * setAccepted.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class Eula implements Serializable {

    private String id;
    private String url;
    private String version;
    private boolean accepted;

    public Eula(String id, String url, String version, boolean accepted) {
        this.id = id;
        this.url = url;
        this.version = version;
        this.accepted = accepted;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
