/*
 * Shows nearby jobs similar to one already applied to, and lets the user apply to each from its
 * row. onCreate binds the adapter to the shared jobs list, registers on EventBus and posts the
 * near-same-jobs request with the intent's jid; the reply comes back in onEventMainThread, which
 * refills jobs and the empty view. Row taps open LbsJobInfoActivity. An apply action either shows
 * the profile dialog, when the stored flags say the resume is incomplete, or sends the apply
 * request through NetworkManager to DeliverResponseCallback. EventBus registration comes before
 * the request and is undone in onDestroy.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.NearJobAdapter;
import com.cytavo.official.bean.ApplyPositionRequestBean;
import com.cytavo.official.bean.LbsGetNearsameJobsRequestBean;
import com.cytavo.official.bean.LbsGetNearsameJobsResponseBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.cytavo.official.widget.SingleButtonDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * After applying to a nearby job: similar jobs nearby not applied to yet, each with its own apply
 * button. Opened with the applied job's jid and the city.
 */
public class LbsPositionDeliverRecommand extends BaseActivity implements NearJobAdapter.NearJobListener {

	final PositionDeliverHandler handler = new PositionDeliverHandler(this);
	/**
	 * The adapter holds this same list. It is cleared and refilled in place and then notified, so
	 * the adapter is never rebuilt. Row indexes from the adapter index straight into it.
	 */
	final List<LbsGetNearsameJobsResponseBean.Nearjob> jobs = new ArrayList<LbsGetNearsameJobsResponseBean.Nearjob>();
	NearJobAdapter adapter;
	/** The job whose apply button was tapped last. */
	LbsGetNearsameJobsResponseBean.Nearjob position;
	/** The job being applied to. */
	LbsGetNearsameJobsResponseBean.Nearjob applyingJob;
	private String cityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lbs_deliver_recommend);
		// Read once here and forwarded to every job detail opened from this screen.
		cityName = getIntent().getStringExtra("cityName");
		adapter = new NearJobAdapter(mContext, jobs);
		// The adapter reports row taps and per-row button actions back through NearJobListener.
		adapter.setListener(this);
		ListView list = (ListView) findViewById(R.id.deliver_recommend_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				// Forwards the ListView position to the listener method. No header is added here,
				// so the position equals the index into jobs.
				LbsPositionDeliverRecommand.this.onItemClick(i);
			}
		});
		findViewById(R.id.deliver_recommend_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Registered before the request is posted, so the subscriber is in place when the reply
		// event is delivered.
		EventBus.getDefault().register(this);
		LbsGetNearsameJobsRequestBean bean = new LbsGetNearsameJobsRequestBean();
		bean.jid = getIntent().getStringExtra("jid");
		bean.recommendType = 2;
		mHttpExecutor.postRequest(ApiConfig.nearSameJobsUrl, bean, LbsGetNearsameJobsResponseBean.class, this,
				new RequestOptions());
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(LbsGetNearsameJobsResponseBean bean) {
		// Any LbsGetNearsameJobsResponseBean on the bus reaches every registered subscriber, so
		// replies whose contextClass is another screen are ignored. A reply with null data changes
		// nothing.
		if (bean.requestParams == null || bean.requestParams.contextClass != getClass() || bean.data == null) {
			return;
		}
		// Cleared before adding, so each reply replaces the list. A null jobList leaves it empty,
		// and the empty view then shows: 0 jobs gives VISIBLE, 1 or more gives GONE.
		jobs.clear();
		if (bean.data.jobList != null) {
			jobs.addAll(bean.data.jobList);
		}
		findViewById(R.id.deliver_recommend_empty).setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(int i) {
		Intent intent = new Intent(mContext, LbsJobInfoActivity.class);
		// i must be a valid index into jobs, which holds only while the list and the adapter are
		// in step.
		intent.putExtra("jid", jobs.get(i).jid);
		intent.putExtra("cityName", cityName);
		intent.putExtra("flag", 3);
		startActivity(intent);
	}

	/** Action 3: apply to the job, after the resume guide while the resume is incomplete. */
	@Override
	public void onItemAction(int i, int action) {
		// Set before the completeness check, so it holds the tapped job even when the dialog
		// interrupts the apply.
		position = jobs.get(i);
		AppPreferences prefs = AppPreferences.getInstance(mContext);
		// A value of 0 shows the guide dialog with four flags in a fixed order (business card,
		// contact, education, work experience) and returns without sending anything.
		if (prefs.getProfileAndResumeCompleted() == 0) {
			ProfessionalProfileCompleteDialog2 dialog = new ProfessionalProfileCompleteDialog2(mContext);
			dialog.setProfileStatus(new int[] { prefs.getBusinessCardCompleted(), prefs.getContactCompleted(),
					prefs.getEducationExpCompleted(), prefs.getWorkExpCompleted() });
			dialog.setCompleteClickListener(new ResumeGuideClickListener3(this, dialog));
			dialog.setCloseClickListener(new DismissDialogClickListener7(this, dialog));
			dialog.show();
			return;
		}
		// Set only when a request is really sent, so it follows the request in flight, while
		// position follows the last tap.
		applyingJob = position;
		ApplyPositionRequestBean bean = new ApplyPositionRequestBean();
		bean.jid = applyingJob.jid;
		// The body is the bean's JSON holding only the jid. The result goes to
		// DeliverResponseCallback, which is bound to this activity.
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.APPLY_BASE_URL + ApiConfig.APPLY_JOB,
				JsonUtil.toJson(bean), new DeliverResponseCallback(this));
	}

	void showApplyFailedMessage(String msg) {
		SingleButtonDialog dialog = new SingleButtonDialog(mContext);
		dialog.setTitleText("提示");
		// A null or empty msg falls back to a fixed notice that the job was already applied to.
		dialog.setMsgText(msg == null || msg.length() == 0 ? "你已经申请过该职位，不能重复申请" : msg);
		dialog.setOkButton("确定", new DeliverDismissClickListener(this, dialog));
		dialog.show();
	}
}
