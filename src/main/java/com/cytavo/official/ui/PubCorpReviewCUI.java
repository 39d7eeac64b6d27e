package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;

/**
 * Write a review of company "corpId": an overall score, whether one approves of the CEO and
 * the text. Leaving with text asks first.
 */
public class PubCorpReviewCUI extends PubBaseUI {

	static final String REVIEW_PUBLISH_PATH = "/corp/review/publish";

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
		setUp(R.layout.pub_corp_review);
		rateBar = (RatingBar) findViewById(R.id.pub_rate);
		((RadioGroup) findViewById(R.id.ceo_group)).setOnCheckedChangeListener(new PubCorpCeoCheckListener(this));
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
		send(REVIEW_PUBLISH_PATH, request, handler);
	}

	/** The text stays for another try. */
	void onPublishFailed() {
		editContent.requestFocus();
	}

	void setLeaveButtons(PositionDetailDialog dialog) {
		dialog.setOkButton(R.string.pub_leave, new PubCorpReviewCloseListener(this, dialog));
		dialog.setCancelButton(R.string.pub_stay, new PubCorpReviewDismissListener(this, dialog));
	}
}
