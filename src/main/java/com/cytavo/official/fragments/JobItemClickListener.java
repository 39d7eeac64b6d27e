/*
 * Opens the job detail screen for a tapped card, passing the card's bean and a source tag. The
 * fragment's isLoading flag guards against repeat taps.
 */
package com.cytavo.official.fragments;

import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.example.swipecardlib.SwipeFlingAdapterView;
import com.umeng.analytics.MobclickAgent;

class JobItemClickListener implements SwipeFlingAdapterView.OnItemClickListener {

  final ChancePositionFragment fragment;

  JobItemClickListener(ChancePositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClicked(int itemPosition, Object dataObject) {
    // isLoading is set after the launch and never cleared here, so later taps are ignored until
    // the fragment resets it.
    if (!fragment.isLoading) {
      MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Switch_jd));
      GoudaJobResponseBean goudaJobResponseBean = (GoudaJobResponseBean) dataObject;
      Intent intent = new Intent(fragment.context, GoudaJobInfoUI.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("bean", goudaJobResponseBean);
      intent.putExtra("whichActivity", "GoudaChanceUI");
      // Starting from the parent fragment with code 1111 delivers the result to the parent; the
      // slide-up animation goes on the hosting activity.
      fragment.getParentFragment().startActivityForResult(intent, 1111);
      fragment.getActivity().overridePendingTransition(R.anim.activity_slide_up, 0);
      fragment.isLoading = true;
    }
  }
}
