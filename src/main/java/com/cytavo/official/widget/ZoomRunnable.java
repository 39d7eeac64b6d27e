/*
 * One animation frame of a zoom on ImageViewTouchBase; it reposts itself on the view's handler
 * until durationMs have passed since startTime.
 */
package com.cytavo.official.widget;

import com.cytavo.official.util.AppLogger;

class ZoomRunnable implements Runnable {

    final ImageViewTouchBase view;

    final float durationMs;

    final long startTime;

    final float startScale;

    final float scaleStep;

    final float targetScale;

    final float centerX;

    final float centerY;

    ZoomRunnable( ImageViewTouchBase view, float durationMs, long startTime, float oldScale, float scaleStep, float scale, float cx, float cy ) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = oldScale;
        this.scaleStep = scaleStep;
        this.targetScale = scale;
        this.centerX = cx;
        this.centerY = cy;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at durationMs so the last frame does not overshoot; startTime
        // must come from System.currentTimeMillis.
        float currentMs = Math.min( durationMs, (float) ( now - startTime ) );
        // Scale grows linearly with time: a start of 1.0, a step of 0.005 per ms and 200 ms give
        // 1.5 at 100 ms and 2.0 at the end.
        float target = startScale + ( scaleStep * currentMs );
        AppLogger.logVerbose( "aaaaa", "oldScale=" + startScale + "   target=" + target + "   incrementPerMs=" + scaleStep + "   scale=" + targetScale );
        view.zoomTo( target, centerX, centerY );
        // The frame at or after durationMs is the final one and does not repost.
        if ( currentMs < durationMs ) {
            view.handler.post( this );
        }
    }
}
