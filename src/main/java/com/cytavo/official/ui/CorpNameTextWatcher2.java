/*
 * Watches the corp name field in WorkExperienceEditUI. After every edit it refreshes the addDefine
 * button, then asks the screen to search corps by the filtered text. Both steps run on each
 * change.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpByNameBean;
import com.cytavo.official.util.StringFilter;

/**
 * TextWatcher for the corp name input.
 *  - Triggers auto-complete suggestions via {@link CorpByNameBean}.
 *  - Toggles add-button state based on input completeness.
 */
class CorpNameTextWatcher2 implements TextWatcher {
    final WorkExperienceEditUI ui;

    CorpNameTextWatcher2(WorkExperienceEditUI ui) {
        this.ui = ui;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // In modes other than 0, addDefine is dimmed to white_50 and made unclickable while
        // isInputIncomplete() is true. Otherwise it is set to white and made clickable.
        if (ui.mode != 0) {
            if (ui.isInputIncomplete()) {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white_50));
                ui.addDefine.setClickable(false);
            } else {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white));
                ui.addDefine.setClickable(true);
            }
        }

        if (s != null) {
            String str = s.toString().replace(" ", "");
            // The keyword sent is the trimmed full text with one space appended, then passed
            // through StringFilter.filter.
            str = s.toString().trim();
            str = str + " ";
            str = StringFilter.filter(str);

            // A search request is built only when the filtered string is non-empty.
            if (str.length() > 0) {
                CorpByNameBean corpRequest = new CorpByNameBean();
                corpRequest.keyWord = str;
                ui.searchCorpByName(corpRequest);
            }
        }
    }
}
