/*
 * Click listener that hides the UI's tip view and, when the card helper needs a guide and no guide
 * view exists, shows the guide. This path does not call updateGuide.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoadMoreClickListener2 implements
        View.OnClickListener
{
    final GoudaChanceUI ui;

    LoadMoreClickListener2(GoudaChanceUI ui)
    {
        this.ui = ui;
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.tipView.setVisibility(View.GONE);
        if (ui.cardHelper.needsGuide() && ui.guideView == null)
        {
            ui.cardHelper.showGuide();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
