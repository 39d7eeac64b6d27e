/*
 * Handles a tap on an interest message row by decoding the MDashanInterestInfo content of the
 * MMessage tagged on the view. The schema is parsed like the apply-back commands: the path, minus
 * its first nine characters, is the command, and the query's key=value pairs go into an Intent and
 * a map. Only the profile command acts; it logs an analytics event and opens the profile when a
 * non-blank uid is present. Other commands do nothing.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ViewRequestBean;
import com.cytavo.official.cache.im.model.MDashanInterestInfo;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class DashanInterestClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    DashanInterestClickListener (MessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MMessage item = (MMessage) v.getTag(R.id.tag_first);
        
        MDashanInterestInfo dashanInfo = item.getContent(MDashanInterestInfo.class);
        String schema = dashanInfo.schema;
        Uri uri = Uri.parse(schema);
        // Non-command schemas end the click early, closing the trace first.
        if (uri == null || !schema.startsWith(AppConstants.SCHEME_COMMAND_PREFIX)) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        String command = uri.getPath();
        // A path shorter than nine characters throws here.
        command = command.substring(9);
        Intent intent = new Intent();
        String params = schema.substring(
                schema.lastIndexOf("?") + 1, schema.length());
        String paramsArray[] = params.split("&");
        HashMap<String, String> map = new HashMap<String, String>();
        for (String param : paramsArray) {
            // Fragments lacking '=' are dropped, a value keeps only the text before any second
            // '=', and a repeated key keeps the last one.
            String keyValue[] = param.split("=");
            if (keyValue.length >= 2) {
                intent.putExtra(keyValue[0], keyValue[1]);
                map.put(keyValue[0], keyValue[1]);
            }
        }
        ViewRequestBean request = new ViewRequestBean();
        request.fromUid = item.fromUid;
        request.objectId = dashanInfo.objectId;
        request.id = item.id;
        if (AppConstants.COMMAND_PROFILE.equals(command)) {
            MobclickAgent.onEvent(adapter.context, "ProfileMesClick");
            String uid = map.get("uid");
            if (!TextUtil.isBlank(uid)) {
                adapter.openProfile(uid);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
