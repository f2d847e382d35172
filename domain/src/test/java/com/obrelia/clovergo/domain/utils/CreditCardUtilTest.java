/*
 * Checks CreditCardUtil's card number, expiry and CVV validation, its detection of the card brand
 * from the number's prefix, and the configured prefix ranges that mark ValueLink cards. Expiry
 * strings are built from the current clock, so the cases stay valid as time passes. The exclusion
 * ranges persist between calls, so the order of calls in the ValueLink test matters.
 */
package com.obrelia.clovergo.domain.utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CreditCardUtilTest {

    /**
     * MMYY for the current month moved by the given number of months.
     */
    static String expiry(int monthsFromNow) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsFromNow);
        // Calendar.MONTH counts from 0, so 1 is added, and %02d pads, so month index 2 becomes
        // "03". The year modulo 100 keeps two digits.
        return String.format("%02d%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR) % 100);
    }

    @Test
    public void cardNumberPassesOnlyTheLuhnCheckOverDigits() {
        // The check digit decides the result: changing the last digit from 3 to 0 fails the Luhn
        // check.
        assertTrue(CreditCardUtil.validateCard("79927398713"));
        assertTrue(CreditCardUtil.validateCard("4111111111111111"));
        assertFalse(CreditCardUtil.validateCard("79927398710"));
        // Spaces make the number fail, so it must be digits only.
        assertFalse(CreditCardUtil.validateCard("4111 1111 1111 1111"));
        assertFalse(CreditCardUtil.validateCard(""));
        assertFalse(CreditCardUtil.validateCard(null));
    }

    @Test
    public void expiryHoldsThroughItsMonth() {
        // The current month still passes, and last month already fails.
        assertTrue(CreditCardUtil.validateCardExpiry(expiry(0)));
        assertTrue(CreditCardUtil.validateCardExpiry(expiry(12)));
        assertFalse(CreditCardUtil.validateCardExpiry(expiry(-1)));
        assertFalse(CreditCardUtil.validateCardExpiry(expiry(-12)));
        // Month 13 is rejected even with a future year.
        assertFalse(CreditCardUtil.validateCardExpiry("13" + expiry(12).substring(2)));
        // Dropping the first character leaves three characters, which is rejected.
        assertFalse(CreditCardUtil.validateCardExpiry(expiry(12).substring(1)));
        assertFalse(CreditCardUtil.validateCardExpiry(null));
    }

    @Test
    public void validateNeedsTheCvvLengthOfTheBrand() {
        String expiry = expiry(12);
        // The 37-prefixed number needs a four-digit CVV, and the Visa number needs three. Either
        // wrong length, or a null CVV, fails.
        assertTrue(CreditCardUtil.validate("378282246310005", expiry, "1234"));
        assertFalse(CreditCardUtil.validate("378282246310005", expiry, "123"));
        assertTrue(CreditCardUtil.validate("4111111111111111", expiry, "123"));
        assertFalse(CreditCardUtil.validate("4111111111111111", expiry, "1234"));
        assertFalse(CreditCardUtil.validate("4111111111111111", expiry, null));
        // A past expiry fails even when the number and CVV are valid.
        assertFalse(CreditCardUtil.validate("4111111111111111", expiry(-12), "123"));
    }

    @Test
    public void cardTypeFollowsThePrefixRanges() {
        assertEquals(CreditCardUtil.VISA, CreditCardUtil.getCardType("4111111111111111"));
        assertEquals(CreditCardUtil.MASTERCARD, CreditCardUtil.getCardType("5500000000000004"));
        // A 2221 prefix counts as Mastercard alongside 55.
        assertEquals(CreditCardUtil.MASTERCARD, CreditCardUtil.getCardType("2221000000000009"));
        assertEquals(CreditCardUtil.DISCOVER, CreditCardUtil.getCardType("6011000000000004"));
        assertEquals(CreditCardUtil.DISCOVER, CreditCardUtil.getCardType("6445000000000000"));
        assertEquals(CreditCardUtil.AMEX, CreditCardUtil.getCardType("378282246310005"));
        assertEquals(CreditCardUtil.DINNERS, CreditCardUtil.getCardType("30569309025904"));
        assertEquals(CreditCardUtil.JCB, CreditCardUtil.getCardType("3530111333300000"));
        assertEquals(CreditCardUtil.UNION_PAY, CreditCardUtil.getCardType("6221260000000000"));
        // A 601056 prefix matches none of the brand ranges and gets DEFAULT, as do a short number
        // and null.
        assertEquals(CreditCardUtil.DEFAULT, CreditCardUtil.getCardType("6010560000000000"));
        assertEquals(CreditCardUtil.DEFAULT, CreditCardUtil.getCardType("9999"));
        assertEquals(CreditCardUtil.DEFAULT, CreditCardUtil.getCardType(null));
    }

    @Test
    public void valueLinkCardsAreTheConfiguredRanges() {
        // Entries are "low-high" pairs of six-digit prefixes. A malformed entry such as "no range"
        // is expected not to stop the other ranges from applying.
        CreditCardUtil.setCardExclusionRanges(Arrays.asList("601056-601099", "no range", "700000-700099"));
        assertTrue(CreditCardUtil.isValueLinkCard("6010560000000000"));
        assertTrue(CreditCardUtil.isValueLinkCard("6010990000000000"));
        assertTrue(CreditCardUtil.isValueLinkCard("7000500000000000"));
        // 601055 is one below the lower bound, and both bounds themselves match.
        assertFalse(CreditCardUtil.isValueLinkCard("6010550000000000"));
        assertFalse(CreditCardUtil.isValueLinkCard("4111111111111111"));
        // A number shorter than six digits never matches.
        assertFalse(CreditCardUtil.isValueLinkCard("60105"));
        assertFalse(CreditCardUtil.isValueLinkCard(null));

        // No list keeps the ranges already set.
        CreditCardUtil.setCardExclusionRanges(null);
        assertTrue(CreditCardUtil.isValueLinkCard("6010560000000000"));
        // A new list replaces the old one, so the 700000-700099 range no longer applies.
        CreditCardUtil.setCardExclusionRanges(Arrays.asList("601056-601099"));
        assertFalse(CreditCardUtil.isValueLinkCard("7000500000000000"));
    }
}
