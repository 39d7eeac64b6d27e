/*
 * Opens the registration form with a user passed as "reg_user", taps the work-start field, and
 * drags the year wheel in its picker dialog. After OK, the form's text must be two years before
 * the current year with the current month.
 */
package com.cytavo.official.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.ui.RegistBaseInfoUI;
import com.cytavo.official.widget.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WheelDatePickerTest {

	@Test
	public void yearDraggedOnTheWheelShowsOnTheRegistrationForm() {
		// The form is opened with this user as the registration flow's extra, carrying the phone
		// number and password.
		User user = new User();
		user.setPhoneNumber("13800000000");
		user.setPassword("secret1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistBaseInfoUI.class)
				.putExtra("reg_user", user);
		RegistBaseInfoUI screen = Robolectric.buildActivity(RegistBaseInfoUI.class, intent).setup().get();
		TextView startDate = (TextView) screen.findViewById(R.id.tv_base_info_work_start);

		startDate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		WheelView years = (WheelView) picker.findViewById(R.id.firstWheelView);
		// The first row's height converts a number of wheel rows into a drag distance in pixels.
		int row = years.getChildAt(0).getHeight();
		// the picker opens on this month; past the last year the wheel stays on it
		drag(years, 100, 100 - 3 * row);
		// The first drag, three rows upward, cannot move past the current year. This drag, two
		// rows downward, then lands two years back. For example, opened in March of year Y, the
		// form reads (Y − 2).3.
		drag(years, 100, 100 + 2 * row);
		// OK writes the chosen date into the form and closes the dialog.
		picker.findViewById(R.id.btnOk).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence +1; the month is shown without padding.
		assertEquals((now.get(Calendar.YEAR) - 2) + "." + (now.get(Calendar.MONTH) + 1),
				startDate.getText().toString());
		assertFalse(picker.isShowing());
	}

	/**
	 * A single move jumps straight to toY, so the wheel sees the whole distance in one step.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
	}
}
