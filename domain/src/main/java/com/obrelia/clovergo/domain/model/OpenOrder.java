/*
 * Three constructors chain from the shortest, and each sets more fields. An instance built with
 * only id and status therefore has a null name and null dates, total 0.0 and itemCount 0. There
 * are no setters, so every value is fixed at construction.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A saved, unpaid order as listed, or the result of a change to one (status tells which).
 */
public class OpenOrder implements Serializable {

    public enum OPEN_ORDER_STATUS {
        DEFAULT,
        CREATED,
        UPDATED,
        RENAMED,
        DELETED
    }

    private String id;
    private OPEN_ORDER_STATUS status;
    private String name;
    /**
     * This is a double, so a sum such as 0.1 + 0.2 is not exact. No rounding happens in this
     * class.
     */
    private double total;
    private Date createdTime;
    private Date modifiedTime;
    /**
     * This stays 0 unless the full constructor is used, so 0 can mean either an empty order or an
     * unknown count.
     */
    private int itemCount;

    public OpenOrder(String id, OPEN_ORDER_STATUS status) {
        this.id = id;
        this.status = status;
    }

    public OpenOrder(String id, OPEN_ORDER_STATUS status, String name) {
        this(id, status);
        this.name = name;
    }

    public OpenOrder(String id, OPEN_ORDER_STATUS status, String name, double total, Date createdTime,
                     Date modifiedTime, int itemCount) {
        this(id, status, name);
        this.total = total;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.itemCount = itemCount;
    }

    public String getId() {
        return id;
    }

    public OPEN_ORDER_STATUS getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public double getTotal() {
        return total;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public int getItemCount() {
        return itemCount;
    }
}
