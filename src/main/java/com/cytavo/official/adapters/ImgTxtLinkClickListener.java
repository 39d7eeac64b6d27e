/*
 * Turns a tap on an image-text-link message row into an action chosen by the command in the
 * message's schema. The command and query pairs are parsed the same way as in the apply-back
 * listener. Job-detail starts GoudaJobInfoUI with the pairs as extras, and profile opens the
 * profile named by the uid parameter. Resume may first send a view request through the adapter,
 * then opens that profile for a result.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.ViewRequestBean;
import com.cytavo.official.cache.im.model.MImgTxtLinkInfo;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class ImgTxtLinkClickListener implements View.OnClickListener {

	final MessageAdapter adapter;

	ImgTxtLinkClickListener(final MessageAdapter messageAdapter) {
		adapter = messageAdapter;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		MMessage mMessage = (MMessage) v.getTag(R.id.tag_first);
		MImgTxtLinkInfo imgTxtLinkInfo = mMessage
				.getContent(MImgTxtLinkInfo.class);
		String code = imgTxtLinkInfo.schema;
		Uri uri = Uri.parse(code);
		if (uri != null && code.startsWith(AppConstants.SCHEME_COMMAND_PREFIX)) {
			// Drops the first nine characters of the URI path; the rest is matched against the
			// command constants below.
			String cmd = uri.getPath().substring(9);
			// 组装intent参数
			Intent intent = new Intent();
			// Takes everything after the last '?', or the whole schema if there is none. Each
			// key=value pair becomes both an Intent extra and a paramMap entry, pairs without '='
			// are dropped, and "k=a=b" keeps only "a".
			String para = code
					.substring(code.lastIndexOf("?") + 1, code.length());
			String[] params = para.split("&");
			Map<String, String> paramMap = new HashMap<String, String>();
			for (String pa : params) {
				String[] p = pa.split("=");
				if (p.length >= 2) {
					intent.putExtra(p[0], p[1]);
					paramMap.put(p[0], p[1]);
				}
			}
			// This request is used only in the resume branch.
			ViewRequestBean vrb = new ViewRequestBean();
			vrb.fromUid = mMessage.fromUid;
			vrb.objectId = imgTxtLinkInfo.objectId;
			vrb.id = mMessage.id;
			if (AppConstants.COMMAND_JOB_DETAIL.equals(cmd)) {
				intent.setClass(adapter.context, GoudaJobInfoUI.class);
				adapter.context.startActivity(intent);
			} else if (AppConstants.COMMAND_PROFILE.equals(cmd)) {
				MobclickAgent.onEvent(adapter.context, "ProfileMesClick");
				String str = paramMap.get("uid");
				if (!TextUtil.isBlank(str)) {
					adapter.openProfile(str);
				}
			} else if (AppConstants.COMMAND_RESUME.equals(cmd)) {
				// The sender's uid is compared as a string with the logged-in account, so opening
				// one's own resume sends no view request.
				if (!CytavoApp.getInstance().getAccount()
						.equals(String.valueOf(mMessage.fromUid))) {
					adapter.sendViewRequest(vrb);
				}
				MobclickAgent.onEvent(adapter.context, "ProfileMesClick");
				String str = paramMap.get("uid");
				if (!TextUtil.isBlank(str)) {
					// A blank or missing uid skips opening, although the click event has already
					// been logged.
					adapter.openProfileForResult(str, imgTxtLinkInfo.code);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
