/*
 * Handles the confirm button of the exchange dialog that PayPasswordCheckCallback shows. It closes
 * the dialog and opens PopupPayPasswordActivity with the product's integral price, reaching the
 * activity through the callback's reference.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class ConvertConfirmListener
  implements SweetAlertDialog.OnSweetClickListener
{
  final PayPasswordCheckCallback callback;
  
  ConvertConfirmListener(PayPasswordCheckCallback paramPayPasswordCheckCallback)
  {
    this.callback = paramPayPasswordCheckCallback;
  }
  
  @Override
  public void onClick(SweetAlertDialog paramSweetAlertDialog)
  {
    paramSweetAlertDialog.dismiss();
    Intent localIntent = new Intent(this.callback.activity.mContext, PopupPayPasswordActivity.class);
    localIntent.putExtra("isFromYouka", "1");
    // The order id is sent as an empty string, and payNum comes from the goods that
    // ProductInfoCallback stored on the activity.
    localIntent.putExtra("orderId", "");
    localIntent.putExtra("payNum", this.callback.activity.goods.getProduct_integral());
    // Request code 100 is also used by PayPasswordCheckCallback for PopupResetPayPasswordActivity.
    this.callback.activity.startActivityForResult(localIntent, 100);
  }
}
