/*
 * Fetches a company's header data by corpId. Once the data arrives, it fills the header and sets
 * up a ViewPager of company fragments with clickable tab headers. Network callbacks never touch
 * views directly: they post messages to CompanyIndexHandler, which shows or closes the loading
 * dialog, stores companyBean and calls showCompany, or shows the error text. Codes 22 and 23 in
 * the same handler redraw the follow text after changeFollowState and post a count change on the
 * EventBus.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AttentionCorpRequestBean;
import com.cytavo.official.bean.CompanyIndexBeanNew;
import com.cytavo.official.bean.CorpInfoRequestBean;
import com.cytavo.official.eventbus.MeCountChangeEvent;
import com.cytavo.official.fragments.BaseViewPagerFragment;
import com.cytavo.official.fragments.CorpCampusFragment;
import com.cytavo.official.fragments.CorpCommentFragment;
import com.cytavo.official.fragments.CorpDiscussFragment;
import com.cytavo.official.fragments.CorpEmployeeFragment;
import com.cytavo.official.fragments.CorpInterviewExpFragment;
import com.cytavo.official.fragments.CorpIntroduceFragment;
import com.cytavo.official.fragments.CorpPositionFragment;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * A company's home page (extra "corpId", a long): logo, name and the follow button over the
 * tabs introduction, positions, campus project and employees.
 */
public class CompanyIndexUI extends BaseActivity {

	/**
	 * Message codes for the header request, kept apart from 17001, 22, 23 and 999999, which the
	 * same handler also uses.
	 */
	static final int MSG_LOADED = 1, MSG_LOAD_FAILED = 2;

	long corpId;
	/**
	 * Public and copied from companyBean in showCompany, so it is null until the header has
	 * loaded.
	 */
	public String projectId;
	CompanyIndexBeanNew companyBean;
	Handler handler = new CompanyIndexHandler();
	CompanyPagerAdapter pagerAdapter;
	FrameLayout extraViewContainer;
	ViewPager viewPager;
	TextView nameText, infoText, followText, errorText;
	ImageView logoView;
	LinearLayout tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_page_index);
		// A missing extra gives 0, which is still sent as the corpId.
		corpId = getIntent().getLongExtra("corpId", 0);
		findViewById(R.id.company_index_back).setOnClickListener(new CompanyBackClickListener(this));
		nameText = (TextView) findViewById(R.id.company_index_name);
		infoText = (TextView) findViewById(R.id.company_index_info);
		logoView = (ImageView) findViewById(R.id.company_index_logo);
		followText = (TextView) findViewById(R.id.company_index_follow);
		followText.setOnClickListener(new CompanyFollowClickListener(this));
		errorText = (TextView) findViewById(R.id.company_index_error);
		errorText.setOnClickListener(new CompanyIndexTabClickListener(this));
		extraViewContainer = (FrameLayout) findViewById(R.id.company_index_extra);
		viewPager = (ViewPager) findViewById(R.id.company_index_pager);
		tabs = (LinearLayout) findViewById(R.id.company_index_tabs);
		// The first load shows page 0 and the loading dialog.
		loadCompanyInfo(corpId, 0, true);
	}

	public long getCorpId() {
		return corpId;
	}

	/** The page's header; on success the tabs are set up and tab `page` is shown. */
	void loadCompanyInfo(long id, final int page, final boolean showLoading) {
		CorpInfoRequestBean request = new CorpInfoRequestBean();
		request.corpId = id;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.corpIndexUrl, JsonUtil.toJson(request), new ResultCallback() {
			// 17001 asks the handler to show the loading dialog; without showLoading the load runs
			// silently.
			public void onStart() {
				if (showLoading) {
					handler.sendEmptyMessage(17001);
				}
			}

			public void onSuccess(String json) {
				CompanyIndexBeanNew bean = JsonUtil.parseCompanyIndexNew(json);
				// Only a parsed bean with code 0 counts as success. The page index travels in arg1
				// and the bean in obj for the handler to show.
				if (bean != null && bean.getCode() == 0) {
					handler.obtainMessage(MSG_LOADED, page, 0, bean).sendToTarget();
				} else {
					// A failed parse sends null, so the handler falls back to the network-error
					// text; otherwise the bean's msg is shown.
					handler.obtainMessage(MSG_LOAD_FAILED, bean == null ? null : bean.getMsg()).sendToTarget();
				}
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				// No network and request errors carry no text, so they also show the network-error
				// text.
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}

			public void onError(RequestException e) {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		});
	}

	/** type is the state now: 1 followed (so this unfollows), 0 not followed. */
	void changeFollowState(String corpIds, int type) {
		AttentionCorpRequestBean request = new AttentionCorpRequestBean();
		request.corpIds = corpIds;
		request.type = type;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.FOLLOW_BASE_URL + ApiConfig.FOLLOW_CORP_PATH,
				JsonUtil.toJson(request), new CompanyFollowCallback(this, type));
	}

	void showCompany(int page) {
		errorText.setVisibility(View.GONE);
		// Needs companyBean set, as the handler does just before calling this.
		projectId = companyBean.projectId;
		nameText.setText(companyBean.corpName);
		infoText.setText(companyBean.industryName + " | " + companyBean.cityName + " | " + companyBean.scaleName);
		ImageLoader.getInstance().displayImage(companyBean.logoUrl, logoView);
		showFollowState();
		// The adapter, page limit and tab listeners are set up only on the first successful load;
		// later loads reuse them and only move to the page.
		if (pagerAdapter == null) {
			pagerAdapter = new CompanyPagerAdapter();
			// A limit equal to the page count, seven, keeps every fragment alive offscreen, so
			// switching tabs does not recreate them.
			viewPager.setOffscreenPageLimit(pagerAdapter.pages.length);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new CompanyIndexPageListener(this));
			for (int i = 0; i < tabs.getChildCount(); i++) {
				// Child i of tabs opens page i, so the tab views must be in the same order as
				// pages.
				final int index = i;
				tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						viewPager.setCurrentItem(index);
					}
				});
			}
		}
		viewPager.setCurrentItem(page);
	}

	void showFollowState() {
		// Reads the flag from companyBean, so the text changes only once that flag has been
		// updated.
		followText.setText(companyBean.isIsfollowed() ? R.string.company_followed : R.string.company_follow);
	}

	/** A tab of the page and the view shown above the pager while it is selected (its publish bar). */
	static class CompanyIndexPage {
		final Fragment fragment;

		CompanyIndexPage(Fragment fragment) {
			this.fragment = fragment;
		}

		View getExtraView() {
			// Only a BaseViewPagerFragment supplies a view; for any other fragment this is null.
			return fragment instanceof BaseViewPagerFragment ? ((BaseViewPagerFragment) fragment).createBottomView() : null;
		}
	}

	class CompanyPagerAdapter extends FragmentPagerAdapter {
		final CompanyIndexPage[] pages = { new CompanyIndexPage(new CorpIntroduceFragment()),
				new CompanyIndexPage(new CorpPositionFragment()), new CompanyIndexPage(new CorpCampusFragment()),
				new CompanyIndexPage(new CorpEmployeeFragment()), new CompanyIndexPage(new CorpCommentFragment()),
				new CompanyIndexPage(new CorpInterviewExpFragment()), new CompanyIndexPage(new CorpDiscussFragment()) };

		CompanyPagerAdapter() {
			super(getSupportFragmentManager());
		}

		@Override
		public Fragment getItem(int position) {
			// Pages come from the fixed array, so a position always maps to the same fragment
			// instance.
			return pages[position].fragment;
		}

		@Override
		public int getCount() {
			return pages.length;
		}
	}

	class CompanyIndexHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 17001:
				showLoadingDialog();
				break;
			case MSG_LOADED:
				closeLoadingDialog();
				companyBean = (CompanyIndexBeanNew) msg.obj;
				showCompany(msg.arg1);
				break;
			case MSG_LOAD_FAILED:
				closeLoadingDialog();
				errorText.setText(msg.obj != null ? (String) msg.obj : getString(R.string.network_error));
				errorText.setVisibility(View.VISIBLE);
				break;
			case 22:
			case 23:
				closeLoadingDialog();
				showFollowState();
				MeCountChangeEvent event = new MeCountChangeEvent();
				// 23 adds one to the followed-company count and 22 subtracts one, for listeners of
				// MeCountChangeEvent.
				event.followCorpChangeCnt = msg.what == 23 ? 1 : -1;
				EventBus.getDefault().post(event);
				break;
			case 999999:
				closeLoadingDialog();
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				break;
			}
		}
	}
}
