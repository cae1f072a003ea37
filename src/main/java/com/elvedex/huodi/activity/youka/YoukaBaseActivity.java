/*
 * Base activity for the Youka screens. After the parent's onCreate, it reads the saved city id and
 * name from preferences into public fields. Each falls back to an empty string when nothing is
 * stored.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;

import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.utils.PreferencesUtil;

public class YoukaBaseActivity extends BaseActivity {
    public String youkaUserHasRegister = "";
    public String youkaCityId = "";
    public String youkaCityName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This read runs after super.onCreate, so subclasses calling super.onCreate first see both
        // values before they set up their own views.
        youkaCityId = PreferencesUtil.getPrefString(mContext, "youka_city_id", "");
        youkaCityName = PreferencesUtil.getPrefString(mContext, "youka_city_name", "");
    }
}
