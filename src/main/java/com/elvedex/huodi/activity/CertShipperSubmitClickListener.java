/*
 * Validates the shipper certification form and starts the upload. It shows the loading dialog and
 * builds the Certification.ShipperAllInfo request with user id, real name and ID number. If both
 * text fields are non-empty and both ID card image paths are set, it hands the map to an
 * IdCardUploadTask on a new thread; otherwise it toasts and dismisses loading.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

class CertShipperSubmitClickListener implements View.OnClickListener {
    CertShipperActivity activity;

    CertShipperSubmitClickListener(CertShipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loading is shown before validation, so the failure branch has to dismiss it.
        activity.loading.show("数据提交中……");
        EditText real_name = (EditText) activity.findViewById(R.id.real_name);
        EditText id_number = (EditText) activity.findViewById(R.id.id_number);
        Map<String, String> map = new HashMap<>();
        map.put("service", "Certification.ShipperAllInfo");
        map.put("user_id", activity.UserId);
        map.put("real_name", real_name.getText().toString());
        map.put("id_number", id_number.getText().toString());
        // Only exactly empty text is rejected; whitespace-only text passes this check.
        if (!(real_name.getText().toString().equals("") || id_number.getText().toString().equals("") || activity.frontImagePath == null || activity.backImagePath == null)) {
            // The loading dialog stays up while the task runs, and the task reports back through
            // the activity handler.
            new Thread(new IdCardUploadTask(this, map)).start();
        } else {
            Toast.makeText(activity.mContext, "请填写所有必填项！", Toast.LENGTH_SHORT).show();
            activity.loading.dismiss();
        }
    }
}
