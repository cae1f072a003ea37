/*
 * Converts between JSON text and beans with fastjson, and parses text into an org.json object.
 */
package com.elvedex.huodi.utils;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 与实体互转：按键名对应实体的属性（不分大小写和下划线，如 FTID、ftid；city_name、cityName）
 */
public class JsonUtil {

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static com.alibaba.fastjson.JSONObject beanToJson(Object bean) {
        // The cast assumes a bean that fastjson turns into a JSON object; a collection or plain
        // value does not give one.
        return (com.alibaba.fastjson.JSONObject) JSON.toJSON(bean);
    }

    /** 不是 JSON 对象时返回 null */
    public static JSONObject stringToJson(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
