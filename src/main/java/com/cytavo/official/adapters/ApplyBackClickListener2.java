/*
 * Handles taps on an apply-back message row. It reads the MMessage stored in the clicked view's
 * tag and takes the schema string from its MApplyBack1Info content. When that string starts with
 * the command prefix, its query pairs are copied into Intent extras, and GoudaJobInfoUI is opened
 * if the command is the job-detail one; any other schema does nothing.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ViewRequestBean;
import com.cytavo.official.cache.im.model.MApplyBack1Info;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.constant.AppConstants;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.Map;

class ApplyBackClickListener2 implements View.OnClickListener {

    final MessageAdapter adapter;

    ApplyBackClickListener2(final MessageAdapter messageAdapter) {
        adapter = messageAdapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The view must carry an MMessage under R.id.tag_first, set by the adapter; any other
        // object there fails the cast.
        MMessage mMessage = (MMessage) v.getTag(R.id.tag_first);
        MApplyBack1Info info = mMessage.getContent(MApplyBack1Info.class);
        String code = info.schema;
        Uri uri = Uri.parse(code);
        if (uri != null && code.startsWith(AppConstants.SCHEME_COMMAND_PREFIX)) {
            // The command is the URI path minus its first nine characters; a path shorter than
            // that makes substring throw.
            String cmd = uri.getPath().substring(9);
            // 组装intent参数
            Intent intent = new Intent();
            // With no '?' in the schema, lastIndexOf returns -1, so the whole string is parsed as
            // parameters. For example "a=1&b=2=3&c" gives extras a="1" and b="2", and c is skipped
            // because it has no '='.
            String para = code.substring(code.lastIndexOf("?") + 1, code.length());
            String[] params = para.split("&");
            Map<String, String> paramMap = new HashMap<String, String>();
            for (String pa : params) {
                String[] p = pa.split("=");
                if (p.length >= 2) {
                    intent.putExtra(p[0], p[1]);
                    paramMap.put(p[0], p[1]);
                }
            }
            ViewRequestBean vrb = new ViewRequestBean();
            vrb.fromUid = mMessage.fromUid;
            vrb.objectId = info.objectId;
            vrb.id = mMessage.id;

            if (AppConstants.COMMAND_JOB_DETAIL.equals(cmd)) {
                intent.setClass(adapter.context, GoudaJobInfoUI.class);
                adapter.context.startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
