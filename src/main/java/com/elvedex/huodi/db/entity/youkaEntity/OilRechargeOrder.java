/*
 * Stores one oil card top-up order with twelve String fields, covering the denomination id,
 * payment flags and numbers, the order number, state and time, and several prices. Getters and
 * setters store and return each value unchanged. Nothing here checks that is_pay, pay_way or
 * order_state hold known codes, or that they agree with each other. Amounts and times are text, so
 * callers must parse them before arithmetic or sorting.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：油卡加油充值订单记录
 */

public class OilRechargeOrder {
    /**
     *  功能说明： 充值面额
     */
    private String denomination_id;
    private String id;
    /**
     *  功能说明： 是否支付
     */
    private String is_pay;
    /**
     * oil_amount, oil_price and price are three separate text values. No method here derives one
     * from another, so each must be set on its own.
     */
    private String oil_amount;
    private String oil_price;
    /**
     *  功能说明：订单编号
     */
    private String order_sn;
    /**
     *  功能说明：订单状态
     */
    private String order_state;
    /**
     * Kept as the raw text given, with no parsing, so its format is whatever the setter received.
     */
    private String order_time;
    /**
     *  功能说明：付款编号
     */
    private String pay_sn;
    /**
     *  功能说明：支付方式
     */
    private String pay_way;
    private String price;
    private String user_id;

    public String getDenomination_id() {
        return denomination_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getOil_amount() {
        return oil_amount;
    }

    public String getOil_price() {
        return oil_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getPrice() {
        return price;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDenomination_id(String denomination_id) {
        this.denomination_id = denomination_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setOil_amount(String oil_amount) {
        this.oil_amount = oil_amount;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
