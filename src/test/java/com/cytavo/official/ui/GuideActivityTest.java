/*
 * Checks that GuideActivity's pager holds five pages and that the start view stays invisible until
 * the last page, index 4, is shown; clicking start must then open NewCytavoOfficialMainActivity
 * and finish the guide.
 */
package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytavo.lbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Test
	public void theLastIntroPageShowsStartWhichOpensTheMainScreen() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
		View start = guide.findViewById(R.id.guide_start);
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(View.INVISIBLE, start.getVisibility());

		// Index 4 is the last of the five pages; the start view is asserted straight after, with
		// no wait, so the change must happen in the page change itself.
		pager.setCurrentItem(4);
		assertEquals(View.VISIBLE, start.getVisibility());
		start.performClick();
		assertEquals(NewCytavoOfficialMainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
