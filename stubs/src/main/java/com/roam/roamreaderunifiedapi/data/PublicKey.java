// Stand-in for the card reader device SDK: a certificate authority public key the reader keeps.
package com.roam.roamreaderunifiedapi.data;

public class PublicKey {
    private final String rid;
    private final String index;
    private final String key;
    private final String exponent;
    private final String checksum;

    public PublicKey(String rid, String index, String key, String exponent, String checksum) {
        this.rid = rid;
        this.index = index;
        this.key = key;
        this.exponent = exponent;
        this.checksum = checksum;
    }

    public String getRid() {
        return rid;
    }
}
