/*
 * Builds a small progress dialog in code. The constructor places a spinner and a text view in a
 * white horizontal box, and show(String) sets the text before showing the dialog.
 */
package com.elvedex.huodi.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中提示框：转圈加一行文字，show(文字) 显示，dismiss()/hide() 关闭
 */
public class LoadingAlertDialog extends Dialog {

    private final TextView messageView;

    public LoadingAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        // These paddings are raw pixels, so the box looks smaller on denser screens.
        box.setPadding(40, 30, 40, 30);
        box.setBackgroundColor(Color.WHITE);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(30, 0, 0, 0);
        messageView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        box.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(box);
        // The transparent window background leaves only the white box visible instead of the
        // default dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside the dialog do not dismiss it. The dialog stays cancelable, so the back key
        // can still close it.
        setCanceledOnTouchOutside(false);
    }

    public void show(String message) {
        messageView.setText(message);
        show();
    }
}
