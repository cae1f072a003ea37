/*
 * A self-drawn wheel picker that shows five rows of items with the middle row as the selection. A
 * vertical drag moves all rows by offsetY. Once the drag passes half a row, centerItem steps to
 * the neighbouring item and offsetY is pulled back by one row height. Releasing resets offsetY to
 * 0, so the current centerItem snaps to the middle. Items are shown with String.valueOf.
 */
package com.elvedex.huodi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择（自绘）：显示 5 行，中间一行为选中项，上下拖动切换，松手后对齐
 */
public class WheelView2 extends View {

    private static final int VISIBLE_ITEMS = 5;
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into data of the item drawn in the middle row.
     */
    private int centerItem;
    /**
     * Pixel shift of every row from its rest position during a drag, kept within plus or minus
     * half a row.
     */
    private float offsetY;
    private float lastY;

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addData(Object item) {
        data.add(item);
        invalidate();
    }

    public void setCenterItem(int index) {
        // Clamped into the list. On an empty list, min gives -1 and max turns it into 0.
        centerItem = Math.max(0, Math.min(index, data.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public Object getCenterItem() {
        return data.isEmpty() ? null : data.get(centerItem);
    }

    private float itemHeight() {
        return (float) getHeight() / VISIBLE_ITEMS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of 40dp. Row height for drawing comes later from the real height
        // through itemHeight().
        int itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // Runs from -3 to 3, one row past each visible edge, so a row sliding in during a drag is
        // already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = centerItem + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offsetY;
            // Distance from the centre is scaled to 0..1 over three rows. With itemHeight 80 and
            // no offset, row i=1 gives 80/240, about 0.33, so its text size is 80*(0.5-0.05) = 36;
            // the centre row gets 40.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2 + 1)));
            paint.setTextSize(itemHeight * (0.5f - 0.15f * distance));
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Subtracting half of descent plus ascent puts the text's vertical middle on y.
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming the down event makes the following move events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings earlier items to the centre. With itemHeight 80 and offsetY
                // 50, centerItem drops by one and offsetY becomes -30.
                while (offsetY > itemHeight / 2 && centerItem > 0) {
                    centerItem--;
                    offsetY -= itemHeight;
                }
                while (offsetY < -itemHeight / 2 && centerItem < data.size() - 1) {
                    centerItem++;
                    offsetY += itemHeight;
                }
                // At the first or last item the loops stop, so this clamp keeps the end row from
                // moving more than half a row.
                offsetY = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offsetY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling or animation; the selection snaps straight to the middle.
                offsetY = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
