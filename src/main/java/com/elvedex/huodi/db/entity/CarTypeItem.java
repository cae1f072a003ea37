/*
 * Holds one demand row for a driver's cargo list as mutable fields, filled through setters and
 * read back through getters. Every field starts as null, including the two Integer fields, so
 * callers must null-check passCount and isOffer before unboxing them to int. Price, distance and
 * time stay as text, and nothing here parses or validates them.
 */
package com.elvedex.huodi.db.entity;

/**
 * 司机端货源列表中的一条需求
 */
public class CarTypeItem {
    private String id;
    private String deliverTime;
    private String distance;
    private String startMapAddress;
    private String passCity;
    /**
     * Integer rather than int, so an absent count stays null instead of reading as 0.
     */
    private Integer passCount;
    private String endMapAddress;
    private String carType;
    private String price;
    private String tip;
    private String status;
    /**
     * Boxed like passCount: null means no value was set, and unboxing it while null throws
     * NullPointerException.
     */
    private Integer isOffer;
    private String driverMoney;
    /**
     * Start, pass-through and end coordinates are each one string, kept in whatever format the
     * setter receives, since nothing here splits or checks them.
     */
    private String startCoordinate;
    private String passCoordinate;
    private String endCoordinate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStartMapAddress() {
        return startMapAddress;
    }

    public void setStartMapAddress(String startMapAddress) {
        this.startMapAddress = startMapAddress;
    }

    public void setPassCity(String passCity) {
        this.passCity = passCity;
    }

    public Integer getPassCount() {
        return passCount;
    }

    public void setPassCount(Integer passCount) {
        this.passCount = passCount;
    }

    public String getEndMapAddress() {
        return endMapAddress;
    }

    public void setEndMapAddress(String endMapAddress) {
        this.endMapAddress = endMapAddress;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getIsOffer() {
        return isOffer;
    }

    public void setIsOffer(Integer isOffer) {
        this.isOffer = isOffer;
    }

    public void setDriverMoney(String driverMoney) {
        this.driverMoney = driverMoney;
    }

    public String getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public void setPassCoordinate(String passCoordinate) {
        this.passCoordinate = passCoordinate;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }
}
