/*
 * Click handler for image-text link messages. It reads the MMessage stored under tag_first on the
 * clicked view, takes the link schema from its MImgTxtLinkInfo content and, for links with the
 * app's command prefix, dispatches on the command path. Query parameters become both intent extras
 * and a lookup map. A job-detail command opens GoudaJobInfoUI with those extras, while profile and
 * resume commands open a profile by the "uid" parameter through the owning MessageAdapter.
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

class LinkMessageClickListener implements View.OnClickListener {
    final MessageAdapter owner;

    LinkMessageClickListener(MessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The binding code must have stored the message under tag_first, because everything below
        // is read from it.
        MMessage message = (MMessage) v.getTag(R.id.tag_first);
        MImgTxtLinkInfo info = message.getContent(MImgTxtLinkInfo.class);
        String linkUrl = info.schema;
        Uri uri = Uri.parse(linkUrl);
        // Links without the command prefix fall through with no action.
        if (uri != null && linkUrl.startsWith(AppConstants.SCHEME_COMMAND_PREFIX)) {
            // the command follows a fixed 9-character path prefix
            String command = uri.getPath().substring(9);
            Intent intent = new Intent();
            // Everything after the last "?" is treated as the query; with no "?" lastIndexOf gives
            // -1, so the whole link is parsed as parameters.
            String tmpStr = linkUrl.substring(linkUrl.lastIndexOf("?") + 1, linkUrl.length());
            String[] parameterArr = tmpStr.split("&");
            String[] keyValueArr;
            HashMap<String, String> keyValueMap = new HashMap<String, String>();
            for (String parameter : parameterArr) {
                // Pairs without "=" are dropped, values are not URL-decoded, and for "k=a=b" only
                // "a" is kept. For example, "uid=42&x" yields just uid → 42, and a repeated key
                // keeps its last value.
                keyValueArr = parameter.split("=");
                if (keyValueArr.length >= 2) {
                    intent.putExtra(keyValueArr[0], keyValueArr[1]);
                    keyValueMap.put(keyValueArr[0], keyValueArr[1]);
                }
            }
            // Built for every command but only sent in the resume branch.
            ViewRequestBean viewRequest = new ViewRequestBean();
            viewRequest.fromUid = message.fromUid;
            viewRequest.objectId = info.objectId;
            viewRequest.id = message.id;
            String uid = "";
            // Unknown commands match none of the three branches and do nothing.
            if (AppConstants.COMMAND_JOB_DETAIL.equals(command)) {
                MobclickAgent.onEvent(owner.context, "JobCardClick");
                intent.setClass(owner.context, GoudaJobInfoUI.class);
                owner.context.startActivity(intent);
            } else if (AppConstants.COMMAND_PROFILE.equals(command)) {
                MobclickAgent.onEvent(owner.context, "ProfileMesClick");
                uid = keyValueMap.get("uid");
                if (!TextUtil.isBlank(uid)) {
                    owner.openProfile(uid);
                }
            } else if (AppConstants.COMMAND_RESUME.equals(command)) {
                // A view request is sent only when the signed-in account differs from the
                // message's sender. The profile is still opened afterwards with info.code as the
                // request code.
                if (!CytavoApp.getInstance().getAccount().equals(String.valueOf(message.fromUid))) {
                    owner.sendViewRequest(viewRequest);
                }
                MobclickAgent.onEvent(owner.context, "ProfileMesClick");
                uid = keyValueMap.get("uid");
                if (!TextUtil.isBlank(uid)) {
                    owner.openProfileForResult(uid, info.code);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
