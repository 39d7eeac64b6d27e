package com.cytavo.official;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * The app for the tests (robolectric.properties). Robolectric empties the main looper between
 * tests, while EventBus's main-thread poster may still count on a message it sent there; then no
 * event posted from another thread would arrive again. Before each test the poster is woken.
 */
public class TestCytavoApp extends CytavoApp implements TestLifecycleApplication {

	@Override
	public void beforeTest(Method method) {
		try {
			Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
			poster.setAccessible(true);
			((Handler) poster.get(EventBus.getDefault())).sendEmptyMessage(0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
	}
}
