/*
 * Keeps DashanFragment's view pager and tab fragments in step with the tab host when the selected
 * tab changes, then records analytics and a page name for the chosen tab. The tag is looked up in
 * owner.tabTags to get a position, which drives both the pager and the matching
 * DashanSwitchFragment. The static DashanFragment.currentTab is updated on every change, so it
 * holds the last tag seen by any instance.
 */
package com.cytavo.official.fragments;

import android.widget.TabHost;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.CytavoApp;
import com.umeng.analytics.MobclickAgent;

class DashanTabChangeListener implements TabHost.OnTabChangeListener{
    final DashanFragment owner;
    DashanTabChangeListener(DashanFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onTabChanged(final String tabTag) {
        // While owner.switchingTabs is true, currentLabId is left alone. Otherwise it takes the id
        // of the tab that is now current.
        if (!owner.switchingTabs) {
            owner.currentLabId = owner.currentTabId();
        }

        int idx = owner.tabTags.indexOf(tabTag);
        // An unknown tag gives -1 and leaves the pager on its current page.
        if (idx != -1) {
            owner.viewPager.setCurrentItem(idx);
        }

        // The range check keeps a tag with no matching fragment from failing. Each entry is cast
        // to DashanSwitchFragment, so the list must hold only that type.
        if (owner.tabFragments != null && idx >= 0 && idx < owner.tabFragments.size()) {
            DashanSwitchFragment frag = (DashanSwitchFragment) owner.tabFragments.get(idx);
            if (frag != null) {
                frag.onTypeSelected(owner.currentTabId());
            }
        }
        
        DashanFragment.currentTab =tabTag;
        // Each known tag logs its own event, clears the stored tab states and adds a page name of
        // the form DashanSwitchFragment_<tag>, e.g. DashanSwitchFragment_talent. Any other tag
        // skips all three steps.
        if ("talent".equals(tabTag)) {
            MobclickAgent.onEvent(owner.context, CytavoApp.getInstance().getResources().getString(R.string.Meet_hr));
            DashanFragment.clearTabStates();
            ActivityStack.getInstance().addPageName(DashanSwitchFragment.class.getSimpleName() + "_talent");
        } else if ("colleague".equals(tabTag)) {
            MobclickAgent.onEvent(owner.context, CytavoApp.getInstance().getResources().getString(R.string.Meet_worker));
            DashanFragment.clearTabStates();
            ActivityStack.getInstance().addPageName(DashanSwitchFragment.class.getSimpleName() + "_colleague");
        } else if ("industry".equals(tabTag)) {
            MobclickAgent.onEvent(owner.context, CytavoApp.getInstance().getResources().getString(R.string.Meet_profession));
            DashanFragment.clearTabStates();
            ActivityStack.getInstance().addPageName(DashanSwitchFragment.class.getSimpleName() + "_industry");
        } else if ("schoolmate".equals(tabTag)) {
            MobclickAgent.onEvent(owner.context, CytavoApp.getInstance().getResources().getString(R.string.Meet_school));
            DashanFragment.clearTabStates();
            ActivityStack.getInstance().addPageName(DashanSwitchFragment.class.getSimpleName() + "_schoolmate");
        } else if ("majormate".equals(tabTag)) {
            MobclickAgent.onEvent(owner.context, CytavoApp.getInstance().getResources().getString(R.string.Meet_major));
            DashanFragment.clearTabStates();
            ActivityStack.getInstance().addPageName(DashanSwitchFragment.class.getSimpleName() + "_majormate");
        } else if ("classmate".equals(tabTag)) {
            MobclickAgent.onEvent(owner.context, CytavoApp.getInstance().getResources().getString(R.string.Meet_classmate));
            DashanFragment.clearTabStates();
            ActivityStack.getInstance().addPageName(DashanSwitchFragment.class.getSimpleName() + "_classmate");
        }
    }
}
