package com.obrelia.clovergo.domain.utils;

import java.util.regex.Pattern;

/**
 * Format checks for text the caller enters. Plain Java, so the domain needs no Android classes.
 * A null value fails every check.
 */
public final class TextUtil {

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * An optional leading "+", then digits that may be grouped by spaces, dots, dashes or
     * parentheses, 10 to 15 digits in all: "(555) 123-4567" passes, "555-1234" does not.
     */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9 ().\\-]+");

    private static final Pattern ALPHANUMERIC = Pattern.compile("[a-zA-Z0-9]+");

    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean validatePhoneNumber(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return false;
        }
        int digits = phone.replaceAll("[^0-9]", "").length();
        return digits >= 10 && digits <= 15;
    }

    public static boolean validateAlphanumeric(String value) {
        return value != null && ALPHANUMERIC.matcher(value).matches();
    }
}
