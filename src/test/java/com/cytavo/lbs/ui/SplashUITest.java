/*
 * Launches the splash activity under Robolectric, with the first-use flag already set in AppPrefs,
 * and checks where it leads. With the flag cleared, it opens the main screen once its delay has
 * passed. On a first start it opens the guide at once and clears the flag. In both cases it
 * finishes itself.
 */
package com.cytavo.lbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.GuideActivity;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashUITest {

	/**
	 * Builds the activity with a launcher intent, as the home screen starts it, and runs it
	 * through create, start and resume.
	 */
	private SplashUI launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(SplashUI.class, intent).setup().get();
	}

	@Test
	public void splashOpensTheMainScreenAfterItsDelayAndFinishes() {
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstUse(false);
		SplashUI splash = launch();
		// Idles to 100 ms short of SPLASH_MILLIS, so a start that fired early fails the two checks
		// below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashUI.SPLASH_MILLIS - 100));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// The last 100 ms reaches SPLASH_MILLIS exactly, so the delayed start must have run by
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(NewCytavoOfficialMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstStartShowsTheGuideOnce() {
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstUse(true);
		SplashUI splash = launch();
		// idle() runs only what is due now and does not move the clock, so the guide must be
		// started without waiting for the splash delay.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Reads the flag back through AppPrefs; with it cleared, a second start would no longer
		// lead to the guide.
		assertFalse(AppPrefs.getInstance(splash).isFirstUse());
	}
}
