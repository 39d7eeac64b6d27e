/*
 * A two-level panel with multiple selection. The primary list shows top-level items loaded with
 * parent id 0, and the secondary list shows the children of the tapped primary row; up to five
 * children can be chosen. Until the first primary tap, the secondary list shows only a header
 * placeholder backed by an empty adapter. MultiFirstClickListener is bound during construction,
 * and MultiSecondClickListener is bound on that first tap. Selection counts live in each
 * DictItem's childCount and are carried across child reloads by markSelected.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectDictPanel extends DictDialog2 {
    /**
     * Holds the children of the current primary row and is replaced on each primary tap.
     */
    List<DictItem> items3;
boolean needsInit = true;// 是否还需初始化层级的绑定事件
    /**
     * The placeholder header, removed on the first primary tap.
     */
    View emptyView;
    public MultiSelectDictPanel(DictManager.DictType type, Context context) {
        super(type);
        // The inner dialog reads items, dictManager and dictType inherited from DictDialog2 as
        // soon as it is built.
        dialog = new MultiSelectDialog(context);
    }

    class MultiSelectDialog extends DictDialog {
        // 所属面板，供点击监听使用
        final MultiSelectDictPanel panel = MultiSelectDictPanel.this;

        DictItemAdapter2 primaryAdapter;
        SelectedCountDictAdapter secondaryAdapter;
        ListView primaryList;
        ListView secondaryList;

        /**
         * Holds the primary row once for each chosen child, so it may hold duplicates.
         */
        List<DictItem> selectedCategories = new ArrayList<DictItem>();
        /**
         * Holds the chosen secondary items, never more than five.
         */
        List<DictItem> selectedItems = new ArrayList<DictItem>();
        
        /**
         * Slot 0 holds the last primary row tapped whose id is not 0.
         */
        DictItem[] selectedPair = new DictItem[2];

        public MultiSelectDialog(Context context) {
            super(context);
            contentView = getLayoutInflater().inflate(
                    R.layout.layout_secondarydictdialog, null);

            primaryList = (ListView) contentView.findViewById(R.id.singledict_lv);
            primaryList.setBackgroundResource(R.color.white);
            secondaryList = (ListView) contentView
                    .findViewById(R.id.secondarydict_lv);
            secondaryList.setBackgroundResource(R.color.dictdialog_bg_gray);
            items.addAll(dictManager.loadChildItems(context, dictType, 0));
            
            // A null source resets every top-level count to 0.
            markSelected(null, items);
            
            // Needs at least one top-level item, because items.get(0) throws on an empty list.
            items3 = dictManager.loadChildItems(context, dictType, items.get(0).id);
            primaryAdapter = new DictItemAdapter2(context, items);
            primaryAdapter.setShowDivider(true);
            secondaryAdapter = new SelectedCountDictAdapter(context, items3);
            secondaryAdapter.setShowDivider(true);
            primaryList.setAdapter(primaryAdapter);
            //init with an empty adapter
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view2, null);
            secondaryList.addHeaderView(emptyView);
            secondaryList.setCacheColorHint(Color.TRANSPARENT);
            DictItemAdapter2 emptyAdapter = new DictItemAdapter2(this.context, new ArrayList<DictItem>());
            emptyAdapter.setSelectedBackground(R.drawable.select_white);
            emptyAdapter.setNormalBackground(R.color.white);
            // The empty adapter leaves only the header visible; the real secondaryAdapter is
            // swapped in by MultiFirstClickListener.
            secondaryList.setAdapter(emptyAdapter);
            primaryList.setOnItemClickListener(new MultiFirstClickListener(this, MultiSelectDictPanel.this, context));
            adjustHeight();
        }
        
        /**
         * For each target item, copies the childCount of the first source item with the same id,
         * or 0 if none matches. A null or empty source zeroes every target item, and a null or
         * empty target is left alone.
         */
        final void markSelected(List<DictItem> sourceItems, List<DictItem> targetItems) {
            if(targetItems == null || targetItems.isEmpty()) {
                return;
            }
            int count;
            if(sourceItems != null && !sourceItems.isEmpty()) {
                for(DictItem itemB : targetItems) {
                    count = 0;
                    for(DictItem itemA : sourceItems) {
                        if(itemA.id == itemB.id) {
                            count = itemA.childCount;
                            break;
                        }
                    }
                    itemB.childCount = count;
                }
            } else {
                for(DictItem itemB : targetItems) {
                    itemB.childCount = 0;
                }
            }
        }

        final void bindSecondaryClick() {
            secondaryList.setOnItemClickListener(new MultiSecondClickListener(this));
        }

        /**
         * The list height is 43 dp per top-level row, capped at two thirds of the screen minus 40
         * dp, and the placeholder's top margin centres a 50 dp block in it. At a 2x scale, 5 rows
         * give 430 px and a 1920 px screen caps at 1200, so the margin is (430 - 100) / 2 = 165
         * px.
         */
        private void adjustHeight() {
            int height = items.size()
                    * DensityUtil.dpToPx(context, 43);
            height = Math.min(CytavoApp.screenHeightPx * 2 / 3 - DensityUtil.dpToPx(context, 40), height);
            View emptyLayout = emptyView.findViewById(R.id.empty_layout);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtil.dpToPx(context, 32), (height - DensityUtil.dpToPx(context, 50)) / 2, DensityUtil.dpToPx(context,32), 0);
            emptyLayout.setLayoutParams(lp);
        }
    }
}
