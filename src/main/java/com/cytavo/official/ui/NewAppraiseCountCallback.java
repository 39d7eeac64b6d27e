/*
 * Shows or hides the new-appraisal badge on the profile screen according to the count in the
 * response.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.NewAppraiseCountResponseBean;
import com.cytavo.official.http.ResponseHandler;

class NewAppraiseCountCallback extends ResponseHandler<NewAppraiseCountResponseBean> {

    final ProfilesActivity activity;
    NewAppraiseCountCallback(ProfilesActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(NewAppraiseCountResponseBean object) {
        if (object != null && object.code == 0) {
            if (object.getData() != null) {
                int num = object.getData().getNewAppraises();
                // Only a positive count shows the badge with its number; for example, 3 shows "3".
                // Zero or a negative count hides it, and a failed response or missing data leaves
                // the badge as it was.
                if (num > 0) {
                    activity.newAppraiseCountText.setText(num + "");
                    activity.newAppraiseLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.newAppraiseLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
