/*
 * Holds two support phone numbers as plain strings behind getters and setters, with no formatting
 * or validation; each stays null until its setter runs, and the object can be written with Java
 * serialization.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class ApplicationContactNo implements Serializable {
    private String supportPhone;
    private String appleRetailSupportPhone;

    public String getSupportPhone() {
        return supportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public String getAppleRetailSupportPhone() {
        return appleRetailSupportPhone;
    }

    public void setAppleRetailSupportPhone(String appleRetailSupportPhone) {
        this.appleRetailSupportPhone = appleRetailSupportPhone;
    }
}
