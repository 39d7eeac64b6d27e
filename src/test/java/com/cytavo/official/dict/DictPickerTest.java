/*
 * Opens the registration base-info screen with a user passed as reg_user, then taps the
 * position-type field to open the single-choice dictionary dialog. The dialog lists five levels.
 * Picking the third writes its text into the field and closes the dialog.
 */
package com.cytavo.official.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.ui.RegistBaseInfoUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DictPickerTest {

	@Test
	public void positionTypePickedInThePickerShowsOnTheRegistrationForm() {
		User user = new User();
		user.setPhoneNumber("13800000000");
		user.setPassword("secret1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistBaseInfoUI.class)
				.putExtra("reg_user", user);
		RegistBaseInfoUI screen = Robolectric.buildActivity(RegistBaseInfoUI.class, intent).setup().get();
		TextView positionType = (TextView) screen.findViewById(R.id.tv_base_info_position_type);

		positionType.performClick();
		// Lets the work the click posted run before the latest dialog is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		ListView levels = (ListView) picker.findViewById(R.id.singledict_lv);
		assertEquals(5, levels.getAdapter().getCount());

		// Position 2 is the third of the five rows, whose text is the one asserted on the field
		// below.
		shadowOf(levels).performItemClick(2);
		// Advances the looper clock 300 ms, so that work the pick posted ahead of time has run
		// before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

		assertEquals("经理", positionType.getText().toString());
		assertFalse(picker.isShowing());
	}
}
