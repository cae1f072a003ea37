/*
 * Shows a pay-confirmation popup whose only behavior is closing: tapping the top-level layout or
 * the close button calls finish with no result set.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;

public class PopupPayConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_pay_confirm);

        ((LinearLayout)this.findViewById(R.id.topLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult gives a caller that is waiting for a result
                // RESULT_CANCELED.
                finish();
            }
        });

        Button closeButton = ((Button)this.findViewById(R.id.btnClose));

        closeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
