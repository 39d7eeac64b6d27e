/*
 * Shares a job as a link card in the chat when the dialog's button is clicked. It dismisses the
 * dialog, then fills an MImgTxtLinkInfo for display (subType 1403, company logo, title, job id,
 * body text and a command schema). It also builds a LinkSendRequest with the same subType and job
 * id. Both are passed to chat.sendPublic.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.cache.im.http.request.LinkSendRequest;
import com.cytavo.official.cache.im.model.MImgTxtLinkInfo;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 分享职位事件监听
 */
class JobShareClickListener implements View.OnClickListener {
	final NewPrivateMessageChatUI chat;

	final SingleButtonDialog dialog;
	final MySubJobResponseBean.Job job;

	JobShareClickListener(NewPrivateMessageChatUI chat,
			SingleButtonDialog dialog, MySubJobResponseBean.Job job) {
		this.chat = chat;
		this.dialog = dialog;
		this.job = job;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();

		MImgTxtLinkInfo linkInfo = new MImgTxtLinkInfo();
		linkInfo.subType = 1403;
		linkInfo.logo = job.corpLogo;
		linkInfo.title = "职位";
		linkInfo.jid = job.jid;
		StringBuffer buffer = new StringBuffer();
		List<String> cityList = job.jobCities;
		// The body is the name, a newline and the salary, then " | " and the cities when there are
		// any, then " | " and the trimmed experience when it is not blank. For example, name N,
		// salary S, cities [A, B] and a blank experience give "N\nS | A,B".
		buffer.append(job.name + "\n" + job.salary);
		if (cityList != null && cityList.size() > 0) {// 城市列表
			// 将城市列表由【"北京","上海"】变成"北京,上海"
			StringBuffer citybuffer = new StringBuffer();
			// A comma follows every city except the last, so [A, B, C] becomes "A,B,C".
			for (int i = 0; i < cityList.size(); i++) {
				if (cityList.size() - 1 == i) {
					citybuffer.append(cityList.get(i));
				} else {
					citybuffer.append(cityList.get(i) + ",");
				}
			}
			buffer.append(" | " + citybuffer.toString().trim());
			if (!TextUtil.isBlank(job.experience)) {
				buffer.append(" | " + job.experience.trim());
			} else {
				buffer.append("");
			}
		} else {
			if (!TextUtil.isBlank(job.experience)) {
				buffer.append(" | " + job.experience.trim());
			} else {
				buffer.append("");
			}
		}
		linkInfo.body = buffer.toString();
		LinkSendRequest linkRequest = new LinkSendRequest();
		linkRequest.subType = 1403;
		linkRequest.jid = job.jid;
		// The schema is the command prefix plus the job-detail command, with the job id as the jid
		// query parameter.
		linkInfo.schema = AppConstants.SCHEME_COMMAND_PREFIX
				+ AppConstants.COMMAND_JOB_DETAIL + "?jid=" + job.jid;
		chat.sendPublic(linkInfo, linkRequest);
		NBSEventTraceEngine.onClickEventExit();
	}
}
