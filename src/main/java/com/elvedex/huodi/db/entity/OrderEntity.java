/*
 * Holds one order in full: the order itself, payment amounts and states, the person and vehicle,
 * the goods, both route ends with addresses and coordinates, pass-through cities, contacts, driver
 * money and refund. Every field is a String that starts null, so callers must parse and null-check
 * amounts, counts and states. Several values have two getters: getId and getOrderId both return
 * id, getOrderTime and getOrderDatetime both return orderTime, and getCarTypeName and getCarType
 * both return carTypeName. Other getters rename a field, such as getDriverId for carOwnerUserId
 * and getTotalPrice for orderAmount.
 */
package com.elvedex.huodi.db.entity;

/**
 * 订单
 */
public class OrderEntity {
    private String id;
    /**
     * The serial number is kept apart from id and is written through setOrderSn.
     */
    private String orderSn;
    private String demandId;
    private String shipperUserId;
    /**
     * Read back through getDriverId, which is the only getter here for either user id.
     */
    private String carOwnerUserId;
    private String vehicleId;
    private String orderTime;
    /**
     * Order and pay states are strings: compare them as text, and treat null as not yet set.
     */
    private String orderState;
    /**
     * orderAmount, preferentialAmount, walletMoney, insurancePrice and realPayAmount are held
     * separately as text. Nothing here checks that they add up, so any relation between them is
     * left to callers.
     */
    private String orderAmount;
    private String preferentialAmount;
    private String walletMoney;
    /**
     * Coupon and insurance are held by id only; apart from insurancePrice, this class stores no
     * coupon or insurance details.
     */
    private String couponsId;
    private String insuranceId;
    private String insurancePrice;
    private String payState;
    private String payWay;
    private String realPayAmount;
    private String carTypeName;
    private String orderRemark;
    private String arrivalGoodsPictures;
    private String thirdPartyId;
    private String abnormalInstructions;
    /**
     * Person and vehicle details held on the order itself, each written through its own setter.
     */
    private String realName;
    private String userAccount;
    private String portrait;
    private String score;
    private String area;
    private String licensePlate;
    private String vehicleLoad;
    private String vehicleLength;
    /**
     * Route length as text, which getDistance returns unparsed.
     */
    private String distance;
    private String deliverTime;
    private String goodsName;
    private String goodsWeight;
    private String goodsVolume;
    /**
     * Each end of the route carries a city id, two addresses and a coordinate string, and only
     * startAddress and endAddress can be read through getters here.
     */
    private String startCityId;
    private String startAddress;
    private String startMapAddress;
    private String startCoordinate;
    private String endCityId;
    private String endAddress;
    private String endMapAddress;
    private String endCoordinate;
    /**
     * Pass-through cities and their coordinates are each kept in one string, and nothing here
     * checks them against passCount below.
     */
    private String passCity;
    private String passCoordinate;
    private String consignor;
    private String consignorPhone;
    private String consignee;
    private String consigneePhone;
    private String otherService;
    /**
     * CarTypeItem stores this count as an Integer but this class stores it as a String, so moving
     * the value between the two entities needs a parse.
     */
    private String passCount;
    /**
     * driverMoney and refund are text like the other amounts, so parse them before arithmetic and
     * expect null when they were not set.
     */
    private String driverMoney;
    private String refund;

    public String getId() {
        return id;
    }

    /**
     * Returns id, not orderSn, so code that needs the serial number must not rely on this getter.
     */
    public String getOrderId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public void setShipperUserId(String shipperUserId) {
        this.shipperUserId = shipperUserId;
    }

    public String getDriverId() {
        return carOwnerUserId;
    }

    public void setCarOwnerUserId(String carOwnerUserId) {
        this.carOwnerUserId = carOwnerUserId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Returns orderTime unchanged, the same string getOrderTime gives, with no date formatting.
     */
    public String getOrderDatetime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * Despite the name, it returns orderAmount as stored; it does not add insurance, discount or
     * wallet money.
     */
    public String getTotalPrice() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setWalletMoney(String walletMoney) {
        this.walletMoney = walletMoney;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setRealPayAmount(String realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getCarType() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setArrivalGoodsPictures(String arrivalGoodsPictures) {
        this.arrivalGoodsPictures = arrivalGoodsPictures;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setAbnormalInstructions(String abnormalInstructions) {
        this.abnormalInstructions = abnormalInstructions;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartMapAddress(String startMapAddress) {
        this.startMapAddress = startMapAddress;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndMapAddress(String endMapAddress) {
        this.endMapAddress = endMapAddress;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public void setPassCity(String passCity) {
        this.passCity = passCity;
    }

    public void setPassCoordinate(String passCoordinate) {
        this.passCoordinate = passCoordinate;
    }

    public void setConsignor(String consignor) {
        this.consignor = consignor;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setOtherService(String otherService) {
        this.otherService = otherService;
    }

    public String getPassCount() {
        return passCount;
    }

    public void setPassCount(String passCount) {
        this.passCount = passCount;
    }

    public String getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(String driverMoney) {
        this.driverMoney = driverMoney;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
