/*
 * Shows the signed-in user's oil card profile: a header from stored user data, a server request
 * for card information, and buttons that open related screens. onCreate binds views and sets up
 * the toolbar. It then fills in the portrait, name and phone and calls loadOilCardInfo. The same
 * request runs again when a child screen returns result code 10010. finish and onBackPressed both
 * set result code 10013 for the caller.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.ui.XCRoundRectImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class YoukaProfileActivity
        extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_oil_cardid)
    TextView tvOilCardid;
    @BindView(R.id.img_portrail)
    XCRoundRectImageView imgPortrail;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_referrer)
    TextView tvReferrer;
    @BindView(R.id.layout_btn_invitation)
    LinearLayout layoutBtnInvitation;
    @BindView(R.id.btnApplyOilCard)
    Button btnApplyOilCard;
    @BindView(R.id.btnMyPopularize)
    Button btnMyPopularize;
    @BindView(R.id.btnMyShareOutBonus)
    Button btnMyShareOutBonus;
    @BindView(R.id.btnMyConsumption)
    Button btnMyConsumption;
    @BindView(R.id.btnMyRechargeOrder)
    Button btnMyRechargeOrder;
    @BindView(R.id.btnCreditShop)
    Button btnCreditShop;
    @BindView(R.id.btnHandleDiscount)
    Button btnHandleDiscount;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.btnShenzhouHuodi)
    Button btnShenzhouHuodi;

    /**
     * Maps an audit status code to display text: "0" gives the pending text, "-1" the rejected
     * text and "1" the approved text. Any other code returns an empty string, and a null argument
     * throws NullPointerException because a String switch calls hashCode on it.
     */
    final String getAuditStatusText(String str) {

        String text = "";

        switch (str) {
            case "0":
                text = "审核中…";
                break;
            case "-1":
                text = "审核被驳回";
                break;
            case "1":
                text = "审核通过";
                break;
        }

        return text;

    }

    /**
     * Shows the loading dialog, then posts a service name and the user id from the base class. The
     * reply is handled by YoukaProfileOilCardInfoCallback, which is given this activity.
     */
    private void loadOilCardInfo() {

        loading.show("请稍候…");

        Map<String, String> postParas = new HashMap<>();

        postParas.put("service", "YouKa.GetApplyForOilCardInfo");
        postParas.put("user_id", UserId);

        httpClient.post("http://203.0.113.10:82/", postParas, new YoukaProfileOilCardInfoCallback(this));

    }

    @Override
    public void finish() {
        // The result is set before super.finish so that the caller receives 10013 whichever path
        // closes the screen, including the home-item branch of onOptionsItemSelected.
        setResult(10013);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, so a 10010 returned to either request (101 from the referrer
        // screen, 100 from the apply screen) reloads the card info. Every other code is ignored.
        switch (resultCode) {
            case 10010:
                loadOilCardInfo();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(10013);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, and bind must come before
        // setSupportActionBar, because toolbar is null until it is bound.
        setContentView(R.layout.activity_youka_profile);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的油卡");
        actionBar.setDisplayHomeAsUpEnabled(true);

        try {
            // A missing "portrait" key throws JSONException. The exception is caught and printed,
            // so the rest of onCreate still runs and the portrait view is left as laid out.
            if (!jsonUserInfo.getString("portrait").equals("") && jsonUserInfo.getString("portrait") != null) {
                Picasso.with(mContext).load(jsonUserInfo.getString("portrait")).into(imgPortrail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A real name stored as the literal text "null" is shown as an empty field.
        tvRealName.setText(UserRealName.equals("null") ? "" : UserRealName);

        tvMobile.setText(UserName);

        loadOilCardInfo();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.oil_profile_scan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        int itemId = item.getItemId();

        // The home item opens the recharge screen and closes this one only when the intent has no
        // "isFromRechargePage" extra. When that extra is present, home falls through to the base
        // class handling.
        if (itemId == android.R.id.home && getIntent().getStringExtra("isFromRechargePage") == null) {
            startActivity(new Intent(mContext, YoukaRechargeActivity.class));
            finish();
        } else if (itemId == R.id.action_oil_profile_scan) {
            // The scan item opens the QR code screen on top of this one without closing it.
            startActivity(new Intent(mContext, YoukaProfileQrcodeActivity.class));
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;

    }

    /**
     * One handler serves all eleven ids. Only the referrer and apply views expect a result, with
     * request codes 101 and 100; all the others are started plainly.
     */
    @OnClick({R.id.tv_referrer, R.id.layout_btn_invitation, R.id.btnMyRechargeOrder, R.id.btnMyPopularize, R.id.btnMyShareOutBonus, R.id.btnMyConsumption, R.id.btnCreditShop, R.id.btnHandleDiscount, R.id.btnShare, R.id.btnShenzhouHuodi, R.id.btnApplyOilCard})
    public void onViewClicked(View view) {

        Intent intent;

        switch (view.getId()) {
            case R.id.tv_referrer:
                intent = new Intent(mContext, YoukaAddReferrerActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.layout_btn_invitation:
                intent = new Intent(mContext, YoukaInvitationActivity.class);
                startActivity(intent);
                break;
            case R.id.btnApplyOilCard:
                intent = new Intent(mContext, YoukaApplyActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.btnHandleDiscount:
                intent = new Intent(mContext, HandleDiscountActivity.class);
                startActivity(intent);
                break;
            case R.id.btnCreditShop:
                intent = new Intent(mContext, ShopMainActivity.class);
                startActivity(intent);
                break;
            case R.id.btnMyRechargeOrder:
                intent = new Intent(mContext, YoukaRechargeListActivity.class);
                startActivity(intent);
                break;
            case R.id.btnMyConsumption:
                intent = new Intent(mContext, YoukaMyConsumptionActivity.class);
                startActivity(intent);
                break;
            case R.id.btnMyShareOutBonus:
                intent = new Intent(mContext, YoukaShareOutBonusActivity.class);
                startActivity(intent);
                break;
            case R.id.btnMyPopularize:
                intent = new Intent(mContext, YoukaMyPopularizeActivity.class);
                startActivity(intent);
                break;
            // btnShare and layoutBtnInvitation both open the same invitation screen.
            case R.id.btnShare:
                intent = new Intent(mContext, YoukaInvitationActivity.class);
                startActivity(intent);
                break;
            case R.id.btnShenzhouHuodi:
                intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                break;
        }

    }

}
