/*
 * Receives the result of a job application request and passes it to the fragment's handler as a
 * message. 1002 is sent for a non-zero response code, 1003 for success, and 1004 for no network or
 * an error. On success it also records an analytics event whose label depends on whether jobBean
 * is set. onStart and onFinish do nothing, and a null parsed response sends no message.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class JobApplyCallback implements ResultCallback {

    final JobInfoFragment fragment;

    JobApplyCallback(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);
        ResponseBean resposne = JsonUtil.parseResponseBean(json);

        if(resposne != null) {
            if(resposne.getCode() != 0) {
                // The code goes in arg1 so the handler can branch: 100 carries the apply URL in
                // obj, 1 carries the server message, and any other code leaves obj null.
                Message msg1 = new Message();
                msg1.what = 1002;
                msg1.arg1 = resposne.getCode();
                if(resposne.getCode() == 100) {
                    msg1.obj = resposne.getApplyUrl();
                } else if(resposne.getCode() == 1) {
                    msg1.obj = resposne.getMsg();
                }

                this.fragment.handler.sendMessage(msg1);
            } else {

            	//友盟投递事件
                HashMap<String, String> event = new HashMap<String,String>();
                if(fragment.jobBean != null){
                	if (fragment.getActivity() != null) {
                		  event.put(fragment.context.getResources().getString(R.string.Card_cv),"从勾搭机会switch页面进入到职位详情再点击投递");
					}
                }else{
                	if (fragment.getActivity() != null) {
                		 event.put(fragment.context.getResources().getString(R.string.Card_cv),"从职位列表进入到职位详情再点击投递");
					}
                   
                }
                if (this.fragment.getActivity() != null) {
                	 MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Card_cv),event);
				}
                
                // The analytics event goes out only while the fragment is attached, but 1003 is
                // sent either way.
                this.fragment.handler.sendEmptyMessage(1003);
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        // No network and request errors both map to 1004, so the handler cannot tell them apart.
        fragment.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onError(RequestException exception) {
        fragment.handler.obtainMessage(1004).sendToTarget();
    }
}
