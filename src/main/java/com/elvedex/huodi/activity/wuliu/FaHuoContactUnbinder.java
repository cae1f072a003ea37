/*
 * Clears the Butter Knife view bindings of a FaHuoContactActivity. It removes the click listeners
 * from the four saved views, then nulls the activity's view fields. unbind works once; a second
 * call throws IllegalStateException. The saved View fields must be set before unbind or clearing a
 * listener throws NullPointerException.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

public class FaHuoContactUnbinder<T extends FaHuoContactActivity> implements Unbinder {
    /**
     * These hold the views that got click listeners, kept so unbind can detach them.
     */
    View imgContact;
    View confirmButton;
    View checkboxSave;
    View imgRegion;
    private T target;

    protected FaHuoContactUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbindViews(this.target);
            this.target = null;
        }
    }

    protected void unbindViews(T activity) {
        activity.etUsername = null;
        activity.etMobile = null;
        this.imgContact.setOnClickListener(null);
        activity.imgContact = null;
        activity.etRegion = null;
        this.imgRegion.setOnClickListener(null);
        activity.imgRegion = null;
        activity.etAddress = null;
        this.checkboxSave.setOnClickListener(null);
        activity.checkboxSave = null;
        // The activity holds this view in its button3 field, which is the field nulled next.
        this.confirmButton.setOnClickListener(null);
        activity.button3 = null;
    }
}
