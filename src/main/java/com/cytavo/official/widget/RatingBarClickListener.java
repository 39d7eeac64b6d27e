/*
 * Turns a tap on one of the RatingBar's children into a rating of that child's index plus one; for
 * example, the third child gives 3. It stores the rating, passes it to setRating and reports it to
 * the listener when one is set. Taps are ignored when the bar is not editable.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RatingBarClickListener implements View.OnClickListener {

    final RatingBar ratingBar;

    RatingBarClickListener(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (ratingBar.editable) {
            ratingBar.rating = ratingBar.indexOfChild(v) + 1;
            ratingBar.setRating(ratingBar.indexOfChild(v) + 1);
            if (ratingBar.ratingListener != null) {
                ratingBar.ratingListener.onRatingChanged(ratingBar.indexOfChild(v) + 1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
