/*
 * Stores one registered user entry with seven String fields, such as the creation time, the real
 * name and the account, each stored and returned unchanged. There is no logic and no validation.
 * Every value, including is_oil_card and secondary_total, is kept as text, so any flag test or
 * count arithmetic is left to callers.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 *  功能描述：注册二级用户
 */

public class OilPopularize {

    /**
     *  功能说明：创建时间
     */
    private String creation_time;
    private String id;
    /**
     * Kept as the given text. This class does not interpret the value, so callers compare it
     * against whatever codes they receive.
     */
    private String is_oil_card;
    private String portrait;
    /**
     *  功能说明：真实姓名
     */
    private String real_name;
    private String secondary_total;
    private String user_account;

    public String getCreation_time() {
        return creation_time;
    }

    public String getId() {
        return id;
    }

    public String getIs_oil_card() {
        return is_oil_card;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSecondary_total() {
        return secondary_total;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_oil_card(String is_oil_card) {
        this.is_oil_card = is_oil_card;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSecondary_total(String secondary_total) {
        this.secondary_total = secondary_total;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

}
