/*
 * Handles message codes from the evaluation callbacks on the thread that created it and turns them
 * into UI changes on PersonEvaluateActivity. Codes 2012 to 2015 belong to the submit request: on
 * success it shows a dialog in invite mode, or otherwise toasts, sets result -1 and finishes; 2013
 * toasts the error, and 2014 and 2015 show and dismiss the shared loadingDialog. Codes 20121 to
 * 20151 belong to the invite-detail request: they fill the title, hint, label and relation field
 * from the values that AppraiseInviteCallback copied, or hide the content on 20134. Codes not
 * listed fall through to Handler.handleMessage only.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

class PersonEvaluateHandler extends Handler {
    final PersonEvaluateActivity activity;

    PersonEvaluateHandler(PersonEvaluateActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        PositionDetailDialog tips;
        String msgStr;
        switch (msg.what) {
            case 2012:
                // In invite mode success shows a dialog and sets evaluateSucceeded; otherwise the
                // screen returns result -1 (Activity.RESULT_OK) to its caller and closes.
                if (this.activity.inviteMode) {
                    this.activity.showSuccessDialog();
                    this.activity.evaluateSucceeded = true;
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.activity.mContext, "评价成功，对方确认后将展示在他的职业档案中", 1).show();
                    this.activity.setResult(-1);
                    this.activity.finish();
                }
                break;
            case 2013:
                ToastUtil.makeToast(this.activity.mContext, (String) msg.obj).show();
                break;
            case 2014:
                msgStr = (String) msg.obj;
                // The loading dialog is created lazily and reused, so repeated 2014 messages only
                // change its text.
                if (this.activity.loadingDialog == null) {
                    this.activity.loadingDialog = new LoadingDialog(this.activity);
                }

                this.activity.loadingDialog.setMessage(msgStr);
                this.activity.loadingDialog.show();
                break;
            case 2015:
                // Clearing the field after dismissal makes the next show message build a new
                // dialog; a dialog that is not showing stays in the field.
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismissSafely();
                    this.activity.loadingDialog = null;
                }
                break;
            case 20121:
                this.activity.showContent(true);
                // A blank expContent falls back to a fixed title text.
                if (TextUtil.isBlank(this.activity.expContent)) {
                    this.activity.expTitleText.setText("他在....的经历");
                } else {
                    this.activity.expTitleText.setText(this.activity.expContent);
                }

                // gender 2 picks the female-pronoun hint and label; any other value, including the
                // default 0, picks the male-pronoun versions.
                if (this.activity.gender == 2) {
                    this.activity.evaluateEdit.setHint("你可以从下面来评价：她工作中最擅长的方面、她最突出的职场特点，与她合作的整体感觉，10-300字。");
                    this.activity.evaluateLabelText.setText("对她的评价");
                } else {
                    this.activity.evaluateEdit.setHint("你可以从下面来评价：他工作中最擅长的方面、他最突出的职场特点，与他合作的整体感觉，10-300字。");
                    this.activity.evaluateLabelText.setText("对他的评价");
                }

                // expType 0 locks the relation to the classmate text with relationType 10 and
                // makes it unclickable; any other type shows the placeholder that
                // PersonEvaluateTextWatcher treats as "nothing chosen".
                if (this.activity.expType == 0) {
                    this.activity.relationText.setClickable(false);
                    this.activity.relationText.setText("同学");
                    this.activity.relationType = 10;
                } else {
                    this.activity.relationText.setText("必选");
                    this.activity.relationText.setClickable(true);
                }
                break;
            case 20131:
                this.activity.showContent(true);
                if (TextUtil.isBlank(this.activity.expContent)) {
                    this.activity.expTitleText.setText("他在....的经历");
                } else {
                    this.activity.expTitleText.setText(this.activity.expContent);
                }

                if (this.activity.gender == 2) {
                    this.activity.evaluateEdit.setHint("你可以从下面来评价：她工作中最擅长的方面、她最突出的职场特点，与她合作的整体感觉，10-300字。");
                    this.activity.evaluateLabelText.setText("对她的评价");
                } else {
                    this.activity.evaluateEdit.setHint("你可以从下面来评价：他工作中最擅长的方面、他最突出的职场特点，与他合作的整体感觉，10-300字。");
                    this.activity.evaluateLabelText.setText("对他的评价");
                }

                // When every copied field is still at its default (blank content, toUid, gender
                // and expId all 0), the reply carried no usable data, so the relation stays
                // selectable rather than being locked by the default expType 0.
                if (TextUtil.isBlank(this.activity.expContent) && this.activity.toUid == 0 && this.activity.gender == 0 && this.activity.expId == 0) {
                    this.activity.relationText.setText("必选");
                    this.activity.relationText.setClickable(true);
                } else if (this.activity.expType == 0) {
                    this.activity.relationText.setClickable(false);
                    this.activity.relationText.setText("同学");
                    this.activity.relationType = 10;
                } else {
                    this.activity.relationText.setText("必选");
                    this.activity.relationText.setClickable(true);
                }

                // The server message is toasted after the form is prepared, so the form still
                // opens on a non-zero reply code.
                ToastUtil.makeToast(this.activity.mContext, (String) msg.obj).show();
                break;
            case 20132:
                // In invite mode the failure appears in a tip dialog with only an OK button; any
                // error while building it is logged rather than thrown.
                if (this.activity.inviteMode) {
                    try {
                        tips = new PositionDetailDialog(this.activity.mContext);
                        tips.setTitle(R.string.prompt);
                        tips.hideCancelAndDivider();
                        tips.setMsgText((String) msg.obj + "！");
                        tips.setOkButton("确定", false, new DialogOkClickListener(this, tips));
                        tips.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashHandler.saveCrashLog(e);
                    }
                } else {
                    ToastUtil.makeToast(this.activity.mContext, (String) msg.obj).show();
                }
                break;
            case 20134:
                // The error text sent with 20134 is not shown here; the branch only hides the
                // content.
                this.activity.showContent(false);
                break;
            // 20141 and 20151 repeat the loading-dialog steps of 2014 and 2015 for the
            // invite-detail request and share the same loadingDialog field.
            case 20141:
                msgStr = (String) msg.obj;
                if (this.activity.loadingDialog == null) {
                    this.activity.loadingDialog = new LoadingDialog(this.activity);
                }

                this.activity.loadingDialog.setMessage(msgStr);
                this.activity.loadingDialog.show();
                break;
            case 20151:
                if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismissSafely();
                    this.activity.loadingDialog = null;
                }
        }

        super.handleMessage(msg);
    }
}
