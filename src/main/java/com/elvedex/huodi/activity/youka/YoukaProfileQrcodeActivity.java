/*
 * Shows a QR code screen. onCreate binds the toolbar and image view, sets the action bar's title
 * and back icon, then asks the server for the user's validation code. The reply is handled by
 * YoukaProfileQrcodeCallback, which is given this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

public class YoukaProfileQrcodeActivity
        extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_share_qrcode)
    ImageView imgShareQrcode;

    String validationCode = "";

    /**
     * The loading dialog is shown before posting. The request has the same shape as on the profile
     * screen: a service name plus the user id from the base class.
     */
    private void loadValidationCode() {

        loading.show("请稍候…");

        Map<String, String> postParas = new HashMap<>();

        postParas.put("service", "YouKaValidation.GetValidationCode");
        postParas.put("user_id", UserId);

        httpClient.post("http://203.0.113.10:82/", postParas, new YoukaProfileQrcodeCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youka_profile_qrcode);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的资料认证二维码");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The request is sent only after binding, so the views already exist by the time the reply
        // arrives.
        loadValidationCode();

    }

}
