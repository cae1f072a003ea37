/*
 * Turns a button into a countdown. The constructor registers the button as its own click handler.
 * The overridden setOnClickListener stores the caller's listener, so it runs inside onClick
 * instead of replacing the countdown handler. A main-thread Handler reposts the tick every second
 * until the time runs out.
 */
package com.elvedex.huodi.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码的倒计时按钮：点击时先执行调用者的点击事件，再变为不可点并每秒显示“N秒后重新获取”，
 * 倒计时结束后恢复为 textBefore 并可再次点击
 */
public class TimeButton extends Button implements View.OnClickListener {

    /**
     * Length in milliseconds. Shown seconds come from integer division, so a length of 2500 shows
     * 2, then 1, then 0, and then the button is enabled again.
     */
    private long length = 60 * 1000;
    private String textBefore = "获取验证码";
    private String textAfter = "秒后重新获取";
    private OnClickListener clickListener;
    private long remaining;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining -= 1000;
            if (remaining <= 0) {
                setEnabled(true);
                setText(textBefore);
            } else {
                setText(remaining / 1000 + textAfter);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        return this;
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setLenght(long length) {
        this.length = length;
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        remaining = length;
        setEnabled(false);
        setText(remaining / 1000 + textAfter);
        // Removing any pending tick first keeps two countdowns from running at once if onClick
        // runs during one.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so nothing runs after the view has left the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
