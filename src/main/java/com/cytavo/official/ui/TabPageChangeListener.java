/*
 * Keeps the two-tab login pager's indicator, title colours, focus and tab state in step with
 * paging. onPageScrolled slides tabIndicator by setting its left margin from the scroll offset.
 * onPageSelected recolours the titles, refocuses a field with the keyboard, then stores the page
 * in currentTab and activeTab, which the scroll math reads.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.cytavo.lbs.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final CytavoLogin login;

	TabPageChangeListener(CytavoLogin login) {
		this.login = login;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
		// Leaving tab 0 moves the margin from 0 toward pageWidth; with pageWidth 360 and offset
		// 0.5 it is 180. Only a fully settled report keeps activeTab at 0.
		if (login.currentTab == 0 && position == 0) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) login.tabIndicator
					.getLayoutParams();
			params.leftMargin = (int) (login.currentTab * login.pageWidth + login.pageWidth
					* positionOffset);
			login.tabIndicator.setLayoutParams(params);
			if (position == 0 && positionOffset == 0
					&& positionOffsetPixels == 0) {
				login.activeTab = 0;
			} else {
				login.activeTab = 1;
			}

		} else if (login.currentTab == 1 && position == 0) {
			// Returning from tab 1 reports position 0 with offset falling from 1; pageWidth 360
			// and offset 0.75 give 360 + (0.75 - 1) * 360 = 270.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) login.tabIndicator
					.getLayoutParams();
			params.leftMargin = (int) (login.currentTab * login.pageWidth + (positionOffset - 1.0f)
					* login.pageWidth);
			login.tabIndicator.setLayoutParams(params);
			if (position == 0 && positionOffset == 0
					&& positionOffsetPixels == 0) {
				login.activeTab = 1;
			} else {
				login.activeTab = 0;
			}

		}
	}

	@Override
	public void onPageSelected(int position) {
		resetTabTextColors();

		// Both titles are reset first, so after page 0 or 1 only the selected title carries
		// title_bg.
		switch (position) {
		case 0:
			login.tabTitle0.setTextColor(login.getResources().getColor(
					R.color.title_bg));
			// Restores whichever of the account or password fields was marked focused; with
			// neither flag set, no field is focused.
			if (login.accountFocused) {
				login.accountEdit.requestFocus();
				CytavoLogin.showKeyboard(login.accountEdit);
			} else if (login.passwordFocused) {
				login.passwordEdit.requestFocus();
				CytavoLogin.showKeyboard(login.passwordEdit);
			}
			break;
		case 1:
			login.tabTitle1.setTextColor(login.getResources().getColor(
					R.color.title_bg));
			login.captchaAccountEdit.requestFocus();
			CytavoLogin.showKeyboard(login.captchaAccountEdit);
			break;
		default:
			break;
		}
		// Later onPageScrolled calls measure from this new page.
		login.currentTab = position;
		login.activeTab = login.currentTab;
	}

	private void resetTabTextColors() {
		login.tabTitle0.setTextColor(login.getResources().getColor(
				R.color.text_color_hint));
		login.tabTitle1.setTextColor(login.getResources().getColor(
				R.color.text_color_hint));

	}

}
