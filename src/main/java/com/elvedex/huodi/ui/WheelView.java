/*
 * Turns a ScrollView into a snapping picker. setItems pads the list with offset blank rows at each
 * end and builds one TextView per row, and onMeasure sizes the view to exactly 2 × offset + 1
 * rows. When a touch ends, scrollerTask polls every 50 ms until scrolling stops, snaps to the
 * nearest row, stores the centre index and fires the listeners, while refreshItemView recolours
 * the centre row on each scroll. setOffset must come before setItems, because the padding and
 * index maths use the offset at each call.
 */
package com.elvedex.huodi.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖直滚动的文字列表，上下各显示 offset 个相邻项，停下时对齐到最近的一项并回调。
 * OnWheelViewListener 收到的下标含上方补位的 offset 个空项；OnDialogClickListener 收到数据列表的下标。
 */
public class WheelView extends ScrollView {

    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Index into the padded list, so the first real item is at offset, not at 0.
     */
    private int selectedIndex = 1;
    /**
     * Measured once from the first row built, then used for every row and for later setItems
     * calls. While it is 0, no snapping happens.
     */
    private int itemHeight;
    private int lastScrollY;
    private OnWheelViewListener wheelListener;
    private WheelViewDialog.OnDialogClickListener dialogListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Still moving, for example during a fling, so record the position and check again in
            // 50 ms.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            int remainder = y % itemHeight;
            int divided = y / itemHeight;
            // Rounds to the nearest row. With 100 px rows and y = 260, the remainder 60 is over
            // 50, so it snaps to 300; with offset 1, selectedIndex becomes 4, which is data index
            // 3.
            if (remainder > itemHeight / 2) {
                divided++;
            }
            smoothScrollTo(0, divided * itemHeight);
            selectedIndex = divided + offset;
            onSelected();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            if (itemHeight == 0) {
                tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                itemHeight = tv.getMeasuredHeight();
            }
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        refreshItemView();
        requestLayout();
    }

    /** position 为数据列表的下标 */
    public void setSeletion(int position) {
        // The scroll is posted so it runs after layout, once itemHeight and the content height are
        // in place. The recolour below uses the scroll position at call time, and onScrollChanged
        // repeats it once the posted scroll moves the view.
        selectedIndex = position + offset;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        });
        refreshItemView();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        wheelListener = listener;
    }

    public void setOnWheelViewListener(WheelViewDialog.OnDialogClickListener listener) {
        dialogListener = listener;
    }

    private void onSelected() {
        refreshItemView();
        // An index that falls on a blank padding row fires no callback.
        if (selectedIndex < offset || selectedIndex >= items.size() - offset) {
            return;
        }
        if (wheelListener != null) {
            wheelListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
        if (dialogListener != null) {
            dialogListener.onClick(selectedIndex - offset);
        }
    }

    private void refreshItemView() {
        // Before itemHeight is known the stored index is used. After that, the centre is the row
        // at the top of the view plus offset: scrollY 300 with 100 px rows and offset 1 gives row
        // 4.
        int center = itemHeight == 0 ? selectedIndex : Math.round((float) getScrollY() / itemHeight) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == center ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the end of a touch starts snapping. lastScrollY is set first so the first poll can
        // tell whether a fling is still moving.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
