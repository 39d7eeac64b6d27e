/*
 * A dialog with two tappable images, an update image and a close image, whose click handlers the
 * caller supplies; touching outside also closes it. show() is skipped for a finishing Activity and
 * otherwise logs failures. dismiss() logs any exception instead of throwing.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

/**
 * 用户资料不完善
 */
public class ProfessionalProfileUpdateDialog extends Dialog {

    private ImageView updateImage;// 立即升级

    private ImageView closeImage;// 关闭

    private Context context;

    public ProfessionalProfileUpdateDialog(Context context) {
        this(context, R.style.CustomListAlertDialog);
    }

    public ProfessionalProfileUpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setContentView(R.layout.professional_profile_update_dialog);
        this.setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        // This only finds the views; until setUpdateClickListener and setCloseClickListener run,
        // taps on either image do nothing.
        updateImage = (ImageView) findViewById(R.id.iv_update);
        closeImage = (ImageView) findViewById(R.id.iv_close);
    }

    /**
     * 设置立即升级单击事件
     * 
     * @param l
     */
    public void setUpdateClickListener(View.OnClickListener l) {
        updateImage.setOnClickListener(l);
    }

    /**
     * 设置关闭单击事件
     * 
     * @param l
     */
    public void setCloseClickListener(View.OnClickListener l) {
        closeImage.setOnClickListener(l);
    }

    @Override
    public void show() {
        // An Activity context is checked for finishing and then shown without a try. Only for
        // other contexts is a show() failure caught and logged.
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
