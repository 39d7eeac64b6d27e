/*
 * Maps the message codes posted by the CorpCampusFragment callbacks onto that fragment's UI,
 * running on the looper of the thread that created it. It shows and dismisses the loading dialog,
 * binds loaded detail, shows result toasts, and switches the favorite icon, label, label color and
 * isFavorited flag. Codes 1001 to 1009 are handled; any other code falls through the switch and is
 * ignored.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

class CorpCampusHandler extends Handler {
    final CorpCampusFragment owner;

    CorpCampusHandler(CorpCampusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            /*
             * 访问网络失败
			 */
            case 1002:
                // isAdded guards calls such as getString, which need the fragment attached to an
                // activity.
                if (owner.isAdded()) {
                    ToastUtil.makeToast(owner.context, owner.getString(R.string.network_error)).show();
                }
                break;
            /*
             * 访问成功，界面元素根据返回结果绘制
			 */
            case 1001:
                // The load callback sends this only after it has stored a non-null project, so
                // bindProjectDetail runs with owner.project set.
                if (owner.isAdded()) {
                    owner.bindProjectDetail();
                }
                break;
            /*
             * 载数据开始，弹出等待框
			 */
            case 1003:
                // The dialog codes check only that loadingDialog exists, not isAdded.
                if (owner.loadingDialog != null) {
                    owner.loadingDialog.show();
                }
                break;
            /*
             * 载数据结束，关闭等待框
			 */
            case 1004:
                if (owner.loadingDialog != null) {
                    owner.loadingDialog.dismissSafely();
                }
                break;
            // Uncollect succeeded: only the toast is gated on isAdded; the icon, gray label color,
            // label text, isFavorited=false and the broadcast happen in every case.
            case 1005:

                if (owner.isAdded()) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.recr_detail_uncolect_success), Toast.LENGTH_SHORT).show();
                }
                owner.saveIcon.setBackgroundResource(R.drawable.position_unsaved);
                owner.saveText.setTextColor(owner.context.getResources().getColor(R.color.collet_gray));
                owner.saveText.setText("收藏");
                owner.isFavorited = false;
                //发送广播
                Intent broadIntent = new Intent();
                // 1005 and 1008 send this same action, so receivers of it hear about both a
                // collect and an uncollect.
                broadIntent.setAction("com.cytavo.campus.refresh.job_collect");
                owner.context.sendBroadcast(broadIntent);
                break;
            // Uncollect answered with a nonzero code: only a toast, and the icon, label and flag
            // keep their current state.
            case 1006:
                if (owner.isAdded()) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.cancle_coll_failed),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // No network: shown with ToastUtil, as 1002 is, while the collect result codes use
            // Toast directly.
            case 1007:
                if (owner.isAdded()) {
                    ToastUtil.makeToast(owner.getActivity(), owner.getString(R.string.network_null)).show();
                }
                break;
            // Collect succeeded: the mirror of 1005, with the saved icon, the bright label color
            // and isFavorited=true.
            case 1008:

                if (owner.isAdded()) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.coll_succuss),
                            Toast.LENGTH_SHORT).show();
                }
                owner.saveIcon.setBackgroundResource(R.drawable.position_saved);
                owner.saveText.setTextColor(owner.context.getResources().getColor(R.color.collet_bright));
                owner.saveText.setText("已收藏");
                owner.isFavorited = true;
                //发送广播
                Intent intent = new Intent();
                intent.setAction("com.cytavo.campus.refresh.job_collect");
                owner.context.sendBroadcast(intent);
                break;
            // Collect answered with a nonzero code: only a toast, and nothing else changes.
            case 1009:
                if (owner.isAdded()) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.coll_failed),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
