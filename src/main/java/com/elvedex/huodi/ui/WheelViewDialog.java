package com.elvedex.huodi.ui;

/**
 * 滚轮选择的回调类型：which 为所选项在数据列表中的下标（不含 WheelView 上下补位的空项）
 */
public class WheelViewDialog {

    public interface OnDialogClickListener {
        void onClick(int which);
    }
}
