/*
 * Plain holder for one shipment booking taken from key-value data. Every value is kept as the raw
 * String it came in as, including quantity, weight, volume and freight. Nothing is parsed, checked
 * or derived here, and callers read and write it only through the getter and setter pairs.
 */
package com.elvedex.huodi.db.entity.textbean;

/**
 * 物流预约发货单（JsonUtil 按键名映射）
 */
public class FaHuoOrderEntity {
    /**
     * Held as text, so any date comparison or sorting has to parse it first.
     */
    private String receivingTime;
    private String goodsType;
    /**
     * Quantity, weight and volume are strings, so arithmetic needs parsing first, and a field that
     * is never set stays null rather than zero.
     */
    private String qty;
    private String weight;
    private String volume;
    private String ftid;
    /**
     * Waybill status and order status are separate fields, and this class keeps no link between
     * them; it holds whatever values it is given.
     */
    private String waybillStatus;
    private String orderStatus;
    private String verificationCode;
    /**
     * Freight is a money amount held as text, so this class neither rounds nor formats it.
     */
    private String freight;
    private String shipLogogram;
    private String csigLogogram;

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getFtid() {
        return ftid;
    }

    public void setFtid(String ftid) {
        this.ftid = ftid;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(String waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getShipLogogram() {
        return shipLogogram;
    }

    public void setShipLogogram(String shipLogogram) {
        this.shipLogogram = shipLogogram;
    }

    public String getCsigLogogram() {
        return csigLogogram;
    }

    public void setCsigLogogram(String csigLogogram) {
        this.csigLogogram = csigLogogram;
    }
}
