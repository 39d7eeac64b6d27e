/*
 * Runs the UI side of submitting subscription conditions for SubscribeConditionActivity, acting on
 * the codes SubscribeConditionCallback sends. On success it shows a toast, closes the loading
 * dialog, broadcasts a main-list update, picks the next screen from the launching intent's extras
 * and finishes the activity. Failure codes show toasts, 16003 and 16007 show or close the loading
 * dialog, and unknown codes are ignored.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;

/**
 * 消息处理
 */
class SubscribeConditionHandler extends Handler {
    private final SubscribeConditionActivity activity;

    SubscribeConditionHandler(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            /** 修改条件成功 **/
            case 16005:
                Toast.makeText(activity.context,
                        activity.getResources().getString(R.string.ok_self_success), Toast.LENGTH_SHORT)
                        .show();
                activity.closeLoadingDialog();

                // The broadcast goes out before any navigation choice, so it is sent on every
                // success path.
                activity.context.sendBroadcast(new Intent("action_update_main_list"));

                // The extras are checked in this order: changeSwitchCondition, then
                // subscribe_condition_quick_back, then modify_condition_quick_back_with_result,
                // and otherwise SubscribedChancesActivity. For example, an intent carrying both
                // changeSwitchCondition and the quick-back flag returns to GoudaChanceUI.
                if (activity.getIntent().getBooleanExtra("changeSwitchCondition", false)) {
                    Intent intent = new Intent(activity.context, GoudaChanceUI.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing GoudaChanceUI is reused, and the
                    // activities above it are removed instead of a new copy being created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                } else {

                    if (activity.getIntent().getBooleanExtra("subscribe_condition_quick_back",
                            false)) {
                        // 直接关闭当前页面
                    } else if (activity.getIntent().getBooleanExtra("modify_condition_quick_back_with_result",
                            false)) {
                        // The edited modifyInfo is set as the RESULT_OK data, so a caller that
                        // used startActivityForResult receives the new conditions.
                        Intent intent = new Intent();
                        intent.putExtra("modify_info", activity.modifyInfo);
                        activity.setResult(Activity.RESULT_OK, intent);

                    } else {
                        Intent intent = new Intent(activity.context, SubscribedChancesActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }
                }
                // Every success branch ends here; the quick-back branch returns only by this
                // finish.
                activity.finish();
                break;

            /** 修改条件失败 **/
            case 999999:
                Toast.makeText(activity.context, activity.getResources().getString(R.string.ok_self_fail),
                        Toast.LENGTH_SHORT).show();
                activity.closeLoadingDialog();
                break;

            case 16003:
                activity.showLoadingDialog();
                break;
            case 16007:
                activity.closeLoadingDialog();
                break;
            case 16006:
                ToastUtil.makeToast(activity.context, activity.getString(R.string.network_error)).show();
                break;

            case 16008:
                // The cast relies on SubscribeConditionCallback putting a String in obj for code
                // 16008.
                String msg1 = (String) msg.obj;
                Toast.makeText(activity.context, msg1, Toast.LENGTH_SHORT).show();
                break;

            case 777777:
                ToastUtil.makeToast(activity.context, activity.getString(R.string.data_null)).show();
                break;
            case 888888:
                ToastUtil.makeToast(activity.context, activity.getString(R.string.network_null)).show();
                break;

            default:
                break;
        }
    }
}
