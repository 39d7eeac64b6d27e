/*
 * A loading dialog sized to the whole display when it is created, with dismissSafely for callers
 * that may dismiss after the window is gone.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;

public class LoadingDialog extends Dialog {

	private TextView titleView;

	private Activity activity;

	public LoadingDialog(Activity activity) {
		super(activity, R.style.dialog_normal);
		this.activity = activity;
		setContentView(R.layout.dlg_loading);
		setFullScreenSize();
	}

	public void setMessage(String message){
		
	}
	
	/**
	 * Any exception from dismiss is logged through CrashHandler instead of propagating.
	 */
	public void dismissSafely() {
		try{
			dismiss();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}
	private void setFullScreenSize() {
		 Window window = getWindow();    
        WindowManager.LayoutParams wl = window.getAttributes();    
		Display display = getWindow().getWindowManager().getDefaultDisplay();
        
        // Width and height copy the default display's pixel size at construction time.
        wl.height = display.getHeight() * 1;
        wl.width = display.getWidth() * 1;
        
        window.setAttributes(wl); 		
	}
}
