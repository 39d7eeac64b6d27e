/*
 * Builds a picker for nearby, business-area and subway choices, shown as half-width pages in a
 * ViewPager. The constructor creates a DialogContent, which reads DictCache to decide whether the
 * subway tab appears, fills the first page with the tabs and the second with the near list, and
 * sets the list and button listeners. Selection state sits in DialogContent fields that
 * DialogClickListener reads when the right-hand view is tapped. Pages live in openedPanels, the
 * same list DictPageAdapter counts.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.dict.DictManager.DictType;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近，商圈，地铁dialog
 */
public class NearDictDialog extends DictDialog2 {

	/**
	 * DialogContent is built after super returns, and its constructor already clears and fills
	 * this dialog's items list, so items must be non-null by then.
	 */
	public NearDictDialog(String name, Context ctx) {
		super(DictType.NEAR_DICT);

		dialog = new DialogContent(name, ctx);
	}

	/**
	 * Copies childCount from all into current by matching id, and sets 0 on rows of current with
	 * no match, or on every row when all is null or empty. Example: all [{id 3, childCount 2}] and
	 * current [{id 3}, {id 4}] give 2 and 0. Each row scans all of all, so cost grows with both
	 * sizes.
	 */
	void copyCheckedState(List<DictItem> all, List<DictItem> current) {
		if (current == null || current.isEmpty()) {
			return;
		}

		if (all == null || all.isEmpty()) {
			for (DictItem item : current) {
				item.childCount = 0;
			}
			return;
		}

		for (DictItem item : current) {
			boolean flag = false;
			for (DictItem s : all) {
				if (s.id == item.id) {
					item.childCount = s.childCount;
					flag = true;
					break;
				}
			}
			if (flag == false) {
				item.childCount = 0;
			}
		}
	}

	/**
	 * 设置整个列表中的item是否被选中
	 * 
	 * @param items
	 * @param selected
	 */
	public void setItemsSelected(List<DictItem> items, boolean selected) {
		// Changes the rows in place; items must not be null.
		for (DictItem item : items) {
			item.visible = selected;
		}
	}

	public void containsId(int height2) {
		// Only stores the value in the inherited height field, which dismiss2 later overwrites.
		this.height = height2;
	}

	@Override
	public void dismiss2() {
		// Replaces any height set through containsId with a fixed value, then hands it to the
		// content if it exists.
		height = 10000000;
		if (dialog != null) {
			dialog.showWithContent(height);
		}
	}

	/**
	 * The dialog body. Field initializers run before the constructor body, so openedPanels,
	 * nearItems and selectedItems already exist when initPages uses them.
	 */
	class DialogContent extends DictDialog {
		private static final int TAB_1 = 1;
		private static final int TAB_2 = 2;
		private static final int TAB_3 = 3;
		private static final int TAB_4 = 4;

		/**
		 * Set to TAB_1 by initPages, to match the first tab being highlighted.
		 */
		int selectedType;
		/**
		 * -1 when selectedName matches no subway row, in which case loadSubwayFlag leaves out the
		 * subway tab.
		 */
		int subwayId;
		int bizAreaId;
		ViewPager viewPager;
		private ListView firstPage;
		ListView secondPage;
		ListView thirdList;
		List<ListView> openedPanels = new ArrayList<ListView>();
		AppPreferences prefs;
		/**
		 * 附近显示的列表数据
		 */
		List<DictItem> currentItems;
		List<DictItem> childItems;
		// current page adapters
		MultiSelectDictAdapter nearAdapter;
		SingleSelectDictAdapter singleAdapter;
		DisabledAwareMultiSelectAdapter thirdAdapter;
		DictItemAdapter2 secondAdapter;
		Context context;
		/**
		 * Holds the outer NearDictDialog, whose own field of the same name holds this
		 * DialogContent.
		 */
		final NearDictDialog dialog = NearDictDialog.this;
		DictItem[] selectedPath = new DictItem[3];
		/**
		 * 选中商圈或地铁时回传的item
		 */
		List<DictItem> selectedItems = new ArrayList<DictItem>();
		/**
		 * 选中附近时回传的item
		 */
		List<DictItem> nearItems = new ArrayList<DictItem>();
		private String selectedName;
		View emptyView;

		boolean showEmptyView = false;

		public DialogContent(String name, Context ctx) {
			super(ctx);
			context = ctx;
			selectedName = name;
			prefs = AppPreferences.getInstance(ctx);
			initPages();
			initListeners();
			layoutEmptyView();
		}

		private void loadSubwayFlag() {

			// Both ids are looked up by selectedName among sortIndex-2 rows, but only subwayId
			// decides the tabs.
			bizAreaId = DictCache.findBizAreaId(context, DictType.BIZAREA_DICT
					.getKey(), selectedName);
			subwayId = DictCache.findSubwayId(context,
					DictType.SUBWAY_DICT.getKey(), selectedName);
			// Clearing first means items ends up with exactly two tabs, or three when a subway row
			// matched. Example: a name found only among subway rows gives three tabs, and a name
			// found nowhere gives two.
			NearDictDialog.this.items.clear();
			DictItem nearItem = new DictItem(1, "附近");
			DictItem bizItem = new DictItem(2, "商圈");
			DictItem subwayItem = new DictItem(3, "地铁");

			// 如果不为空就说明有地铁,列表中就显示地铁,否则就不显示
			NearDictDialog.this.items.add(nearItem);
			NearDictDialog.this.items.add(bizItem);
			if (subwayId != -1) {
				NearDictDialog.this.items.add(subwayItem);
			}
		}

		private void initPages() {
			// root view
			contentView = getLayoutInflater().inflate(
					R.layout.layout_multidialog, null);
			viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
			// Keeps two pages on each side of the current one attached, so all three panels can
			// stay alive without being rebuilt.
			viewPager.setOffscreenPageLimit(2);
			contentView.findViewById(R.id.root_view).setOnTouchListener(
					new DialogTouchListener(this));

			firstPage = (ListView) LayoutInflater.from(context).inflate(
					R.layout.layout_multidialog_page, null);
			firstPage.setBackgroundResource(R.color.dictdialog_bg_gray);
			secondPage = (ListView) LayoutInflater.from(context).inflate(
					R.layout.layout_multidialog_page, null);
			secondPage.setBackgroundColor(Color.WHITE);
			thirdList = (ListView) LayoutInflater.from(context).inflate(
					R.layout.layout_multidialog_page, null);
			thirdList.setBackgroundResource(R.color.dictdialog_bg_gray);
			// Must run before singleAdapter is built, because it fills the items list that adapter
			// shows.
			loadSubwayFlag();
			singleAdapter = new SingleSelectDictAdapter(context,
					NearDictDialog.this.items);
			singleAdapter.setBackgroundColor(R.color.dictdialog_bg_gray);
			// The first tab, near, starts highlighted.
			singleAdapter.setSelectedPosition(0);
			selectedType = TAB_1;
			firstPage.setAdapter(singleAdapter);// 设置第一级item的列表
			if (showEmptyView) {
				emptyView = LayoutInflater.from(context).inflate(
						R.layout.empty_view2, null);
				secondPage.addHeaderView(emptyView);
			}
			currentItems = DictManager.loadDictItems(context, DictType.NEAR_DICT);
			nearAdapter = new MultiSelectDictAdapter(context, currentItems);

			// currentItems must hold at least five rows, or get(4) below throws. Entry 4 is
			// preselected, and the same entry is put into nearItems.
			nearAdapter.setSelectedPosition(4);
			nearItems.clear();
			nearItems.add(new DictItem(1, "附近"));
			nearItems.add(currentItems.get(4));

			secondPage.setAdapter(nearAdapter);
			// Only two pages are added here. SecondLevelClickListener adds thirdList when a business
			// area or subway line is picked.
			openedPanels.add(firstPage);
			openedPanels.add(secondPage);
			// The adapter holds openedPanels by reference, so its count follows panels added to
			// that list later.
			viewPager.setAdapter(new DictPageAdapter(openedPanels));
			rightView.setVisibility(View.VISIBLE);
			rightView.setOnClickListener(new DialogClickListener(this,
					NearDictDialog.this));
		}

		private void initListeners() {
			// Runs after initPages because the three lists it targets are created there; thirdList
			// gets its listener now, before it becomes a page.
			initSecondListener();
			firstPage.setOnItemClickListener(new TabClickListener(this));
			thirdList.setOnItemClickListener(new MultiSelectClickListener(this));
		}

		private void initSecondListener() {
			secondPage.setOnItemClickListener(new SecondLevelClickListener(this));
		}

		/**
		 * 根据第一级列表的高度来设置空提示的位置
		 */
		private void layoutEmptyView() {
			if (showEmptyView) {
				// Places the empty hint beside the tab column. The column is 43dp per tab, capped
				// at two thirds of the screen minus 40dp, and the top margin centres a 50dp block
				// in it. Example: three tabs give 129dp, and on a tall screen the margin is
				// (129−50)/2, about 39dp in pixels.
				int height = DensityUtil.dpToPx(context, 43f)
						* NearDictDialog.this.items.size();
				int screanHeight = CytavoApp.screenHeightPx;
				int standardHeight = screanHeight * 2 / 3
						- DensityUtil.dpToPx(context, 40f);
				int realHeight = Math.min(height, standardHeight);
				View view = emptyView.findViewById(R.id.empty_layout);
				RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				int hpix = DensityUtil.dpToPx(context, 32f);
				int vpix = (realHeight - DensityUtil.dpToPx(context, 50f)) / 2;
				rl.setMargins(hpix, vpix, hpix, 0);
				view.setLayoutParams(rl);
			}
		}

	} // end of DialogContent

	/**
	 * Serves the ListViews in pages directly as pager items, so each page's key is the view
	 * itself.
	 */
	private class DictPageAdapter extends PagerAdapter {

		private List<ListView> pages;

		public DictPageAdapter(List<ListView> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages != null ? pages.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns the same view it adds, which is what isViewFromObject compares against.
			container.addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pages.get(position));
		}

		@Override
		public float getPageWidth(int position) {
			// Each page takes half the pager width, so two neighbouring lists show side by side,
			// for example the tabs on the left and the near list on the right.
			return .5f;
		}

	}

}
