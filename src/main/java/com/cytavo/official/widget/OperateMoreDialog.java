/*
 * A list dialog assembled by its nested Builder. The caller sets a title, the item strings with
 * one click listener, and cancelability. create() then inflates operate_more_dialog, fills the
 * title and list, and returns the dialog without showing it. Item taps go through
 * OperateItemClickListener, which reads the listener from the Builder at tap time, so a later
 * setItems call still changes which listener runs.
 */
package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;

public class OperateMoreDialog extends Dialog {

    public OperateMoreDialog(Context context, int theme) {
        super(context, theme);
    }

    public OperateMoreDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String[] items;
        private ListView listView;
        /**
         * Applied in create() to both back-key cancel and touch-outside cancel.
         */
        private boolean cancelable = true;
        /**
         * Package-private so OperateItemClickListener can read it at tap time; it may be null.
         */
        DialogInterface.OnClickListener itemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            // Resolved at once from the context's resources, so the id must be a valid string
            // resource.
            this.title = context.getResources().getString(title);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemClickListener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public OperateMoreDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final OperateMoreDialog dialog = new OperateMoreDialog(context, R.style.CustomListAlertDialog);
            final View layout = inflater.inflate(R.layout.operate_more_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            // 设置标题
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // 设置列表
            listView = (ListView) layout.findViewById(R.id.list);
            // Receives the items array as last given to setItems; if setItems was never called,
            // this is null.
            QuickReplyAdapter adapter = new QuickReplyAdapter(context, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new OperateItemClickListener(this, dialog));
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }

}
