/*
 * Sorts AbilityBean items in ascending order of index, comparing only the two beans' index fields.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AbilityBean;

import java.util.Comparator;

class AbilityIndexComparator2 implements Comparator {

    final ProfilesActivity activity;

    AbilityIndexComparator2(ProfilesActivity activity) {
        this.activity = activity;
    }
    @Override
    public int compare(Object a, Object b) {
        return compareByIndex((AbilityBean)a, (AbilityBean) b);
    }

    public int compareByIndex( AbilityBean a, AbilityBean b) {
        // Indexes 2 and 5 give -3, so index 2 comes first.
        return a.index - b.index;
    }

}
