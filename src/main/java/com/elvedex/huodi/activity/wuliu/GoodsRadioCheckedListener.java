/*
 * Keeps FaHuoGoodsInfoActivity.goodsType in step with the radio group by copying the label of the
 * newly checked button.
 */
package com.elvedex.huodi.activity.wuliu;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class GoodsRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final FaHuoGoodsInfoActivity activity;

    GoodsRadioCheckedListener(FaHuoGoodsInfoActivity faHuoGoodsInfoActivity) {
        activity = faHuoGoodsInfoActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 这里的checkedId就是选中RadioButton的id
        RadioButton RadioButton = (RadioButton) activity.findViewById(group.getCheckedRadioButtonId());
        // goodsType holds the button's visible text, not its id, so the stored value follows the
        // layout's labels.
        activity.goodsType = RadioButton.getText().toString();
    }
}
