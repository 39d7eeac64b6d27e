/*
 * Shows, for the person given by the "uid" and "name" extras, eight advantages in a grid, each an
 * icon and a name taken at the same index from normalIcons and NAMES. Clicks go to
 * AdvantageAppraiseItemClickListener together with the item maps, and that listener works on the
 * selection lists, appraiseBeans and appraiseInfo kept here.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AdvantageAppraiseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picking the three most striking of eight advantages of person "uid" ("name"); the third pick
 * moves on to rating them (RatingBarAppraise).
 */
public class AdvantageAppraiseActivity extends BaseActivity {

	/**
	 * Index i of each icon array matches index i of NAMES, so all of them must keep eight entries
	 * in the same order.
	 */
	int[] normalIcons = { R.drawable.icon_pos01_max, R.drawable.icon_pos02_max, R.drawable.icon_pos03_max,
			R.drawable.icon_pos04_max, R.drawable.icon_pos05_max, R.drawable.icon_pos06_max,
			R.drawable.icon_pos07_max, R.drawable.icon_pos08_max };
	/**
	 * This is the same array object as normalIcons, so a selected item shows its normal icon and a
	 * change to one array shows in both.
	 */
	int[] selectedIcons = normalIcons;
	/**
	 * One identical gray drawable for each of the eight positions.
	 */
	int[] disabledIcons = { R.drawable.xingxing_pingjia_gray, R.drawable.xingxing_pingjia_gray,
			R.drawable.xingxing_pingjia_gray, R.drawable.xingxing_pingjia_gray, R.drawable.xingxing_pingjia_gray,
			R.drawable.xingxing_pingjia_gray, R.drawable.xingxing_pingjia_gray, R.drawable.xingxing_pingjia_gray };
	static final int[] NAMES = { R.string.team_spirit, R.string.learning_ability, R.string.willpower,
			R.string.executive_ability, R.string.professional_skill, R.string.communication_skill,
			R.string.management_ability, R.string.creative_ability };

	boolean isNewSelection;
	List<Integer> selectedPositions = new ArrayList<Integer>();
	List<HashMap<String, Object>> selectedItems = new ArrayList<HashMap<String, Object>>();
	ArrayList<String> selectedTexts = new ArrayList<String>();
	List<AdvantageAppraiseBean> appraiseBeans = new ArrayList<AdvantageAppraiseBean>();
	List<Integer> allPositions = new ArrayList<Integer>();
	AppraiseInfo appraiseInfo = new AppraiseInfo();
	GridView gridView;
	int hostId;
	String name;
	int from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advantage);
		hostId = getIntent().getIntExtra("uid", 0);
		name = getIntent().getStringExtra("name");
		from = getIntent().getIntExtra("fromactivity", 0);
		((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.advantage_appraise_title, name));
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		// Each item map holds the icon under "ItemImage" and the name text under "ItemText", the
		// keys the SimpleAdapter binds.
		for (int i = 0; i < NAMES.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("ItemImage", normalIcons[i]);
			item.put("ItemText", getString(NAMES[i]));
			items.add(item);
			// allPositions ends up as 0 through 7, one entry per grid item, in display order.
			allPositions.add(i);
		}
		gridView = (GridView) findViewById(R.id.gv_advantages);
		gridView.setAdapter(new SimpleAdapter(this, items, R.layout.activity_advantage_item,
				new String[] { "ItemImage", "ItemText" }, new int[] { R.id.ItemImage, R.id.ItemText }));
		// The listener gets the same item list the adapter shows, so changes it makes to an item's
		// map concern that grid cell.
		gridView.setOnItemClickListener(new AdvantageAppraiseItemClickListener(this, items));
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** The picks so far, in pick order. */
	static class AppraiseInfo {
		List<Integer> positiondianjis;
		List<String> appraisewenzis;
	}
}
