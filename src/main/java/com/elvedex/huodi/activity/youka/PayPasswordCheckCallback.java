/*
 * Handles the reply that says whether the user has a pay password, which is the step before an
 * exchange. With code "0" and info "1" it asks for confirmation in a dialog whose confirm handler
 * is ConvertConfirmListener. With code "0" and any other info it sends the user to
 * PopupResetPayPasswordActivity to set a password first. Any other code is shown as a toast. The
 * activity's loading indicator is dismissed on network failure, after each parsed reply and after
 * a JSONException.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.activity.popup.PopupResetPayPasswordActivity;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class PayPasswordCheckCallback
  extends ResponseHandler
{
  final ShopDetailActivity activity;
  
  PayPasswordCheckCallback(ShopDetailActivity paramShopDetailActivity)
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
    Log.d(this.activity.TAG, "YouKaPay.GetUserIsPayPassWord" + paramString);
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString).getJSONObject("data");
      String str1 = localJSONObject.getString("code");
      String str2 = localJSONObject.getString("msg");
      if (str1.equals("0"))
      {
        // "1" means a pay password is already set
        if (localJSONObject.getString("info").equals("1"))
        {
          // ConvertConfirmListener gets this callback so it can reach the activity and its goods
          // when the user confirms.
          new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("确定要兑换此商品吗？").setConfirmText("确定").setCancelText("取消").setConfirmClickListener(new ConvertConfirmListener(this)).showCancelButton(true).show();
        }
        else
        {
          Intent localIntent = new Intent(this.activity.mContext, PopupResetPayPasswordActivity.class);
          localIntent.putExtra("isFromYouka", "1");
          // Shares request code 100 with the pay-password popup that ConvertConfirmListener
          // starts.
          this.activity.startActivityForResult(localIntent, 100);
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
    // Reached after every branch and after a JSONException, so loading never stays up once a reply
    // has come.
    this.activity.loading.dismiss();
  }
}
