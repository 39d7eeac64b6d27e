/*
 * Applies one choice from the dictionary dialog to whichever filter is active on the career-talk
 * screen. ui.filterType picks the field. For city, time, industry or tag, the handler sets that
 * filter's id, label and highlight colour and then reloads the list. The switch has no default, so
 * any other filter type ignores the pick.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class CareerTalkFilterResultCallback implements DictDialog2.SingleSelectListener {
    private final CareerTalkFilterUI ui;

    CareerTalkFilterResultCallback(CareerTalkFilterUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemSelected(DictItem result) {
        switch (ui.filterType) {
            case City:
                // Dictionary id 0 is stored as -1 and shown as 不限. Picking id 0 gives cityId -1,
                // while an item with id 12 gives cityId 12 and that item's name.
                if (result.id == 0) {
                    ui.cityId = -1;
                    ui.cityText.setText("不限");
                } else {
                    ui.cityId = result.id;
                    ui.cityText.setText(result.name);
                }
                // The label is recoloured after every pick, including the no-limit choice.
                ui.cityText.setTextColor(ui.getResources()
                        .getColor(R.color.title_bg));
                // The id is updated before the reload, so loadData sees the new value.
                ui.loadData();
                break;
            case Time:
                if (result.id == 0) {
                    ui.timeId = -1;
                    ui.timeText.setText("不限");
                } else {
                    ui.timeId = result.id;
                    ui.timeText.setText(result.name);
                }
                ui.timeText.setTextColor(ui.getResources()
                        .getColor(R.color.title_bg));
                ui.loadData();
                break;
            case Industry:
                if (result.id == 0) {
                    ui.industryId = -1;
                    ui.industryText.setText("不限");
                } else {
                    ui.industryId = result.id;
                    ui.industryText.setText(result.name);
                }
                ui.industryText.setTextColor(ui.getResources()
                        .getColor(R.color.title_bg));
                ui.loadData();
                break;
            case Tag:
                if (result.id == 0) {
                    ui.tagId = -1;
                    ui.tagText.setText("不限");
                } else {
                    ui.tagId = result.id;
                    ui.tagText.setText(result.name);
                }
                ui.tagText.setTextColor(ui.getResources()
                        .getColor(R.color.title_bg));
                ui.loadData();
                break;
        }
    }
}
