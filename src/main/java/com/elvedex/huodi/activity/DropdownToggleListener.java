/*
 * Toggles the activity's dropdownContent panel and keeps the open or closed state in the clicked
 * view's tag. A tag of "0" means closed and "1" means open, and the arrow drawable is swapped to
 * match.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.R;

/**
 * 下拉展开/收起开关
 */
class DropdownToggleListener implements View.OnClickListener {
    final SelectWinningBidderActivity activity;

    DropdownToggleListener(SelectWinningBidderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view needs a tag before its first click, because getTag().equals throws when the tag
        // is null.
        if(view.getTag().equals("0")) {
            //打开
            view.setTag("1");
            view.setBackgroundResource(R.drawable.arrow_dropdown2);
            this.activity.dropdownContent.setVisibility(View.VISIBLE);
        }
        else {
            //关闭
            view.setTag("0");
            view.setBackgroundResource(R.drawable.arrow_dropdown1);
            this.activity.dropdownContent.setVisibility(View.GONE);
        }

    }
}

/* DropdownToggleListener
 * 下拉展开/收起开关
 */
