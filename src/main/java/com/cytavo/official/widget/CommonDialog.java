/*
 * Builds and shows a separate AlertDialog with five buttons from dlg_common_dialog. The
 * CommonDialog instance itself keeps the context, the callback and that AlertDialog for the
 * package-private click listener classes. Each numbered button that has a listener routes to the
 * matching callback method, and every wired button then dismisses the AlertDialog.
 */
package com.cytavo.official.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import com.cytavo.lbs.R;

public class CommonDialog extends Dialog {

    Context context;
    private Button btnOne;
    private Button btnTwo;
    private Button btnThree;
    private Button btnFour;
    private Button btnCancel;

    /**
     * Created anew on each showDialog() call and read by the click listeners to close it.
     */
    AlertDialog alertDialog;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public interface OnCommonDialogListener {
        public void onButtonOne();

        public void onButtonTwo();

        public void onButtonThree();

        public void onButtonFour();

        public void onButtonFive();
    }

    /**
     * May be null; the numbered-button listeners check it before calling.
     */
    OnCommonDialogListener callback;

    /**
     * 显示对话框
     * 
     * @param callback 按钮点击回调
     */
    public void showDialog(OnCommonDialogListener callback) {
        this.callback = callback;
        alertDialog = new AlertDialog.Builder(context).create();
        // The first show() lets AlertDialog install its own layout. The content view set on the
        // window afterwards therefore replaces that layout rather than being overwritten by it.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dlg_common_dialog);
        btnOne = (Button) window.findViewById(R.id.btn_one);
        btnTwo = (Button) window.findViewById(R.id.btn_two);
        btnThree = (Button) window.findViewById(R.id.btn_three);
        btnFour = (Button) window.findViewById(R.id.btn_four);
        btnCancel = (Button) window.findViewById(R.id.btn_cancel);

        btnOne.setOnClickListener(new ButtonOneClickListener(this));
        btnTwo.setOnClickListener(new ButtonTwoClickListener(this));
        btnThree.setOnClickListener(new ButtonThreeClickListener(this));
        btnFour.setOnClickListener(new ButtonFourClickListener(this));
        btnCancel.setOnClickListener(new CancelClickListener(this));

        alertDialog.show();
    }

}
