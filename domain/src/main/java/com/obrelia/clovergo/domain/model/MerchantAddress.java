/*
 * Holds a merchant's postal address and phone number as a Serializable value. The constructor
 * fixes all seven strings, and afterwards they are only read.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class MerchantAddress implements Serializable {

    private String streetAddressLine1;
    private String streetAddressLine2;
    private String city;
    private String country;
    private String phoneNo;
    private String state;
    private String zip;

    /**
     * All seven parameters are strings in a fixed order, so a misplaced argument, such as state
     * and zip swapped, still compiles. None are checked, so a missing second street line stays
     * null.
     */
    public MerchantAddress(String streetAddressLine1, String streetAddressLine2, String city, String country,
                           String phoneNo, String state, String zip) {
        this.streetAddressLine1 = streetAddressLine1;
        this.streetAddressLine2 = streetAddressLine2;
        this.city = city;
        this.country = country;
        this.phoneNo = phoneNo;
        this.state = state;
        this.zip = zip;
    }

    public String getStreetAddressLine1() {
        return streetAddressLine1;
    }

    public String getStreetAddressLine2() {
        return streetAddressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
