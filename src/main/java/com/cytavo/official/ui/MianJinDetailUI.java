package com.cytavo.official.ui;

import android.os.Bundle;

import com.cytavo.official.bean.MianJinDetailBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.ResultCallback;

/**
 * An interview experience ("informian", its list position "index"): praise it, read and write
 * comments, see who praised it, open the company's experiences.
 */
public class MianJinDetailUI extends ListedReviewBaseUI {

	MianjinListBean listBean;
	MianJinDetailBean detailBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listBean = (MianjinListBean) getIntent().getSerializableExtra("informian");
		praised = listBean.isPraise();
		show(listBean, new MianJinListClickListener(this), new DianpingInfoReceiver(this));
	}

	void praise(boolean type) {
		MyRequetPare pare = new MyRequetPare(listBean.getId(), type);
		post(ApiConfig.reviewOperatePath, pare, new PraiseRequestCallback3(this, pare));
	}

	void showPraisers() {
		post(PRAISES_PATH, listRequest, new ListRequestCallback(this, 0));
	}

	ResultCallback commentCallback() {
		return new CommentRequestCallback2(this);
	}
}
