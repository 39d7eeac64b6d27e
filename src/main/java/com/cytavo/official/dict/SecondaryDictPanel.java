/*
 * A two-level panel with single selection on each level. Tapping a primary row loads its children,
 * and tapping a child reports it. Setup follows the same order as the multi-select panel: a header
 * placeholder with an empty adapter is shown until the first primary tap.
 * SecondaryFirstClickListener is bound during construction, and SecondarySecondClickListener is
 * bound on that first tap. No per-item counts are kept here.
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

/*@formatter:off*/
/**
 * 二级字典
 * 
 * <ul>
 * <li>第一级可单独显示，点击时触发</li>
 * <li>第一级选中时，自动更新第二级显示，点击第二级项时触发</li>
 * </ul>
 * 
 * 提供单选及多选支持
 *
 */
/*@formatter:on*/
public class SecondaryDictPanel extends DictDialog2 {

    boolean needsInit = true;// 是否还需初始化层级的绑定事件

    /**
     * Holds the children of the current primary row and is replaced on each primary tap.
     */
    List<DictItem> items2;

    /**
     * The placeholder header, removed on the first primary tap.
     */
    View emptyView;

    public SecondaryDictPanel(DictManager.DictType type, Context context) {
        super(type);
        // The inner dialog reads inherited items, dictManager and dictType as soon as it is built.
        dialog = new SecondaryDictDialog(context);
    }


    class SecondaryDictDialog extends DictDialog {
        // 所属面板，供点击监听使用
        final SecondaryDictPanel panel = SecondaryDictPanel.this;

        ListView primaryList;
        ListView secondaryList;

        /**
         * Slot 0 is set by a primary tap and slot 1 by a secondary tap; multiListener receives the
         * whole pair.
         */
        DictItem[] selectedPair = new DictItem[2];
        DictItemAdapter2 primaryAdapter;
        DictItemAdapter secondaryAdapter;


        public SecondaryDictDialog(Context context) {
            super(context);
            contentView = getLayoutInflater().inflate(
                    R.layout.layout_secondarydictdialog, null);
            primaryList = (ListView) contentView.findViewById(R.id.singledict_lv);
            primaryList.setBackgroundResource(R.color.white);
            secondaryList = (ListView) contentView
                    .findViewById(R.id.secondarydict_lv);
            secondaryList.setBackgroundResource(R.color.dictdialog_bg_gray);
            items.addAll(dictManager.loadChildItems(context, dictType, 0));
            // Needs at least one top-level item; children of the first row are preloaded while the
            // placeholder is showing.
            items2 = dictManager.loadChildItems(context, dictType, items.get(0).id);
            primaryAdapter = new DictItemAdapter2(context, items);
            primaryAdapter.setShowDivider(true);
            secondaryAdapter = new DictItemAdapter(context, items2);
            secondaryAdapter.setShowDivider(true);
            primaryList.setAdapter(primaryAdapter);
            // init with an empty adapter
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view2, null);
            secondaryList.addHeaderView(emptyView);
            secondaryList.setCacheColorHint(Color.TRANSPARENT);
            DictItemAdapter2 emptyAdapter = new DictItemAdapter2(this.context, new ArrayList<DictItem>());
            emptyAdapter.setSelectedBackground(R.drawable.select_white);
            emptyAdapter.setNormalBackground(R.color.white);
            // The empty adapter shows only the header until the first primary tap installs
            // secondaryAdapter.
            secondaryList.setAdapter(emptyAdapter);
            primaryList.setOnItemClickListener(new SecondaryFirstClickListener(this, SecondaryDictPanel.this, context));
            adjustHeight();
        }

        /**
         * 二级列表绑定第二级项点击事件
         */
        final void bindSecondaryClick() {
            secondaryList.setOnItemClickListener(new SecondarySecondClickListener(this));
        }
        /**
         * For example, at a 3x scale, 12 rows give 1548 px. On a 2400 px screen the cap is 1600 -
         * 120 = 1480, so the height is 1480 and the placeholder margin is (1480 - 150) / 2 = 665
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
