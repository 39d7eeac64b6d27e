/*
 * Shows a campus project, either as a given web page or, without a "url" extra, by asking the
 * campus API for its details. It lets the user collect or uncollect the project and refuse an
 * invitation to it. Network replies reach the screen through callbacks that are given this
 * activity. ShoolProHandler reacts to numeric message codes by filling the views, switching the
 * collect label and showing toasts. schoolProBean must be set before the handler's 16001 case,
 * since that case reads it, and collect taps do nothing while it is null.
 */
package com.cytavo.official.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.SchoolProBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

/**
 * A school (campus) project's detail (extra "school_id"; "url" an H5 page instead): its title,
 * company and content, collecting and uncollecting it, and, opened from a project invitation
 * ("fromInvite", "invitationId"), refusing the invitation with a reason.
 */
public class ShoolProDetailUI extends BaseActivity implements View.OnClickListener {

	Handler handler = new ShoolProHandler();
	SchoolProBean schoolProBean;
	Context detailKey;
	String projectId;
	String invitationId;
	/** 1 once a refuse reason is chosen. */
	int refuseState;
	TextView titleText, corpText, collectText, refuseText;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_pro_detail);
		detailKey = this;
		// getExtras() is null when the intent carries no extras, so this screen needs at least
		// one. The id is read as Object and turned into a string, so it works whatever extra type
		// the opener used.
		Object id = getIntent().getExtras().get("school_id");
		projectId = id == null ? null : String.valueOf(id);
		Object invitation = getIntent().getExtras().get("invitationId");
		invitationId = invitation == null ? null : String.valueOf(invitation);
		findViewById(R.id.school_pro_back).setOnClickListener(new CampusBackClickListener(this));
		titleText = (TextView) findViewById(R.id.school_pro_title);
		corpText = (TextView) findViewById(R.id.school_pro_corp);
		collectText = (TextView) findViewById(R.id.school_pro_collect);
		collectText.setOnClickListener(this);
		refuseText = (TextView) findViewById(R.id.school_pro_refuse);
		refuseText.setOnClickListener(this);
		// The refuse button is shown only when the screen was opened from an invitation.
		refuseText.setVisibility(getIntent().getBooleanExtra("fromInvite", false) ? View.VISIBLE : View.GONE);
		webView = (WebView) findViewById(R.id.school_pro_webview);
		webView.setWebViewClient(new ShoolProWebViewClient(this));
		webView.setWebChromeClient(new ShoolProWebChromeClient(this));
		String url = getIntent().getStringExtra("url");
		// A url extra skips the detail request, so schoolProBean may stay null and collect taps
		// then do nothing.
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		} else {
			ProjectRequest request = new ProjectRequest();
			request.projectId = projectId;
			request.invitationId = invitationId;
			NetworkManager.getInstance(this).sendRequest(ApiConfig.campusBaseUrl + ApiConfig.projectDetailPath,
					JsonUtil.toJson(request), new ShoolProJsonCallback(this));
		}
	}

	/**
	 * Body of the detail request, built on the shared CommonParams.
	 */
	static class ProjectRequest extends CommonParams {
		String projectId;
		String invitationId;
	}

	/** A refuse of a project invitation: type 0, the invitation and the reason's code. */
	class RefuseBean extends CommonParams {
		int type;
		String invitationId;
		int reason;
	}

	/**
	 * The reply goes to ShoolProResultCallback; in the handler, case 1 marks the refusal done.
	 */
	void submitRefuse(RefuseBean refuseBean) {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.INVITATION_HOST + ApiConfig.REFUSE_INVITATION,
				JsonUtil.toJson(refuseBean), new ShoolProResultCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Any other click is taken as the collect text, the only other view given this listener
		// here.
		if (v == refuseText) {
			new AlertDialog.Builder(this).setTitle(R.string.refuse_reason_title)
					.setItems(R.array.school_pro_refuse_reasons, new ShoolProRefuseDialogListener(this)).show();
		} else if (schoolProBean != null) {
			CollectionRequest request = new CollectionRequest();
			request.id = projectId;
			request.favType = 1;
			// The request follows the current state: an uncollected project is added and a
			// collected one is cancelled, each with its own callback. The label changes only when
			// the handler gets the reply.
			boolean collect = !schoolProBean.isFav();
			NetworkManager.getInstance(this).sendRequest(ApiConfig.favoriteBaseUrl
					+ (collect ? ApiConfig.favoriteAddPath : ApiConfig.favoriteCancelPath), JsonUtil.toJson(request),
					collect ? new ShoolProCodeCallback(this) : new ShoolProStatusCallback(this));
		}
	}

	/**
	 * Keeps the bean and the label in step, so the next tap sends the opposite request.
	 */
	void showCollected(boolean collected) {
		schoolProBean.setFav(collected);
		collectText.setText(collected ? "已收藏" : "收藏");
	}

	class ShoolProHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 16003:
				showLoadingDialog();
				break;
			case 16005:
				closeLoadingDialog();
				break;
			case 16001:
				// A non-zero code shows the server's message in the title and hides collecting.
				if (schoolProBean.getCode() != 0) {
					titleText.setText(schoolProBean.getMsg());
					collectText.setVisibility(View.GONE);
					break;
				}
				titleText.setText(schoolProBean.getTitle());
				corpText.setText(schoolProBean.getCorpName());
				webView.loadDataWithBaseURL("", schoolProBean.getContent(), "text/html", "utf-8", "");
				showCollected(schoolProBean.isFav());
				break;
			// Both codes count as collected.
			case 16009:
			case 169999:
				showCollected(true);
				ToastUtil.showToast(mContext, getString(R.string.coll_succuss));
				break;
			case 3:
				showCollected(false);
				ToastUtil.showToast(mContext, getString(R.string.recr_detail_uncolect_success));
				break;
			// The button is disabled after the refusal, so the same invitation cannot be refused
			// twice.
			case 1:
				refuseText.setText(R.string.invite_refused);
				refuseText.setEnabled(false);
				break;
			case 2:
			case 4:
			case 555555:
				ToastUtil.showToast(mContext, getString(R.string.system_error));
				break;
			case 888888:
				ToastUtil.showToast(mContext, getString(R.string.network_null));
				break;
			case 999999:
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				break;
			}
		}
	}
}
