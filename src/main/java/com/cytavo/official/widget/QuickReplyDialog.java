/*
 * A list dialog of quick-reply strings assembled by its nested Builder. create() inflates
 * quick_reply_dialog, fills the title and list, wires taps to QuickReplyItemClickListener and caps
 * the list height, then returns the dialog without showing it. The item listener stays on the
 * Builder and is read at tap time. Cancelability set on the Builder governs both the back key and
 * touching outside.
 */
package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;

/**
 * 快捷回复弹框
 */
public class QuickReplyDialog extends Dialog {

    public QuickReplyDialog(Context context, int theme) {
        super(context, theme);
    }

    public QuickReplyDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String[] items;
        private ListView listView;
        private boolean cancelable = true;
        /**
         * Package-private so QuickReplyItemClickListener can read it. It may be null, and then
         * taps are ignored.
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
        public QuickReplyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final QuickReplyDialog dialog = new QuickReplyDialog(context, R.style.CustomListAlertDialog);
            final View layout = inflater.inflate(R.layout.quick_reply_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            // 设置标题
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // 设置列表
            listView = (ListView) layout.findViewById(R.id.list);
            QuickReplyTextAdapter adapter = new QuickReplyTextAdapter(context, items);
            // The adapter must be set before adjustListHeight runs below, because that method
            // reads its rows back through the list's adapter.
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new QuickReplyItemClickListener(this, dialog));
            // 动态设置高度
            adjustListHeight(listView);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        // 动态设置高度
        private void adjustListHeight(ListView listView) {
            ListAdapter adapter = listView.getAdapter();
            int totalHeight = 0;
            // An empty items array gives a total of 0, which never exceeds the cap, so the list
            // keeps its layout height.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View view = adapter.getView(i, null, listView);
                // measure(0, 0) passes an unspecified spec for both sides, so each freshly built
                // row reports its natural height.
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            }

            // Example: with screenHeightPx 2000 the cap is 1400. Rows totalling 1600 px set the
            // list height to 1400, while rows totalling 900 px leave the layout height unchanged.
            int maxHeight = (int) (CytavoApp.screenHeightPx * 0.7);// 最大为屏幕70%的高度
            if (totalHeight > maxHeight) {
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                layoutParams.height = maxHeight;
                listView.setLayoutParams(layoutParams);
            }
        }

    }
}
