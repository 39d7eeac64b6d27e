/*
 * Toggles one job-requirement tag in the fragment's tag dialog, allowing at most five checked
 * tags. It keeps fragment.selectedTagCount, the tag's isChecked flag, the counter label and the
 * chip's background and text color in step.
 */
package com.cytavo.official.fragments;

import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AllJobRequireTags;
import com.cytavo.official.widget.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JobTagClickListener implements View.OnClickListener {
    /**
     * Used both as the index into fragment.allTags and as the child index in labelsView, so the
     * dialog's chips must be laid out in the same order as allTags.
     */
    final int tagIndex;
    final LBSFragment fragment;

    JobTagClickListener(LBSFragment lBSFragment, int index) {
        fragment = lBSFragment;
        tagIndex = index;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        AllJobRequireTags tags = fragment.allTags
                .get(tagIndex);
        if (tags.isChecked) {
            // 已选标签点击
            fragment.selectedTagCount--;
            fragment.jobTagDialog.countView
                    .setText(fragment.selectedTagCount + "/ 5 ");
            tags.isChecked = false;
            fragment.jobTagDialog.labelsView.getChildAt(tagIndex)
                    .setBackgroundResource(
                            R.drawable.shape_jobrequire_unable);
            ((TextView) fragment.jobTagDialog.labelsView
                    .getChildAt(tagIndex)).setTextColor(fragment
                    .getResources().getColor(R.color.cFF999999));
        } else {
            // 未选标签点击
            if (fragment.selectedTagCount >= 5) {
                ToastUtil.showToast(fragment.context, "最多可选5个");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            fragment.selectedTagCount++;

            fragment.jobTagDialog.countView
                    .setText(fragment.selectedTagCount + "/ 5 ");

            tags.isChecked = true;
            fragment.jobTagDialog.labelsView.getChildAt(tagIndex)
                    .setBackgroundResource(
                            R.drawable.shape_jobrequire_enable);
            ((TextView) fragment.jobTagDialog.labelsView
                    .getChildAt(tagIndex)).setTextColor(fragment
                    .getResources().getColor(R.color.white));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
