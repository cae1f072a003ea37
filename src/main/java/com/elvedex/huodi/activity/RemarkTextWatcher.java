/*
 * Keeps the remark field at 200 characters. onTextChanged records the current text, and
 * afterTextChanged updates the remaining-count label and trims any excess.
 */
package com.elvedex.huodi.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RemarkTextWatcher implements TextWatcher {
    final DemandRemarkActivity activity;
    private CharSequence lastText;
    private int selectionEnd;
    private int selectionStart;

    RemarkTextWatcher(DemandRemarkActivity demandRemarkActivity) {
        this.activity = demandRemarkActivity;
    }

    public void afterTextChanged(Editable editable) {
        int count = 200 - editable.length();
        this.activity.remarkCountText.setText("余" + count + "字");
        this.selectionStart = this.activity.remarkEditText.getSelectionStart();
        this.selectionEnd = this.activity.remarkEditText.getSelectionEnd();
        // 超过200字时删除光标前多出的字符
        if (this.lastText.length() > 200) {
            // Removes the overflow just before the cursor. For example, length 205 with the cursor
            // at 150 gives excess 5, so characters 145 to 150 are deleted and the cursor is left
            // at 145. Near the start, the range is clamped to begin at 0.
            int excess = editable.length() - 200;
            int start = Math.max(0, this.selectionEnd - excess);
            editable.delete(start, start + excess);
            int i = start;
            // setText calls the watcher again, but the text is then 200 long, so no second trim
            // happens.
            this.activity.remarkEditText.setText(editable);
            this.activity.remarkEditText.setSelection(i);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.lastText = charSequence;
    }
}
