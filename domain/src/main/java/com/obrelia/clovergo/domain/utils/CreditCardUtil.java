/*
 * Classifies and checks payment card data: getCardType maps a number's leading digits to one of
 * the int brand constants, validateCard runs a Luhn checksum, validateCardExpiry compares an MMYY
 * string with the device clock, and validate combines all three with a brand-dependent CVV length.
 * Exclusion ranges live in one static list shared by every caller. setCardExclusionRanges must run
 * before isValueLinkCard can return true, because while the list is unset every number fails the
 * range check.
 */
package com.obrelia.clovergo.domain.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CreditCardUtil {

    public static final int VISA = 0;
    public static final int MASTERCARD = 1;
    public static final int DISCOVER = 2;
    public static final int AMEX = 3;
    public static final int JCB = 4;
    public static final int DINNERS = 5;
    public static final int UNION_PAY = 6;
    public static final int DEFAULT = -1;

    /**
     * Stays null until setCardExclusionRanges receives a non-empty list, and is replaced as a
     * whole on each such call.
     */
    private static List<CardExclusionRange> cardExclusionRanges;

    /**
     * Holds inclusive bounds. They are compared with a card number prefix that has as many digits
     * as start.
     */
    private static class CardExclusionRange {
        private int start;
        private int end;

        public CardExclusionRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    /**
     * Parses entries of the form start-end, so "6000-6099" becomes start 6000 and end 6099. A null
     * or empty list leaves the previous ranges in place. Entries without a dash are skipped, and a
     * non-numeric part makes parseInt throw NumberFormatException.
     */
    public static void setCardExclusionRanges(List<String> cardExclusionRanges) {
        if (cardExclusionRanges != null && !cardExclusionRanges.isEmpty()) {
            CreditCardUtil.cardExclusionRanges = new ArrayList<>();
            for (String cardExclusionRange : cardExclusionRanges) {
                String[] range = cardExclusionRange.split("-");
                if (range.length >= 2) {
                    CreditCardUtil.cardExclusionRanges.add(new CardExclusionRange(Integer.parseInt(range[0]), Integer.parseInt(range[1])));
                }
            }
        }
    }

    public static boolean validateCard(String cardNumber) {
        if (cardNumber == null || cardNumber.isEmpty()) {
            return false;
        }

        // The flag is flipped before each digit is used, so the rightmost digit is not doubled and
        // every second digit to its left is. For "18", 8 adds 8, then 1 doubles to 2, the sum is
        // 10, and the number passes.
        boolean isOdd = true;
        int sum = 0;

        for (int index = cardNumber.length() - 1; index >= 0; index--) {
            char c = cardNumber.charAt(index);
            if (!Character.isDigit(c)) {
                return false;
            }

            int digitInteger = Integer.parseInt(c + "");

            isOdd = !isOdd;

            if (isOdd) {
                digitInteger *= 2;
            }

            // Subtracting 9 equals adding the two digits of the doubled value, so 7 doubles to 14
            // and counts as 5.
            if (digitInteger > 9) {
                digitInteger -= 9;
            }

            sum += digitInteger;
        }

        return sum % 10 == 0 && isWholePositiveNumber(cardNumber);
    }

    public static boolean isValueLinkCard(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        return isInExclusionRange(number);
    }


    /**
     * Expects exactly four characters in MMYY form. Non-digit characters make parseInt throw
     * NumberFormatException instead of returning false.
     */
    public static boolean validateCardExpiry(String cardExpiry) {
        if (cardExpiry == null || cardExpiry.length() != 4) {
            return false;
        }

        Calendar currentDate = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to match the 1 to 12 card month. The year
        // is cut to two digits to match YY.
        int month = currentDate.get(Calendar.MONTH) + 1;
        int year = currentDate.get(Calendar.YEAR) % 100;
        int cardMonth = Integer.parseInt(cardExpiry.substring(0, 2));
        int cardYear = Integer.parseInt(cardExpiry.substring(2, 4));

        // Any later year passes for months under 13. In the current year the card month must be at
        // least the current month, so with current month 6, 05 fails and 06 passes.
        if ((cardYear > year) && cardMonth < 13) {
            return true;
        } else if (cardMonth < 13 && cardMonth >= month && cardYear >= year) {
            return true;
        }
        return false;
    }

    /**
     * The checks short-circuit in this order: number, expiry, then CVV length, which is 4 for AMEX
     * and 3 otherwise. Only the CVV length is checked, not its characters.
     */
    public static boolean validate(String cardNumber, String expDate, String cvv) {
        boolean result;
        int cardType = CreditCardUtil.getCardType(cardNumber);

        result = validateCard(cardNumber)
                 && validateCardExpiry(expDate)
                 && (cardType == AMEX ? cvv != null && cvv.length() == 4
                                      : cvv != null && cvv.length() == 3);
        return result;
    }

    /**
     * Ranges are tried in list order. The loop stops at the first range that holds the prefix, or
     * at the first range whose prefix is longer than the number.
     */
    private static boolean isInExclusionRange(String number) {
        boolean valid = false;
        int cardNumber;

        if (cardExclusionRanges == null || cardExclusionRanges.isEmpty()) {
            return valid;
        }

        for (CardExclusionRange excludeCard : cardExclusionRanges) {
            try {
                // The digit count of start sets the prefix length. Start 1000 gives log10 of 3,
                // plus 1, so four digits are compared and "1500123" yields 1500.
                cardNumber = Integer.parseInt(number.substring(0, ((int) (Math.log10(excludeCard.start) + 1))));
                if (cardNumber < excludeCard.start || cardNumber > excludeCard.end) {
                    continue;
                }
                valid = true;
            } catch (StringIndexOutOfBoundsException e) {
                // number is shorter than the range prefix; stop searching
            }
            break;
        }
        return valid;
    }

    public static int getCardType(String cardNumber) {
        int type = DEFAULT;

        // Branches are tested top to bottom and the first match wins, so any number starting with
        // 4 is VISA. Null, or a prefix no branch matches, gives DEFAULT.
        if (cardNumber == null) {
            return type;
        } else if (cardNumber.startsWith("4")) {
            type = VISA;
        } else if (cardNumber.startsWith("22") ||
                cardNumber.startsWith("51") || cardNumber.startsWith("52") || cardNumber.startsWith("53") ||
                cardNumber.startsWith("54") || cardNumber.startsWith("55")) {
            type = MASTERCARD;
        } else if ((cardNumber.length() >= 8 && cardNumber.startsWith("60") &&
                ((Integer.parseInt(cardNumber.substring(2, 8)) >= 110000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 110499) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 110500 && Integer.parseInt(cardNumber.substring(2, 8)) <= 110999) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 112000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 114999) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 117400 && Integer.parseInt(cardNumber.substring(2, 8)) <= 117499) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 117700 && Integer.parseInt(cardNumber.substring(2, 8)) <= 117999) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 118600 && Integer.parseInt(cardNumber.substring(2, 8)) <= 119999)))) {
            // The branch reads the characters at indices 2 to 7 as a six-digit number, so
            // "6011000000000004" gives 110000 and is DISCOVER. Non-digits in those positions throw
            // NumberFormatException.
            type = DISCOVER;
        } else if (cardNumber.length() > 8 && cardNumber.startsWith("65") &&
                ((Integer.parseInt(cardNumber.substring(2, 8)) >= 60000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 60999) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 61000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 999999))) {
            // This branch covers 65 numbers whose next six digits are 060000 or more, and the
            // later 65 branch covers the rest. Any 65 number longer than 8 characters therefore
            // ends as DISCOVER.
            type = DISCOVER;
        } else if (cardNumber.length() > 8 && cardNumber.startsWith("64") &&
                (Integer.parseInt(cardNumber.substring(2, 8)) >= 400000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 999999)) {
            type = DISCOVER;
        } else if (cardNumber.length() > 8 && cardNumber.startsWith("65") &&
                (Integer.parseInt(cardNumber.substring(2, 8)) >= 0 && Integer.parseInt(cardNumber.substring(2, 8)) <= 59999)) {
            type = DISCOVER;
        } else if (cardNumber.length() > 1 && cardNumber.startsWith("3") && (cardNumber.charAt(1) == '4' || cardNumber.charAt(1) == '7')) {
            // The length check guards charAt(1). A second digit of 5 matches neither this branch
            // nor the DINNERS branch, so such numbers reach the JCB test.
            type = AMEX;
        } else if (cardNumber.length() > 1 && cardNumber.startsWith("3") && (cardNumber.charAt(1) == '0' || cardNumber.charAt(1) == '6' || cardNumber.charAt(1) == '8')) {
            type = DINNERS;
        } else if (cardNumber.length() >= 6 && cardNumber.startsWith("35") &&
                ((Integer.parseInt(cardNumber.substring(2, 6)) >= 2800 && Integer.parseInt(cardNumber.substring(2, 6)) <= 8999))) {
            type = JCB;
        } else if ((cardNumber.length() >= 8 && cardNumber.startsWith("62") &&
                ((Integer.parseInt(cardNumber.substring(2, 8)) >= 212600 && Integer.parseInt(cardNumber.substring(2, 8)) <= 292599) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 400000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 699999) ||
                        (Integer.parseInt(cardNumber.substring(2, 8)) >= 820000 && Integer.parseInt(cardNumber.substring(2, 8)) <= 889999)))) {
            type = UNION_PAY;
        }

        return type;
    }

    /**
     * Returns false for null and true when every character is a digit. An empty string also
     * returns true, since the loop has nothing to reject.
     */
    private static boolean isWholePositiveNumber(String value) {
        if (value == null) {
            return false;
        }
        for (char c : value.toCharArray()) {
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }
}
