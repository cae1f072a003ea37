/*
 * Switches DriverCertInfoActivity between its personal certification box and its vehicle box as
 * the user picks one of two radio buttons, showing the chosen box and hiding the other.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;

class CertTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final DriverCertInfoActivity activity;

    CertTypeChangeListener(DriverCertInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves both boxes as they
        // are.
        switch(checkedId) {
            case R.id.radioButton1: {
                activity.userCertInfoBox.setVisibility(View.VISIBLE);
                activity.certCarInfoBox.setVisibility(View.GONE);
                return;
            }
            case R.id.radioButton2: {
                activity.userCertInfoBox.setVisibility(View.GONE);
                activity.certCarInfoBox.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
