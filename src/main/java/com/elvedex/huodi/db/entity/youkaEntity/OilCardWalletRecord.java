/*
 * Holds one fuel-card wallet entry as five plain strings. Amount and operation_time are not
 * parsed, so totals or date sorting need the caller to convert them, and a field that is never set
 * stays null.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 * 油卡钱包记录
 */
public class OilCardWalletRecord {
    private String amount;
    /**
     * The getter and setter for this field keep the same underscore spelling.
     */
    private String operation_time;
    private String remark;
    private String title;
    private String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
