/*
 * Handles a tap on an experience in the popup built by ExperienceListCallback: it closes the popup
 * and requests invite-share content for the chosen experience.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SimpleExperience;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExperienceItemClickListener implements AdapterView.OnItemClickListener {

    final ExperienceListCallback callback;
    ExperienceItemClickListener(ExperienceListCallback callback){
        this.callback=callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        callback.activity.experiencePopup.dismiss();
        // The cast requires the popup's adapter to hold SimpleExperience items, which
        // ExperienceListCallback supplies.
        SimpleExperience expBean = (SimpleExperience) parent.getAdapter().getItem(position);
        callback.activity.requestExpInviteShare(expBean.expId, expBean.experienceType);
        NBSEventTraceEngine.onItemClickExit();
    }
}
