/*
 * Stores one oil type price row: an id, a type name, a type price and a market price, each a
 * String stored and returned unchanged. Both prices are text, so a caller comparing oil_type_price
 * with market_price must parse them first.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：油卡油价列表
 */

public class OilPriceList {
    /**
     *  功能说明： 市场油价
     */
    private String market_price;
    private String oil_type_id;
    /**
     *  功能说明： 油类型
     */
    private String oil_type_name;
    private String oil_type_price;

    public String getMarket_price() {
        return market_price;
    }

    public String getOil_type_id() {
        return oil_type_id;
    }

    public String getOil_type_name() {
        return oil_type_name;
    }

    public String getOil_type_price() {
        return oil_type_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setOil_type_id(String oil_type_id) {
        this.oil_type_id = oil_type_id;
    }

    public void setOil_type_name(String oil_type_name) {
        this.oil_type_name = oil_type_name;
    }

    public void setOil_type_price(String oil_type_price) {
        this.oil_type_price = oil_type_price;
    }

}
