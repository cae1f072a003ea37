/*
 * Holds one coupon's state, name, code, usage condition, discount amount, end time and
 * availability, all as strings that start null.
 */
package com.elvedex.huodi.db.entity;

/**
 * 优惠券
 */
public class CouponEntity {
    private String id;
    private String state;
    private String couponsName;
    private String couponsCode;
    private String couponsConditions;
    private String preferentialAmount;
    private String endTime;
    /**
     * A String rather than a boolean, so callers compare its text; it is null until set.
     */
    private String isAvailable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    /**
     * Reads couponsConditions under a shorter name, and the value comes from setCouponsConditions.
     */
    public String getCondition() {
        return couponsConditions;
    }

    public void setCouponsConditions(String couponsConditions) {
        this.couponsConditions = couponsConditions;
    }

    /**
     * Returns preferentialAmount as written by setPreferentialAmount. It is a string, so callers
     * must parse it before doing arithmetic.
     */
    public String getAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }
}
