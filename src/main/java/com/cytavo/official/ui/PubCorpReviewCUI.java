package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 * Write a review of company "corpId": an overall score, whether one approves of the CEO and
 * the text. Leaving with text asks first.
 */
public class PubCorpReviewCUI extends BaseActivity {

	static final String REVIEW_PUBLISH_PATH = "/corp/review/publish";

	Context context;
	LoadingDialog loadingDialog;
	InputMethodManager inputManager;
	EditText editContent;
	RatingBar rateBar;
	/** 1 approves of the CEO, 0 not, -1 no opinion. */
	int ceoApprove = -1;
	final Handler handler = new PubCorpReviewHandler(this);

	static class ReviewRequest extends BaseBean {
		long corpId;
		String contents;
		int rate;
		int ceoRate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.pub_corp_review);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		editContent = (EditText) findViewById(R.id.pub_content);
		rateBar = (RatingBar) findViewById(R.id.pub_rate);
		((RadioGroup) findViewById(R.id.ceo_group)).setOnCheckedChangeListener(new PubCorpCeoCheckListener(this));
		findViewById(R.id.pub_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				publish();
			}
		});
	}

	void publish() {
		String text = editContent.getText().toString().trim();
		if (text.length() == 0 || rateBar.getRating() < 1) {
			ToastUtil.makeToast(this, getString(R.string.pub_review_empty)).show();
			return;
		}
		ReviewRequest request = new ReviewRequest();
		request.corpId = getIntent().getLongExtra("corpId", 0);
		request.contents = text;
		request.rate = (int) rateBar.getRating();
		request.ceoRate = ceoApprove;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.REVIEW_BASE_URL + REVIEW_PUBLISH_PATH,
				JsonUtil.toJson(request), new PublishCallback(handler));
	}

	/** The text stays for another try. */
	void onPublishFailed() {
		editContent.requestFocus();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && editContent.getText().length() > 0) {
			PositionDetailDialog dialog = new PositionDetailDialog(this);
			dialog.setMsgText(R.string.pub_leave_ask);
			dialog.setOkButton(R.string.pub_leave, new PubCorpReviewCloseListener(this, dialog));
			dialog.setCancelButton(R.string.pub_stay, new PubCorpReviewDismissListener(this, dialog));
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
