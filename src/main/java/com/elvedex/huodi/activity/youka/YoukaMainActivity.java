/*
 * Main card screen: on creation it only sends the HuoDiAppUser.CheckUser request, and the home
 * request built by loadHome is sent from onActivityResult or from package classes that can reach
 * it. Both requests go through the base class httpClient with the signed-in UserName, and their
 * results go to callback objects that receive this activity. Screens started with request code 100
 * (scan, wallet) can return result code 10010, which clears the cached page and address lists and
 * reloads; a 108/10011 pair replaces the selected city first. The two arrow images page the
 * ViewPager by hand, and the car-station button does nothing until firstRefuelAddressId is
 * non-empty.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.RefuelAddressList;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 油卡首页：油点余额、油价、加油车停靠点
 */
public class YoukaMainActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_btn_scan)
    LinearLayout layoutBtnScan;
    @BindView(R.id.layout_oil_wallet)
    LinearLayout layoutOilWallet;
    @BindView(R.id.layout_btn_oil_profile)
    LinearLayout layoutBtnOilProfile;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.img_btn_left)
    ImageView imgBtnLeft;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_btn_right)
    ImageView imgBtnRight;
    @BindView(R.id.layout_btn_invitation)
    LinearLayout layoutBtnInvitation;
    @BindView(R.id.btn_my_fans)
    Button btnMyFans;
    @BindView(R.id.btn_my_bonus)
    Button btnMyBonus;
    @BindView(R.id.btn_bouns_withdraw)
    Button btnBounsWithdraw;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.layout_btn_car_station)
    LinearLayout layoutBtnCarStation;
    @BindView(R.id.tv_btn_service)
    TextView tvBtnService;
    @BindView(R.id.tv_youka_balance)
    TextView tvYoukaBalance;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * Cleared together with addressList when result code 10010 comes back, so the reload that
     * follows starts from empty lists.
     */
    ArrayList<String> pageList = new ArrayList<>();
    List<RefuelAddressList> addressList = new ArrayList<>();
    RefuelAddressList refuelAddress;
    /**
     * Passed as the "stations" extra to YoukaCarStationActivity; within this class it is only
     * read, when the car-station button is clicked.
     */
    ArrayList<String> stationIds = new ArrayList<>();
    /**
     * Starts empty, and while it is empty the car-station click returns before any Intent is
     * started; a non-empty value is forwarded as "first_refuel_address_id".
     */
    String firstRefuelAddressId = "";
    /**
     * Index of the page last chosen with the arrow buttons; within this class only those two
     * clicks write it.
     */
    int currentPage = 0;

    /**
     * 检查是否已开通油卡
     */
    private void checkUser() {
        // Request for HuoDiAppUser.CheckUser keyed by the signed-in account; the outcome goes to
        // YoukaMainUserCheckCallback, which is given this activity.
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppUser.CheckUser");
        params.put("user_account", UserName);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new YoukaMainUserCheckCallback(this));
    }

    /**
     * 读取首页数据
     */
    final void loadHome() {
        // The loading dialog is shown before posting so it covers the whole round trip. The
        // request carries youkaCityId, which is why onActivityResult assigns the new city before
        // calling here.
        loading.show("加载中…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppIndex.GetIndexInfo");
        params.put("user_account", UserName);
        params.put("city_id", youkaCityId);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new YoukaMainInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated layout; the action bar setup below relies on the bound toolbar.
        setContentView(R.layout.activity_youka_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("星途加油");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // PULL_FROM_START allows only the pull-down gesture, so this screen can refresh but offers
        // no pull-up from the bottom.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshScrollView.setOnRefreshListener(new YoukaMainRefreshListener(this));
        checkUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 108/10011 pair carries a city: its extras replace youkaCityId and youkaCityName
        // before the reload. Any request that comes back with 10010, such as the scan or wallet
        // screens started with code 100, reloads without changing the city.
        if (requestCode == 108 && resultCode == 10011) {
            youkaCityId = data.getStringExtra("check_city_id");
            youkaCityName = data.getStringExtra("check_city_name");
            loadHome();
        } else if (resultCode == 10010) {
            // Both lists are emptied first so the reload does not mix old pages or addresses with
            // new ones.
            pageList.clear();
            addressList.clear();
            loadHome();
        }
    }

    @OnClick({R.id.layout_btn_scan, R.id.layout_oil_wallet, R.id.layout_btn_oil_profile, R.id.img_btn_left, R.id.img_btn_right, R.id.layout_btn_invitation, R.id.btn_my_fans, R.id.btn_my_bonus, R.id.btn_bouns_withdraw, R.id.layout_btn_car_station, R.id.tv_btn_service})
    public void onViewClicked(View view) {
        // One Intent is built per click; each case sets its own target class, and the arrow cases
        // leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_btn_scan:
                intent.setClass(mContext, YoukaScanActivity.class);
                // Started for result with code 100 so a 10010 result reaches onActivityResult and
                // reloads the home data; YoukaScanActivity passes 10010 back when its order screen
                // returns it.
                startActivityForResult(intent, 100);
                break;
            case R.id.layout_oil_wallet:
                intent.setClass(mContext, YoukaWalletActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.layout_btn_oil_profile:
                intent.setClass(mContext, YoukaProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.img_btn_left:
                // Moves one page left only when an adapter is set and the current page is past the
                // first; for example from page 2 it goes to page 1, and on page 0 the click does
                // nothing.
                if (viewpager.getAdapter() != null && viewpager.getCurrentItem() > 0) {
                    currentPage = viewpager.getCurrentItem() - 1;
                    viewpager.setCurrentItem(currentPage);
                }
                break;
            case R.id.img_btn_right:
                // Moves right only while the current index is below count minus one; with 3 pages,
                // index 2 is the last and the click is ignored.
                if (viewpager.getAdapter() != null && viewpager.getCurrentItem() < viewpager.getAdapter().getCount() - 1) {
                    currentPage = viewpager.getCurrentItem() + 1;
                    viewpager.setCurrentItem(currentPage);
                }
                break;
            case R.id.layout_btn_invitation:
                intent.setClass(mContext, YoukaInvitationActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_my_fans:
                intent.setClass(mContext, YoukaReferrerActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_my_bonus:
                intent.setClass(mContext, YoukaMyBonusActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_bouns_withdraw:
                intent.setClass(mContext, YoukaBonusWithdrawActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_btn_car_station:
                // With no first refuel address id the click is ignored, so the station screen is
                // never opened without that extra.
                if (TextUtils.isEmpty(firstRefuelAddressId)) {
                    return;
                }
                intent.setClass(mContext, YoukaCarStationActivity.class);
                intent.putExtra("first_refuel_address_id", firstRefuelAddressId);
                intent.putStringArrayListExtra("stations", stationIds);
                startActivity(intent);
                break;
            case R.id.tv_btn_service:
                // ACTION_DIAL only opens the dialer with the number from youka_service_tel filled
                // in; the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.youka_service_tel))));
                break;
        }
    }
}
