/*
 * Submit click handler that calls submitShipperCert only when the upload layout's tag is not "0"
 * and both name and ID number are non-empty; otherwise it shows an error dialog.
 */
package com.elvedex.huodi.activity;

import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
* 提交按钮的点击事件
*/
class CertPersonalValidateListener implements View.OnClickListener {
 final CertPersonalActivity activity;

 CertPersonalValidateListener(CertPersonalActivity activity){
   this.activity = activity;
 }

 public void onClick(View v) {
   // PersonalUploadHandler and PersonalInfoCallback set the tag to the integer 1, which never
   // equals "0".
   if(activity.uploadLayout.getTag().equals("0") ||
       TextUtils.isEmpty(activity.realNameEdit.getText())||
       TextUtils.isEmpty(activity.idNumberEdit.getText())) {
     new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
         .setTitleText("请填写完整数据再提交！")
         .show();
   } else {
     activity.submitShipperCert();
   }
 }
}
