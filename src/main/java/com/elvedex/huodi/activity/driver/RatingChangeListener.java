/*
 * Shows the rating's text from StringUtils.ratingBarTip and stores the raw float as the label's
 * tag.
 */
package com.elvedex.huodi.activity.driver;

import android.widget.RatingBar;

import com.elvedex.huodi.utils.StringUtils;

/**
 * Rating Change Listener
 *
 */
class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final EvaluateShipperActivity activity;

    RatingChangeListener(EvaluateShipperActivity activity) {this.activity = activity;}

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.ratingResultText.setText(StringUtils.ratingBarTip(rating));
        // SubmitEvaluationClickListener sends this tag as the score, e.g. 4.0f becomes "4.0".
        activity.ratingResultText.setTag(rating);
    }
}
