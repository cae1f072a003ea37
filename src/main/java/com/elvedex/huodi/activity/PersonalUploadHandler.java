/*
 * Receives the ID photo upload outcome as a bundle holding code and msg, and always toasts msg. On
 * code 0 it shows the local imagePath file in userPhoto and sets the upload layout's tag to 1,
 * which CertPersonalValidateListener requires before submitting.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
* 处理提交身份证照片请求的Handler
*/
class PersonalUploadHandler extends Handler {
 final CertPersonalActivity activity;

 PersonalUploadHandler(CertPersonalActivity activity){
   this.activity = activity;
 }

 @Override
 public void handleMessage(Message msg) {
   super.handleMessage(msg);
   Bundle data = msg.getData();
   Toast.makeText(activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
   if (data.getInt("code") == 0) {
     Picasso.with(activity.mContext).load(new File(activity.imagePath))
         .placeholder(R.drawable.default_image).into(activity.userPhoto);
     activity.uploadLayout.setTag(1);
   }
   activity.loading.dismiss();
 }
}
