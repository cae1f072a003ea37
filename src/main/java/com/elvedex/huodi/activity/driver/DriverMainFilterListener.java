/*
 * Applies the comprehensive sort choice. The checked radio button's tag becomes
 * comprehensiveConditions, orderList is cleared, page 1 is reloaded and the filter panel is
 * hidden. The first tab is highlighted only when the tag is non-empty.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;

//选择排序筛选
class DriverMainFilterListener implements RadioGroup.OnCheckedChangeListener {

    final DriverMainActivity activity;

    DriverMainFilterListener(DriverMainActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // The button is looked up through the activity, so every button in this group needs a tag;
        // an empty tag is treated as no sort selected.
        this.activity.comprehensiveConditions = ((RadioButton) this.activity.findViewById(checkId)).getTag().toString();
        // The list is cleared before loading, so the first page replaces the old rows instead of
        // being appended to them.
        this.activity.orderList.clear();
        this.activity.loadPage(1, true);
        this.activity.filterBox.setVisibility(View.GONE);
        if (!this.activity.comprehensiveConditions.equals("")) {
            this.activity.tabText1.setTextColor(this.activity.getResources().getColor(R.color.titleTextColor));
            this.activity.tabIcon1.setImageResource(R.mipmap.turn_down_on);
            return;
        }
        this.activity.tabText1.setTextColor(this.activity.getResources().getColor(R.color.color_text_normal));
        this.activity.tabIcon1.setImageResource(R.mipmap.turn_down);
    }
}
