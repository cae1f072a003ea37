/*
 * Stores one oil card consumption entry whose thirteen String fields are kept unchanged by plain
 * getters and setters. getTypeName is the only method with logic. It turns a type code passed in
 * by the caller, not the type field, into either a label or a signed amount built from this
 * object's amount field, and it uses the Android Html parser for the signed form.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

import android.text.Html;

/**
 *  功能描述：油卡消费记录
 */

public class OilConsumption {
    private String amount;
    private String consumption_sn;
    private String id;
    private String operation_amount;
    private String operation_ip;
    private String operation_state;
    private String operation_time;
    private String product_id;
    private String remark;
    private String title;
    private String type;
    private String user_id;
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

    /***
     *  功能说明：根据类型返回类型名称或带颜色的金额
     *  主要思想：根据类型取名称和符号 根据符号选择颜色
     *
     *  @param typeCode 数值类型
     *  @param showText 展示类型 {"1":显示文本，其他则显示金额}
     ***/
    public String getTypeName(String typeCode, String showText){
        // Both values stay "" when typeCode matches no case, such as "3" or an unknown code. The
        // label form then returns "", and the amount form returns just the amount with no sign.
        String result="";
        String txtColor="";
        // A switch on a null String would throw NullPointerException, so null is mapped to "" and
        // is treated as an unmatched code.
        switch (typeCode == null ? "" : typeCode){
            // txtColor holds a sign, not a color: codes 1, 2 and 7 get "-", and codes 4, 5, 6 and
            // 8 get "+".
            case "1": result="消费";txtColor="-"; break;
            case "2": result="提现"; txtColor="-";break;
            case "4": result="提成";  txtColor="+";break;
            case "5": result="订单退款";  txtColor="+";break;
            case "6": result="提现退款";  txtColor="+";break;
            case "7": result="扣提现手续费";  txtColor="-";break;
            case "8": result="退提现手续费";  txtColor="+";break;
        }
        //如果显示文本
        if(showText.equals("1")){
            return String.valueOf(result);
        }else{
            // A "+" sign sets the font color to red, and any other sign leaves the color attribute
            // empty. String.valueOf keeps only the parsed text, so typeCode "4" with amount "12.5"
            // returns "+12.5", and typeCode "2" returns "-12.5".
            return String.valueOf( Html.fromHtml("<font color='"+(txtColor.equals("+") ? "red":"")+"'>"+txtColor+getAmount()+"</font>"));
        }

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
