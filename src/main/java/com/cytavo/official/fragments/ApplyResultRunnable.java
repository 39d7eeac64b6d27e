/*
 * Ends the apply animation one second after message 1003. For a GoudaChanceUI caller it returns
 * the source intent marked with operation APPLY and closes the page; for any other caller it only
 * hides the mask.
 */
package com.cytavo.official.fragments;

import android.support.v4.app.FragmentActivity;
import android.view.View;

class ApplyResultRunnable implements Runnable {
   final JobInfoHandler handler;

   ApplyResultRunnable(JobInfoHandler handler) {
      this.handler = handler;
   }

   public void run() {
      if ("GoudaChanceUI".equals(handler.fragment.sourceClassName)) {
         handler.fragment.sourceIntent.putExtra("operation", "APPLY");

         // This runs after a delay, by which time the fragment may have lost its activity.
         if (handler.fragment.getActivity() != null) {
            handler.fragment.getActivity()
                  .setResult(FragmentActivity.RESULT_OK, handler.fragment.sourceIntent);
            handler.fragment.finishActivity();
         }
      } else {
         handler.fragment.maskLayout.setVisibility(View.GONE);
      }
   }
}
