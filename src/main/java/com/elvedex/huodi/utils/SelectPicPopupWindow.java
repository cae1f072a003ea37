/*
 * Builds a full-width popup from the pop_select_pic layout. Both photo buttons share the caller's
 * listener, which can tell them apart by view id; cancel only dismisses the popup.
 */
package com.elvedex.huodi.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elvedex.huodi.R;

/**
 * 选择照片来源的底部弹窗：拍照（btn_take_photo）、从相册选择（btn_pick_photo）交给调用者处理，取消关闭弹窗
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View menuView = context.getLayoutInflater().inflate(R.layout.pop_select_pic, null);
        menuView.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touches and the back key, so it can be dismissed that way.
        setFocusable(true);
        // The half-transparent black background (alpha 0x80) is also what lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
