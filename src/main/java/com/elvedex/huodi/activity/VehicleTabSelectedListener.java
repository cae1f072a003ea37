/*
 * Keeps MainActivity's car-type views in step with the tab the user picks, reading by tab position
 * from the parallel lists that VehicleClassCallback filled. With no distance yet (totalDistance
 * "0") it shows the class's base price plus any insurance, together with its base kilometres.
 * Otherwise it calls loadExpectedFare. Unselect and reselect do nothing, so tapping the current
 * tab again does not recalculate.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.utils.StringUtils;

class VehicleTabSelectedListener implements android.support.design.widget.TabLayout.OnTabSelectedListener {
    final VehicleClassCallback parent;

    VehicleTabSelectedListener(VehicleClassCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
        // Tab positions index the lists directly, so tab i must correspond to list entry i.
        parent.activity.viewPager.setCurrentItem(tab.getPosition());
        //对tabhost控件的选项改变时，下面相关显示随之变化

        parent.activity.carTypeIdText.setText(parent.activity.titles.get(tab.getPosition()));
        parent.activity.carTypeIdText.setTag(parent.activity.subtitles.get(tab.getPosition()));

        parent.activity.expectedKm = parent.activity.labels.get(tab.getPosition());
        // expectedKm takes the class's base price and fareText its per-kilometre price, both from
        // the same position.
        parent.activity.fareText = parent.activity.values.get(tab.getPosition());

        parent.activity.stepPriceText.setText("超公里：" + StringUtils.toDecimal(parent.activity.values.get(tab.getPosition()), "#") + "元/公里，");
        parent.activity.stepPriceText.setTag(StringUtils.toDecimal(parent.activity.fareText, "#"));

        if (parent.activity.totalDistance.equals("0")) {
            String totalPrice = parent.activity.labels.get(tab.getPosition());
            //如果购买了保险则需要重新计算总价格
            if(parent.activity.insuranceIdText.getTag() != null){
                // The tag is read from the view on each selection. Example: base "50" with insured
                // "5" gives 55.0, shown formatted and tagged as "55.0".
                totalPrice = String.valueOf(Float.valueOf(totalPrice) + Float.valueOf(parent.activity.insuranceIdText.getTag().toString()));
            }
            parent.activity.totalPriceText.setText(StringUtils.toDecimal(totalPrice));
            parent.activity.totalPriceText.setTag(totalPrice);
            parent.activity.totalKmText.setText("(" + parent.activity.tags.get(tab.getPosition()) + "公里)");
            parent.activity.totalKmText.setTag(parent.activity.tags.get(tab.getPosition()));
        } else {
            // expectedKm and fareText have already been switched to the new class above.
            parent.activity.loadExpectedFare();
        }
    }

    @Override
    public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {
    }
}
