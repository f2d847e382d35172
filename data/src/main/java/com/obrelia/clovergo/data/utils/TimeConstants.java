/*
 * Fixed durations in milliseconds built up from one hour: ONE_DAY_MS is 86,400,000, and
 * ONE_YEAR_MS counts 365 days, 31,536,000,000.
 */
package com.obrelia.clovergo.data.utils;

/**
 * Time durations in milliseconds
 */
public interface TimeConstants {
        long ONE_HOUR_MS = 60 * 60 * 1000;
        long ONE_DAY_MS = 24 * ONE_HOUR_MS;
        long THREE_DAYS_MS = 3 * ONE_DAY_MS;
        long ONE_WEEK_MS = 7 * ONE_DAY_MS;
        long ONE_YEAR_MS = 365 * ONE_DAY_MS;
}
