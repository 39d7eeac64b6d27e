/*
 * Static toast helpers. makeToast only builds a toast. showToast also throttles, so at most one
 * toast appears per two-second window, and ToastResetHandler ends each window.
 */
package com.cytavo.official.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.cytavo.official.CytavoApp;

/**
 * Toast工厂
 */
public class ToastUtil {

	private static final String TAG = "ToastFactory";

	private static final int DURATION_MS = 2000;

	private static Context lastContext = null;

	private static Toast toast = null;
	
	static boolean canShow = true;

	private static Handler resetHandler = new ToastResetHandler();

	public static Toast makeToast(Context context, String toastText) {
		if(context==null){
			// A null context falls back to the application instance.
			context=CytavoApp.getInstance();
		}
		toast = Toast.makeText(context.getApplicationContext(), toastText, Toast.LENGTH_SHORT);
		return toast;
	}
	
	@SuppressLint("ShowToast")
	public static void showToast(Context context, String toastText) {
		if (context == null) {
			return;
		}

		toast = Toast.makeText(context.getApplicationContext(), toastText, Toast.LENGTH_SHORT);
		// A call made while canShow is false builds its toast but does not show it. For example,
		// calls at 0 ms and 500 ms show one toast, and a call after 2000 ms shows again.
		if(canShow){
			toast.show();
			canShow=false;
			resetHandler.sendEmptyMessageDelayed(1, DURATION_MS);
		}
		
	}
	

}
