/*
 * Handles the second rating bar in the same way as the first-rating listener: store the rating,
 * toggle its description, then recompute the submit button from all three rated flags.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.RatingBar;

import com.cytavo.lbs.R;

/**
 * 二级评价变化监听
 */
class AppraiseSecondRatingListener implements RatingBar.OnRatingBarChangeListener{

    RatingBarAppraise appraiseUi;

    AppraiseSecondRatingListener(RatingBarAppraise target){
        appraiseUi = target;
    }
    
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ratingBar.setRating(rating);
        // The cast truncates, e.g. 2.5 becomes 2; a rating between 0 and 1 stores 0 yet still
        // marks the bar as rated, because the check below uses the float.
        appraiseUi.secondRating = (int) rating;
        if (rating > 0) {
            appraiseUi.secondRated = true;
            appraiseUi.secondDescView.setVisibility(View.VISIBLE);
        } else {
            appraiseUi.secondRated = false;
            appraiseUi.secondDescView.setVisibility(View.GONE);
        }
        appraiseUi.showRatingDesc(appraiseUi.secondDescView, appraiseUi.secondRating);
        // The button is enabled only when this change completes the set; setting any bar back to
        // zero disables it again.
        if (appraiseUi.thirdRated && appraiseUi.secondRated && appraiseUi.firstRated) {
            appraiseUi.submitButton.setBackgroundResource(R.drawable.main_bg_corner_shape);
            appraiseUi.submitButton.setEnabled(true);
        } else {
            appraiseUi.submitButton.setBackgroundResource(R.drawable.xingxing_pingjia_gray);
            appraiseUi.submitButton.setEnabled(false);
        }
    }
}
