/*
 * Applies a successful result on the UI thread. Code 0 sets the row's feeling status to 3,
 * refreshes the adapter and posts a DashanInterestedEvent; a null response or any other code shows
 * a failure toast.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.official.eventbus.DashanInterestedEvent;
import com.cytavo.official.http.BaseResponseBean;

import de.greenrobot.event.EventBus;

class InterestedMemberSuccessRunnable implements Runnable{
    final InterestedMemberRequestCallback callback;
    final BaseResponseBean response;
    InterestedMemberSuccessRunnable(InterestedMemberRequestCallback _callback, BaseResponseBean _response) {
        this.callback = _callback;
        this.response=_response;
    }

    @Override
    public void run() {
        if (response != null && response.code == 0) {
            // The row is only updated while position is still below items.size(). For example,
            // position 4 with 4 items skips the update, but the event is still posted.
            if (callback.position< callback.owner.items.size()) {
                callback.owner.items.get(callback.position).setFeelingStatus(3);
                callback.owner.adapter.notifyDataSetChanged();
            }
            DashanInterestedEvent event = new DashanInterestedEvent();
            EventBus.getDefault().post(event);
        } else {
            Toast.makeText(callback.owner.context, 
                    "忽略失败", Toast.LENGTH_SHORT).show();
        }
    }
}
