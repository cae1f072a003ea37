/*
 * Stores one redeemed goods order with fifteen String fields, each stored and returned unchanged
 * by getters and setters. getReleaseStateName is the only derived value; it reads release_state,
 * so it reflects whatever setRelease_state last stored. ways_convert has the same name as the
 * field OilCreditGoods maps to a label, but here it is only stored and returned raw.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：油卡商品订单
 */

public class OilShopOrderGoods {
    /**
     *  功能说明：管理员主键
     */
    private String admin_id;
    private String express_name;
    private String express_sn;
    /**
     *  功能说明： 主键
     */
    private String id;
    /**
     *  功能说明：外键 兑换商品id
     */
    private String integral_product_id;
    /**
     *  功能说明： 订单号
     */
    private String order_number;
    private String pay_integral;
    private String product_name;
    private String product_pic;
    /**
     *  功能说明：0 = 待发货 @ 1 = 已发货
     */
    private String release_state;
    /**
     *  功能说明： 发货时间
     */
    private String send_time;
    /**
     *  功能说明：出奖码
     */
    private String ticket_sn;
    private String user_id;
    private String ways_convert;
    private String winning_time;


    public String getAdmin_id() {
        return admin_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public String getId() {
        return id;
    }

    public String getIntegral_product_id() {
        return integral_product_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPay_integral() {
        return pay_integral;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }
    /**
     * 方法：获得发货状态
     */
    public String getReleaseStateName(){
        // result is reassigned on every branch, including default, so its "" start value is never
        // returned.
        String result="";
        // Null is turned into "" first because a switch on a null String throws
        // NullPointerException. The "" then reaches the default branch.
        switch (release_state == null ? "" : release_state){
            case "0": result="待发货";  break;
            case "1": result="已发货";  break;
            // Every code other than "1", including null, "", "2" or text with spaces such as " 1",
            // yields 待发货. Only the exact text "1" shows 已发货.
            default:result="待发货";  break;
        }
        return result;
    }

    /**
     * Returns the raw code, which may be null or a value outside 0 and 1. getReleaseStateName, by
     * contrast, always maps it to one of two labels.
     */
    public String getRelease_state() {
        return release_state;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getTicket_sn() {
        return ticket_sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWays_convert() {
        return ways_convert;
    }

    public String getWinning_time() {
        return winning_time;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public void setExpress_sn(String express_sn) {
        this.express_sn = express_sn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral_product_id(String integral_product_id) {
        this.integral_product_id = integral_product_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPay_integral(String pay_integral) {
        this.pay_integral = pay_integral;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setRelease_state(String release_state) {
        this.release_state = release_state;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setTicket_sn(String ticket_sn) {
        this.ticket_sn = ticket_sn;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWays_convert(String ways_convert) {
        this.ways_convert = ways_convert;
    }

    public void setWinning_time(String winning_time) {
        this.winning_time = winning_time;
    }

}
