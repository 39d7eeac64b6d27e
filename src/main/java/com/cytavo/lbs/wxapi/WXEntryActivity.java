/*
 * Extends WXCallbackActivity from the Umeng social library only to report lifecycle events to the
 * NBS monitoring agent. Each of the four overrides first notifies the agent with the class's
 * simple name and then calls the superclass.
 */
package com.cytavo.lbs.wxapi;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

@NBSInstrumented
public class WXEntryActivity extends WXCallbackActivity implements TraceFieldInterface {


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop reports are keyed by the simple class name, so renaming this class
        // changes the name the monitor records.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }
}
