/*
 * Receives the choice from the dictionary dialog and applies it to whichever filter the screen's
 * filterType names. It stores the id, updates that filter's label text and color, then reloads the
 * job list.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class FilterSelectCallback implements DictDialog2.SingleSelectListener {

    final PartTimeFilterUI ui;

    FilterSelectCallback(final PartTimeFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemSelected(DictItem item) {
        switch (ui.filterType) {
            case City:
                // An item id of 0 is stored as -1 and shown with a fixed label rather than the
                // item name; e.g. id 0 gives cityId -1, while id 5 gives cityId 5 and the item's
                // name.
                if (item.id == 0) {
                    ui.cityId = -1;
                    ui.cityView.setText("不限");
                } else {
                    ui.cityId = item.id;
                    ui.cityView.setText(item.name);
                }
                ui.cityView.setTextColor(ui.getResources().getColor(R.color.title_bg));
                // The reload runs after the id is stored, so the request sees the new city.
                ui.loadData();
                break;
            case PartTime:
                if (item.id == 0) {
                    ui.partTimeId = -1;
                    ui.partTimeView.setText("不限");
                } else {
                    ui.partTimeId = item.id;
                    ui.partTimeView.setText(item.name);
                }
                ui.partTimeView.setTextColor(ui.getResources().getColor(R.color.title_bg));
                ui.loadData();
                break;
            case SalarySetting:
                if (item.id == 0) {
                    ui.salaryId = -1;
                    ui.salaryView.setText("不限");
                } else {
                    ui.salaryId = item.id;
                    ui.salaryView.setText(item.name);
                }
                ui.salaryView.setTextColor(ui.getResources().getColor(R.color.title_bg));
                ui.loadData();
                break;
            // Any other filterType changes nothing and does not reload.
            default:
                break;
        }

    }

}
