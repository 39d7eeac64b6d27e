/*
 * Runs on the fragment's handler and turns the codes sent by request callbacks into UI work:
 * dialogs, toasts, a browser launch and the end of loading. msg.what selects the event, and for
 * 1002 arg1 selects the sub-case. Toasts appear only while the fragment is attached to an
 * activity, since fragment.getString needs that. The 1001 sent by CollectRequestCallback.onStart
 * falls to default and does nothing.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cytavo.lbs.R;

class ChancePositionHandler extends Handler {

  final ChancePositionFragment fragment;

  ChancePositionHandler(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1002:
        switch (msg.arg1) {
          // -200 and -100 both lead to the portfolio-incomplete dialog.
          case -200:
            fragment.showPortfolioIncompleteDialog();
            break;
          case -100:
            fragment.showPortfolioIncompleteDialog();
            break;
          case 1:
            fragment.showAlreadyAppliedDialog();
            // After an already-applied reply, selectedJid moves on to the current jid.
            fragment.selectedJid = fragment.jid;
            break;
          case 100:
            // msg.obj must be non-null; its string form is parsed as a URI and opened with
            // ACTION_VIEW.
            Uri uri = Uri.parse(msg.obj.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(intent);
            break;
          default:
            break;
        }
        break;
      case 1004:
        if (fragment.getActivity() != null) {
          Toast.makeText(fragment.context, fragment.getString(R.string.network_null), Toast.LENGTH_SHORT)
            .show();
        }
        // A network failure ends loading even when the fragment is detached.
        fragment.finishLoading();
        break;
      case 1005:
        // 收藏成功
        if (fragment.guideHelper.isResumeCollectSucceed()) {
          fragment.guideHelper.resetResumeCollectSucceed();
        }
        if (fragment.getActivity() != null) {
          Toast.makeText(fragment.context, fragment.getString(R.string.coll_succuss), Toast.LENGTH_SHORT)
            .show();
        }
        // The right-slide dialog shows only when the completed-resume flag is set and no operation
        // is pending, and that flag is cleared first, so it shows once per flag.
        if (fragment.guideHelper.isResumeCompleted() && fragment.operation == null) {
          fragment.guideHelper.resetResumeCompleted();
          fragment.showRightSlideDialog();
        }

        break;
      case 1006:
        if (fragment.getActivity() != null) {
          Toast.makeText(fragment.context, fragment.getString(R.string.coll_failed), Toast.LENGTH_SHORT)
            .show();
        }
        break;
      case 100:
        // 100 comes from a collect reply with code 100.
        fragment.showMutualInterestDialog();
        break;
      case -100:// 已经收藏
        if (fragment.guideHelper.isResumeAlreadyCollected()) {
          fragment.guideHelper.resetResumeAlreadyCollected();
        }
        if (fragment.getActivity() != null) {
          Toast.makeText(fragment.context, fragment.getString(R.string.coll_repeat), Toast.LENGTH_SHORT)
            .show();
        }

        // A repeat collect consumes the completed-resume flag just as a success does.
        if (fragment.guideHelper.isResumeCompleted() && fragment.operation == null) {
          fragment.guideHelper.resetResumeCompleted();
          fragment.showRightSlideDialog();
        }
        break;
      default:
        break;
    }
  }

}
