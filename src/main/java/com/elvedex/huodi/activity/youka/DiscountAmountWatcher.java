/*
 * Rewrites the discount purchase screen's amountInput in place as the user types. The three checks
 * run in order on the same s, which is reassigned after a rewrite, so later checks see the
 * corrected text.
 */
package com.elvedex.huodi.activity.youka;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the amount to two decimals and without a superfluous leading zero
class DiscountAmountWatcher implements TextWatcher {
    final HandleDiscountBuyActivity activity;

    DiscountAmountWatcher(HandleDiscountBuyActivity handleDiscountBuyActivity) {
        this.activity = handleDiscountBuyActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "12.345" has length 6 with the dot at index 2, so 5 - 2 = 3 digits follow the
        // dot. The text is cut to index 5, giving "12.34", and the cursor moves to the end.
        if (s.toString().contains(".") && (s.length() - 1) - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            this.activity.amountInput.setText(s);
            this.activity.amountInput.setSelection(s.length());
        }
        // A lone "." becomes "0." with the cursor placed after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            this.activity.amountInput.setText(s);
            this.activity.amountInput.setSelection(2);
        }
        // A leading zero followed by anything but a dot collapses the field to "0": "05" becomes
        // "0", while "0.5" passes unchanged.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            this.activity.amountInput.setText(s.subSequence(0, 1));
            this.activity.amountInput.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
