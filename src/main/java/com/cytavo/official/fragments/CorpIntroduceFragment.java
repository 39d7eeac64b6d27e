/*
 * Shows a company's introduction: scale, quality name, website, city and description. onCreate
 * binds the views, registers with EventBus and posts one request for the host's corpId. The reply
 * arrives as an event delivered on the main thread and fills the text views, and onDestroy
 * unregisters.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpInfoRequestBean;
import com.cytavo.official.bean.CorpIntroduceResponseBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.util.TextUtil;

import de.greenrobot.event.EventBus;

public class CorpIntroduceFragment extends ScrollViewFragment{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_corp_introduce);
		initViews();
		// Registered before the request is posted so this fragment can receive the reply event;
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		CorpInfoRequestBean bean = new CorpInfoRequestBean();
		bean.corpId=((CompanyIndexUI)getActivity()).getCorpId();
		httpClient.postRequest(ApiConfig.BASE_URL + ApiConfig.CORP_INTRODUCE, bean,
				CorpIntroduceResponseBean.class, this, null);
	}

	@Override
	protected void loadData() {}

	private void initViews() {
		scrollView = (ScrollView) findView(R.id.corp_scrollview);
		scaleText = (TextView) findView(R.id.scale_tv);
		qualityText = (TextView) findView(R.id.character_tv);
		websiteText = (TextView) findView(R.id.website_tv);
		cityText = (TextView) findView(R.id.city_tv);
		introductionText = (TextView) findView(R.id.introduce_tv);
	}

	private TextView scaleText, qualityText, websiteText, cityText,
			introductionText;

	public void onEventMainThread(CorpIntroduceResponseBean response) {
		// Only replies to requests made from this class are applied, and the others are ignored; a
		// blank website shows "暂无".
		if(response!=null&&response.requestParams.contextClass==getClass()){
			scaleText.setText(response.scaleName);
			qualityText.setText(response.qualityName);
			cityText.setText(response.cityName);
			if (TextUtil.isBlank(response.websites)) {
				websiteText.setText("暂无");
			} else {
				websiteText.setText(response.websites);
			}
			introductionText.setText(response.introduction);
		}

	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		if(event.requestParams.contextClass==getClass()){
			// Type 0 counts as a request failure, types 1 and 2 as network failures, and any other
			// type is ignored.
			switch (event.type) {
			case 0:
				onRequestFailed();
				break;
			case 1:
			case 2:
				onNetworkFailed();
				break;
			default:
				break;
			}			
		}

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
