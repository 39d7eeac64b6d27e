/*
 * Handles the reply to deleting one experience from WorkOrEducationExperienceListActivity, and
 * each callback first dismisses the loading dialog. Code 0 removes the row at the stored position,
 * switches to the empty view when no rows remain, refreshes the adapter and broadcasts
 * change_profileinfo_Send. Code -10 and all other codes only show toasts.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

/**
 * Delete experience callback.
 */
class DeleteExperienceCallback extends ResponseHandler<BaseResponseBean> {
    final WorkOrEducationExperienceListActivity activity;
    /**
     * The index into activity.dataList, captured when the delete was started.
     */
    final int position;

    DeleteExperienceCallback(WorkOrEducationExperienceListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseResponseBean resp) {
        activity.dismissLoadingDialog();
        // A null reply only dismisses the loading dialog.
        if (resp != null) {
            switch (resp.code) {
                case 0:
                    ToastUtil.showToast(activity.mContext, "删除成功");
                    activity.dataList.remove(position);
                    // When the last row is removed, the hint text is chosen by type. For a type
                    // other than "work" or "edu" the hint stays as it was, but the views still
                    // swap.
                    if (activity.dataList.size() == 0) {
                        if ("work".equals(activity.type)) {
                            activity.emptyHintView.setText(R.string.no_work_exp_hint);
                        } else if ("edu".equals(activity.type)) {
                            activity.emptyHintView.setText(R.string.no_edu_exp_hint);
                        }
                        activity.listContainer.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }

                    // The adapter is notified after the removal whether or not the list became
                    // empty.
                    activity.adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setAction("change_profileinfo_Send");
                    activity.sendBroadcast(intent);
                    break;
                case -10:
                	ToastUtil.showToast(activity.mContext, activity.getResources().getString(R.string.del_type_id_toast));
                    break;
                default:
                	ToastUtil.showToast(activity.mContext, activity.getResources().getString(R.string.system_error));
                    break;
            }
        }
    }

    @Override
    public void onMessage(String msg) {
        activity.dismissLoadingDialog();
        ToastUtil.showToast(activity.mContext, msg);
    }

    @Override
    public void onComplete() {
        activity.dismissLoadingDialog();
        // onComplete always shows the no_network_tip toast after dismissing the dialog.
        ToastUtil.showToast(activity.mContext, activity.getResources().getString(R.string.no_network_tip));
    }
}
