/*
 * Carries transaction search criteria: a date range and last four digits as strings, an int offset
 * and a sort-order flag, set through a chained Builder.
 */
package com.obrelia.clovergo.domain.model;

/**
 * To provide the criteria to search for transactions.
 */
public final class TransactionSearch {

  /**
   * Date bounds are kept as raw strings; no format is parsed or checked here, and unset bounds
   * stay null.
   */
  private String dateFrom;
  private String dateTo;
  private String last4;
  /**
   * Defaults to 0, and newFirst to false, when their setters are not called.
   */
  private int offset;
  private boolean newFirst;

  private TransactionSearch() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getDateFrom() {
    return dateFrom;
  }

  public String getDateTo() {
    return dateTo;
  }

  public String getLast4() {
    return last4;
  }

  public int getOffset() {
    return offset;
  }

  public boolean isNewFirst() {
    return newFirst;
  }

  public static class Builder {
    private TransactionSearch transactionSearch = null;

    public Builder() {
      transactionSearch = new TransactionSearch();
    }

    public Builder setDateFrom(String dateFrom) {
      transactionSearch.dateFrom = dateFrom;
      return this;
    }

    public Builder setDateTo(String dateTo) {
      transactionSearch.dateTo = dateTo;
      return this;
    }

    public Builder setLast4(String last4) {
      transactionSearch.last4 = last4;
      return this;
    }

    public Builder setOffset(int offset) {
      transactionSearch.offset = offset;
      return this;
    }

    /**
     * Writes the newFirst field despite the different setter name; isNewFirst reads it back.
     */
    public Builder setNewestFirst(boolean newestFirst) {
      transactionSearch.newFirst = newestFirst;
      return this;
    }

    public TransactionSearch build() {
      return transactionSearch;
    }
  }

}
