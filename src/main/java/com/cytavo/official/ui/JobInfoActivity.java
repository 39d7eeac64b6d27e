package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.JobInfoFragment;
import com.cytavo.official.util.AppPreferences;

/**
 * Swipeable pages of jobs, one JobInfoFragment a jid. Opened with "jids" (String[]) and
 * "clickIndex"; invitation lists add "invitationIds", "invitationExpired" and "invitationStatus"
 * (one entry a jid), the card page a single job as "bean". The first visit shows a swipe tip.
 */
public class JobInfoActivity extends BaseSwipeActivity {

	ImageView tipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] jids = getIntent().getStringArrayExtra("jids");
		int[] invitationIds = getIntent().getIntArrayExtra("invitationIds");
		boolean[] invitationExpired = getIntent().getBooleanArrayExtra("invitationExpired");
		int[] invitationStatus = getIntent().getIntArrayExtra("invitationStatus");
		if (jids == null) {
			fragments.add(new JobInfoFragment());
		} else {
			for (int i = 0; i < jids.length; i++) {
				Bundle args = new Bundle();
				args.putString("jids", jids[i]);
				if (invitationIds != null) {
					args.putInt("invitationIds", invitationIds[i]);
					args.putBoolean("invitationExpired", invitationExpired[i]);
					args.putInt("invitationStatus", invitationStatus[i]);
				}
				JobInfoFragment page = new JobInfoFragment();
				page.setArguments(args);
				fragments.add(page);
			}
		}
		setupPages();

		AppPreferences prefs = AppPreferences.getInstance(this);
		if (fragments.size() > 1 && prefs.isFirstGoJobInfo()) {
			prefs.setFirstGoJobInfoDone();
			tipView = new ImageView(this);
			tipView.setScaleType(ImageView.ScaleType.CENTER);
			tipView.setImageResource(R.drawable.img_jobinfo_tip);
			tipView.setOnClickListener(new JobInfoHideClickListener(this));
			addContentView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}
