/*
 * Shows one points-shop product and lets the user exchange it. onCreate reads the product id from
 * the launching intent, or closes the screen if there is none, then posts a product info request.
 * The minus and plus buttons step the quantity in etNum, and the upper step is bounded by the
 * remaining and limit counts on goods. The buy button first posts a pay password check. When a
 * later activity result carries code 10010 and a pay_password extra, exchangeProduct validates the
 * quantity and posts the exchange with that password.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.youkaEntity.OilCreditGoods;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity {
    /**
     * Product id taken from the intent's id extra; it is sent with both the info request and the
     * exchange request.
     */
    private String integralProductId = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvShipper)
    TextView tvShipper;
    @BindView(R.id.tvBtnNum1)
    TextView tvBtnNum1;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvBtnNum2)
    TextView tvBtnNum2;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.btnBuy)
    Button btnBuy;
    @BindView(R.id.goodsImage)
    ImageView goodsImage;
    @BindView(R.id.webViewGoodsIntro)
    WebView webViewGoodsIntro;
    @BindView(R.id.tvGoodsPrice1)
    TextView tvGoodsPrice1;

    /**
     * Must hold a product before tvBtnNum2 is tapped, since the plus step parses its remaining and
     * limit counts.
     */
    OilCreditGoods goods;

    /**
     * Injects a script that sets every img in the intro page to full width and automatic height,
     * so pictures scale to the WebView; it depends on JavaScript being enabled in onCreate.
     */
    final void scaleIntroImages() {
        webViewGoodsIntro.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i]; "
                + "      img.style.width = '100%'; "
                + "      img.style.height = 'auto'; "
                + "  }" + "})()");
    }

    private void loadProductInfo() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "YouKaIntegral.GetIntegralProductInfo");
        params.put("user_id", UserId);
        params.put("integral_product_id", integralProductId);

        httpClient.post("http://203.0.113.1:82/", params,
                new ProductInfoCallback(this));
    }

    private void checkPayPassword() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "YouKaPay.GetUserIsPayPassWord");
        params.put("user_id", UserId);

        httpClient.post("http://203.0.113.1:82/", params,
                new PayPasswordCheckCallback(this));
    }

    private void exchangeProduct(String payPwd) {
        // Empty text or a count of zero or below stops here with an error dialog, and no request
        // is sent.
        if (TextUtils.isEmpty(etNum.getText())
                || Integer.parseInt(etNum.getText().toString()) <= 0) {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请填写兑换数量！")
                    .show();
        } else {
            // Unlike the other two requests, this path does not show the loading dialog before
            // posting.
            Map<String, String> params = new HashMap<String, String>();
            params.put("service", "YouKaIntegral.ConversionProduct");
            params.put("user_id", UserId);
            params.put("integral_product_id", integralProductId);
            params.put("product_number", etNum.getText().toString());
            // The password comes from the activity result rather than from this screen, and it is
            // sent along with the quantity text exactly as typed.
            params.put("pay_password", payPwd);

            httpClient.post("http://203.0.113.1:82/", params,
                    new ConvertResultCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any launched screen that returns 10010 with a
        // pay_password extra triggers the exchange; a missing extra does nothing.
        switch (resultCode) {
            case 10010:
                if (data.getStringExtra("pay_password") != null) {
                    exchangeProduct(data.getStringExtra("pay_password"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("积分商品信息");
        actionBar.setDisplayHomeAsUpEnabled(true);

        webViewGoodsIntro.getSettings().setJavaScriptEnabled(true);

        // Without an id extra, the screen shows a toast and finishes instead of loading anything.
        if (getIntent().getExtras() != null &&
                getIntent().getStringExtra("id") != null) {
            integralProductId = getIntent().getStringExtra("id");
            loadProductInfo();
        } else {
            Toast.makeText(mContext, "缺少必要的参数！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @OnClick({R.id.tvBtnNum1, R.id.tvBtnNum2, R.id.btnBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBtnNum1:
                // Empty text counts as 0. For example, 3 becomes 2, while 1 or 0 shows a toast and
                // stays as it is, so the minus button never goes below 1.
                int num1 = TextUtils.isEmpty(etNum.getText())
                        ? 0 : Integer.parseInt(etNum.getText().toString());
                if (num1 > 1) {
                    etNum.setText(String.valueOf(num1 - 1));
                } else {
                    Toast.makeText(mContext, "不能再少啦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvBtnNum2:
                int num2 = TextUtils.isEmpty(etNum.getText())
                        ? 0 : Integer.parseInt(etNum.getText().toString());
                // Both bounds are strict. With remaining 5 and limit 4, a count of 3 becomes 4,
                // and at 4 the toast shows because 4 < 4 fails.
                if (num2 < Integer.parseInt(goods.getRemaining_number()) &&
                        num2 < Integer.parseInt(goods.getLimit_number())) {
                    etNum.setText(String.valueOf(num2 + 1));
                } else {
                    Toast.makeText(mContext, "不能再多啦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnBuy:
                // Buying starts with the password check, not the exchange; in this class
                // exchangeProduct runs only from onActivityResult.
                checkPayPassword();
                break;
        }
    }
}
