/*
 * Opens the HR's profile in ProfileWebViewActivity with the share button turned off. As in the
 * other detail-screen listeners, the uid comes from jobBean for the "GoudaChanceUI" source and
 * from positionDetail otherwise. Unlike them, it starts the activity through fragment.context and
 * does not check getActivity() first.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenHrProfileClickListener implements View.OnClickListener
{

    final JobInfoFragment fragment;

    OpenHrProfileClickListener(JobInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        int hrUid;
        // Both fields are read without a null check, so the source name must match whichever of
        // them the fragment has filled.
        if("GoudaChanceUI".equals(this.fragment.sourceClassName))
            hrUid = this.fragment.jobBean.getHrUid();
        else
            hrUid = this.fragment.positionDetail.hrUid;

        try
        {
            // The viewer's own uid opens the "mine" page. Other uids are appended, e.g. 123 ends
            // the URL in /profile/123. A non-numeric account throws, and the HR's page opens.
            if(hrUid == Integer.parseInt(CytavoApp.getInstance().getAccount()))
            {
                // The match compares ints, so an account such as "0123" parses to 123 and still
                // counts as the viewer's own uid 123.
                Intent intent = new Intent(this.fragment.context, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.jobsite.example/profile/mine");
                intent.putExtra("hasShareBtn", false);
                this.fragment.context.startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(this.fragment.context, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.jobsite.example/profile/" + hrUid);
                intent.putExtra("hasShareBtn", false);
                this.fragment.context.startActivity(intent);
            }
        }
        catch(NumberFormatException e)
        {
            Intent intent = new Intent(this.fragment.context, ProfileWebViewActivity.class);
            intent.putExtra("url", "http://m.jobsite.example/profile/" + hrUid);
            intent.putExtra("hasShareBtn", false);
            this.fragment.context.startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
