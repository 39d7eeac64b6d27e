package com.cytavo.official.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.official.widget.wheelview.WheelChangeListener;
import com.cytavo.official.widget.wheelview.WheelView;
import com.cytavo.official.widget.wheelview.WheelViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	/** The date pickers pass indexes found by search, which may lie past the end. */
	@Test
	public void currentItemStaysInRangeAndChangesAreReported() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WheelView wheel = new WheelView(activity);
		wheel.setViewAdapter(new WheelViewAdapter() {
			@Override
			public int getItemsCount() {
				return 12;
			}

			@Override
			public View getItem(int index, View convertView, ViewGroup parent) {
				TextView row = new TextView(activity);
				row.setText((index + 1) + "月");
				return row;
			}
		});
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener(new WheelChangeListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});

		wheel.setCurrentItem(12);
		assertEquals(11, wheel.getCurrentItem());
		wheel.setCurrentItem(-1);
		assertEquals(0, wheel.getCurrentItem());
		wheel.setCurrentItem(0);
		assertEquals("[0>11, 11>0]", changes.toString());

		// the middle of the five rows is the current item
		wheel.setVisibleItems(5);
		wheel.setCurrentItem(4);
		assertEquals("5月", ((TextView) wheel.getChildAt(2)).getText().toString());
	}
}
