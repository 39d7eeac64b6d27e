/*
 * Copies the item picked in the dictionary dialog into quizUi.selectedItem, both id and name, and
 * shows the name in selectedText.
 */
package com.cytavo.official.ui;

import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;

class PubQuizSelectCallback implements DictDialog2.SingleSelectListener {

    final PubQuizUI quizUi;

    PubQuizSelectCallback(PubQuizUI target) {
        quizUi = target;
    }

    @Override
    public void onItemSelected(DictItem item) {
        quizUi.selectedItem.setId(item.id);
        quizUi.selectedItem.setName(item.name);
        quizUi.selectedText.setText(item.name);
    }
}
