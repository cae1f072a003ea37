/*
 * Fills the introduction screen from the server response. It puts the introduce text into
 * introEdit, then builds one CheckBox per entry of system_list and then of personal_list, adds
 * each to labelContainer, and records already-chosen ids in selectedLabelIds. Each box's tag holds
 * its label id, which SystemLabelCheckListener and PersonalLabelCheckListener add to or remove
 * from selectedLabelIds as the user toggles the box. The loader is dismissed on failure, on
 * success and on a parse error alike.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.os.Build;
import android.widget.CheckBox;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class LoadIntroCallback extends ResponseHandler {
    final SetMyIntroActivity activity;

    LoadIntroCallback(SetMyIntroActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            // msg is discarded, but a missing key still throws and skips the rest of the parsing.
            data.getString("msg");
            if (code.equals("0")) {
                JSONObject info = data.getJSONObject("info");
                String introduce = info.getString("introduce");
                JSONArray systemList = info.getJSONArray("system_list");
                JSONArray personalList = info.getJSONArray("personal_list");
                this.activity.introEdit.setText(introduce);
                for (int i = 0; i < systemList.length(); i++) {
                    // checkBoxId is incremented before use and shared by both loops, so ids keep
                    // rising across the two lists; starting from 0 with three system labels, those
                    // get 1 to 3 and the first personal label gets 4.
                    this.activity.checkBoxId++;
                    CheckBox radio = new CheckBox(this.activity.mContext);
                    radio.setLayoutParams(this.activity.checkBoxParams);
                    radio.setId(this.activity.checkBoxId);
                    radio.setPadding(15, 0, 15, 0);
                    radio.setTextSize(14.0f);
                    // setChecked runs before the listener is attached below, so no listener fires
                    // here and the id is added to selectedLabelIds once, directly.
                    if (systemList.getJSONObject(i).getString("choose").equals("1")) {
                        radio.setChecked(true);
                        radio.setTextColor(Color.WHITE);
                        this.activity.selectedLabelIds.add(systemList.getJSONObject(i).getString("id"));
                    } else {
                        // Unchosen labels use the same #68b5f9 color that the check listeners
                        // restore on uncheck.
                        radio.setTextColor(Color.parseColor("#68b5f9"));
                    }
                    radio.setBackgroundResource(R.drawable.radio_label);
                    // Older platforms have no way to clear the button drawable, so it is reset via reflection
                    if (Build.VERSION.SDK_INT <= 19) {
                        try {
                            // The field is looked up on the superclass of the runtime class,
                            // CompoundButton for a plain CheckBox; any lookup or access failure is
                            // only printed, leaving the default button drawable in place.
                            Field f = radio.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                            f.setAccessible(true);
                            f.set(radio, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        radio.setButtonDrawable(null);
                    }
                    radio.setTag(systemList.getJSONObject(i).getString("id"));
                    radio.setText(systemList.getJSONObject(i).getString("label_name"));
                    radio.setOnCheckedChangeListener(new SystemLabelCheckListener(this));
                    this.activity.labelContainer.addView(radio, this.activity.containerParams);
                }
                // Personal labels are built exactly like system labels and differ only in the
                // listener type attached.
                for (int j = 0; j < personalList.length(); j++) {
                    this.activity.checkBoxId++;
                    CheckBox radio = new CheckBox(this.activity.mContext);
                    radio.setLayoutParams(this.activity.checkBoxParams);
                    radio.setId(this.activity.checkBoxId);
                    radio.setPadding(15, 0, 15, 0);
                    radio.setTextSize(14.0f);
                    if (personalList.getJSONObject(j).getString("choose").equals("1")) {
                        radio.setChecked(true);
                        radio.setTextColor(Color.WHITE);
                        this.activity.selectedLabelIds.add(personalList.getJSONObject(j).getString("id"));
                    } else {
                        radio.setTextColor(Color.parseColor("#68b5f9"));
                    }
                    radio.setBackgroundResource(R.drawable.radio_label);
                    if (Build.VERSION.SDK_INT <= 19) {
                        try {
                            Field f = radio.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                            f.setAccessible(true);
                            f.set(radio, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        radio.setButtonDrawable(null);
                    }
                    radio.setTag(personalList.getJSONObject(j).getString("id"));
                    radio.setText(personalList.getJSONObject(j).getString("label_name"));
                    radio.setOnCheckedChangeListener(new PersonalLabelCheckListener(this));
                    this.activity.labelContainer.addView(radio, this.activity.containerParams);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.loading.dismiss();
    }
}
