/*
 * Stores one entry in a list of invited users: a portrait, a real name, an account and two totals,
 * all Strings stored and returned unchanged. total_amount and total_price are separate fields, and
 * no relation between them is computed here. Any caller that sums or compares them must parse
 * both.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：邀请人记录
 */

public class OilReferrerList {
    private String portrait;
    private String real_name;
    private String total_amount;
    private String total_price;
    /**
     *  功能说明：手机号码
     */
    private String user_account;

    public String getPortrait() {
        return portrait;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

}
