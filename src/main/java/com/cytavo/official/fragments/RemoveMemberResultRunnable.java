/*
 * Applies a removal result on the UI thread. With code 0 it removes the stored item from
 * owner.items, refreshes the adapter, shows the no_data empty state if nothing is left and posts a
 * DashanInterestedEvent; otherwise it shows a failure toast.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.official.bean.RemoveMemberResponseBean;
import com.cytavo.official.eventbus.DashanInterestedEvent;

import de.greenrobot.event.EventBus;

class RemoveMemberResultRunnable implements Runnable{
    final RemoveMemberRequestCallback callback;
    final RemoveMemberResponseBean bean;
    RemoveMemberResultRunnable(RemoveMemberRequestCallback _callback, 
                               RemoveMemberResponseBean _bean) 
    {
        this.callback = _callback;
        this.bean=_bean;
    }

    @Override
    public void run() {
        if (bean != null && bean.code == 0) {
            // The size check uses the captured position, while removal goes by the item object.
            // For example, with 3 items and position 1, the item is removed wherever it now sits.
            if (callback.owner.items.size() > callback.position) {
                callback.owner.items.remove(callback.item);
                callback.owner.adapter.notifyDataSetChanged();
                if (callback.owner.adapter.getCount() == 0) {
                    callback.owner.showEmptyState("no_data");
                }
            }
            DashanInterestedEvent event = new DashanInterestedEvent();
            EventBus.getDefault().post(event);
        } else {
            Toast.makeText(callback.owner.context,
                    "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
