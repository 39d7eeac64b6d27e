/*
 * Shows a message dialog with a title area, a message and a single OK action, built from one fixed
 * layout whose views are looked up in the constructor. Title setters also reveal the title area,
 * and setTitleVisible hides or shows that whole area. show() does nothing for a finishing
 * Activity. Exceptions from the non-Activity show and from dismiss are saved through CrashHandler.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class SingleButtonDialog extends Dialog {

    private TextView titleView;
    private TextView msgView;
    private TextView okView;

    private Context context;

    public SingleButtonDialog(Context context) {
        this(context, R.style.CustomListAlertDialog);

    }

    public SingleButtonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dlg_single_layout);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        msgView = (TextView) findViewById(R.id.tv_msg);
        okView = (TextView) findViewById(R.id.tv_ok);
    }

    public void setTitleVisible(boolean visible) {
        // Toggles the whole title container, not just the text view, and looks the container up on
        // each call instead of keeping it in a field.
        findViewById(R.id.title_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int strId) {
        // The text is set before the container is made visible, and a later setTitleVisible(false)
        // hides it again.
        titleView.setText(strId);
        findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
        findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
    }

    public void setMsgText(int textResId) {
        msgView.setText(textResId);
    }

    public void setMsgText(String msg) {
        msgView.setText(msg);
    }

    public void setMsgText(Spanned spanned) {
        msgView.setText(spanned);
    }

    /**
     * This listener is the only click handling on OK; nothing here dismisses the dialog on its
     * own.
     */
    public void setOkButton(int textId, View.OnClickListener listener) {
        okView.setText(textId);
        okView.setOnClickListener(listener);
    }

    public void setOkButton(String text, View.OnClickListener listener) {
        okView.setText(text);
        okView.setOnClickListener(listener);
    }

    @Override
    public void show() {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
    }

}
