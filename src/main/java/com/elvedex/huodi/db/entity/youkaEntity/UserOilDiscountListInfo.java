/*
 * Stores one purchased discount package with eleven String fields. They combine package data, such
 * as the title, commission_amount and label_period_validity, with order and payment data, such as
 * order_time, pay_time, pay_way and is_pay. Getters and setters store and return each value
 * unchanged. Several field names match Setmeal, but nothing here copies them from a Setmeal, so
 * each must be set separately.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：加油卡 折扣套餐列表信息
 */

public class UserOilDiscountListInfo {
    private String commission_amount;
    /**
     *  功能说明：结束时间
     */
    private String end_time;
    /**
     *  功能说明：是否支付
     */
    private String is_pay;
    private String label_period_validity;
    /**
     * order_time, pay_time, start_time and end_time are four separate text values. Nothing checks
     * their order, for example whether start_time comes before end_time.
     */
    private String order_time;
    /**
     * pay_price is text with no link to any package price here, so it keeps whatever the setter
     * was given.
     */
    private String pay_price;
    /**
     *  功能说明： 支付时间
     */
    private String pay_time;
    /**
     *  功能说明： 支付方式
     */
    private String pay_way;
    private String setmeal_title;
    /**
     *  功能说明： 开始时间
     */
    private String start_time;
    private String user_id;

    public String getCommission_amount() {
        return commission_amount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getLabel_period_validity() {
        return label_period_validity;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getSetmeal_title() {
        return setmeal_title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public void setLabel_period_validity(String label_period_validity) {
        this.label_period_validity = label_period_validity;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setSetmeal_title(String setmeal_title) {
        this.setmeal_title = setmeal_title;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
