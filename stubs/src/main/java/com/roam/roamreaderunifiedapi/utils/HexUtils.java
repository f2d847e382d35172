// Stand-in for the card reader device SDK: text to the hex form the reader takes.
package com.roam.roamreaderunifiedapi.utils;

import java.nio.charset.StandardCharsets;

public class HexUtils {
    public static String convertASCII2HexaDecimal(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.US_ASCII)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
