/*
 * Ends the collect animation one second after message 1005. For a GoudaChanceUI caller it returns
 * the source intent marked with operation COLLECT and closes the page; for any other caller it
 * only hides the mask.
 */
package com.cytavo.official.fragments;

import android.support.v4.app.FragmentActivity;
import android.view.View;

class CollectResultRunnable implements Runnable {
   final JobInfoHandler handler;

   CollectResultRunnable(JobInfoHandler handler) {
      this.handler = handler;
   }

   public void run() {
      if ("GoudaChanceUI".equals(handler.fragment.sourceClassName)) {
         // The operation extra is added only while an activity is still attached.
         if (handler.fragment.getActivity() != null) {
            handler.fragment.sourceIntent.putExtra("operation", "COLLECT");
            handler.fragment.getActivity()
                  .setResult(FragmentActivity.RESULT_OK, handler.fragment.sourceIntent);
            handler.fragment.finishActivity();
         }
      } else {
         handler.fragment.maskLayout.setVisibility(View.GONE);
      }
   }
}
