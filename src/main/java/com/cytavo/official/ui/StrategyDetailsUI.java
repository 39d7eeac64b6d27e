/*
 * Shows one strategy taken from the intent and toggles whether it is kept in favourites. A tap on
 * the favourite view sends a FavRequest to the cancel path or the add path, chosen by the current
 * state. The handler maps result codes: 1 and 4 set the state, redraw the label and broadcast it;
 * 2 and 55 show a failure toast; 999999 shows a network error. The image preview and the company
 * link each have their own click listener.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.StrategyBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A job-seeking strategy ("strategy_content"): its picture (a tap previews it) and text; keep it
 * in favourites or take it out, open the company's other strategies.
 */
public class StrategyDetailsUI extends BaseActivity {

	static final String FAV_ADD_PATH = "/strategy/fav/add";
	static final String FAV_CANCEL_PATH = "/strategy/fav/cancel";
	static final String REFRESH_ACTION = "com.cytavo.campus.refresh.strategy_collect";

	Context context;
	StrategyBean strategyBean;
	ImageView strategyImageView;
	TextView favView;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
			case 4:
				// 1 kept, 4 taken out
				strategyBean.setFav(msg.what == 1);
				showFav();
				// Sends REFRESH_ACTION with the new state under "isfav".
				sendBroadcast(new Intent(REFRESH_ACTION).putExtra("isfav", strategyBean.isFav()));
				break;
			case 2:
			case 55:
				ToastUtil.makeToast(context, getString(R.string.dis_faile)).show();
				break;
			case 999999:
				ToastUtil.makeToast(context, getString(R.string.network_error)).show();
				break;
			}
		}
	};

	/**
	 * The favourite request is a BaseBean with the strategy id added.
	 */
	static class FavRequest extends BaseBean {
		int strategyId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.strategy_details);
		// strategyBean is read right below, so the opener must pass "strategy_content".
		strategyBean = (StrategyBean) getIntent().getSerializableExtra("strategy_content");
		strategyImageView = (ImageView) findViewById(R.id.strategy_image);
		favView = (TextView) findViewById(R.id.strategy_fav);
		((TextView) findViewById(R.id.strategy_title)).setText(strategyBean.getTitle());
		((TextView) findViewById(R.id.strategy_content)).setText(strategyBean.getContent());
		ImageLoader.getInstance().loadImage(strategyBean.getImageUrl(), new StrategyImageLoadListener(this));
		strategyImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new PicturePreviewPopup(context, strategyBean.getImageUrl()).show(v);
			}
		});
		findViewById(R.id.strategy_company).setOnClickListener(new StrategyCompanyClickListener(this));
		favView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FavRequest request = new FavRequest();
				request.strategyId = strategyBean.getId();
				// The path and the callback both follow the state at tap time: a kept strategy is
				// cancelled with StrategyJsonCallback, and any other is added with
				// StrategyStatusCallback.
				NetworkManager.getInstance(context).sendRequest(
						ApiConfig.HOST + (strategyBean.isFav() ? FAV_CANCEL_PATH : FAV_ADD_PATH), JsonUtil.toJson(request),
						strategyBean.isFav() ? new StrategyJsonCallback(StrategyDetailsUI.this)
								: new StrategyStatusCallback(StrategyDetailsUI.this));
			}
		});
		// Draws the label from the state in the intent, before any request is sent.
		showFav();
	}

	void showFav() {
		favView.setText(strategyBean.isFav() ? R.string.strategy_faved : R.string.strategy_fav);
	}
}
