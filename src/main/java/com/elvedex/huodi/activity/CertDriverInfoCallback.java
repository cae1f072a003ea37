/*
 * Loads a driver's saved certification data into CertDriverActivity. When data.code is "0", it
 * fills the name, plate and ID inputs and copies the vehicle values and document paths onto the
 * activity's fields. It also turns each document button blue with a done label when that button's
 * path is present. Any other code shows the server's msg in an error dialog, and every outcome,
 * including network failure and malformed JSON, closes the loading dialog.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.widget.Button;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class CertDriverInfoCallback extends ResponseHandler {
  final CertDriverActivity activity;

  CertDriverInfoCallback(CertDriverActivity activity) {
    this.activity = activity;
  }

  /**
   * A network failure leaves the form untouched, but the loading dialog still has to be closed
   * here or it stays on screen.
   */
  public void onFailure(Request call, IOException e) {
    super.onFailure(call, e);
    activity.loading.dismiss();
  }

  public void onSuccess(String result) {
    super.onSuccess(result);
    try {
      JSONObject object = new JSONObject(result);
      // Both keys are read before the code is checked, so a reply whose data object lacks msg
      // lands in the JSONException branch even when code is "0".
      String code = object.getJSONObject("data").getString("code");
      String msg = object.getJSONObject("data").getString("msg");
      if (code.equals("0")) {
        JSONObject info = object.getJSONObject("data").getJSONObject("info");
        // 渲染页面

        // 基本信息部分
        activity.realNameInput.setText(info.getString("real_name"));
        activity.licensePlateInput.setText(info.getString("license_plate"));
        activity.caridNumInput.setText(info.getString("id_number"));
        // 车辆类型以及载荷部分
        activity.vehicleLength = info.getString("vehicle_length");
        activity.cargoLoad = info.getString("vehicle_load");
        activity.vehicleClassId =  info.getString("vehicle_class_id");
        // Unlike the document checks below, this test does not reject empty strings, so three
        // empty values still mark the car type as chosen.
        if(activity.vehicleClassId!=null&&activity.vehicleLength!=null&&activity.cargoLoad!=null){
          Button btnCarType = (Button)activity.findViewById(R.id.btnCarType);
          btnCarType.setTextColor(Color.parseColor("blue"));
          btnCarType.setText("已选择");
        }
        // 身份证部分
        activity.idCardFrontPath = info.getString("front_id_card");
        activity.idCardBackPath = info.getString("reverse_id_card");
        // Both sides of the ID card must be present; one side alone leaves the button unchanged.
        if(activity.idCardFrontPath!=null && !"".equals(activity.idCardFrontPath)&&
            activity.idCardBackPath!=null && !"".equals(activity.idCardBackPath)) {
          Button btnIDCard = (Button)activity.findViewById(R.id.btnIdCardImg);
          btnIDCard.setTextColor(Color.parseColor("blue"));
          btnIDCard.setText("已上传");
        }
        // 头像部分
        activity.portraitPath = info.getString("portrait");
        if(activity.portraitPath!=null && !"".equals(activity.portraitPath)) {
          Button btnPortrait = (Button)activity.findViewById(R.id.btnPortrait);
          btnPortrait.setTextColor(Color.parseColor("blue"));
          btnPortrait.setText("已上传");
        }
        // 车头照部分
        activity.vehicleHeadPicturePath = info.getString("vehicle_head_picture");
        if(activity.vehicleHeadPicturePath!=null && !"".equals(activity.vehicleHeadPicturePath)) {
          Button btnVehicleHeadPicture = (Button)activity.findViewById(R.id.btnVehicleHeadPicture);
          btnVehicleHeadPicture.setTextColor(Color.parseColor("blue"));
          btnVehicleHeadPicture.setText("已上传");
        }
        // 车身照部分
        activity.vehicleImagePath = info.getString("vehicle_img");
        if(activity.vehicleImagePath!=null && !"".equals(activity.vehicleImagePath)) {
          Button btnVehicleImg = (Button)activity.findViewById(R.id.btnVehicleImg);
          btnVehicleImg.setTextColor(Color.parseColor("blue"));
          btnVehicleImg.setText("已上传");
        }
        // 驾驶证部分
        activity.drivingLicencePath = info.getString("driving_licence");
        if(activity.drivingLicencePath!=null && !"".equals(activity.drivingLicencePath)) {
          Button btnDrivingLicence = (Button)activity.findViewById(R.id.btnDrivingLicence);
          btnDrivingLicence.setTextColor(Color.parseColor("blue"));
          btnDrivingLicence.setText("已上传");
        }
        // 行驶证部分
        activity.vehicleLicensePath = info.getString("vehicle_license");
        if(activity.vehicleLicensePath!=null && !"".equals(activity.vehicleLicensePath)) {
          Button btnVehicleLicense = (Button)activity.findViewById(R.id.btnVehicleLicense);
          btnVehicleLicense.setTextColor(Color.parseColor("blue"));
          btnVehicleLicense.setText("已上传");
        }

        activity.loading.dismiss();
      } else {
        new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误").setContentText(msg).show();
      }
      activity.loading.dismiss();
    } catch (JSONException e) {
      // Fields set before the malformed key keep their values, and the loading dialog is closed
      // here because the later dismiss is never reached.
      e.printStackTrace();
      activity.loading.dismiss();
    }
  }
}
