/*
 * Wraps any layout resource in a dialog that closes on an outside touch, using the
 * CustomListAlertDialog style by default. show() does nothing for a finishing Activity. Any
 * exception from showing or dismissing is printed and saved through CrashHandler instead of
 * reaching the caller.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class LayoutDialog extends Dialog {

    private Context context;

    /**
     * The int here is a layout resource, not a theme; use the three-argument constructor to choose
     * a theme as well.
     */
    public LayoutDialog(Context context, int resource) {
        this(context, R.style.CustomListAlertDialog, resource);
    }

    public LayoutDialog(Context context, int theme, int resource) {
        super(context, theme);
        this.context = context;
        setContentView(resource);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    super.show();
                }
            } else {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }

}
