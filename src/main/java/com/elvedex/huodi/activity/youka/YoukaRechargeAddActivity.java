/*
 * Screen for binding a fuel card to the current user. `onCreate` binds the views, sets up the
 * toolbar and fills the mobile field with the locked `UserName`. It then posts
 * `YouKa.GetApplyForOilCardInfo`. The button handler checks for a card number and posts
 * `YouKa.BindingOilCard`. Both requests go to the same endpoint with `user_id`, and their replies
 * go to callback objects that hold this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class YoukaRechargeAddActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etOilCardId)
    EditText etOilCardId;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.button)
    Button button;

    /**
     * 加载申请加油卡所需的信息
     */
    private void loadApplyInfo() {
        // The loading indicator is shown before the request and is not dismissed in this method.
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKa.GetApplyForOilCardInfo");
        params.put("user_id", UserId);
        // The reply goes to `ApplyOilCardInfoCallback`, which is handed this activity.
        httpClient.post("http://203.0.113.1:82/", params, new ApplyOilCardInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_recharge_add);
        // Binding comes before any field is used; the toolbar and `etMobile` below are set by this
        // call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("绑定油卡");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The mobile number comes from `UserName` and is disabled, so only the card number can be
        // edited.
        etMobile.setText(UserName);
        etMobile.setEnabled(false);

        // Runs last, once the views exist.
        loadApplyInfo();
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // An empty card number shows an error dialog and returns before the loading indicator or
        // any request.
        if (StringUtils.isEmpty(etOilCardId.getText())) {

            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误信息")
                    .setContentText("请填写您的油卡号！").show();
            return;
        }

        String etOilCardIdString = etOilCardId.getText().toString();

        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKa.BindingOilCard");
        params.put("user_id", UserId);
        // The card number is read again from the input text when the parameter is built.
        params.put("oil_card_sn", etOilCardId.getText().toString());
        httpClient.post("http://203.0.113.1:82/", params, new BindOilCardCallback(this));
    }
}
