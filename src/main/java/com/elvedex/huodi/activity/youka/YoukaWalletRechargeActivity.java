/*
 * Tops up the fuel-card wallet from the user's main wallet in two steps. On start it fetches the
 * main wallet balance. The next-step button checks the amount and opens a pay-password popup with
 * request 101; when that returns 10010 with isCheckPwd "1", the password and saved amount are
 * posted to the fuel-card API. The top-up link opens the general recharge screen with request 100,
 * whose 10010 return refreshes the balance.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.RechargeActivity;
import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 油卡——我的油点——油点充值
 */
public class YoukaWalletRechargeActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_huodi_wallet_balance)
    TextView tvHuodiWalletBalance;
    @BindView(R.id.tv_btn_huodi_recharge)
    TextView tvBtnHuodiRecharge;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Holds the password returned by the popup until recharge sends it.
     */
    private String payPassword = "";
    /**
     * Amount saved when next step passes validation; recharge sends this value, not the field's
     * current text.
     */
    private String money = "";

    /**
     * The balance comes from a different host than the fuel-card API, and its reply goes to
     * RechargeBalanceCallback.
     */
    private void loadWalletBalance() {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Wallet.GetWalletMoney");
        params.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", params, new RechargeBalanceCallback(this));
    }

    //充值
    private void recharge() {
        // The emptiness test reads the input as it is now, while the amount sent is money, saved
        // earlier at next step.
        if (!TextUtils.isEmpty(editText3.getText().toString())) {
            loading.show("请稍候…");
            Map<String, String> params = new HashMap<String, String>();
            params.put("service", "HuoDiAppUser.Chongzhi");
            params.put("user_account", UserName);
            params.put("pay_password", payPassword);
            params.put("money", money+"");
            httpClient.post("http://api.fuelcard.example/Api/Public/", params, new RechargeCallback(this));
        } else {
            final SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText("请填写充值金额！")
                    .show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10010 is handled; requestCode then tells the two child screens apart.
        switch (resultCode) {
            case 10010:
                if (requestCode == 100) {
                    loadWalletBalance();
                } else if (requestCode == 101 && data.getStringExtra("isCheckPwd").equals("1")) {
                    // The popup hands back the password it collected, and recharge sends it at
                    // once with the saved amount.
                    payPassword = data.getStringExtra("pay_password");
                    recharge();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_wallet_recharge);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("油点充值");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The balance is loaded at start and again only after the top-up screen returns.
        loadWalletBalance();
    }


    @OnClick({R.id.tv_btn_huodi_recharge, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_huodi_recharge:
                // Request 100 marks the top-up screen so its return refreshes the balance.
                startActivityForResult(new Intent(mContext, RechargeActivity.class), 100);
                break;
            case R.id.btn_next_step:
                // An unparsable amount becomes 0 and is rejected like an empty one: "abc" gives 0
                // and fails, "12.5" passes, "0" and "-3" fail.
                String payNum = editText3.getText().toString();
                float payValue;
                try {
                    payValue = Float.parseFloat(payNum);
                } catch (NumberFormatException e) {
                    payValue = 0;
                }
                if (!TextUtils.isEmpty(payNum) && payValue > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("payNum", payNum);
                    intent.setClass(mContext, PopupPayPasswordActivity.class);
                    startActivityForResult(intent, 101);
                    // Saved only after validation, so recharge sends an amount that parsed above
                    // zero.
                    money=payNum;
                } else {
                    final SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("请填写充值金额！").show();
                }
                break;
        }
    }
}
