/*
 * Three-level picker whose levels are ListViews shown as ViewPager pages, each half the pager's
 * width, so two columns are visible at once. It starts with top-level entries in the first column
 * and an empty second column that carries a centered placeholder header. The click listeners then
 * fill the later columns through the shared pageViews list and the adapters held on the panel, and
 * they report through the listeners stored on the outer picker. All data comes from the
 * POSITION_FUNCTION dictionary, with childCount values reset through markSelected.
 */
package com.cytavo.official.dict;

import android.content.Context;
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
import java.util.Iterator;
import java.util.List;

public class ThirdDictDialog extends DictDialog2 {

    class ThirdDictPanel extends DictDialog {

        /**
         * Order matters: initViews creates the lists and loads the items, bindListeners needs
         * those lists, and layoutEmptyHeader sizes the header from the loaded item count.
         */
        public ThirdDictPanel(Context context) {
            super(context);
            this.pageContext = context;
            initViews();
            bindListeners();
            layoutEmptyHeader();
        }

        private void initViews() {
            contentView = getLayoutInflater().inflate(R.layout.layout_multidialog, null);
            pager = (ViewPager) contentView.findViewById(R.id.viewpager);
            // Keeps pages up to two away from the current one attached, which covers all three
            // columns.
            pager.setOffscreenPageLimit(2);
            // Touches anywhere on the root view are handed to the pager, so it receives gestures
            // that start outside it.
            contentView.findViewById(R.id.root_view).setOnTouchListener(new TouchForwarder(this));
            View page1 = LayoutInflater.from(pageContext).inflate(R.layout.layout_multidialog_page, null);
            firstList = (ListView) page1;
            firstList.setBackgroundResource(R.color.dictdialog_bg_gray);
            View page2 = LayoutInflater.from(pageContext).inflate(R.layout.layout_multidialog_page, null);
            secondList = (ListView) page2;
            View page3 = LayoutInflater.from(pageContext).inflate(R.layout.layout_multidialog_page, null);
            thirdList = (ListView) page3;
            thirdList.setBackgroundResource(R.color.dictdialog_bg_gray);
            items.addAll(dictManager.loadItemsByType(DictType.POSITION_FUNCTION, pageContext, 0));
            markSelected(null, items);
            firstAdapter = new PlainDictAdapter(pageContext, items);
            firstAdapter.setSelectedBackground(R.drawable.select_white);
            firstAdapter.setNormalBackground(R.color.dictdialog_bg_gray);
            firstList.setAdapter(firstAdapter);
            View emptyHead = LayoutInflater.from(pageContext).inflate(R.layout.empty_view2, null);
            emptyHeader = emptyHead;
            // The header fills the empty second column until the first-column listener removes it.
            secondList.addHeaderView(emptyHead);
            secondList.setCacheColorHint(0);
            DictItemAdapter2 adapter2 = new DictItemAdapter2(pageContext, new ArrayList());
            adapter2.setSelectedBackground(R.drawable.select_white);
            adapter2.setNormalBackground(R.color.white);
            secondList.setAdapter(adapter2);
            // Only two pages at first; the second-column listener appends the third list.
            pageViews.add(firstList);
            pageViews.add(secondList);
            PagerAdapter pagerAdapter = new DialogPagerAdapter(pageViews);
            pager.setAdapter(pagerAdapter);
        }

        private void bindListeners() {
            firstList.setOnItemClickListener(new FirstListClickListener(this));
            thirdList.setOnItemClickListener(new ThirdListClickListener(this));
        }

        private void notifyResult(DictItem item) {
            if (singleListener != null) {
                singleListener.onItemSelected(item);
            }
            dismiss();
        }

        final void bindSecondListListener() {
            secondList.setOnItemClickListener(new SecondListClickListener(this));
        }

        private void layoutEmptyHeader() {
            int itemHeight = DensityUtil.dpToPx(pageContext, 43.0f);
            int totalItems = items.size();
            int contentHeight = itemHeight * totalItems;
            // At density 1 with a 1200 px screen and 10 items, content is 430 px and the cap is
            // 800 − 40 = 760 px, so 430 is used and the top margin is (430 − 50) / 2 = 190 px.
            int maxContent = (CytavoApp.screenHeightPx * 2) / 3 - DensityUtil.dpToPx(pageContext, 40.0f);
            int actualHeight = Math.min(maxContent, contentHeight);
            View emptyLayout = emptyHeader.findViewById(R.id.empty_layout);
            // -2 is WRAP_CONTENT for both dimensions.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.setMargins(DensityUtil.dpToPx(pageContext, 32.0f), (actualHeight - DensityUtil.dpToPx(pageContext, 50.0f)) / 2, DensityUtil.dpToPx(pageContext, 32.0f), 0);
            emptyLayout.setLayoutParams(params);
        }

        final ThirdDictDialog outer = ThirdDictDialog.this;
        Context pageContext;
        ViewPager pager;
        private ListView firstList;
        ListView secondList;
        ListView thirdList;
        View emptyHeader;
        /**
         * Shared with DialogPagerAdapter by reference, so the listeners' edits change the pager's
         * pages once it is notified.
         */
        List<ListView> pageViews = new ArrayList();
        PlainDictAdapter firstAdapter;
        DictItemAdapter2 secondAdapter;
        DictItemAdapter thirdAdapter;
        /**
         * True until the first first-column click removes the empty header and binds the second
         * column's listener.
         */
        boolean headerPending = true;
        /**
         * Slots 0, 1 and 2 hold the first, second and third column choices; the multi listener
         * receives the whole array.
         */
        DictItem[] selectedItems = new DictItem[3];
    }

    private class DialogPagerAdapter extends PagerAdapter {

        public DialogPagerAdapter(List<ListView> list) {
            pages = list;
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject matches by identity.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public float getPageWidth(int position) {
            // Every page is half the pager's width, so two columns sit side by side.
            return 0.5f;
        }

        private List<ListView> pages;
    }

    public ThirdDictDialog(DictType type, Context context) {
        super(type);
        // The panel is built here, so dialog is set for every instance of this class.
        dialog = new ThirdDictPanel(context);
    }

    // Copies childCount from the first item with the same id in list1, or resets it to 0.
    void markSelected(List<DictItem> list1, List<DictItem> list2) {
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        // With no reference list every childCount becomes 0; otherwise a list1 entry with id 5 and
        // childCount 3, against list2 ids 5 and 6, gives 3 and 0.
        if (list1 == null || list1.isEmpty()) {
            Iterator iter = list2.iterator();
            while (iter.hasNext()) {
                DictItem item = (DictItem) iter.next();
                item.childCount = 0;
            }
            return;
        }
        Iterator iter2 = list2.iterator();
        while (iter2.hasNext()) {
            DictItem item2 = (DictItem) iter2.next();
            int count1 = 0;
            Iterator iter3 = list1.iterator();
            while (iter3.hasNext()) {
                DictItem item3 = (DictItem) iter3.next();
                if (item3.id == item2.id) {
                    count1 = item3.childCount;
                    break;
                }
            }
            item2.childCount = count1;
        }
    }
}
