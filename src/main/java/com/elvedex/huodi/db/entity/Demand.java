/*
 * Holds one demand published by a shipper: goods, vehicle type, route, contacts, pricing, audit
 * remark and bid count, all as strings that start null. Several getters are named for how the
 * value is read rather than after the field, so a setter and its matching getter often differ. For
 * example, setDemandSn pairs with getOrderId, setConsignor with getStartContact, setPassCity with
 * getPassRoutes and setBiddingRecordCount with getOfferCount. When renaming either side, keep each
 * pair reading and writing the same field.
 */
package com.elvedex.huodi.db.entity;

/**
 * 货主发布的需求
 */
public class Demand {
    private String id;
    /**
     * Kept apart from id, and this serial is what getOrderId returns, not id.
     */
    private String demandSn;
    private String status;
    /**
     * Read back through getCarTypeCode. carType below is a separate field with its own accessors,
     * and setting one does not change the other.
     */
    private String carTypeId;
    private String carType;
    private String goodsName;
    /**
     * Volume and weight are read through getVolume and getWeight, without the goods prefix their
     * setters carry.
     */
    private String goodsVolume;
    private String goodsWeight;
    private String otherService;
    private String remark;
    private String auditRemark;
    private String distance;
    private String deliverTime;
    /**
     * Price, insurance price and tip are separate strings. Nothing here adds them, so callers must
     * parse them and compute any total.
     */
    private String price;
    private String insurancePrice;
    private String tip;
    /**
     * Each end of the route has two address fields: the map address, read through getStartArea or
     * getEndArea, and a second address, read through getStartAddress or getEndAddress.
     */
    private String startMapAddress;
    private String startAddress;
    /**
     * Sender name and phone are read as getStartContact and getStartPhone, and the recipient
     * fields below map to getEndContact and getEndPhone in the same way.
     */
    private String consignor;
    private String consignorPhone;
    /**
     * Returned by getPassRoutes as one string; nothing here splits it into separate cities.
     */
    private String passCity;
    private String endMapAddress;
    private String endAddress;
    private String consignee;
    private String consigneePhone;
    /**
     * A count held as a String and returned by getOfferCount. Parse it before comparing
     * numerically, and expect null when no value was set.
     */
    private String biddingRecordCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return demandSn;
    }

    public void setDemandSn(String demandSn) {
        this.demandSn = demandSn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarTypeCode() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public String getWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getOtherService() {
        return otherService;
    }

    public void setOtherService(String otherService) {
        this.otherService = otherService;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getStartArea() {
        return startMapAddress;
    }

    public void setStartMapAddress(String startMapAddress) {
        this.startMapAddress = startMapAddress;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartContact() {
        return consignor;
    }

    public void setConsignor(String consignor) {
        this.consignor = consignor;
    }

    public String getStartPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getPassRoutes() {
        return passCity;
    }

    public void setPassCity(String passCity) {
        this.passCity = passCity;
    }

    public String getEndArea() {
        return endMapAddress;
    }

    public void setEndMapAddress(String endMapAddress) {
        this.endMapAddress = endMapAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndContact() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getEndPhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getOfferCount() {
        return biddingRecordCount;
    }

    public void setBiddingRecordCount(String biddingRecordCount) {
        this.biddingRecordCount = biddingRecordCount;
    }
}
