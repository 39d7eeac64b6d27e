/*
 * Shows a cancelable dialog whose picture comes from the ad data held by GuanggaoCache and is
 * loaded through the image loader. The image and the close icon get their click handlers at
 * construction. show() is skipped when the owning Activity is finishing. dismiss() can announce a
 * ShowDialogEvent on the default EventBus so another dialog may follow.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.cytavo.lbs.R;
import com.cytavo.official.bean.GuanggaoResponseBean;
import com.cytavo.official.eventbus.ShowDialogEvent;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.service.GuanggaoCache;

import de.greenrobot.event.EventBus;

/**
 * 首次进入时的广告图片弹框
 */
public class AppFirstComingDialog extends Dialog {

    Context context;
    /**
     * Read only in dismiss() and false by default, so no event is posted unless a caller sets it
     * before the dialog closes.
     */
    public boolean showEventOnDismiss;// 关闭时是否显示其它弹框

    private RoundedImageView image;
    private ImageView closeIcon;

    public AppFirstComingDialog(Context context) {
        this(context, R.style.CustomDialogTransparent);
    }

    public AppFirstComingDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.dialog_app_first_coming);
        this.context = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        image = (RoundedImageView) findViewById(R.id.image);
        closeIcon = (ImageView) findViewById(R.id.iv_close);

        // When the cache returns null, no image request is made, but the click listeners below are
        // still attached and the image click handler receives the null bean.
        GuanggaoResponseBean.GuanggaoDataBean guanggaoDataBean = GuanggaoCache.getInstance(context).loadGuanggao();
        if (guanggaoDataBean != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY).build();
            imageLoader.displayImage(guanggaoDataBean.picUrl, image, options,
                    new ImageLoadAdapter(this));
        }

        closeIcon.setOnClickListener(new AdCloseClickListener(this));
        image.setOnClickListener(new AdClickListener(this, guanggaoDataBean));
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
            // Posted only after super.dismiss() returns normally; if it throws, the catch logs the
            // error and no event goes out.
            if (showEventOnDismiss) {
                ShowDialogEvent event = new ShowDialogEvent();
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
    }

}
