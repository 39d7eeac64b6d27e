/*
 * Shows a message dialog with an optional title, a cancel action, an OK action and a divider, all
 * from one fixed layout. The constructor sets the layout and looks up the views, so every setter
 * can be used right after construction; each setter changes text, a listener, a color or
 * visibility in place. show() skips a finishing Activity. The non-Activity show and every dismiss
 * catch exceptions and save them through CrashHandler.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class PositionDetailDialog extends Dialog {

    private TextView msgView;
    private TextView cancelView;
    private TextView okView;
    private View divider;

    private TextView titleView;

    private Context context;

    public PositionDetailDialog(Context context) {
        this(context, R.style.CustomListAlertDialog);
    }

    public PositionDetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dlg_position_detail);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        msgView = (TextView) findViewById(R.id.tv_msg);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);
        // Looked up only so that hideCancelAndDivider can hide it together with the cancel view.
        divider = findViewById(R.id.xian);
    }

    /**
     * Besides the size, this also sets the message color from a color resource. It does nothing if
     * the message view was not found. TextView.setTextSize(float) treats the value as scaled
     * pixels.
     */
    public void setMsgTextSize(int size) {
        if (msgView != null) {
            msgView.setTextSize(size);
            msgView.setTextColor(getContext().getResources().getColor(R.color.c333333));
        }
    }

    @Override
    public void setTitle(int textId) {
        // Setting a title makes the title view visible; no method in this class hides it again.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(textId);
    }

    public void setTitleText(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    public void setMsgText(int textId) {
        msgView.setText(textId);
    }

    public void setMsgText(String msg) {
        msgView.setText(msg);
    }

    public void setMsgText(Spanned spanned) {
        msgView.setText(spanned);
    }

    public void setCancelButton(int textId, View.OnClickListener listener) {
        cancelView.setText(textId);
        cancelView.setOnClickListener(listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelView.setText(text);
        cancelView.setOnClickListener(listener);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setOkButton(int textId, View.OnClickListener listener) {
        okView.setText(textId);
        okView.setOnClickListener(listener);
    }

    public void setOkButton(String text, View.OnClickListener listener) {
        okView.setText(text);
        okView.setOnClickListener(listener);
    }

    public void setOkTextColor(int color) {
        okView.setTextColor(color);
    }

    /**
     * enabled only turns the text gray. The text and listener are set either way, so clicks still
     * reach the listener.
     */
    public void setOkButton(int textId, boolean enabled, View.OnClickListener listener) {
        if (!enabled) {
            okView.setTextColor(Color.parseColor("#666666"));
        }
        okView.setText(textId);
        okView.setOnClickListener(listener);
    }

    public void setOkButton(String text, boolean enabled, View.OnClickListener listener) {
        if (!enabled) {
            okView.setTextColor(Color.parseColor("#666666"));
        }
        okView.setText(text);
        okView.setOnClickListener(listener);
    }

    /**
     * Leaves OK as the only visible action. The cancel listener stays attached, but its view is
     * gone.
     */
    public void hideCancelAndDivider() {
        cancelView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // A finishing Activity gets no dialog and no error. Only the non-Activity path catches
        // exceptions from the platform show().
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
        // Exceptions from the platform dismiss are saved through CrashHandler instead of being
        // thrown to the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
    }
}
