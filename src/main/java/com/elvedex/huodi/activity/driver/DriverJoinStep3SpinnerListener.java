/*
 * Copies the chosen spinner entry into DriverJoinStep3Activity.plateProvince.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;
import android.widget.AdapterView;

class DriverJoinStep3SpinnerListener implements android.widget.AdapterView.OnItemSelectedListener
{
    final DriverJoinStep3Activity activity;
    final String[] items;
    DriverJoinStep3SpinnerListener(DriverJoinStep3Activity activity, String[] items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes items directly, so items must match the spinner adapter's order and
        // length; position 2 stores items[2].
        activity.plateProvince = items[position];
    }

    /**
     * Clearing the selection leaves the last chosen province in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
