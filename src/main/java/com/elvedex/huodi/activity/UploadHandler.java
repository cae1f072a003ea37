/*
 * Handles the image upload outcome for UploadActivity by toasting msg. On code 0 it returns
 * RESULT_OK with fieldName and the front and back paths as imagePath1 and imagePath2, then
 * finishes. On other codes the screen stays open, and the loading dialog closes either way.
 */
package com.elvedex.huodi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 处理图片上传结果的Handler
 */
class UploadHandler extends Handler {
  final UploadActivity activity;

  UploadHandler(UploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    Bundle data = msg.getData();
    Toast.makeText(activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
    if (data.getInt("code") == 0) {
      Intent intent = new Intent();
      intent.putExtra("fieldName", activity.fieldName);
      intent.putExtra("imagePath1", activity.frontPath);
      intent.putExtra("imagePath2", activity.backPath);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
    activity.loading.dismiss();
  }
}
