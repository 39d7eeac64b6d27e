/*
 * Item click listener for a CorpCommentFragment list that opens DianPinDetailUI for the tapped
 * comment and expects a result back.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.ui.DianPinDetailUI;

/**
 * 列表条目点击事件
 *
 */
class CorpCommentItemClickListener implements AdapterView.OnItemClickListener {
    final CorpCommentFragment owner;

    CorpCommentItemClickListener(CorpCommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.comments != null && owner.comments.size() > 0) {
            // List positions run one ahead of the comments list: position 0 is ignored and
            // position 3 maps to comments.get(2).
            if (position - 1 < 0) {
                return;
            }
            DianPingBean infor = owner.comments.get(position - 1);
            if (infor == null) {
                return;
            }

            Intent intent = new Intent(owner.context, DianPinDetailUI.class);
            intent.putExtra("infor", infor);
            // The shifted index is sent rather than the raw position, along with request code 121
            // for the fragment's onActivityResult.
            intent.putExtra("index", position - 1);
            owner.startActivityForResult(intent, 121);
            ((Activity) owner.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }

}
