/*
 * Click handler for one school label on PersonConMostSearch. It restores the gray style on the
 * first schoolList.size() children of the LabelsView, applies the green selected style to the
 * clicked view, and saves this school's id and name in schoolId and schoolName. New resultIntent
 * and resultBundle objects hold the id under "id" and replace the ones from any earlier click.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConMostSearchSchoolLabelListener implements View.OnClickListener {
    final PersonConMostSearch search;
    final LabelsView labelsView;
    final int id;
    final String name;

    ConMostSearchSchoolLabelListener(PersonConMostSearch search, LabelsView labelsView, int id, String name) {
        this.search = search;
        this.labelsView = labelsView;
        this.id = id;
        this.name = name;
    }

    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int count = this.search.schoolList.size();

        // schoolList sets the loop count, so the LabelsView must contain at least that many
        // children, and each must be a TextView because the colour is set through a cast.
        for (int j = 0; j < count; ++j) {
            View child = this.labelsView.getChildAt(j);
            child.setBackgroundResource(R.drawable.gray_rectang_shape);
            ((TextView) child).setTextColor(this.search.getResources().getColor(R.color.cFF666666));
        }

        v.setBackgroundResource(R.drawable.btn_greenstyle_selected);
        ((TextView) v).setTextColor(this.search.getResources().getColor(R.color.cFF00B4C9));
        this.search.resultIntent = new Intent();
        this.search.resultBundle = new Bundle();
        this.search.resultBundle.putInt("id", this.id);
        this.search.schoolId = this.id;
        this.search.schoolName = this.name;
        NBSEventTraceEngine.onClickEventExit();
    }
}
