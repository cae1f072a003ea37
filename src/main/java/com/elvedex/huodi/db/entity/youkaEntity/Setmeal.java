/*
 * Stores one package with five String fields: an id, a title, a price, a rebate value and a
 * validity label, each stored and returned unchanged. commission_amount and setmeal_price are both
 * text, so any calculation that uses them happens outside this class, after parsing.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：套餐
 */

public class Setmeal {
    /**
     *  功能说明： 返利比例
     */
    private String commission_amount;
    private String id;
    /**
     * The validity label is stored as the given text; no dates are derived from it here.
     */
    private String label_period_validity;
    private String setmeal_price;
    private String setmeal_title;

    public String getCommission_amount() {
        return commission_amount;
    }

    public String getId() {
        return id;
    }

    public String getLabel_period_validity() {
        return label_period_validity;
    }

    public String getSetmeal_price() {
        return setmeal_price;
    }

    public String getSetmeal_title() {
        return setmeal_title;
    }

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel_period_validity(String label_period_validity) {
        this.label_period_validity = label_period_validity;
    }

    public void setSetmeal_price(String setmeal_price) {
        this.setmeal_price = setmeal_price;
    }

    public void setSetmeal_title(String setmeal_title) {
        this.setmeal_title = setmeal_title;
    }

}
