/*
 * Base activity for the wuliu screens. It holds shared request settings for subclasses: a server
 * base URL, an API key and type id "1". onCreate only defers to BaseActivity.
 */
package com.elvedex.huodi.activity.wuliu;

import android.os.Bundle;

import com.elvedex.huodi.activity.BaseActivity;

/**
 * 自定制类，继承Activity，想要实现公共方法都可以在此类中实现
 *
 */
public class BaseWuLiu extends BaseActivity {
    public String baseUrl = "http://203.0.113.10:8555/Public/";
    public String apiKey = "YOUR_API_KEY";
    public String typeId = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


}
