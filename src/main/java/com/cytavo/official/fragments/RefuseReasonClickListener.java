/*
 * Turns a choice in a refuse-reason list dialog into a RefuseBean for the fragment's invitationId,
 * sends it through refuseInvite, and closes the dialog.
 */
package com.cytavo.official.fragments;

import android.content.DialogInterface;

class RefuseReasonClickListener implements DialogInterface.OnClickListener {
    final JobInfoFragment fragment;

    RefuseReasonClickListener(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // RefuseBean is an inner class, so it is created through the fragment instance.
        JobInfoFragment.RefuseBean bean = fragment.new RefuseBean();
        bean.reason = 0;
        bean.type = 2;
        bean.invitationId = fragment.invitationId;
        // Map the selected list item to a refuse reason code
        switch (which) {
            case 0:
                bean.reason = 3;
                break;
            case 1:
                bean.reason = 2;
                break;
            case 2:
                bean.reason = 4;
                break;
            case 3:
                bean.reason = 6;
                break;
        }
        fragment.refuseInvite(bean);
        dialog.dismiss();
    }
}
