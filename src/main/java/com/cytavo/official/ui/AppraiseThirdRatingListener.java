/*
 * Handles the third rating bar in RatingBarAppraise with the same steps as the other two
 * listeners; whichever bar changes last decides the submit state from the shared flags.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.RatingBar;

import com.cytavo.lbs.R;

/**
 * 三级评价变化监听
 */
class AppraiseThirdRatingListener implements RatingBar.OnRatingBarChangeListener{

    RatingBarAppraise appraiseUi;

    AppraiseThirdRatingListener(RatingBarAppraise target){
        appraiseUi = target;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ratingBar.setRating(rating);
        // Stored as an int, e.g. 4.0 becomes 4, and that value is passed to showRatingDesc.
        appraiseUi.thirdRating = (int) rating;
        if (rating > 0) {
            appraiseUi.thirdRated = true;
            appraiseUi.thirdDescView.setVisibility(View.VISIBLE);
        } else {
            appraiseUi.thirdRated = false;
            appraiseUi.thirdDescView.setVisibility(View.GONE);
        }
        appraiseUi.showRatingDesc(appraiseUi.thirdDescView, appraiseUi.thirdRating);

        // All three flags are required; for example, first and second rated but third at zero
        // leaves the button grey and disabled.
        if (appraiseUi.thirdRated && appraiseUi.secondRated && appraiseUi.firstRated) {
            appraiseUi.submitButton.setBackgroundResource(R.drawable.main_bg_corner_shape);
            appraiseUi.submitButton.setEnabled(true);
        } else {
            appraiseUi.submitButton.setBackgroundResource(R.drawable.xingxing_pingjia_gray);
            appraiseUi.submitButton.setEnabled(false);
        }
    }
}
