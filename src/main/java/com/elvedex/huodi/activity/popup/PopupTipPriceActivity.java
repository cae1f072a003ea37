/*
 * Lets the user pick a tip amount on a wheel of ten choices, 5 to 50 in steps of 5, starting on
 * the second one, and returns it with result code 100. The returned intent carries price_value,
 * price_label without the unit suffix and a fixed title; its target class is never started and
 * only serves as result data.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.SubmitStarOrderActivity;
import com.elvedex.huodi.ui.WheelView;
import com.elvedex.huodi.ui.WheelViewDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupTipPriceActivity extends BaseActivity {
    private Button btnOk;
    private WheelView priceWheel;
    /**
     * Static, so shared by every instance; onCreate clears both lists before refilling them,
     * keeping one entry per amount and the two lists index-aligned.
     */
    private static final List <String> priceLabels = new ArrayList <>();
    static final List <String> priceValues = new ArrayList <>();
    String selectedValue = "";
    String selectedLabel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_tip_price);

        ( (LinearLayout)this.findViewById(R.id.topLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Button closeButton = ( (Button)this.findViewById(R.id.btnClose));
        closeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 静态列表在每次打开时重新填充
        priceLabels.clear();
        priceValues.clear();
        // i runs 5, 10, …, 50, giving ten labels such as "5元" and ten values such as "5".
        for (int i = 5; i <= 50; i = i + 5) {
            priceLabels.add(i + "元");
            priceValues.add(String.valueOf(i));
        }

        priceWheel = ( (WheelView)this.findViewById(R.id.tip_price_list));

        btnOk = ( (Button)this.findViewById(R.id.btnCheckOk));

        priceWheel.setOffset(1);

        priceWheel.setItems(priceLabels);
        // The selection and the initial values both use index 1, so without any wheel movement the
        // result is value "10" and label "10".
        priceWheel.setSeletion(1);
        selectedValue = priceValues.get(1);
        selectedLabel = priceLabels.get(1).replace("元", "");
        priceWheel.setOnWheelViewListener(new WheelViewDialog.OnDialogClickListener() {
            @Override
            public void onClick(int which) {
                // which is used directly as an index into both lists, so it must be a 0-based item
                // index from 0 to 9.
                selectedValue = priceValues.get(which);
                selectedLabel = priceLabels.get(which).replace("元", "");
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopupTipPriceActivity.this, SubmitStarOrderActivity.class);
                intent.putExtra("price_value", selectedValue);
                intent.putExtra("price_label", selectedLabel);
                intent.putExtra("title", "设置跑跑小费");
                setResult(100, intent);
                finish();
            }
        });
    }
}
