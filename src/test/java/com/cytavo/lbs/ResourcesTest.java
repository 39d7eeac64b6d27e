/*
 * Checks under Robolectric that R.string.CHECK_JOB keeps the fixed id asserted, and that the
 * application resolves that id to the text CHECK_JOB.
 */
package com.cytavo.lbs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void givenStringIdResolvesToItsText() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(2131297134, R.string.CHECK_JOB);
		assertEquals("CHECK_JOB", app.getString(2131297134));
	}
}
