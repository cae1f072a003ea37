/*
 * Coupon list screen for a shipper. It requests one page of coupons from the server: either all of
 * the user's coupons, or, when opened with a source extra, those usable to pay a given demand. It
 * also lets the user redeem a coupon code. Responses, pull-to-refresh and the redeem button are
 * handled by separate callback and listener classes that receive this activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CouponEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShipperCouponActivity extends BaseActivity {

	ListView couponListView;
	private Button getCodeButton;
	EditText couponCodeEdit;
	/**
	 * Fields without private are package-private, so the helper classes in this package can reach
	 * them; page starts at 1.
	 */
	ArrayList<CouponEntity> coupons = new ArrayList<>();

	private PullToRefreshScrollView refreshScrollView;
	int page = 1;
	CouponEntity selectedCoupon;
	String source = "";
	private String demandId = "";

	final void loadCoupons(int pages, boolean hasStoredCoupon) {
		Map<String, String> paramMap = new HashMap<>();

		String pagesStr = String.valueOf(pages);
		// Any non-empty source switches to the pay-coupon service and sends demandId, which stays
		// empty if the intent had no demand_id extra.
		if(source.equals("")){
			paramMap.put("service", "Coupons.GetCouponsList");
		}else{
			// 按需求单获取可用于支付的优惠券
			paramMap.put("service" , "Coupons.GetPayCouponsList");
			paramMap.put("demand_id" , demandId);
		}
		paramMap.put("pages", pagesStr);
		paramMap.put("user_id", UserId);

		loading.show("加载中…");
		// hasStoredCoupon is not sent to the server; it is only handed to CouponListCallback along
		// with the activity.
		httpClient.post("http://203.0.113.1:82/", paramMap, new CouponListCallback(this , hasStoredCoupon));
	}

	final void bindCoupon(String couponCode) {
		Map<String, String> paramMap = new HashMap<>();

		paramMap.put("service", "Coupons.BindingCoupons");
		paramMap.put("coupons_code", couponCode);
		paramMap.put("user_id", UserId);

		loading.show("加载中…");
		httpClient.post("http://203.0.113.1:82/", paramMap, new ExchangeResultCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipper_coupon);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
		actionBar.setTitle("我的优惠券");
		actionBar.setDisplayHomeAsUpEnabled(true);

		Intent it = getIntent();
		if(it.getStringExtra("demand_id") != null){
			demandId = it.getStringExtra("demand_id");
		}
		if(it.getStringExtra("source")!=null){
			this.source = it.getStringExtra("source");
		}

		couponCodeEdit = (EditText) findViewById(R.id.etCouponCode);
		getCodeButton = (Button) findViewById(R.id.btnGetCouponCode);
		couponListView = (ListView) findViewById(R.id.list_view_shipper_coupon);
		refreshScrollView = (PullToRefreshScrollView) findViewById(com.elvedex.huodi.R.id.pullToRefreshScrollView);
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScrollView.setOnRefreshListener(new CouponRefreshListener(this));
		getCodeButton.setOnClickListener(new ExchangeClickListener(this));

		// The first load asks for page 1 with hasStoredCoupon false.
		loadCoupons(page, false);
	}

}
