/*
 * Click handler for labels in a LabelsView: it toggles a full-width label between one line and
 * wrapped text, then asks the parent to lay out again.
 */
package com.cytavo.official.widget;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LabelsClickListener implements View.OnClickListener {
    final LabelsView labels;

    LabelsClickListener( LabelsView labels ){
        this.labels = labels;
    }

    @Override
    public void onClick( View v ) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Narrower labels are left as they are.
        if ( v.getWidth() >= labels.self.getWidth() ) {
            if (v instanceof TextView) {
                TextView tv=  (TextView)v;
                // A label wrapped over several lines collapses to one line; a single-line label is
                // allowed to wrap.
                if (tv.getLineCount() > 1) {
                    tv.setSingleLine(true);
                } else {
                    tv.setSingleLine(false);
                }
            }
            
            // Remeasures the row so the label's new height takes effect.
            v.getParent().requestLayout();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
