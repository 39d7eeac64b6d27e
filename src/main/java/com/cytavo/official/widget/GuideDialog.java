/*
 * Shows a three-page guide in a ViewPager with a circle page indicator and an OK button, and pages
 * through it automatically. Starting in the constructor, a Timer runs a GuideTimerTask every 1500
 * ms. The task only posts a message to GuideHandler, which moves the pager on the handler's thread
 * and wraps from the last page to the first. A drag on the pager (GuideTouchListener) or a call to
 * dismiss() stops the timer. The pager, indicator, page list and handler are package-visible so
 * these helper classes can reach them.
 */
package com.cytavo.official.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.widget.pageindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuideDialog extends Dialog {

    ViewPager pager;
    CirclePageIndicator indicator;
    List<View> pages;
    private static final int INTERVAL_MS = 1500;
    
    private TimerTask task;
    private Timer timer;
    /**
     * Created in a field initializer, which runs before the constructor body, so it exists before
     * startAutoScroll() schedules the first tick. The no-argument Handler binds to the looper of
     * the thread that builds the dialog.
     */
    Handler handler = new GuideHandler(this);

    private Context context;

    public GuideDialog(Context context) {
        this(context, R.style.CustomDialogCorner);
    }

    public GuideDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_dashan);
        setCanceledOnTouchOutside(true);
        initViews();
        // Auto-scrolling starts here, before show(), so the first page change can come 1500 ms
        // after construction whether or not the dialog is visible yet.
        startAutoScroll();
    }

    private Button okButton;

    private void initViews() {
        initPages();
        okButton = (Button) findViewById(R.id.btn_ok);
    }
    
    private void bindTouchListener() {
        pager.setOnTouchListener(new GuideTouchListener(this));
    }

    private void initPages() {
        pager = (ViewPager) findViewById(R.id.viewPager);
        indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);
        pages = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        // Each page is inflated once and kept in this list, and the adapter hands out these same
        // view objects instead of creating new ones.
        pages.add(inflater.inflate(R.layout.dialog_dashan_hint1, null));
        pages.add(inflater.inflate(R.layout.dialog_dashan_hint2, null));
        pages.add(inflater.inflate(R.layout.dialog_dashan_hint3, null));
        pager.setAdapter(new GuidePagerAdapter(pages));
        pager.setCurrentItem(0);
        bindTouchListener();
        indicator.setViewPager(pager);
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    @Override
    public void show() {
        // A finishing Activity gets no dialog and no error. Only the non-Activity path catches and
        // saves an exception from the platform show().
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
        // The timer is stopped before the platform dismiss, so no new page-change ticks are
        // scheduled even if that dismiss throws.
        stopAutoScroll();
        try {
            super.dismiss();
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * Serves the pre-built page views directly. The view itself is the key returned for a
     * position, and isViewFromObject matches it by identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        public List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inserts at child index 0. The position decides which view is added, not where it
            // goes in the container.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        // Removes the page view at the given position from the container.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }
    
    private void startAutoScroll() {
        // Cancels any earlier timer first, so this dialog never keeps two timers posting page
        // changes.
        stopAutoScroll();
        timer = new Timer();
        task = new GuideTimerTask(this);
        // The first tick comes after 1500 ms and then every 1500 ms, on the Timer's own background
        // thread.
        timer.schedule(task, INTERVAL_MS, INTERVAL_MS);
    }

    /**
     * Can be called any number of times, because the fields are nulled and a second call skips
     * both branches. It is package-visible so GuideTouchListener can call it.
     */
    final void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

    }

}
