package com.elvedex.huodi.db.entity;

/**
 * 需求的竞价记录（司机报价）
 */
public class BiddingRecordEntity {
    private String demandId;
    private String realName;
    private String carOwnerUserId;
    private String portrait;
    private String userAccount;
    private String licensePlate;
    private String carType;
    private String score;
    private String state;
    private String leaveWord;
    private String orderCount;
    private String submitTime;

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDriverId() {
        return carOwnerUserId;
    }

    public void setCarOwnerUserId(String carOwnerUserId) {
        this.carOwnerUserId = carOwnerUserId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLeaveWord(String leaveWord) {
        this.leaveWord = leaveWord;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
