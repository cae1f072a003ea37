/*
 * Stores the x of the latest down touch and up touch in public fields, before the list handles the
 * event.
 */
package com.elvedex.huodi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 记录按下和抬起时的横坐标，点击处理据此区分点击和横向滑动
 */
public class SlideListView extends ListView {
    /**
     * Each value stays until the next down or up event replaces it, and both are 0 before any
     * touch.
     */
    public float mDownX, mUpX;

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            mUpX = ev.getX();
        }
        return super.onTouchEvent(ev);
    }
}
