/*
 * Handles a tap on an apply-back message row: it reads the MMessage stored under R.id.tag_first on
 * the clicked view and decodes its MApplyBack2Info content. A non-blank h5Url is stored on the
 * adapter as its keyword and answered with a view request. Otherwise the schema is parsed as a
 * command URI, and its query pairs fill both an Intent and a lookup map. The command then picks a
 * job-detail screen, a profile, or a profile-for-result with an extra operate request. Every exit
 * path closes the click trace opened at the start.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.ViewRequestBean;
import com.cytavo.official.cache.im.model.MApplyBack2Info;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class ApplyBackClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    ApplyBackClickListener (MessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag must already hold an MMessage from when the row was bound; with no tag, getTag
        // returns null and the next line throws.
        MMessage item = (MMessage) v.getTag(R.id.tag_first);
        
        MApplyBack2Info applyBack = item.getContent(MApplyBack2Info.class);
        if (!TextUtil.isBlank(applyBack.h5Url)) {
            adapter.keyword = applyBack.h5Url;
            ViewRequestBean request = new ViewRequestBean();
            request.fromUid = item.fromUid;
            request.objectId = applyBack.objectId;
            request.id = item.id;
            adapter.sendViewRequest(request);
        } else {
            String schema = applyBack.schema;
            Uri uri = Uri.parse(schema);
            // Schemas without the command prefix are ignored, and the trace exit must still run
            // before returning.
            if (uri == null || !schema.startsWith(AppConstants.SCHEME_COMMAND_PREFIX)) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            String command = uri.getPath();
            // Drops the first nine characters of the path; a path shorter than that throws
            // StringIndexOutOfBoundsException.
            command = command.substring(9);
            Intent intent = new Intent();
            // With no '?', lastIndexOf gives -1, so the whole schema is treated as the query.
            String params = schema.substring(
                    schema.lastIndexOf("?") + 1, schema.length());
            String paramsArray[] = params.split("&");
            HashMap<String, String> map = new HashMap<String, String>();
            for (String param : paramsArray) {
                // Fragments without '=' are skipped, and only the text between the first and
                // second '=' becomes the value: "a=1&b&c=2=3" yields a=1 and c=2. A repeated key
                // keeps its last value in both the Intent and the map.
                String keyValue[] = param.split("=");
                if (keyValue.length >= 2) {
                    intent.putExtra(keyValue[0], keyValue[1]);
                    map.put(keyValue[0], keyValue[1]);
                }
            }
            
            ViewRequestBean request = new ViewRequestBean();
            request.fromUid = item.fromUid;
            request.objectId = applyBack.objectId;
            request.id = item.id;
            
            if (AppConstants.COMMAND_JOB_DETAIL.equals(command)) {
                intent.setClass(adapter.context, GoudaJobInfoUI.class);
                adapter.context.startActivity(intent);
            } else if (AppConstants.COMMAND_PROFILE.equals(command)) {
                MobclickAgent.onEvent(adapter.context, "ProfileMesClick");
                String uid = map.get("uid");
                if (!TextUtil.isBlank(uid)) {
                    adapter.openProfile(uid);
                }
            } else if (AppConstants.COMMAND_RESUME.equals(command)) {
                // The operate request goes out only when the message came from someone other than
                // the signed-in account, compared as strings.
                if (!CytavoApp.getInstance().getAccount().equals(String.valueOf(item.fromUid))) {
                    adapter.sendImOperate(request);
                }
                MobclickAgent.onEvent(adapter.context, "ProfileMesClick");
                String uid = map.get("uid");
                if (!TextUtil.isBlank(uid)) {
                    adapter.openProfileForResult(uid, applyBack.code);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
