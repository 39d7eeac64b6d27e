/*
 * Handles the swipe-card view's fling callbacks for the base switch fragment by updating its card
 * list and its left and right buttons. Each callback is then passed on to the fragment's optional
 * swipeListener. Removing a card drops the head of dataList and refreshes the adapter before
 * onCardRemoved runs. While a card is dragged, the sign of the scroll progress picks which button
 * and card badge fade in. When a card exits, that side's button goes back to its normal background
 * at full opacity.
 */
package com.cytavo.official.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.cytavo.lbs.R;
import com.example.swipecardlib.SwipeFlingAdapterView;

class SwipeCardListener implements SwipeFlingAdapterView.onFlingListener {
   final BaseSwitchFragment fragment;

   SwipeCardListener(BaseSwitchFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void removeFirstObjectInAdapter() {

      // A null or empty list is skipped, but swipeListener is still notified.
      if (fragment.dataList != null && fragment.dataList.size() > 0) {
         fragment.dataList.remove(0);
         fragment.cardAdapter.notifyDataSetChanged();
         fragment.onCardRemoved();
      }
      if (fragment.swipeListener != null) {
         fragment.swipeListener.removeFirstObjectInAdapter();
      }
   }

   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   @Override
   public void onLeftCardExit(Object dataObject) {

      fragment.leftButton.setBackgroundResource(fragment.leftBgRes);
      // View.setAlpha exists only from API 11 (Honeycomb), so older devices get only the
      // background reset; the same check guards every setAlpha call below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         fragment.leftButton.setAlpha(1);
      }

      if (fragment.swipeListener != null) {
         fragment.swipeListener.onLeftCardExit(dataObject);
      }

   }

   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   @Override
   public void onRightCardExit(Object dataObject) {

      fragment.rightButton.setBackgroundResource(fragment.rightBgRes);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         fragment.rightButton.setAlpha(1);
      }

      if (fragment.swipeListener != null) {
         fragment.swipeListener.onRightCardExit(dataObject);
      }

   }

   @Override
   public void onAdapterAboutToEmpty(int itemsLeft) {
      if (fragment.swipeListener != null) {
         fragment.swipeListener.onAdapterAboutToEmpty(itemsLeft);
      }
   }

   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   @Override
   public void onScroll(float scrollProgressPercent) {
      // getSelectedView gives the current top card; if there is none, only the forward below runs.
      View view = fragment.cardView.getSelectedView();
      if (view != null) {
         View shadowView = view.findViewById(R.id.shadow);

         View ivIgnore = view.findViewById(R.id.ivIgnore);
         View ivSend = view.findViewById(R.id.ivSend);
         View layoutTop = view.findViewById(R.id.layoutTop);

         // The shadow shows for any drag and is hidden again only when progress is exactly zero.
         shadowView.setVisibility(View.VISIBLE);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // The top layout fades by up to 80 percent: progress 0.5 or -0.5 gives alpha 0.6, and
            // 1 or -1 gives 0.2.
            layoutTop.setAlpha(1 - (Math.abs(scrollProgressPercent) * 0.8f));

            // Positive progress fades in the send badge and the right button with the fav icon,
            // while the left side is reset. Negative progress does the same for the ignore badge
            // and left button. For example, 0.3 sets both the badge and the button to alpha 0.3.
            if (scrollProgressPercent > 0) {
               ivSend.setAlpha(Math.abs(scrollProgressPercent));
               ivIgnore.setAlpha(0);
               fragment.rightButton.setBackgroundResource(fragment.favIconRes);
               fragment.rightButton.setAlpha(Math.abs(scrollProgressPercent));

               fragment.leftButton.setBackgroundResource(fragment.leftBgRes);
               fragment.leftButton.setAlpha(1);
            } else {
               if (scrollProgressPercent < 0) {
                  ivIgnore.setAlpha(Math.abs(scrollProgressPercent));
                  ivSend.setAlpha(0);
                  fragment.leftButton.setBackgroundResource(fragment.refuseIconRes);
                  fragment.leftButton.setAlpha(Math.abs(scrollProgressPercent));

                  fragment.rightButton.setBackgroundResource(fragment.rightBgRes);
                  fragment.rightButton.setAlpha(1);
               } else {
                  // At exactly zero both buttons and both badges are reset.
                  fragment.rightButton.setBackgroundResource(fragment.rightBgRes);
                  fragment.rightButton.setAlpha(1);
                  fragment.leftButton.setBackgroundResource(fragment.leftBgRes);
                  fragment.leftButton.setAlpha(1);
                  ivIgnore.setAlpha(0);
                  ivSend.setAlpha(0);
                  shadowView.setVisibility(View.INVISIBLE);
               }
            }
         }
      }
      if (fragment.swipeListener != null) {
         fragment.swipeListener.onScroll(scrollProgressPercent);
      }
   }

}
