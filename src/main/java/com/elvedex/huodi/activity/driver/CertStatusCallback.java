/*
 * Handles the reply to a driver certification status request for DriverJoinActivity and switches
 * that screen's views to match. The reply's data object must carry code and msg, and only code "0"
 * changes any view. Within that case, an empty info means there is no record, and a blank
 * vehicle_class_id means nothing has been submitted. Otherwise role_state picks rejected (-1),
 * approved (1) or under review (any other value). The info JSON text is kept in the activity's
 * statusText, which the step-two and cert-info click listeners pass on as the cert_info extra.
 */
package com.elvedex.huodi.activity.driver;

import android.util.Log;
import android.view.View;

import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class CertStatusCallback extends ResponseHandler {
    /**
     * Activity whose views and statusText field this handler writes; the handler keeps no state of
     * its own.
     */
    final DriverJoinActivity activity;

    CertStatusCallback(DriverJoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Dismissing here as well as in onSuccess keeps the loading dialog from staying up when
        // the request gets no reply.
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            // Any missing key or wrong value type below throws JSONException, which skips the
            // remaining view updates and goes straight to the catch.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            // The value is not kept, but a reply without msg throws here, so no view changes.
            data.getString("msg");
            if (code.equals("0")) {
                // getString returns the text form of any stored value, so an empty JSON array
                // arrives as "[]"; both it and an empty string mean there is no certification
                // record.
                if (!data.getString("info").equals("") && !data.getString("info").equals("[]")) {
                    JSONObject info = data.getJSONObject("info");
                    // Saved as JSON text so the click listeners can hand the whole record to the
                    // next screen as an extra.
                    this.activity.statusText = info.toString();
                    // Without a vehicle class no certification has been submitted yet
                    if (info.getString("vehicle_class_id").equals("") || info.getString("vehicle_class_id").equals("null")) {
                        this.activity.tableBox.setVisibility(View.GONE);
                        this.activity.auditErrTips.setVisibility(View.GONE);
                        this.activity.viewCertInfoButton.setVisibility(View.GONE);
                        this.activity.reCertButton.setVisibility(View.GONE);
                        this.activity.toCertDriverButton.setVisibility(View.VISIBLE);
                    } else {
                        // Rejected: the submit time, the audit remark as the reason and the
                        // re-certify button are shown, and the other buttons are hidden.
                        if (info.getString("role_state").equals("-1") && !info.getString("vehicle_class_id").equals("")) {
                            this.activity.tableBox.setVisibility(View.VISIBLE);
                            // submit_time goes through StringUtils.TimeStamp2Date with a pattern
                            // precise to the second.
                            this.activity.submitTime.setText(StringUtils.TimeStamp2Date(info.getString("submit_time"), "yyyy-MM-dd HH:mm:ss"));
                            this.activity.certState.setText("审核未通过");
                            this.activity.auditErrTips.setText("原因：" + info.getString("audit_remark"));
                            this.activity.auditErrTips.setVisibility(View.VISIBLE);
                            this.activity.viewCertInfoButton.setVisibility(View.GONE);
                            this.activity.reCertButton.setVisibility(View.VISIBLE);
                            this.activity.toCertDriverButton.setVisibility(View.GONE);
                        }
                        else if (info.getString("role_state").equals("1")) {
                            // Approved: the submission table is hidden, leaving only the approval
                            // mark and the view-info button.
                            this.activity.tableBox.setVisibility(View.GONE);
                            this.activity.auditOk.setVisibility(View.VISIBLE);
                            this.activity.viewCertInfoButton.setVisibility(View.VISIBLE);
                            this.activity.reCertButton.setVisibility(View.GONE);
                            this.activity.toCertDriverButton.setVisibility(View.GONE);
                        }
                        else if(!info.getString("vehicle_class_id").equals("") && !info.getString("vehicle_class_id").equals("null")) {
                            this.activity.tableBox.setVisibility(View.VISIBLE);
                            this.activity.submitTime.setText(StringUtils.TimeStamp2Date(info.getString("submit_time"), "yyyy-MM-dd HH:mm:ss"));
                            this.activity.certState.setText("审核中");
                            this.activity.auditErrTips.setVisibility(View.GONE);
                            this.activity.viewCertInfoButton.setVisibility(View.GONE);
                            this.activity.reCertButton.setVisibility(View.GONE);
                            this.activity.toCertDriverButton.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    // Without a record only the start button is made visible; the other views keep
                    // whatever state they already had.
                    this.activity.toCertDriverButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors are only logged, and the views keep their previous state.
            Log.e(this.activity.TAG, e.getMessage().toString());
        }

        // Reached after both a handled reply and a JSON error, so the loading dialog closes in
        // either case.
        this.activity.loading.dismiss();
    }
}
