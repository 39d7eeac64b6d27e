/*
 * Opens the job detail screen when a card in the SwipeFlingAdapterView is tapped. It logs an
 * analytics event, passes the tapped bean and a caller marker to GoudaJobInfoUI, and starts it for
 * a result with request code 1111 under a slide-up animation.
 */
package com.cytavo.official.ui;

import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.example.swipecardlib.SwipeFlingAdapterView;
import com.umeng.analytics.MobclickAgent;

/**
 * 点击打开JD的监听
 * 
 */
class JobItemClickListener4 implements SwipeFlingAdapterView.OnItemClickListener {

	private final ChanceSwitchFilterUI owner;

	JobItemClickListener4(ChanceSwitchFilterUI owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClicked(int itemPosition, Object dataObject) {
		MobclickAgent.onEvent(owner.mContext, owner.mContext.getResources()
				.getString(R.string.Switch_jd));
		// Assumes the adapter holds GoudaJobResponseBean items; any other type makes the cast
		// throw.
		GoudaJobResponseBean bean = (GoudaJobResponseBean) dataObject;
		Intent intent = new Intent(owner.mContext, GoudaJobInfoUI.class);
		intent.putExtra("bean", bean);
		intent.putExtra("whichActivity", "GoudaChanceUI");
		owner.startActivityForResult(intent, 1111);
		owner.overridePendingTransition(R.anim.activity_slide_up, 0);
	}
}
