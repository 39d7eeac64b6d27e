/*
 * Handles the chat button on the job detail screen. It hides the interest prompt, records an
 * analytics event, opens a private chat with the job's HR unless that HR is the signed-in account,
 * then returns a COLLECT result to the caller and closes. The HR uid comes from jobBean when
 * sourceClassName is "GoudaChanceUI" and from positionDetail otherwise. Each step that needs the
 * activity first checks getActivity(), so a detached fragment skips the toast, the chat and the
 * result.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class ChatClickListener implements View.OnClickListener
{

   final JobInfoFragment fragment;

    ChatClickListener(JobInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        // 8 is View.GONE, so the prompt also gives up its layout space.
        fragment.interestedLayout.setVisibility(8);
        HashMap<String,String> event = new HashMap<String,String>();
        // A non-null jobBean picks the first label and a null one the second; both go under the
        // same Card_like_message key.
        if(fragment.jobBean != null){
        	if (fragment.getActivity() != null) {
        		 event.put(fragment.context.getResources().getString(R.string.Card_like_message),"从勾搭机会switch页面进入到职位详情再点击对方也对你感兴趣的立即聊天");
			}
        }else{
        	 if (fragment.getActivity() != null) {
        		 event.put(fragment.context.getResources().getString(R.string.Card_like_message),"从职位列表进入到职位详情再点击对方也对你感兴趣的立即聊天");
			}
        }
        if (fragment.getActivity() != null) {
        	MobclickAgent.onEvent(fragment.context, fragment.context.getResources().getString(R.string.Card_like_message),event);
		}
        
        Intent intent = new Intent(fragment.context, NewPrivateMessageChatUI.class);
        if("GoudaChanceUI".equals(this.fragment.sourceClassName)) {
            // The uid is turned into a string to match the stored account; on a match only a toast
            // is shown and no chat opens.
            if(String.valueOf(this.fragment.jobBean.getHrUid()).equals(CytavoApp.getInstance().getAccount())) {
                if (fragment.getActivity() != null) {
                	   Toast.makeText(fragment.context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
				}
             
            } else {
                intent.putExtra("uid", fragment.jobBean.getHrUid());
                if (fragment.getActivity() != null) {
                	 fragment.startActivity(intent);
				}
            }
        } else if(String.valueOf(this.fragment.positionDetail.hrUid).equals(CytavoApp.getInstance().getAccount())) {
            if (fragment.getActivity() != null) {
            	Toast.makeText(fragment.context, "不能和自己聊天", Toast.LENGTH_SHORT).show();
			}
          
        } else {
            intent.putExtra("uid", this.fragment.positionDetail.hrUid);
            if (fragment.getActivity() != null) {
            	fragment.startActivity(intent);
			}
        }

        // Runs after every branch, so even a refused chat still returns result -1 (RESULT_OK) with
        // operation COLLECT and closes the screen.
        fragment.sourceIntent.putExtra("operation", "COLLECT");
        if (fragment.getActivity() != null) {
			fragment.getActivity().setResult(-1, fragment.sourceIntent);
			fragment.finishActivity();
		}
        NBSEventTraceEngine.onClickEventExit();
    }
}
