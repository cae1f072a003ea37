/*
 * Mirrors the rating bar into ratingResultText. The text shows StringUtils' tip for the value, and
 * the tag keeps the raw float that the submit listener sends as the score.
 */
package com.elvedex.huodi.activity;

import android.widget.RatingBar;

import com.elvedex.huodi.utils.StringUtils;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final EvaluateDriverActivity activity;

    RatingChangeListener(EvaluateDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        this.activity.ratingResultText.setText(StringUtils.ratingBarTip(v));
        this.activity.ratingResultText.setTag(v);
    }
}
