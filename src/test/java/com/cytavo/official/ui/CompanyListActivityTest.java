/*
 * Opens the company list without signing in, against a server from StandIn.startForApp, and
 * follows one industry filter choice and two navigations. Three companies load, and item 3 of the
 * industry picker leaves only company 202. That row starts the company page with a long corpId,
 * and the search button starts the search screen with search type 1.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.server.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The company list as the square's category entry opens it (no extras): all companies, narrowed
 * by the industry filter; a row opens the company's page, the search button the company search.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyListActivityTest {

	@Test
	public void anIndustryFilterNarrowsTheCompaniesAndARowOpensTheCompany() throws Exception {
		StandIn.startForApp();
		final CompanyListActivity screen = Robolectric.buildActivity(CompanyListActivity.class,
				new Intent(CytavoApp.getInstance(), CompanyListActivity.class)).setup().get();
		waitFor(() -> screen.companyList.size() == 3);

		screen.firstButton.performClick();
		// Runs the queued main-thread work so the picker dialog exists before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		// "不限", then the top industries: 互联网/IT, 金融, 零售/消费品, ...
		shadowOf((ListView) picker.findViewById(R.id.singledict_lv)).performItemClick(3);
		// The filter's reload leaves one company, and the button takes the chosen industry's name
		// as its label.
		waitFor(() -> screen.companyList.size() == 1);
		assertEquals("Red Lantern Foods", screen.companyList.get(0).corpName);
		assertEquals("零售/消费品", screen.firstButton.getText().toString());

		ListView list = screen.refreshListView.getRefreshableView();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent company = shadowOf(screen).getNextStartedActivity();
		assertEquals(CompanyIndexUI.class.getName(), company.getComponent().getClassName());
		// The row passes the id as a long, matching what the company page tests put in.
		assertEquals(202L, company.getLongExtra("corpId", 0));

		screen.findViewById(R.id.company_list_search).performClick();
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(1, search.getIntExtra("intent_search_type", 0));
	}
}
