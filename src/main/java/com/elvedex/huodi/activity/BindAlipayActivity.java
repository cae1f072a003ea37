/*
 * Screen that binds an Alipay account. It shows the real name from the cached user JSON and, when
 * the bind button is pressed, posts the typed account to the server's third-party binding service.
 * The toolbar's up arrow is handled by BaseActivity.onOptionsItemSelected, which finishes the
 * screen.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BindAlipayActivity extends BaseActivity implements View.OnClickListener {
    private TextView realNameView;
    private EditText accountInput;
    private String alipayAccount = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);
        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = this.getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("绑定支付宝账号");
        actionBar.setDisplayHomeAsUpEnabled(true);

        realNameView = (TextView)findViewById(R.id.tv_real_name);
        accountInput = (EditText)findViewById(R.id.et_alipay_account);
        // The view keeps its layout text when jsonUserInfo is null or lacks real_name; in the
        // second case the exception is only printed.
        if(jsonUserInfo != null){
            try {
                realNameView.setText(jsonUserInfo.getString("real_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        findViewById(R.id.btn_bind_alipay).setOnClickListener(this);
    }

    /**
     * 绑定支付宝账号
     */
    @Override
    public void onClick(View v) {
        // The account is sent exactly as typed, even when empty. Type "1" selects the binding
        // kind, the displayed real name is sent as the nickname, and AlipayBindCallback handles
        // the reply.
        alipayAccount = accountInput.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("service", "UserCenter.BindThirdParty");
        params.put("user_id", UserId);
        params.put("type", "1");
        params.put("openid", alipayAccount);
        params.put("portrait", "");
        params.put("nickname", realNameView.getText().toString());
        loading.show("提交中…");
        httpClient.post("http://203.0.113.10:82/", params, new AlipayBindCallback(this));
    }

}
