/*
 * Delayed step of the back action, where owner.owner is the listener's fragment. If that fragment
 * still has an activity, the activity gets RESULT_OK and is finished.
 */
package com.cytavo.official.fragments;

import android.app.Activity;

class DashanBothInterestedBackRunnable implements Runnable{
    final DashanBothInterestedBackClickListener owner;
    DashanBothInterestedBackRunnable(DashanBothInterestedBackClickListener _owner) {
        this.owner=_owner;
    }

    @Override
    public void run() {
        // The fragment may have detached during the delay, and a null activity skips both calls.
        if(owner.owner.getActivity()!=null){
            owner.owner.getActivity().setResult(Activity.RESULT_OK);
            owner.owner.getActivity().finish();
        }

    }
}
