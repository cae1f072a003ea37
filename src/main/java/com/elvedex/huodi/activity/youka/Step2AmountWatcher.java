/*
 * Rewrites the step 2 recharge screen's amountInput as the user types. s is reassigned after each
 * rewrite, so the next check works on the corrected text.
 */
package com.elvedex.huodi.activity.youka;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the amount to two decimals and without a superfluous leading zero
class Step2AmountWatcher implements TextWatcher {
    final YoukaRechargeStep2Activity activity;

    Step2AmountWatcher(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "7.129" has length 5 with the dot at index 1, so 4 - 1 = 3 decimals follow the
        // dot. It is cut to index 4, giving "7.12", with the cursor at the end.
        if (s.toString().contains(".") && (s.length() - 1) - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            this.activity.amountInput.setText(s);
            this.activity.amountInput.setSelection(s.length());
        }
        // Typing only "." yields "0.", and the cursor is set just after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            this.activity.amountInput.setText(s);
            this.activity.amountInput.setSelection(2);
        }
        // A leading zero not followed by a dot keeps only that zero: "08" becomes "0", while "0.8"
        // stays.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
            this.activity.amountInput.setText(s.subSequence(0, 1));
            this.activity.amountInput.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
