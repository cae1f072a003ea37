/*
 * Fills ShopDetailActivity with a product's details from the integral product info reply. On code
 * "0" the info object is mapped to OilCreditGoods through JsonUtil and stored as the activity's
 * goods, which ConvertConfirmListener later reads for the price. The goods then fill the title,
 * name, two price labels, image, shipper, stock and the HTML description web view, and the
 * per-user limit may disable buying. Any other code shows msg as a toast.
 */
package com.elvedex.huodi.activity.youka;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilCreditGoods;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ProductInfoCallback
  extends ResponseHandler
{
  final ShopDetailActivity activity;
  
  ProductInfoCallback(ShopDetailActivity paramShopDetailActivity)
  {
    this.activity = paramShopDetailActivity;
  }
  
  public void onFailure(okhttp3.Request paramCall, IOException paramIOException)
  {
    super.onFailure(paramCall, paramIOException);
    this.activity.loading.dismiss();
  }
  
  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    Log.d(this.activity.TAG, "YouKaIntegral.GetIntegralProductInfo" + paramString);
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString).getJSONObject("data");
      String str1 = localJSONObject.getString("code");
      String str2 = localJSONObject.getString("msg");
      if (str1.equals("0"))
      {
        localJSONObject.getJSONObject("info");
        // The mapped goods replaces any earlier one on the activity, so later exchange steps use
        // this reply's product.
        this.activity.goods = JsonUtil.jsonToBean(localJSONObject.getJSONObject("info").toString(), OilCreditGoods.class);
        this.activity.actionBar.setTitle(this.activity.goods.getProduct_name());
        this.activity.tvGoodsName.setText(this.activity.goods.getProduct_name());
        this.activity.tvGoodsPrice1.setText("礼品价值：" + this.activity.goods.getProduct_price() + "元");
        this.activity.tvGoodsPrice.setText("兑换价格：" + this.activity.goods.getProduct_integral() + "积分");
        // An empty picture URL skips Picasso and leaves goodsImage as it was.
        if (!TextUtils.isEmpty(this.activity.goods.getProduct_pic())) {
          Picasso.with(this.activity.mContext).load(this.activity.goods.getProduct_pic()).into(this.activity.goodsImage);
        }
        this.activity.tvShipper.setText(this.activity.goods.getWaysName());
        this.activity.tvStock.setText("库存：(" + this.activity.goods.getTotal_lnventory() + ")");
        this.activity.webViewGoodsIntro.setWebViewClient(new ShopDetailWebViewClient(this.activity));
        // The description is loaded as an HTML string with no base URL.
        this.activity.webViewGoodsIntro.loadDataWithBaseURL(null, this.activity.goods.getProduct_describe(), "text/html", "UTF-8", null);
        // the purchase limit has been reached for this user
        if ((Integer.parseInt(this.activity.goods.getLimit_number()) > 0) && (Integer.parseInt(this.activity.goods.getUser_number()) >= Integer.parseInt(this.activity.goods.getLimit_number())))
        {
          // A limit of 0 or less means unlimited. Otherwise the button is disabled and greyed once
          // user_number reaches the limit; for example, a limit of 2 with 2 already used disables
          // it, while 1 used leaves it enabled.
          this.activity.btnBuy.setEnabled(false);
          this.activity.btnBuy.setBackgroundResource(R.color.gray_btn_bg_color);
        }
      }
      else
      {
        Toast.makeText(this.activity.mContext, str2, Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      Log.e(this.activity.TAG, localJSONException.getMessage().toString());
    }
    // Reached after success, an error code or a JSONException, so loading is hidden in each of
    // those cases.
    this.activity.loading.dismiss();
  }
}
