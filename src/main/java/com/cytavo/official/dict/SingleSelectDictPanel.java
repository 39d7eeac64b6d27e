/*
 * A flat, single-level dictionary panel whose dialog lists the items loaded for dictType and
 * reports a tapped row through SingleSelectClickListener. setItems keeps the panel's inherited
 * state and the dialog's adapter pointed at the same list.
 */
package com.cytavo.official.dict;

import android.content.Context;
import android.widget.ListView;

import com.cytavo.lbs.R;

import java.util.List;

/**
 * 单选字典
 * 
 * 
 */
public class SingleSelectDictPanel extends DictDialog2 {

    DictItemAdapter adapter;

    public SingleSelectDictPanel(DictManager.DictType type, Context context) {
        super(type);
        dialog = new SingleSelectDialog(context);
    }

    /**
     * The id is passed to setSelectedPosition as a list position; nothing happens while adapter is
     * null.
     */
    public void containsId(int id) {
        if (adapter != null) {
            adapter.setSelectedPosition(id);
        }
    }

    @Override
    public void setItems(List<DictItem> itemsToSet) {
        // Updates the inherited state first, then gives the same list to the dialog's adapter.
        super.setItems(itemsToSet);
        ((SingleSelectDialog)dialog).setItems(itemsToSet);
    }


    class SingleSelectDialog extends DictDialog {
        // 所属面板，供点击监听使用
        final SingleSelectDictPanel panel = SingleSelectDictPanel.this;

        ListView listView;


        public SingleSelectDialog(Context context) {
            super(context);
            contentView = getLayoutInflater().inflate(
                    R.layout.layout_singledictdialog, null);
            listView = (ListView) contentView.findViewById(R.id.singledict_lv);
            // Loaded through the static loadDictItems call, not by parent id as in the two-level
            // panels.
            items.addAll(DictManager.loadDictItems(context,
                    dictType));
            adapter = new DictItemAdapter(context, items);
            adapter.setShowDivider(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new SingleSelectClickListener(this, SingleSelectDictPanel.this));
        }
        
        public void setItems(List<DictItem> itemsToSet) {
            adapter.setItems(itemsToSet);
        }
    }

}
