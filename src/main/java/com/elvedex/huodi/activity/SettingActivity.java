/*
 * Settings screen. onCreate sets up the toolbar, registers this activity as the single click
 * listener for nine rows and the logout button, and fills the city and mobile rows from
 * BaseActivity's CityName and UserName. onClick dispatches by view id to sub-screens, the dialer
 * or a logout confirmation. onActivityResult writes a newly selected city back into the city row.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.popup.PopupResetLoginPasswordActivity;
import com.elvedex.huodi.activity.popup.PopupResetPayPasswordActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView cityView , refoundSetView , resetPwdView , resetPayPwdView , userMobileView , priceTableView , userDocView  , aboutView;
	private LinearLayout telLayout;
	private Button logoutButton;

	/**
	 * 绑定界面控件和事件
	 */
	private void bindViews() {
		cityView = (TextView) findViewById(R.id.tv_select_city);
		refoundSetView = (TextView) findViewById(R.id.tv_refound_set);
		resetPwdView = (TextView) findViewById(R.id.tv_reset_pwd);
		resetPayPwdView = (TextView) findViewById(R.id.tv_reset_pay_pwd);
		userMobileView = (TextView) findViewById(R.id.tv_user_mobile);
		priceTableView = (TextView) findViewById(R.id.tv_price_table);
		userDocView = (TextView) findViewById(R.id.tv_user_doc);
		aboutView = (TextView) findViewById(R.id.tv_about);
		telLayout = (LinearLayout) findViewById(R.id.layout_tel);
		logoutButton = (Button) findViewById(R.id.btn_login_out);

		cityView.setOnClickListener(this);
		refoundSetView.setOnClickListener(this);
		resetPwdView.setOnClickListener(this);
		resetPayPwdView.setOnClickListener(this);
		userMobileView.setOnClickListener(this);
		telLayout.setOnClickListener(this);
		priceTableView.setOnClickListener(this);
		userDocView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	/**
	 * 显示用户信息
	 */
	private void showUserInfo(){
		cityView.setText(CityName);
		userMobileView.setText(UserName);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatch is on resultCode, not requestCode, so any child returning 2001 updates the city
		// row. The name goes into the text and the id into the view's tag, each only when its
		// extra is present.
		switch (resultCode){
			case 2001:
				if(data!=null){
					if(data.hasExtra("city_name")){
						cityView.setText(data.getStringExtra("city_name"));
					}
					if(data.hasExtra("city_id")){
						cityView.setTag(data.getStringExtra("city_id"));
					}
				}
				break;

		}
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by every branch. The hotline branch replaces it with an ACTION_DIAL
		// intent, which opens the dialer with the number filled in instead of placing the call.
		Intent it = new Intent();
		switch (v.getId()){
			// 选择城市
			case R.id.tv_select_city:
				it.setClass(mContext , SelectCityActivity.class);
				// Request codes 10010 to 10013 are not checked in onActivityResult, which matches
				// on the result code only.
				startActivityForResult(it , 10010);
				break;

			// 移动到提现设置界面
			case R.id.tv_refound_set:
				it.setClass(mContext , RefoundSetActivity.class);
				startActivityForResult(it , 10011);
				break;

			// 修改密码
			case R.id.tv_reset_pwd:
				it.setClass(mContext , PopupResetLoginPasswordActivity.class);
				startActivityForResult(it , 10012);
				break;

			// 修改支付密码
			case R.id.tv_reset_pay_pwd:
				it.setClass(mContext , PopupResetPayPasswordActivity.class);
				startActivityForResult(it , 10013);
				break;

			// 拨打热线
			case R.id.layout_tel:
				it = new Intent(Intent.ACTION_DIAL);
				it.setData(Uri.parse("tel:4000000000"));
				startActivity(it);
				break;

			// 价目表
			case R.id.tv_price_table:
				it.setClass(mContext , PriceTableActivity.class);
				startActivity(it);
				break;

			// 用户协议
			case R.id.tv_user_doc:
				// HelpActivity receives the page id "3" and the title to show as extras.
				it.putExtra("id", "3");
				it.putExtra("title", "用户协议");
				it.setClass(mContext , HelpActivity.class);
				startActivity(it);
				break;

			// 关于平台
			case R.id.tv_about:
				it.setClass(mContext , AboutActivity.class);
				startActivity(it);
				break;

			// 安全退出
			case R.id.btn_login_out:
				// Logging out happens only in LogoutConfirmListener when the user confirms; no
				// action is attached to the cancel button.
				new SweetAlertDialog(mContext , SweetAlertDialog.WARNING_TYPE)
						.setTitleText("确定要退出登录？")
						.setConfirmText("确定")
						.setCancelText("取消")
						.setConfirmClickListener(new LogoutConfirmListener(this))
						.showCancelButton(true)
						.show();
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
		actionBar.setTitle("设置");
		actionBar.setDisplayHomeAsUpEnabled(true);

		// bindViews must follow setContentView because its lookups search the inflated layout.
		// showUserInfo must follow bindViews because it writes into cityView and userMobileView.
		bindViews();
		showUserInfo();
	}

}
