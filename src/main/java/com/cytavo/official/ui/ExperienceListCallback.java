/*
 * Turns the all-experiences response into a popup at the bottom of the profile screen. On a code-0
 * response with at least one experience, it copies the experiences into activity.experienceList.
 * It then builds an ExperiencePopup over that list, attaches ExperienceItemClickListener and shows
 * the popup centred at the bottom of profile_layout. An empty or failed response shows nothing,
 * and onFinish closes the loading dialog.
 */
package com.cytavo.official.ui;

import android.view.Gravity;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AppraiseExpAllResponseBean;
import com.cytavo.official.bean.SimpleExperience;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ExperiencePopup;

import java.util.ArrayList;

class ExperienceListCallback  extends ResponseHandler<AppraiseExpAllResponseBean> {
    final ProfilesActivity activity;
    ExperienceListCallback(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(AppraiseExpAllResponseBean object) {
        if (object != null && object.code == 0) {
            if (object.data != null && object.data.exps != null && object.data.exps.size() > 0) {
                // A fresh list replaces any earlier one, so repeated responses don't stack
                // entries.
                activity.experienceList = new ArrayList<SimpleExperience>();
                for (int i = 0; i < object.data.exps.size(); i++) {
                    activity.experienceList.add(object.data.exps.get(i));
                }
                activity.experiencePopup = new ExperiencePopup(activity.mContext, activity.experienceList);
                activity.experiencePopup.setItemClickListener(new ExperienceItemClickListener(this));
                activity.experiencePopup.showAtLocation((View) activity.findViewById(R.id.profile_layout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();
    }
}
