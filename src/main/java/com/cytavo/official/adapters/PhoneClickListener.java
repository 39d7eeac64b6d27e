/*
 * Click handler that hands a message's phone number to the owning MessageAdapter, which shows a
 * phone action menu for it.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MPhone;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PhoneClickListener implements View.OnClickListener {
    final MessageAdapter owner;
    final MPhone phone;

    PhoneClickListener(MessageAdapter owner, MPhone phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A null phone object or a blank number makes the click do nothing, so the menu only opens
        // with a usable number.
        if (phone != null && !TextUtil.isBlank(phone.phone)) {
            owner.showPhoneActionMenu(phone.phone);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
