/*
 * Makes RadioButtons that sit inside child layouts act as one group. When a child that is not a
 * button is added, every RadioButton in its subtree at that moment gets a shared listener. When
 * one of those buttons becomes checked, the listener calls check with its id so the group updates
 * its state and notifies its listener.
 */
package com.elvedex.huodi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 可多行排列的单选组：RadioButton 放在子布局（如每行一个 LinearLayout）里时也互斥，
 * 选中变化照常通知 OnCheckedChangeListener
 */
public class MyRadioGroup extends RadioGroup {

    /**
     * Reentrancy guard. check unchecks the previously checked button, and this flag stops the
     * callback from calling check again while that runs.
     */
    private boolean checking;

    private final CompoundButton.OnCheckedChangeListener nestedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (isChecked && !checking) {
                checking = true;
                check(button.getId());
                checking = false;
            }
        }
    };

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!(child instanceof RadioButton)) {
            watchNested(child);
        }
    }

    private void watchNested(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == View.NO_ID) {
                // check works by id, so a nested button without an id gets a generated one.
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(nestedListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchNested(group.getChildAt(i));
            }
        }
    }
}
