package com.cytavo.official.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.server.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The school project list as the campus tab's "more" opens it (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectfilterUITest {

	@Test
	public void projectsAreListedNewestFirstAndARowOpensItsDetail() throws Exception {
		StandIn server = StandIn.startForApp();
		synchronized (server.store) {
			server.store.table("projects");
			server.store.table("companies");
		}
		Intent intent = new Intent(CytavoApp.getInstance(), ProjectfilterUI.class);
		ProjectfilterUI screen = Robolectric.buildActivity(ProjectfilterUI.class, intent).setup().get();
		long end = System.currentTimeMillis() + 10000;
		while (screen.projects.size() == 0) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		ListView list = (ListView) screen.findViewById(R.id.project_filter_list);
		assertEquals(4, screen.projects.size());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Blue Peak Software summer interns", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, screen.moreFooter.getVisibility());

		list.performItemClick(first, 0, 0);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShoolProDetailUI.class.getName(), detail.getComponent().getClassName());
		assertEquals(604, detail.getIntExtra("school_id", 0));
	}
}
