/*
 * Shows the employer's feedback on one application and lets the user refuse the job with a reason.
 * onCreate posts a detail request for the applyId extra. The refuse button opens a reason dialog,
 * and sendRefuse posts the refusal. Its reply comes back through ApplyBackRefuseCallback, which
 * only posts message codes to the shared handler. The handler then changes the feedback text, the
 * refuse button and the loading dialog on the thread that created it.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ApplyFeedDetailBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.IgnoreReasonDialog;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * The employer's feedback on one application (extra "applyId"); the job can be refused here with
 * a reason.
 */
public class ApplayBackFeedUI extends BaseActivity implements View.OnClickListener {

	static final String DETAIL_PATH = "/apply/feed/detail";
	static final String REFUSE_PATH = "/apply/feed/refuse";
	/**
	 * Sent by ApplyBackRefuseCallback when the refusal's parsed response code is 0.
	 */
	static final int MSG_REFUSED = 16005;

	ApplyFeedDetailBean feedDetail;
	TextView feedText;
	View refuseButton;

	/**
	 * Every result reaches the views as a what-code here, so the network callbacks never touch
	 * views themselves.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 16003 is posted by sendRefuse just before the refusal request goes out.
			case 16003:
				showLoadingDialog();
				break;
			case 16001:
				closeLoadingDialog();
				feedText.setText(feedDetail.getMsg());
				refuseButton.setVisibility(View.VISIBLE);
				break;
			case 555555:
				ToastUtil.showToast(ApplayBackFeedUI.this, feedDetail == null ? null : feedDetail.getMsg());
				break;
			// Both codes show the same network-error toast; the refusal callback sends 888888 when
			// there is no network and 999999 on an error, each followed by 777777.
			case 888888:
			case 999999:
				ToastUtil.showToast(ApplayBackFeedUI.this, getString(R.string.network_error2));
				break;
			// 777777 closes the loading dialog and replaces the feedback with the failure text.
			case 777777:
				closeLoadingDialog();
				feedText.setText(R.string.applyback_feed_failed);
				break;
			// After a confirmed refusal the button is hidden, so the refusal isn't offered again
			// on this screen.
			case MSG_REFUSED:
				closeLoadingDialog();
				feedText.setText(R.string.refuseinterviewd);
				refuseButton.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyback_feed);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.applyback_feedback);
		feedText = (TextView) findViewById(R.id.applyback_feed_text);
		refuseButton = findViewById(R.id.applyback_refuse);
		refuseButton.setOnClickListener(this);
		FeedRequest request = new FeedRequest();
		request.applyId = getIntent().getStringExtra("applyId");
		// The URL is the shared apply-list base plus DETAIL_PATH; the body is the FeedRequest as
		// JSON, common params included.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.applyListBaseUrl + DETAIL_PATH,
				JsonUtil.toJson(request), new ApplyBackFeedCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The dialog is built with the second reason type and only given its listener here; the
		// refusal request itself is built and sent by sendRefuse.
		new IgnoreReasonDialog(this, IgnoreReasonDialog.TYPE_SECOND).setListener(new ApplyBackRefuseListener(this));
	}

	void sendRefuse(RequetPareRefuse request) {
		// The loading dialog raised by 16003 is closed again by MSG_REFUSED or 777777 from the
		// callback.
		handler.sendEmptyMessage(16003);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.applyListBaseUrl + REFUSE_PATH,
				JsonUtil.toJson(request), new ApplyBackRefuseCallback(this));
	}

	class FeedRequest extends CommonParams {
		String applyId;
	}

	/** A refusal of the job jid, with the reason picked. */
	class RequetPareRefuse extends CommonParams {
		String jid;
		int reason;
	}
}
