/*
 * Runs the bonus withdraw screen. onCreate binds the views, sets up the toolbar and posts a
 * request for withdraw info. The withdraw button checks the typed amount before posting a withdraw
 * request. Both requests go to the same endpoint with a service name and the user account, and
 * each is handed to a callback object built with this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class YoukaBonusWithdrawActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_withdraw_num)
    EditText etWithdrawNum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_btn_withdraw_all)
    TextView tvBtnWithdrawAll;
    @BindView(R.id.tv_no_bind)
    TextView tvNoBind;
    @BindView(R.id.img_wechat_portrail)
    ImageView imgWechatPortrail;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.layout_wechat_info)
    LinearLayout layoutWechatInfo;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    /**
     * This text is copied into the amount box when the withdraw-all text is tapped. While it is
     * still empty, that tap clears the box.
     */
    String balance = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_bonus_withdraw);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("分红提现");
        actionBar.setDisplayHomeAsUpEnabled(true);

        loadWithdrawInfo();
    }

    @OnClick({R.id.tv_btn_withdraw_all, R.id.tv_no_bind, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_withdraw_all:
                etWithdrawNum.setText(balance);
                break;
            case R.id.btn_withdraw:
                submitWithdraw();
                break;
        }
    }

    private void loadWithdrawInfo() {
        // The loading dialog is shown before the request is posted, and the callback is given this
        // activity.
        loading.show("请稍候…");

        Map<String, String> matchParams = new HashMap<>();
        matchParams.put("service", "HuoDiAppIndex.GetWithdrawDepositInfo");
        matchParams.put("user_account", UserName);

        httpClient.post("http://fuelcard.example/Api/Public/", matchParams, new YoukaBonusInfoCallback(YoukaBonusWithdrawActivity.this));
    }

    private void submitWithdraw() {
        String num = etWithdrawNum.getText().toString();

        // An empty box shows an error dialog and returns, so no request is sent.
        if (TextUtils.isEmpty(num)) {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("请填写提现金额！").show();
            return;
        }

        // the amount must be at least 100 and a multiple of 100
        float balance;
        // Text that is not a number fails parsing here. It gets the same dialog as an amount out
        // of range, and no request is sent.
        try {
            balance = Float.parseFloat(num);
        } catch (NumberFormatException e) {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误消息").setContentText("提现金额必须大于100元，且必须是100的倍数！").show();
            return;
        }
        // For example, 300 gives 300 % 100 == 0 and passes. 250 leaves 50 and is rejected. 50 is
        // below 100 and is rejected.
        if (balance < 100 || (balance%100)!=0) {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误消息").setContentText("提现金额必须大于100元，且必须是100的倍数！").show();
            return;
        }

        loading.show("请稍候…");
        Map<String, String> matchParams = new HashMap<>();
        matchParams.put("service", "HuoDiAppIndex.WithdrawDeposit");
        matchParams.put("user_account", UserName);
        // The raw typed text is sent, not the parsed float. For example, "300.0" passes the check
        // and goes out as "300.0".
        matchParams.put("money", num);
        httpClient.post("http://fuelcard.example/Api/Public/", matchParams, new YoukaBonusWithdrawCallback(YoukaBonusWithdrawActivity.this));
    }
}
