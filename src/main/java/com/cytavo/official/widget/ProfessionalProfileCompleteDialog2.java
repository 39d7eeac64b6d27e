/*
 * A profile-completeness dialog with a complete button, a close image, and a btn_collect button
 * that is made visible only by setCollectClickListener; the caller supplies every click handler.
 * Construction inflates professional_profile_complete_dialog2 and finds the views.
 * setProfileStatus then adds one row per profile section before show(). show() is skipped for a
 * finishing Activity and logs failures for other contexts, while dismiss() logs any exception
 * instead of throwing.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

/**
 * 简历完整度提示
 */
public class ProfessionalProfileCompleteDialog2 extends Dialog {

    private LinearLayout resumeLayout;// 简历信息布局
    private Button completeButton;// 立即完善
    private Button collectButton;
    private ImageView closeImage;// 关闭

    private Context context;

    public ProfessionalProfileCompleteDialog2(Context context) {
        this(context, R.style.CustomListAlertDialog);
    }

    public ProfessionalProfileCompleteDialog2(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setContentView(R.layout.professional_profile_complete_dialog2);
        this.setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        // This only looks up views and attaches no listener, so the buttons and the close image
        // ignore taps until their setters run.
        resumeLayout = (LinearLayout) findViewById(R.id.ll_resume_complete);
        completeButton = (Button) findViewById(R.id.btn_complete);
        collectButton = (Button) findViewById(R.id.btn_collect);
        closeImage = (ImageView) findViewById(R.id.iv_close);

    }

    /**
     * 设置立即完善按钮单击事件
     * 
     * @param l
     */
    public void setCompleteClickListener(View.OnClickListener l) {
        completeButton.setOnClickListener(l);
    }

    /**
     * 显示btn_collect按钮并设置其单击事件
     * 
     * @param l
     */
    public void setCollectClickListener(View.OnClickListener l) {
        // The button is made visible here, so a caller that never calls this method leaves its
        // visibility as the layout defines it.
        collectButton.setVisibility(View.VISIBLE);
        collectButton.setOnClickListener(l);
    }

    /**
     * 设置关闭单击事件
     * 
     * @param l
     */
    public void setCloseClickListener(View.OnClickListener l) {
        closeImage.setOnClickListener(l);
    }

    public void setProfileStatus(int[] profileStatus) {
        // A null array or any length other than four is ignored, and the row layout is left as it
        // was.
        if (profileStatus == null || profileStatus.length != 4) {
            return;
        }

        // 名片信息
        ProfessionalProfileCompleteItem nameCardItem = new ProfessionalProfileCompleteItem(context);
        nameCardItem.setDescription("名片信息");
        // A value of 0 picks the incomplete drawable and 1 the complete one; any other value
        // leaves that row without a status background.
        if (profileStatus[0] == 0) {
            nameCardItem.setStatusBackground(R.drawable.profile_uncomplete);
        } else if (profileStatus[0] == 1) {
            nameCardItem.setStatusBackground(R.drawable.profile_complete);
        }
        // Rows are appended in the order name card, contact, education, work, and nothing is
        // cleared first, so calling this twice shows eight rows. Example: {0, 0, 1, 1} marks the
        // first two rows incomplete.
        resumeLayout.addView(nameCardItem);

        // 联系方式
        ProfessionalProfileCompleteItem contactItem = new ProfessionalProfileCompleteItem(context);
        contactItem.setDescription("联系方式");
        if (profileStatus[1] == 0) {
            contactItem.setStatusBackground(R.drawable.profile_uncomplete);
        } else if (profileStatus[1] == 1) {
            contactItem.setStatusBackground(R.drawable.profile_complete);
        }
        resumeLayout.addView(contactItem);

        // 教育经历
        ProfessionalProfileCompleteItem educationItem = new ProfessionalProfileCompleteItem(context);
        educationItem.setDescription("教育经历");
        if (profileStatus[2] == 0) {
            educationItem.setStatusBackground(R.drawable.profile_uncomplete);
        } else if (profileStatus[2] == 1) {
            educationItem.setStatusBackground(R.drawable.profile_complete);
        }
        resumeLayout.addView(educationItem);

        // 工作经历
        ProfessionalProfileCompleteItem workItem = new ProfessionalProfileCompleteItem(context);
        workItem.setDescription("工作经历");
        if (profileStatus[3] == 0) {
            workItem.setStatusBackground(R.drawable.profile_uncomplete);
        } else if (profileStatus[3] == 1) {
            workItem.setStatusBackground(R.drawable.profile_complete);
        }
        resumeLayout.addView(workItem);

        resumeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // A finishing Activity gets no show() call at all. Other contexts are tried, and a failure
        // is logged through CrashHandler instead of crashing.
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
        // Exceptions from super.dismiss() are logged and swallowed, so callers can dismiss without
        // a guard.
        try {
            super.dismiss();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
    }

}
