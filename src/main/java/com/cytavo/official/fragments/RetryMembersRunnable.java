/*
 * Posted by MembersLoadCallback.onNoNetwork, it shows empty view -1 with a
 * RetryMembersClickListener that reloads page 1.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.util.DialogFactory;

class RetryMembersRunnable implements Runnable {
    final MembersLoadCallback host;

    RetryMembersRunnable(MembersLoadCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fragment.showContent(DialogFactory.createEmptyView(
                host.fragment.context, -1, new RetryMembersClickListener(this)));
    }
}
