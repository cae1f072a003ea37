/*
 * Holds one driver the user has saved: the record's ids, add time and area, plus the driver's
 * plate, photo, name, score, account, order count and vehicle type. Some getters rename their
 * field: getCarId returns licensePlate, getImageUrl returns portrait and getDriverName returns
 * realName.
 */
package com.elvedex.huodi.db.entity;

/**
 * 我的司机（收藏的司机）
 */
public class MyDriverEntity {
    private String id;
    private String userId;
    private String addTime;
    private String area;
    /**
     * Separate from userId. Both are stored exactly as given, and nothing here relates them.
     */
    private String focusUserId;
    private String licensePlate;
    private String portrait;
    private String realName;
    private String score;
    private String userAccount;
    /**
     * A count kept as a String, so parse it before numeric use and expect null if it was never
     * set.
     */
    private String orderCount;
    private String carType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }

    /**
     * Returns the plate number under the name getCarId; there is no separate vehicle id field.
     */
    public String getCarId() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getImageUrl() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getDriverName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getCarType() {
        return carType;
    }
}
