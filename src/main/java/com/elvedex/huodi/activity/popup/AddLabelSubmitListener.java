/*
 * Submits a new label. On click it stores the edit field's text in the activity's labelText, then
 * posts that text with the user id as service Label.AddLabel; AddLabelResponseCallback handles the
 * reply.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class AddLabelSubmitListener implements View.OnClickListener {
    final PopupAddLabelActivity activity;

    AddLabelSubmitListener(PopupAddLabelActivity popupAddLabelActivity) {
        this.activity = popupAddLabelActivity;
    }

    public void onClick(View v) {
        this.activity.labelText = this.activity.labelNameEdit.getText().toString();
        Map<String, String> params = new HashMap();
        params.put("service", "Label.AddLabel");
        params.put("user_id", this.activity.UserId);
        params.put("label_name", this.activity.labelText);
        this.activity.httpClient.post("http://203.0.113.10:82/", params, new AddLabelResponseCallback(this));
    }
}
