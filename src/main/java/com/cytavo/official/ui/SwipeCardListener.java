/*
 * Bridges the swipe card view's callbacks to the card screen and forwards every callback to the
 * activity's optional switchListener. Removing the top card drops the head of items, refreshes the
 * adapter and asks for the next card. Exit and scroll callbacks restyle the two action buttons.
 * Scrolling also fades the card's overlays by how far the card has been dragged.
 */
package com.cytavo.official.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.cytavo.lbs.R;
import com.example.swipecardlib.SwipeFlingAdapterView;

class SwipeCardListener implements SwipeFlingAdapterView.onFlingListener {
    final BaseSwitchActivity activity;

    SwipeCardListener(BaseSwitchActivity act) {
        activity = act;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Nothing is removed or loaded from an empty list, but switchListener is still told.
        if (activity.items != null && activity.items.size() > 0) {
            activity.items.remove(0);
            activity.adapter.notifyDataSetChanged();
            activity.loadNext();
        }
        if (activity.switchListener != null) {
            activity.switchListener.removeFirstObjectInAdapter();
        }
    }

    // 向左滑动消失
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onLeftCardExit(Object dataObject) {
        activity.leftButton.setBackgroundResource(activity.ignoreButtonBg);
        // View.setAlpha exists from API 11, so older devices get only the background change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.leftButton.setAlpha(1f);
        }
        if (activity.switchListener != null) {
            activity.switchListener.onLeftCardExit(dataObject);
        }
    }

    // 向右滑动消失
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onRightCardExit(Object dataObject) {
        activity.rightButton.setBackgroundResource(activity.sendButtonBg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.rightButton.setAlpha(1f);
        }
        if (activity.switchListener != null) {
            activity.switchListener.onRightCardExit(dataObject);
        }

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        if (activity.switchListener != null) {
            activity.switchListener.onAdapterAboutToEmpty(itemsInAdapter);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onScroll(float scrollProgressPercent) {
        // When no view is selected the visuals are skipped, but switchListener is still called.
        View view = activity.swipeFrame.getSelectedView();
        if (view != null) {
            View ivShad = view.findViewById(R.id.shadow);
            View ivIgnore = view.findViewById(R.id.ivIgnore);
            View ivFav = view.findViewById(R.id.ivSend);

            // 卡片阴影效果
            View lh = view.findViewById(R.id.layoutTop);
            // The shadow is made visible on every scroll and hidden only when progress is exactly
            // 0.
            ivShad.setVisibility(View.VISIBLE);
            // Below API 11 only the shadow's visibility changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The top layout fades by up to 80%: progress 0.5 gives alpha 1 - 0.4 = 0.6, and
                // progress -1 gives 0.2.
                lh.setAlpha(1 - 0.8f * Math.abs(scrollProgressPercent));
                // The sign picks the direction. Positive progress shows the send overlay and a
                // fav-styled right button at alpha |progress|. Negative progress mirrors that on
                // the left with the refusal style. The other side is reset to full opacity with
                // its normal background.
                if (scrollProgressPercent > 0) {

                    // 向右滑动
                    ivFav.setAlpha(Math.abs(scrollProgressPercent));
                    ivIgnore.setAlpha(0f);
                    activity.rightButton.setBackgroundResource(activity.favIconBg);
                    activity.rightButton.setAlpha(Math.abs(scrollProgressPercent));
                    activity.leftButton.setBackgroundResource(activity.ignoreButtonBg);
                    activity.leftButton.setAlpha(1f);

                } else if (scrollProgressPercent < 0) {

                    // 向左滑动
                    ivIgnore.setAlpha(Math.abs(scrollProgressPercent));
                    ivFav.setAlpha(0f);
                    activity.leftButton.setBackgroundResource(activity.refusalIconBg);
                    activity.leftButton.setAlpha(Math.abs(scrollProgressPercent));
                    activity.rightButton.setBackgroundResource(activity.sendButtonBg);
                    activity.rightButton.setAlpha(1f);

                } else {

                    // 当没有向旁边滑动的时候，即在正中间的时候
                    activity.rightButton.setBackgroundResource(activity.sendButtonBg);
                    activity.rightButton.setAlpha(1f);
                    activity.leftButton.setBackgroundResource(activity.ignoreButtonBg);
                    activity.leftButton.setAlpha(1f);
                    ivIgnore.setAlpha(0f);
                    ivFav.setAlpha(0f);
                    ivShad.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (activity.switchListener != null) {
            activity.switchListener.onScroll(scrollProgressPercent);
        }
    }
}
