/*
 * Stores one record of seven text values, among them an amount, an operation time, a real name and
 * a user account, each kept and returned unchanged by matching getters and setters. There is no
 * logic and no validation. Every field is a String, so the amount and the time arrive as text, and
 * a caller that needs a number or a date must parse them itself.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

public class OilBonusList {
    private String amount;
    private String operation_time;
    private String portrait;
    private String real_name;
    private String remark;
    private String type;
    private String user_account;

    public String getAmount() {
        return amount;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }
}
