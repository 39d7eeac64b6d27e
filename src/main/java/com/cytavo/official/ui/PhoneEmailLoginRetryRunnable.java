/*
 * Logs in with the account held in the callback's activity.registUser and its password, using the
 * email when the phone number is blank and the phone number otherwise; RegisterSubmitCallback runs
 * it on the UI thread after reply code 16, and nothing happens when registUser is null.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.TextUtil;

class PhoneEmailLoginRetryRunnable implements Runnable
{
    final RegisterSubmitCallback registerCallback;

    PhoneEmailLoginRetryRunnable(RegisterSubmitCallback callback)
    {
        this.registerCallback = callback;
    }

    @Override
    public void run()
    {
        if (registerCallback.activity.registUser != null)
        {
            if (TextUtil.isBlank(registerCallback.activity.registUser.getPhoneNumber()))
            {
                registerCallback.activity.login(registerCallback.activity.registUser.getEmail(), registerCallback.activity.registUser.getPassword());
            }
            else
            {
                registerCallback.activity.login(registerCallback.activity.registUser.getPhoneNumber(), registerCallback.activity.registUser.getPassword());
            }

        }
    }
}
