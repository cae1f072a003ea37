/*
 * Stores one goods item with thirteen String fields, returned and stored unchanged by getters and
 * setters. getWaysName is the only derived value: it reads ways_convert and maps its code to a
 * label, so setWays_convert must run first for it to return anything but "". Numeric-looking
 * fields, such as the needed points, the price and the counts, are held as text, so callers must
 * parse them before doing arithmetic.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 * All fields are private and default to null, so a fresh instance returns null from every plain
 * getter but "" from getWaysName.
 */
public class OilCreditGoods {

    /**
     *  功能说明：id 主键
     */
    private String id;
    private String limit_number;
    /**
     *  功能说明：商品描述
     */
    private String product_describe;
    /**
     *  功能说明：所需积分
     */
    private String product_integral;
    private String product_name;
    private String product_pic;
    private String product_price;
    /**
     *  功能说明：上下架状态
     */
    private String product_state;
    private String remaining_number;
    private String sold_out_time;
    /**
     *  功能说明：商品库存总数量
     */
    private String total_lnventory;
    private String user_number;
    /**
     * Only the codes "1", "2" and "3" give getWaysName a label. The stored value itself is never
     * changed, and getWays_convert still returns it raw.
     */
    private String ways_convert;

    public String getId() {
        return id;
    }

    public String getLimit_number() {
        return limit_number;
    }

    public String getProduct_describe() {
        return product_describe;
    }

    public String getProduct_integral() {
        return product_integral;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_state() {
        return product_state;
    }

    public String getRemaining_number() {
        return remaining_number;
    }

    public String getSold_out_time() {
        return sold_out_time;
    }

    public String getTotal_lnventory() {
        return total_lnventory;
    }

    public String getUser_number() {
        return user_number;
    }

    /**
     * Maps ways_convert to a display name: "1" to 线下邮寄, "2" to 到店领取, "3" to 在线发放. Any other value
     * returns "". A null ways_convert also returns "".
     */
    public String getWaysName() {
        String result="";
        // The null guard is needed because a switch on a null String throws NullPointerException
        // before any case is tested.
        switch (ways_convert == null ? "" : ways_convert){
            case "1": result="线下邮寄"; break;
            case "2": result="到店领取"; break;
            case "3": result="在线发放"; break;
        }
        return result;
    }

    public String getWays_convert() {
        return ways_convert;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit_number(String limit_number) {
        this.limit_number = limit_number;
    }

    public void setProduct_describe(String product_describe) {
        this.product_describe = product_describe;
    }

    public void setProduct_integral(String product_integral) {
        this.product_integral = product_integral;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public void setProduct_state(String product_state) {
        this.product_state = product_state;
    }

    public void setRemaining_number(String remaining_number) {
        this.remaining_number = remaining_number;
    }

    public void setSold_out_time(String sold_out_time) {
        this.sold_out_time = sold_out_time;
    }

    public void setTotal_lnventory(String total_lnventory) {
        this.total_lnventory = total_lnventory;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public void setWays_convert(String ways_convert) {
        this.ways_convert = ways_convert;
    }

}
