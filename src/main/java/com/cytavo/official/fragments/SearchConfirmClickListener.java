/*
 * Applies the tags checked in the fragment's tag dialog and closes the dialog. It rebuilds
 * selectedTags from allTags and joins their names into a display tip and a request parameter. It
 * then reloads the job list from page 1.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.AllJobRequireTags;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchConfirmClickListener implements View.OnClickListener {
    final LBSFragment fragment;

    SearchConfirmClickListener(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        fragment.pullRefreshListView
                .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        fragment.requestMode = 3;
        fragment.reloadTagsFlag = true;
        fragment.jobTagDialog.dismiss();
        // Fresh buffers each time, so tags from an earlier confirm never leak into the new tip or
        // parameter.
        fragment.tagTipBuffer = new StringBuffer();
        StringBuffer stringbuffer = new StringBuffer();
        fragment.selectedTags.clear();
        // selectedTags keeps allTags order, not the order in which tags were tapped.
        for (int j = 0; j < fragment.allTags.size(); j++) {
            if (fragment.allTags.get(j).isChecked) {
                fragment.selectedTags
                        .add(fragment.allTags
                                .get(j));
            }
        }

        // tag tip is joined with "+", request parameter with ","
        for (int k = 0; k < fragment.selectedTags.size(); k++) {
            // Example: checked tags A, B and C give tagTipBuffer "A+B+C" and jobRequireTags
            // "A,B,C"; with none checked both end up empty.
            if (k == fragment.selectedTags.size() - 1) {
                fragment.tagTipBuffer
                        .append(fragment.selectedTags
                                .get(k).JobTag);
                stringbuffer
                        .append(fragment.selectedTags
                                .get(k).JobTag);
            } else {
                fragment.tagTipBuffer
                        .append(fragment.selectedTags
                                .get(k).JobTag
                                + "+");
                stringbuffer
                        .append(fragment.selectedTags
                                .get(k).JobTag
                                + ",");
            }
        }

        // The page is reset before loadJobList so the new filter starts from the first page rather
        // than the one last loaded.
        fragment.pageNumber = 1;
        fragment.jobRequireTags = stringbuffer.toString();
        fragment.loadJobList(fragment.pageNumber);
        NBSEventTraceEngine.onClickEventExit();
    }
}
