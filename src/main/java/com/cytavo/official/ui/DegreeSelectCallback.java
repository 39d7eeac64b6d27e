/*
 * Applies a degree picked from a list to the profile screen: the same degree becomes current,
 * selected and saved, its name fills the text field and the identity item, its type and id become
 * the card type and id, and the identity section is redrawn.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Degree;
import com.cytavo.official.util.DegreeListener;

class DegreeSelectCallback implements DegreeListener {

    final BaseProfileInfoUI activity;

    DegreeSelectCallback(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onDegreeSelected(Degree degree, int position) {

        activity.currentDegree = degree;
        activity.selectedDegree = degree;
        activity.savedDegree = degree;
        activity.degreeText.setText(activity.currentDegree.getName());
        activity.degreePosition = position;
        // 记住当前选择的身份
        activity.identityItem.setName(activity.currentDegree.getName());
        activity.cardType = activity.currentDegree.getType();
        activity.cardId = activity.currentDegree.getId();

        // 记住当前选择的类别
        activity.cardType = degree.getType();
        activity.showIdentity();

    }

}
