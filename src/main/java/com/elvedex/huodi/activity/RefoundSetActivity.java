/*
 * Manages the withdrawal accounts linked to the user. It loads the current bindings, handles
 * WeChat linking through the WeChat SDK, and unbinds either account type. The WeChat steps are
 * separate methods. requestAccessToken trades an authorization code at WeChat's OAuth token
 * endpoint with a GET. bindWeChat posts an openid, portrait and nickname to the app server with
 * type "2". The listeners and callbacks that connect these steps receive this activity. Returning
 * with request code 10011 reloads the bindings.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现设置：绑定、解绑提现用的微信和支付宝账号
 */
public class RefoundSetActivity extends BaseActivity {
    TextView wechatText;
    TextView alipayText;
    ImageView portraitImage;
    /**
     * Created and registered in onCreate before the click listeners are attached, so it already
     * exists when a bind click arrives.
     */
    IWXAPI wxApi;
    /**
     * 随微信授权请求发出，回调时比对
     */
    String wxState = "";

    /**
     * 加载已绑定的提现账号
     */
    final void loadBindInfo() {
        // Shows the indicator, then posts only the user id. BindInfoCallback receives this
        // activity to update the account views.
        loading.show("加载中…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "UserCenter.GetThirdPartyList");
        params.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", params, new BindInfoCallback(this));
    }

    /**
     * 用授权码换取微信的access_token
     */
    final void requestAccessToken(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("secret", "YOUR_WX_APP_SECRET");
        params.put("code", code);
        // authorization_code is the OAuth 2.0 grant type for exchanging an authorization code.
        params.put("grant_type", "authorization_code");
        loading.show("请稍候…");
        // This request goes to WeChat's endpoint as a GET with query parameters, not to the app
        // server. Its reply goes to WeChatTokenCallback.
        httpClient.get("https://api.weixin.qq.com/sns/oauth2/access_token", params, new WeChatTokenCallback(this));
    }

    /**
     * 绑定微信账号
     */
    final void bindWeChat(String openid, String portrait, String nickname) {
        // No loading indicator is shown here, unlike the other request methods in this class.
        Map<String, String> params = new HashMap<>();
        params.put("service", "UserCenter.BindThirdParty");
        params.put("user_id", UserId);
        // "2" is the same type code that unbind uses for WeChat.
        params.put("type", "2");
        params.put("openid", openid);
        params.put("portrait", portrait);
        params.put("nickname", nickname);
        httpClient.post("http://203.0.113.10:82/", params, new WxBindCallback(this));
    }

    /**
     * 解除绑定，type为1是支付宝，2是微信
     */
    final void unbind(String type) {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "UserCenter.UnBindThirdParty");
        params.put("user_id", UserId);
        params.put("type", type);
        // The type is both sent and given to UnbindResultCallback, so the reply handler knows
        // which account was unbound.
        httpClient.post("http://203.0.113.10:82/", params, new UnbindResultCallback(this, type));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10011 triggers a reload, whatever the result code is.
        if (requestCode == 10011) {
            // 绑定支付宝返回
            loadBindInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refound_set);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("提现设置");
        actionBar.setDisplayHomeAsUpEnabled(true);

        wechatText = (TextView) findViewById(R.id.tv_wechat_account);
        alipayText = (TextView) findViewById(R.id.tv_alipay_account);
        portraitImage = (ImageView) findViewById(R.id.img_wechat_portrait);

        // The same app id is used to create and to register the API object, and both are done
        // before any WeChat call can be made.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Built from a fixed prefix and the current time in milliseconds, so each instance gets
        // its own value. For example, a time of 1000 gives "huodi_bind_1000".
        wxState = "huodi_bind_" + System.currentTimeMillis();

        wechatText.setOnClickListener(new WeChatBindClickListener(this));
        alipayText.setOnClickListener(new AlipayBindClickListener(this));

        // The first load of the bindings runs after both account views and their listeners are set
        // up.
        loadBindInfo();
    }
}
