/*
 * Bundles one page of transactions, optional daily summaries and a flag for whether more exist;
 * all three come in through the constructor and are only read afterwards.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of past transactions, with per-day totals when they were asked for.
 */
public class TransactionHistory implements Serializable {

    /**
     * Sale figures and refund figures are kept apart and never combined here: a day with 5 sales
     * totalling 120.0 and 1 refund of 20.0 reports count 5, amount 120.0, refundCount 1 and
     * refundAmount 20.0.
     */
    public static class DayTotal implements Serializable {
        /**
         * The date is a plain String that is never parsed, so its format is whatever the caller
         * supplied.
         */
        private String date;
        private int count;
        private double amount;
        private int refundCount;
        private double refundAmount;

        public DayTotal(String date, int count, double amount, int refundCount, double refundAmount) {
            this.date = date;
            this.count = count;
            this.amount = amount;
            this.refundCount = refundCount;
            this.refundAmount = refundAmount;
        }

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }

        public double getAmount() {
            return amount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public double getRefundAmount() {
            return refundAmount;
        }
    }

    private List<DayTotal> totals;
    private List<Transaction> transactions;
    /**
     * This flag is only carried here; nothing in this class fetches another page.
     */
    private boolean moreAvailable;

    /**
     * Both lists are stored as passed, not copied, so later changes the caller makes to them show
     * through the getters; null lists are accepted as well.
     */
    public TransactionHistory(List<DayTotal> totals, List<Transaction> transactions, boolean moreAvailable) {
        this.totals = totals;
        this.transactions = transactions;
        this.moreAvailable = moreAvailable;
    }

    public List<DayTotal> getTotals() {
        return totals;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }
}
