/*
 * Presents a referrer entry form. Tapping the area above or below the form, or the cancel button,
 * closes the screen. The confirm button validates the typed mobile number and, if it passes, posts
 * it with the current user's account to the server. Views are bound in onCreate, and the request
 * result is handled by a callback object built with this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class YoukaAddReferrerActivity extends YoukaBaseActivity {

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * The top and bottom layouts act as a dismiss area around the form and are treated the same as
     * cancel.
     */
    @OnClick({R.id.topLayout, R.id.btn_cancel, R.id.btn_ok, R.id.bottomLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topLayout:
                finish();
                break;
            case R.id.bottomLayout:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                submitReferrer();
                break;
        }
    }

    private void submitReferrer() {
        // 提交推荐人
        String mobile = etMobile.getText().toString();
        // Checks run in order and stop at the first failure: empty text shows one error, then a
        // number that is not exactly 11 characters or fails StringUtils.isMobileNO shows another.
        // For example, a 10-digit entry fails on length alone.
        if(TextUtils.isEmpty(mobile)) {
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请填写推荐人手机号码！");
            pDialog.show();
        }else if(!(mobile.length() == 11 && StringUtils.isMobileNO(mobile))){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("推荐人手机号码填写错误！");
            pDialog.show();
        }else {
            // 验证通过 提交推荐人
            loading.show("提交中…");
            Map<String, String> params = new HashMap<>();
            params.put("service", "HuoDiAppUser.AddUserReferrer");
            params.put("user_account", UserName);
            params.put("mobile", mobile);
            httpClient.post("http://app.example/Api/Public/", params, new YoukaAddReferrerCallback(YoukaAddReferrerActivity.this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, since binding looks up the annotated views in the
        // inflated layout.
        setContentView(R.layout.activity_youka_add_referrer);
        ButterKnife.bind(this);
    }
}
