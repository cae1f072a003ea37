/*
 * Stores one top-up amount option as three Strings: the amount, an id and rebate_integral. Plain
 * getters and setters keep each value unchanged, with no checks or conversion.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：加油面额
 */

public class OilRechargeDenomination {

    /**
     *  功能说明：面额
     */
    private String denomination_price;
    /**
     *  功能说明：id
     */
    private String id;
    private String rebate_integral;

    public String getDenomination_price() {
        return denomination_price;
    }

    public String getId() {
        return id;
    }

    public String getRebate_integral() {
        return rebate_integral;
    }

    public void setDenomination_price(String denomination_price) {
        this.denomination_price = denomination_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRebate_integral(String rebate_integral) {
        this.rebate_integral = rebate_integral;
    }

}
