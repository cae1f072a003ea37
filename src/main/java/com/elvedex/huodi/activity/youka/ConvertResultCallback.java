/*
 * Handles the server reply to the product exchange request for ShopDetailActivity. The reply's
 * data object carries a code and a msg. Code "0" shows a success dialog with msg, finishes the
 * detail screen and opens ShopOrderListActivity. Any other code shows msg in an error dialog.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class ConvertResultCallback
  extends ResponseHandler
{
  final ShopDetailActivity activity;
  
  ConvertResultCallback(ShopDetailActivity paramShopDetailActivity)
  {
    this.activity = paramShopDetailActivity;
  }
  
  public void onFailure(okhttp3.Request paramCall, IOException paramIOException)
  {
    super.onFailure(paramCall, paramIOException);
  }
  
  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    Log.d(this.activity.TAG, "YouKaIntegral.ConversionProduct" + paramString);
    try
    {
      // getJSONObject and getString throw JSONException when data, code or msg is missing. That
      // skips both dialogs but still reaches the loading dismissal below.
      JSONObject localJSONObject = new JSONObject(paramString).getJSONObject("data");
      String str1 = localJSONObject.getString("code");
      String str2 = localJSONObject.getString("msg");
      if (str1.equals("0"))
      {
        new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("礼品兑换成功！").setContentText(str2).show();
        this.activity.finish();
        // The order list is started from the same context right after finish(), so the user lands
        // on their orders instead of the detail screen.
        this.activity.startActivity(new Intent(this.activity.mContext, ShopOrderListActivity.class));
      }
      else
      {
        new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误").setContentText(str2).show();
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      Log.e(this.activity.TAG, localJSONException.getMessage().toString());
    }
    // Runs after either branch and after a JSONException, so the loading indicator is hidden once
    // any reply has arrived.
    this.activity.loading.dismiss();
  }
}
