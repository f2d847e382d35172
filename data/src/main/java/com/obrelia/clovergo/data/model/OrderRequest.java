/*
 * Jackson-serialised filter for listing orders by date range, paging, sort, expansion, totals,
 * time zone, card last four digits and open state. With NON_DEFAULT on the class, Jackson writes a
 * field only when it differs from the same field in a newly constructed OrderRequest.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Search filter for the merchant's orders. Values left at their defaults (null, 0, false) are not
 * sent. Dates are "yyyy-MM-dd".
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class OrderRequest {

    @JsonProperty("from")
    private String from;

    @JsonProperty("to")
    private String to;

    /**
     * limit is text, so any non-null value is sent, "0" included, while the int offset below is
     * dropped at 0: offset 0 is left out, and offset 20 is sent as 20.
     */
    @JsonProperty("limit")
    private String limit;

    @JsonProperty("offset")
    private int offset;

    /**
     * "createdTime" for oldest first, "-createdTime" for newest first.
     */
    @JsonProperty("sort")
    private String sort;

    @JsonProperty("expand")
    private String expand;

    /**
     * Text rather than a boolean, so it is sent whenever it is set, including as "false".
     */
    @JsonProperty("get_totals")
    private String getTotals;

    @JsonProperty("time_zone")
    private String timezone;

    @JsonProperty("last4")
    private String last4;

    /**
     * Only true is sent; leaving the field unset and setting it to false produce the same JSON.
     */
    @JsonProperty("open_orders")
    private boolean openOrders;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getGetTotals() {
        return getTotals;
    }

    public void setGetTotals(String getTotals) {
        this.getTotals = getTotals;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public boolean isOpenOrders() {
        return openOrders;
    }

    public void setOpenOrders(boolean openOrders) {
        this.openOrders = openOrders;
    }
}
