/*
 * Holds one wallet income or expense record, every field a string that starts null: amount,
 * operation amount, IP, state, time, product id, remark, type, user id, consumption serial and
 * title. Only amount, operationState, operationTime, remark and type have getters; the other
 * fields are written through setters only.
 */
package com.elvedex.huodi.db.entity;

/**
 * 钱包收支记录
 */
public class WalletRecord {
    private String id;
    /**
     * amount and operationAmount are separate fields, and getAmount returns amount, not
     * operationAmount.
     */
    private String amount;
    private String operationAmount;
    private String operationIp;
    private String operationState;
    /**
     * Time is kept exactly as set, so ordering records by it gives string order unless callers
     * parse it.
     */
    private String operationTime;
    private String productId;
    private String remark;
    /**
     * The type is text, so callers decide whether a record is income or expense by comparing it;
     * nothing here interprets it.
     */
    private String type;
    private String userId;
    private String consumptionSn;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOperationAmount(String operationAmount) {
        this.operationAmount = operationAmount;
    }

    public void setOperationIp(String operationIp) {
        this.operationIp = operationIp;
    }

    public String getOperationState() {
        return operationState;
    }

    public void setOperationState(String operationState) {
        this.operationState = operationState;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setConsumptionSn(String consumptionSn) {
        this.consumptionSn = consumptionSn;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
