/*
 * Keeps the first of three ratings in RatingBarAppraise in step with its bar. It stores the
 * integer rating, shows or hides that rating's description, and enables the submit button only
 * when all three rated flags are true. The second and third listeners repeat this for their own
 * fields, so the last bar changed sets the button state.
 */
package com.cytavo.official.ui;

import android.util.Log;
import android.view.View;
import android.widget.RatingBar;

import com.cytavo.lbs.R;

/**
 * 一级评价变化监听
 */
class AppraiseFirstRatingListener implements RatingBar.OnRatingBarChangeListener{

    RatingBarAppraise appraiseUi;

    AppraiseFirstRatingListener(RatingBarAppraise target){
        appraiseUi = target;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float is truncated, so 3.5 stars store 3.
        appraiseUi.firstRating = (int) rating;
        Log.d("test", appraiseUi.firstRating + "ccdsdsds");
        ratingBar.setRating(rating);
        // Zero means unrated: the flag turns false and the description is hidden, which also
        // disables submit below.
        if (rating > 0) {
            appraiseUi.firstRated = true;
            appraiseUi.firstDescView.setVisibility(View.VISIBLE);
        } else {
            appraiseUi.firstRated = false;
            appraiseUi.firstDescView.setVisibility(View.GONE);
        }
        appraiseUi.showRatingDesc(appraiseUi.firstDescView, appraiseUi.firstRating);
        if (appraiseUi.thirdRated && appraiseUi.secondRated && appraiseUi.firstRated) {
            appraiseUi.submitButton.setBackgroundResource(R.drawable.main_bg_corner_shape);
            appraiseUi.submitButton.setEnabled(true);
        } else {
            appraiseUi.submitButton.setBackgroundResource(R.drawable.xingxing_pingjia_gray);
            appraiseUi.submitButton.setEnabled(false);
        }
    }
}
