/*
 * Limits the remark to 200 characters and keeps the remaining-count label current. onTextChanged
 * captures lastText, which afterTextChanged then checks against the limit.
 */
package com.elvedex.huodi.activity.wuliu;

import android.text.Editable;
import android.text.TextWatcher;

class RemarkTextWatcher implements TextWatcher {
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;
    final FaHuoRemarkActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int inputLength = 200;
        // Remaining count: for example, 150 typed characters give "余50字".
        inputLength-=s.length();
        activity.tvInputNum.setText( "余" + inputLength + "字");
        selectionStart = activity.etDemandRemark.getSelectionStart();
        selectionEnd = activity.etDemandRemark.getSelectionEnd();
        // remarks are limited to 200 characters
        if (lastText.length() > 200) {
            int excess = s.length() - 200;
            int tempSelection = Math.max(0, selectionEnd - excess);
            s.delete(tempSelection, tempSelection + excess);
            activity.etDemandRemark.setText(s);
            // Puts the cursor where the removed text began.
            activity.etDemandRemark.setSelection(tempSelection);
        }
    }

    RemarkTextWatcher(FaHuoRemarkActivity activity) {
        this.activity=activity;
    }
}
