/*
 * A dialog anchored to the bottom of the screen that inflates a container holding title,
 * right-side and count text views, and places each subclass's contentView inside it. Subclasses
 * set contentView and then call showWithContent with a pixel height. That call re-adds the content
 * to the container, makes the container the dialog content, sizes the window and shows it. dismiss
 * does not close right away: it posts a DeferredSyncRunnable 300 ms later, and refresh is the call
 * that really closes the window.
 */
package com.cytavo.official.dict;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;

public class DictDialog extends Dialog {

    /**
     * Created on the thread that builds the dialog; its only use here is to delay dismissal.
     */
    private Handler handler = new Handler();

    Window window = null;
    public LinearLayout container;
    public View contentView;
    public TextView titleView;
    public TextView rightView;
    public TextView countView;
    public Context context;

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the container's own title view rather than the window title, and does nothing
        // while titleView is still null.
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    @Override
    public void dismiss() {
        // The dialog stays on screen for 300 ms after this call, and each call queues another
        // runnable.
        handler.postDelayed(new DeferredSyncRunnable(this), 300);
    }

    /**
     * Closes the dialog; DeferredSyncRunnable runs it.
     */
    public void refresh() {
        // Calls the Dialog implementation directly and so skips the delayed override above.
        super.dismiss();
    }


    public DictDialog(Context context) {
        super(context, R.style.dialog_change_card);
        // Inflated with no parent, so it has no layout params from a parent until setContentView
        // attaches it.
        this.container = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_dictdialog_container, null);
        titleView = (TextView) container.findViewById(R.id.dictdialog_title_tv);
        rightView = (TextView) container.findViewById(R.id.dictdialog_right_tv);
        countView = (TextView) container.findViewById(R.id.dictdialog_count_tv);
        this.context = context;
    }


    /**
     * Height is the content height plus 10 px, capped at two thirds of the screen. For example, on
     * a 1920 px screen a 1500 px content gives min(1280, 1510) = 1280, and a 400 px content gives
     * 410.
     */
    public void applyWindowParams(int contentHeight) {
        window = getWindow();
        window.setWindowAnimations(R.style.RegDialogAnimationNew);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.height = Math.min(CytavoApp.screenHeightPx * 2 / 3, contentHeight + 10);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public void showWithContent(int contentHeight) {
        // Removing and then re-adding the view keeps it as the container's last child, and a
        // second call does not add it twice.
        if (contentView != null) {
            container.removeView(contentView);
            container.addView(contentView);
        }
        setContentView(container);
        // Tapping outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
        applyWindowParams(contentHeight);
        super.show();
    }
}
