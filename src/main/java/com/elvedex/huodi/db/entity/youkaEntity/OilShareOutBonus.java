/*
 * Stores one bonus entry with the same thirteen String field names as OilConsumption, each stored
 * and returned unchanged by getters and setters. Unlike OilConsumption, it has no method that
 * turns type into a label or a signed amount, so a caller that wants that display must map the
 * codes itself. Amounts and times are text and need parsing before arithmetic.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 * function: 加油红利类
 */

public class OilShareOutBonus {
    /**
     * amount and operation_amount are two separate fields. No method relates them, so setting one
     * leaves the other unchanged.
     */
    private String amount;
    private String consumption_sn;
    private String id;
    private String operation_amount;
    private String operation_ip;
    /**
     * 操作状态
     */
    private String operation_state;
    /**
     * Held as raw text; this class neither parses nor formats it.
     */
    private String operation_time;
    private String product_id;
    private String remark;
    private String title;
    /**
     * 消费类型
     */
    private String type;
    private String user_id;
    /**
     * 用户手机号
     */
    private String user_mobile;

    public String getAmount() {
        return amount;
    }

    public String getConsumption_sn() {
        return consumption_sn;
    }

    public String getId() {
        return id;
    }

    public String getOperation_amount() {
        return operation_amount;
    }

    public String getOperation_ip() {
        return operation_ip;
    }

    public String getOperation_state() {
        return operation_state;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConsumption_sn(String consumption_sn) {
        this.consumption_sn = consumption_sn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation_amount(String operation_amount) {
        this.operation_amount = operation_amount;
    }

    public void setOperation_ip(String operation_ip) {
        this.operation_ip = operation_ip;
    }

    public void setOperation_state(String operation_state) {
        this.operation_state = operation_state;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
}
