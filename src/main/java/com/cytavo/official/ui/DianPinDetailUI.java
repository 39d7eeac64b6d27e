package com.cytavo.official.ui;

import android.os.Bundle;

import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.ResultCallback;

/**
 * A company review ("infor", its list position "index"): praise it, read and write comments,
 * see who praised it, open the company's reviews.
 */
public class DianPinDetailUI extends ListedReviewBaseUI {

	DianPingBean detailInfo;
	boolean isPraised;
	/** Comments sent from this page, as DianPinInfoReceiver counts them. */
	int addedCommentCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailInfo = (DianPingBean) getIntent().getSerializableExtra("infor");
		isPraised = detailInfo.isPraise();
		show(detailInfo, new DianPinNoticeClickListener(this), new DianPinInfoReceiver(this));
	}

	@Override
	boolean isPraised() {
		return isPraised;
	}

	void praise(boolean type) {
		RequetPare pare = new RequetPare(detailInfo.getId(), type);
		post(ApiConfig.REVIEW_APPRECIATE_PATH, pare, new DianPinPraiseCallback(this, pare));
	}

	void showPraisers() {
		post(PRAISES_PATH, listRequest, new DianPinPageCallback(this, 0));
	}

	ResultCallback commentCallback() {
		return new DianPinCommentCallback(this);
	}
}
