/*
 * Turns message codes from network callbacks into UI work on an LBSFragment. It shows toasts for
 * network failure, shows and hides loading, and marks an applied job in its list. Code 1002
 * carries an apply outcome and is split further by arg1: open a link, show the profile dialog, or
 * show an apply error.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;

class LBSHandler extends Handler {
    final LBSFragment fragment;

    LBSHandler(LBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1004:
                // 网络错误
                Toast.makeText(fragment.context,
                               fragment.getString(R.string.network_null), Toast.LENGTH_SHORT)
                        .show();
                break;
            case 1003:
                // 申请成功
                if (fragment.fromApplyCount == 1) {
                    fragment.targetNearjob.apply = true;
                    fragment.jobAdapter.notifyDataSetChanged();
                } else if (fragment.fromApplyCount == 2) {
                    fragment.lastNearjob.apply = true;
                    fragment.jobAdapter2.notifyDataSetChanged();
                }
                //更新适配器数据
                break;
            case 1000:
                // 隐藏“loading”
                fragment.hideLoading();
                break;
            case 1001:
                // 显示“loading”
                fragment.showLoading();
                break;
            case 1002:
                switch (msg.arg1) {
                    case 100:
                        // For arg1 100, obj must hold a URI string, which is opened with
                        // ACTION_VIEW.
                        Uri uri = Uri.parse(msg.obj.toString());
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case -100:
                        // arg1 -100 and -200 lead to the same dialog call.
                        fragment.showProfileIncompleteDialog(true);
                        break;
                    case -200:
                        fragment.showProfileIncompleteDialog(true);
                        break;
                    case 1:
                        String tips = null;
                        // For arg1 1, obj is optional; when it is null, showApplyErrorDialog
                        // receives null tips.
                        if (msg.obj != null) {
                            tips = (String) msg.obj;
                        }
                        fragment.showApplyErrorDialog(tips);
                        break;
                    default:
                        break;
                }
                break;
            // Placing default before case 1015 does not change matching; unknown codes are
            // ignored.
            default:
                break;
            // 1015 shows the same network toast as 1004.
            case 1015:
                //请求错误
                Toast.makeText(fragment.context,
                               fragment.getString(R.string.network_null), Toast.LENGTH_SHORT)
                        .show();
                break;

        }
    }

}
