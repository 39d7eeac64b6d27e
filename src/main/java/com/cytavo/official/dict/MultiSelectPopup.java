/*
 * Builds a dictionary selection dialog whose lists sit in a ViewPager that shows two half-width
 * pages side by side. The left page holds the POSITION_FUNCTION dictionary items, with their
 * selection counts reset to zero. The right page starts empty, with a placeholder header centred
 * against the left list's height. Clicks go to separate listener classes that reach back into the
 * dialog's package-visible fields, and the confirm button passes chosenOptions to the popup's
 * listener. The expanded flag is read only while the dialog is built, so changing it means
 * building a new dialog.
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
import com.cytavo.official.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位选择弹出框
 */
public class MultiSelectPopup extends DictDialog2 {

	// 是否加载下级词典
	boolean expanded = false;

	/**
	 * Kept so that setExpanded can build a fresh dialog later.
	 */
	private Context context;

	public MultiSelectPopup(DictType dictType, Context context) {
		super(dictType);
		this.context = context;
		// The dialog is built while expanded is still false, so its confirm button stays hidden.
		this.dialog = new MultiSelectDialog(context);
	}

	/**
	 * 一级和二级词典列表的Popup
	 * @param dictType
	 * @param context
	 * @param expanded
	 */
	public MultiSelectPopup(DictType dictType, Context context, boolean expanded) {
		super(dictType);
		this.context = context;
		this.expanded = expanded;
		// Built after expanded is assigned, so initViews sees the flag.
		this.dialog = new MultiSelectDialog(context);
	}

	/**
	 * 设置当前弹出框是否加载下级词典
	 * 
	 * @param flag
	 */
	public void setExpanded(boolean flag) {
		this.expanded = flag;
		// The new dialog replaces the old one, so the chosen options and list state held by the
		// old dialog are no longer reachable from the popup.
		this.dialog = new MultiSelectDialog(this.context);
	}

	class MultiSelectDialog extends DictDialog {

		// 外部弹出框，供独立的监听类访问
		final MultiSelectPopup popup = MultiSelectPopup.this;

		// 左侧选择列表
		private ListView firstList;
		// 右侧选择列表
		ListView secondList;
		ListView thirdList;

		List<DictItem> options;

		List<DictItem> selectedOptions;

		PlainDictAdapter firstAdapter;
		DictItemAdapter2 secondAdapter;
		SelectedCountDictAdapter thirdAdapter;

		// 展开列表的占位view
		View headerView;

		ViewPager pager;

		List<ListView> pageViews = new ArrayList<ListView>();
		DictItem[] tabOptions = new DictItem[3];

		List<DictItem> firstItems = new ArrayList<DictItem>();
		List<DictItem> secondItems = new ArrayList<DictItem>();

		// 跟踪已经选中的项，确定时整体回调出去
		List<DictItem> chosenOptions = new ArrayList<DictItem>();

		boolean active = true;

		Context dialogContext;

		/**
		 * The order matters: bindItemListeners and adjustLayoutParams use the lists, items and
		 * headerView that initViews creates.
		 */
		public MultiSelectDialog(Context context) {
			super(context);
			this.dialogContext = context;

			initViews();
			bindItemListeners();
			adjustLayoutParams();
		}

		private void initViews() {
			contentView = getLayoutInflater().inflate(
					R.layout.layout_multidialog, null);
			pager = (ViewPager) contentView.findViewById(R.id.viewpager);
			// Keeps up to two pages on each side alive, so both half-width lists stay attached.
			pager.setOffscreenPageLimit(2);
			contentView.findViewById(R.id.root_view).setOnTouchListener(
					new PagerTouchListener(this));

			// 初始化列表
			firstList = (ListView) LayoutInflater.from(dialogContext).inflate(
					R.layout.layout_multidialog_page, null);
			firstList.setBackgroundResource(R.color.dictdialog_bg_gray);
			secondList = (ListView) LayoutInflater.from(dialogContext).inflate(
					R.layout.layout_multidialog_page, null);
			secondList.setBackgroundColor(Color.WHITE);
			thirdList = (ListView) LayoutInflater.from(dialogContext).inflate(
					R.layout.layout_multidialog_page, null);
			thirdList.setBackgroundResource(R.color.dictdialog_bg_gray);

			// 默认加载职能字典
			items.clear();
			items.addAll(dictManager.loadItemsByType(DictType.POSITION_FUNCTION,
					dialogContext, 0));
			// A null source resets every item's childCount to 0.
			copySelectedState(null, items);
			firstAdapter = new PlainDictAdapter(dialogContext, items);
			firstAdapter.setSelectedBackground(R.drawable.select_white);
			firstAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
			firstList.setAdapter(firstAdapter);

			// 为右侧列表准备一个空视图
			headerView = LayoutInflater.from(dialogContext).inflate(
					R.layout.empty_view2, null);
			// The header is added before setAdapter, which older Android versions require.
			secondList.addHeaderView(headerView);
			// This local list hides the secondList field, so this.secondList below is the
			// ListView, and its adapter starts with no items.
			List<DictItem> secondList = new ArrayList<DictItem>();
			DictItemAdapter2 adapter = new DictItemAdapter2(dialogContext,
					secondList);
			adapter.setSelectedBackground(R.drawable.select_white);
			adapter.setNormalBackground(R.color.white);
			this.secondList.setAdapter(adapter);

			pageViews.add(firstList);
			pageViews.add(this.secondList);
			// Only the first two lists are paged, so the pager has two pages.
			pager.setAdapter(new PagePagerAdapter(pageViews));

			countView.setVisibility(View.VISIBLE);
			// The confirm button is shown only when expanded was true at build time, although its
			// listener is attached either way.
			if (expanded) {
				rightView.setVisibility(View.VISIBLE);
			}
			rightView.setOnClickListener(new ConfirmClickListener(this));
		}

		/**
		 * 绑定第一和第三层列表的点击事件
		 */
		private void bindItemListeners() {
			firstList.setOnItemClickListener(new MainListClickListener(this));
			thirdList.setOnItemClickListener(new SelectionClickListener(this));
		}

		/**
		 * Single-choice path: notifies singleListener if one is set, then closes the dialog
		 * without touching chosenOptions.
		 */
		private void dispatchSelection(DictItem item) {
			if (popup.singleListener != null) {
				popup.singleListener.onItemSelected(item);
			}
			dismiss();
		}

		/**
		 * 绑定右侧列表的点击事件
		 */
		final void bindSecondListListener() {
			// Not called from the constructor, so the right list ignores clicks until this method
			// is called.
			secondList.setOnItemClickListener(new SubListClickListener(this));
		}

		/**
		 * 根据列表高度计算空视图的位置
		 */
		private void adjustLayoutParams() {
			// For example, at 2 px per dp with 10 items: 86 px per item gives 860 px in total. On
			// a 1920 px screen the cap is 1280 - 80 = 1200 px, so containerHeight is 860. The top
			// margin is then (860 - 100) / 2 = 380 px, and each side margin is 64 px.
			int totalHeight = DensityUtil.dpToPx(dialogContext, 43F)
					* items.size();
			int maxHeight = CytavoApp.screenHeightPx * 2 / 3
					- DensityUtil.dpToPx(dialogContext, 40F);
			int containerHeight = Math.min(maxHeight, totalHeight);

			View view = headerView.findViewById(R.id.empty_layout);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			int horizontalMargin = DensityUtil.dpToPx(dialogContext, 32F);
			layoutParams.setMargins(horizontalMargin, (containerHeight - DensityUtil.dpToPx(dialogContext, 50F)) / 2,
					horizontalMargin, 0);
			view.setLayoutParams(layoutParams);
		}
	}

	private class PagePagerAdapter extends PagerAdapter {

		private List<ListView> pages;

		public PagePagerAdapter(List<ListView> pages) {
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
			// Adds the page at index 0 and returns the ListView itself as the key, which
			// isViewFromObject matches by identity.
			container.addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pages.get(position));
		}

		@Override
		public float getPageWidth(int position) {
			// Each page takes half the pager's width, so two lists are visible at once.
			return 0.5f;
		}
	}

	/**
	 * 将原列表中已经选中的项的个数拷贝到新列表中，原列表为空时清零
	 * 
	 * @param source
	 * @param current
	 */
	void copySelectedState(List<DictItem> source,
			List<DictItem> current) {
		// Each item in current takes the childCount of the source item with the same id, or 0 if
		// there is none. For example, source [id 5 with count 3] and current [ids 5 and 7] give
		// counts 3 and 0.
		if (current == null || current.isEmpty())
			return;

		if (source == null || source.isEmpty()) {
			for (DictItem item : current) {
				item.childCount = 0;
			}
			return;
		}

		for (DictItem newItem : current) {
			int sCount = 0;
			for (DictItem oldItem : source) {
				if (oldItem.id == newItem.id) {
					sCount = oldItem.childCount;
					break;
				}
			}
			newItem.childCount = sCount;
		}
	}

}
