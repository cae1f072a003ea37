/*
 * Validates the vehicle choice and hands it back to whatever started CertCarTypeActivity. The type
 * comes from typeLabel, and length and load are read from their EditTexts. On success all three
 * travel as string extras with RESULT_OK, and the activity finishes.
 */
package com.elvedex.huodi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

class VehicleConfirmClickListener implements View.OnClickListener {

    final CertCarTypeActivity activity;

    VehicleConfirmClickListener(CertCarTypeActivity certCarTypeActivity) {
        this.activity = certCarTypeActivity;
    }

    @Override
    public void onClick(View v) {
        String vehicle_class_id = activity.typeLabel.getText().toString();
        String vehicle_length = activity.nameLabel.getText().toString();
        EditText vehicle = (EditText) activity.findViewById(R.id.vehicle_length);
        EditText Load = (EditText) activity.findViewById(R.id.load);

        // Checks run in order and stop at the first failure: a missing type gets a toast, and a
        // missing length or load gets a dialog. Only the empty string fails, so whitespace passes.
        if (vehicle_class_id.equals("")) {
            Toast.makeText(activity.mContext, "请选择车型！", Toast.LENGTH_SHORT).show();
        } else if (vehicle.getText().toString().equals("") || Load.getText().toString().equals("")) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText("车辆类型、车长、车辆载重都必须填写！").show();
        } else {
            Intent vehicleIntent = new Intent();
            vehicleIntent.putExtra("vehicle_class_id", vehicle_class_id);
            vehicleIntent.putExtra("vehicle_length", vehicle.getText().toString());
            vehicleIntent.putExtra("load", Load.getText().toString());
            // setResult must come before finish so that the caller receives the extras.
            activity.setResult(Activity.RESULT_OK, vehicleIntent);
            activity.finish();
        }
    }
}
