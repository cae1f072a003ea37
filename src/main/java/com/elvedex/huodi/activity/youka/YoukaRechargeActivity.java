/*
 * Shows a fuel-card recharge screen. onCreate binds the views, sets up the toolbar, and sends two
 * POST requests: one for a banner ad and one for the list of recharge amounts. The responses go to
 * callback objects that are given this activity. All clicks go through one handler: binding a card
 * and paying open child screens for a result, the help links open a help page with a title and
 * URL, and the phone link opens the dialer. Results from child screens are handled by result code
 * and can reload the amount list or open the order list.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.HelpActivity;
import com.elvedex.huodi.db.entity.youkaEntity.OilRechargeDenomination;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.MyRadioGroup;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoukaRechargeActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvBtnBindOilCard)
    TextView tvBtnBindOilCard;
    @BindView(R.id.bindOilCardInfo)
    TextView bindOilCardInfo;
    @BindView(R.id.myRadioGroup)
    MyRadioGroup myRadioGroup;
    @BindView(R.id.checkBox5)
    CheckBox checkBox5;
    @BindView(R.id.tvBtnAgreement)
    TextView tvBtnAgreement;
    @BindView(R.id.tvBtnQuestion)
    TextView tvBtnQuestion;
    @BindView(R.id.tvBtnTel)
    TextView tvBtnTel;
    @BindView(R.id.tvPayInfo)
    TextView tvPayInfo;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Checked first when Pay is pressed; while false, payment stops with an error dialog.
     */
    boolean isCardBound = false;
    /**
     * -1 means no amount is chosen; Pay rejects negative values before it reads denominations at
     * this index.
     */
    int selectedPosition = -1;
    /**
     * Filled by the amount-list response; selectedPosition indexes into it when building the
     * payment intent.
     */
    List<OilRechargeDenomination> denominations = new ArrayList<>();
    List<String> cardTypeNames;
    List<String> payTypeNames;
    OilRechargeDenomination selectedDenomination;
    long lastClickTime = 0;

    /**
     * 加载广告
     */
    private void loadAd() {
        // Both requests post to the same address and differ by their service value and other
        // parameters.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Ad.GetSpecifiedAd");
        params.put("ad_location_name", "首页横幅广告");
        params.put("city_id", CityId);
        httpClient.post("http://203.0.113.1:82/", params, new AdBannerCallback(this));
    }

    /**
     * 载入面额列表
     */
    private void loadDenominations() {
        loading.show("加载中…");
        // Cleared before each request so that a reload replaces the earlier entries instead of
        // appending to them.
        denominations.clear();
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKa.GetRechargeDenomination");
        params.put("user_id", UserId);
        httpClient.post("http://203.0.113.1:82/", params, new OilDenominationCallback(this));
    }

    /**
     * 按下级界面的返回码刷新面额列表或打开充值订单
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch uses resultCode, not requestCode, so any child screen returning the same code
        // triggers the same action. 10010 and 10013 both reload the amounts, and any other code
        // does nothing.
        switch (resultCode) {
            case 10010:
                loadDenominations();
                break;
            case 10013:
                loadDenominations();
                break;
            case 10012:
                startActivity(new Intent(mContext, YoukaRechargeListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_recharge);
        ButterKnife.bind(this);

        // The toolbar must be installed before getSupportActionBar is called, because the result
        // is used right away.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("中石化示例油卡充值");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // These lists start empty on every creation and are not filled in the code shown here.
        cardTypeNames = new ArrayList<>();
        payTypeNames = new ArrayList<>();

        // 获得轮播图片
        loadAd();

        // Sent right after the ad request without waiting for it, so the two responses can arrive
        // in either order.
        loadDenominations();
    }

    @Override
    protected void onStart() {
        super.onStart();
        banner.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.c();
    }

    @OnClick({R.id.tvBtnBindOilCard, R.id.checkBox5, R.id.tvBtnAgreement, R.id.tvBtnQuestion, R.id.tvBtnTel, R.id.btnPay})
    public void onViewClicked(View view) {
        // A new Intent is built for each click, and each case sets its target, extras or action.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvBtnBindOilCard:
                // 绑定按钮
                intent.setClass(mContext, YoukaRechargeAddActivity.class);
                // Opened for a result with request code 100; what happens on return depends only
                // on the returned result code.
                startActivityForResult(intent, 100);
                break;
            case R.id.tvBtnAgreement:
                // 点击加油卡充值服务协议
                intent.setClass(mContext, HelpActivity.class);
                intent.putExtra("id", "1");
                intent.putExtra("title", "加油卡充值服务协议");
                intent.putExtra("url", "http://agent.portal.example/index.php/portal-article-index-id-1.html");
                startActivity(intent);
                break;
            case R.id.tvBtnQuestion:
                // 常见问题
                intent.setClass(mContext, HelpActivity.class);
                intent.putExtra("id", "1");
                intent.putExtra("title", "常见问题解答");
                intent.putExtra("url", "http://agent.portal.example/index.php/portal-article-index-id-2.html");
                startActivity(intent);
                break;
            case R.id.tvBtnTel:
                // 客服电话
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.btnPay:
                // 充值按钮
                if (!isCardBound) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("油卡未绑定！").show();
                    return;
                }

                if (!checkBox5.isChecked()) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("请勾选同意加油卡充值服务协议！").show();
                    return;
                }

                if (selectedPosition < 0) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("请选择充值面额！").show();
                    return;
                }
                intent.setClass(mContext, YoukaRechargeStep2Activity.class);
                // The id and price are sent as strings. If an amount was picked, say index 2, both
                // values come from denominations.get(2), so the index must be below the list size.
                intent.putExtra("denomination_id", denominations.get(selectedPosition).getId().toString());
                intent.putExtra("posit_amount", denominations.get(selectedPosition).getDenomination_price().toString());
                // Request code 101; the child screen can return 10012 to open the recharge order
                // list.
                startActivityForResult(intent, 101);
                break;
        }
    }


}
