/*
 * Builds a themed dialog that lists strings; picking an item passes its position to a caller's
 * listener and then closes the dialog. The Builder collects the title, items, listener and
 * cancelable flag. create() inflates the layout, fills the title and list, and wires a
 * ListItemClickListener that reads the Builder's listener when a row is clicked. Each time the
 * dialog is shown, its window is first widened to 90% of the screen width.
 */
package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;

public class CustomListDialog extends Dialog {
    /**
     * Holds the settings until create(). Setters return this so calls can be chained, and each
     * create() call builds a new dialog from the current values.
     */
    public static class Builder {

        private String title;
        /**
         * Package-visible so ListItemClickListener can read it. It is read when a row is clicked,
         * so a later setItems call on this Builder changes what an already created dialog calls.
         */
        DialogInterface.OnClickListener itemListener;
        private TextView titleView;
        private ListView listView;
        private String[] items;
        /**
         * Governs both back-key cancel and outside-touch cancel of the created dialog.
         */
        private boolean cancelable = true;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = context.getResources().getString(titleId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public CustomListDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomListDialog dialog = new CustomListDialog(context,
                    R.style.CustomListAlertDialog);

            View layout = inflater.inflate(R.layout.customlist_alert_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            titleView = ((TextView) layout.findViewById(R.id.title));
            titleView.setText(title);

            listView = ((ListView) layout.findViewById(R.id.list));
            // Each row uses the item layout, and the adapter is built from the array at this
            // point, so items must be set to a non-null array before create().
            listView.setAdapter(new ArrayAdapter<String>(context,
                    R.layout.customlist_alert_dialog_item, items));
            // The listener gets both this Builder and the dialog, so it can call back with the
            // dialog and then dismiss it.
            listView.setOnItemClickListener(new ListItemClickListener(this, dialog));
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Returns null until create() has run; after that it is the title view of the most
         * recently created dialog.
         */
        public TextView getTitleView() {
            return titleView;
        }

    }

    public CustomListDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomListDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // The width is set before super.show() on every show.
        setWidthRatio(this, 0.9f);
        super.show();
    }

    /**
     * Sizes a dialog's window to a fraction of the display width in pixels. For example, a
     * 1080-pixel-wide display with x = 0.9 gives 972. Only the width attribute is changed.
     */
    public static void setWidthRatio(Dialog dialog, float x) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        lp.width = (int) (width * x);
        window.setAttributes(lp);
    }

}
