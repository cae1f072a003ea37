/*
 * Applies the vehicle-use time filter. The checked button's tag becomes timeConditions, orderList
 * is cleared, page 1 is reloaded and the filter panel is hidden. The third tab is highlighted for
 * a non-empty tag and otherwise reset to the normal colour and arrow.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;

//选择用车时间筛选
class DriverMainSortListener implements RadioGroup.OnCheckedChangeListener {

    final DriverMainActivity activity;

    DriverMainSortListener(DriverMainActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        this.activity.timeConditions = ((RadioButton) this.activity.findViewById(checkId)).getTag().toString();
        // Clearing orderList before loadPage makes the filtered first page replace the current
        // rows rather than extend them.
        this.activity.orderList.clear();
        this.activity.loadPage(1, true);
        this.activity.filterBox.setVisibility(View.GONE);
        if (!this.activity.timeConditions.equals("")) {
            this.activity.tabText3.setTextColor(this.activity.getResources().getColor(R.color.titleTextColor));
            this.activity.tabIcon3.setImageResource(R.mipmap.turn_down_on);
            return;
        }
        this.activity.tabText3.setTextColor(this.activity.getResources().getColor(R.color.color_text_normal));
        this.activity.tabIcon3.setImageResource(R.mipmap.turn_down);
    }
}
