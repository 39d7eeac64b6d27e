/*
 * A dismissible first-visit prompt whose close button goes through CloseClickListener, which saves
 * a done flag and then dismisses. The context field is package-visible because that listener reads
 * it to reach AppPrefs.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class LeftFirstComingDialog extends Dialog {
    private RoundedImageView avatarImage;
    private ImageView closeButton;
    /**
     * Read by CloseClickListener, so it must be set before any close tap.
     */
    Context context;

	public LeftFirstComingDialog(Context context) {
		this(context, R.style.CustomDialogTransparent);
	}

	public LeftFirstComingDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_left_first_coming);

        this.context = context;
		setCancelable(true);
        setCanceledOnTouchOutside(true);
		initViews();
	}

	private void initViews() {
		avatarImage = (RoundedImageView) findViewById(R.id.image);
        closeButton = (ImageView)findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseClickListener(this));
	}
	
	@Override
	public void show() {
		// A finishing Activity gets no dialog; for other contexts the show is tried and any
		// exception is logged.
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
}
