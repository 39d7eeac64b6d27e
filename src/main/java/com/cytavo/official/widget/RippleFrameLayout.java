/*
 * A FrameLayout that inflates layout_ripple into itself and animates a radar image and three ray
 * images. startAnimation gives each ray a shared circle bitmap and an endless grow-and-fade
 * animation, staggered in time, and starts the radar's rotate animation. stopAnimation recycles
 * the bitmap, then detaches, hides and clears every ray. The bitmap is reloaded on the next start,
 * so the two calls can alternate.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class RippleFrameLayout extends FrameLayout {

	private Bitmap circleBitmap;

	private ImageView radar;

	private ImageView[] rays;
	private Context context;

	public RippleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public RippleFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RippleFrameLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		loadCircleBitmap();
		rays = new ImageView[3];
		// Inflating with this as root attaches the layout's views directly to this layout, so the
		// lookups below find them.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_ripple, this);

		radar = (ImageView) v.findViewById(R.id.radar);

		rays[0] = (ImageView) v.findViewById(R.id.radar_ray_1);
		rays[1] = (ImageView) v.findViewById(R.id.radar_ray_2);
		rays[2] = (ImageView) v.findViewById(R.id.radar_ray_3);
	}

	private void loadCircleBitmap() {
		// A decode failure, out-of-memory included, is logged and leaves circleBitmap null.
		// startAnimation retries the load while it is null.
		try {
			circleBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.circle);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			Log.e("WTSearchAnimationFrameLayout", Log.getStackTraceString(e));
		} catch (OutOfMemoryError e) {
			CrashHandler.saveCrashLog(e);
			Log.e("WTSearchAnimationFrameLayout", Log.getStackTraceString(e));
			System.gc();
		}
	}


	public void stopAnimation() {

		ImageView view = null;
		// The bitmap is recycled and nulled on the first pass, and later passes find it null. Each
		// ray's image is detached, so nothing still draws the recycled bitmap.
		for (int i = 0; i < rays.length; i++) {
			view = rays[i];
			if (circleBitmap != null && !circleBitmap.isRecycled()) {
				circleBitmap.recycle();
			}
			circleBitmap = null;
			view.setImageBitmap(null);
			view.setVisibility(View.GONE);
			// Dropping the animation makes the next startAnimation build a fresh set for this ray.
			view.clearAnimation();
		}
	}

	public void startAnimation() {
		if (null == circleBitmap) {
			loadCircleBitmap();
		}
		ImageView view = null;
		for (int i = 0; i < rays.length; i++) {
			view = rays[i];
			view.setImageBitmap(circleBitmap);
			view.setVisibility(View.VISIBLE);
			// each ray starts a bit later than the previous one
			long startOffset = 400L * i;
			// A ray still holding its animation restarts it; a ray cleared by stopAnimation gets a
			// new set.
			if (view.getAnimation() == null) {
				// Scales from 1x to 1.5x around the ray's centre while alpha falls from 0.7 to
				// 0.1. Each child repeats without end, and the set's 1200 ms duration applies to
				// both.
				ScaleAnimation animationScale = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF,
						0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				animationScale.setRepeatCount(Animation.INFINITE);
				AlphaAnimation animationAlpha = new AlphaAnimation(0.7f, 0.1f);
				animationAlpha.setRepeatCount(Animation.INFINITE);
				AnimationSet animationSet = new AnimationSet(true);
				animationSet.addAnimation(animationScale);
				animationSet.addAnimation(animationAlpha);
				animationSet.setDuration(1200);
				animationSet.setFillEnabled(true);
				animationSet.setFillBefore(true);
				// Rays 0, 1 and 2 wait 0, 400 and 800 ms, a third of a 1200 ms cycle apart.
				// Fill-before holds the starting scale and alpha during the wait.
				animationSet.setStartOffset(startOffset);
				animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
				animationSet.setAnimationListener(new HideOnAnimationEndListener(this, view));

				view.setAnimation(animationSet);
				view.startAnimation(animationSet);

				// Runs for each ray that gets a new set, so one call can start the radar rotation
				// up to three times.
				radar.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
			} else {
				Animation animation = view.getAnimation();
				animation.start();
			}
		}
	}

	/**
	 * Hides its ray when the animation ends. On each repeat it sets the start offset of the
	 * animation passed in to zero, so later cycles start without waiting.
	 */
	public class HideOnAnimationEndListener implements Animation.AnimationListener {
		private ImageView view;

		public HideOnAnimationEndListener(RippleFrameLayout parent, ImageView view) {
			this.view = view;
		}

		@Override
		public void onAnimationStart(Animation arg0) {

		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			view.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
			arg0.setStartOffset(0);
		}
	}

}
