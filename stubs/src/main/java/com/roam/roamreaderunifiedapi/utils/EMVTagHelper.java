// Stand-in for the card reader device SDK: reads the kind of cryptogram from the Cryptogram Information Data byte (EMV tag 9F27).
package com.roam.roamreaderunifiedapi.utils;

public class EMVTagHelper {

    /**
     * The two high bits of the byte tell the kind: 00 declined (AAC), 01 approved offline (TC),
     * 10 go online (ARQC). A missing or unreadable byte gives Unknown, never null.
     */
    public static CryptogramInformationData getCryptogramInformationDataEnum(String cid) {
        try {
            switch (Integer.parseInt(cid, 16) >> 6) {
                case 0:
                    return CryptogramInformationData.AAC;
                case 1:
                    return CryptogramInformationData.TC;
                case 2:
                    return CryptogramInformationData.ARQC;
                default:
                    return CryptogramInformationData.Unknown;
            }
        } catch (RuntimeException e) {
            return CryptogramInformationData.Unknown;
        }
    }

    public enum CryptogramInformationData {
        AAC, TC, ARQC, Unknown
    }
}
