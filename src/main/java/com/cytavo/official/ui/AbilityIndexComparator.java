/*
 * Orders AbilityBean items by their index field, lowest first. compare casts both arguments and
 * passes them to compareByIndex, and the sign of the result decides the order.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AbilityBean;

import java.util.Comparator;

/**
 * Ability comparator by index, ascending.
 */
class AbilityIndexComparator implements Comparator {
    final OtherPeopleActivity activity;

    AbilityIndexComparator(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        int result;
        // Both arguments must be AbilityBean, or this cast throws ClassCastException.
        AbilityBean b1 = (AbilityBean) arg0;
        AbilityBean b2 = (AbilityBean) arg1;

        result = compareByIndex(b1, b2);

        return result;
    }

    /**
     * Returns b1.index minus b2.index. For indexes 2 and 5 the result is -3, so the bean with
     * index 2 sorts first; equal indexes give 0.
     */
    public int compareByIndex(AbilityBean b1, AbilityBean b2) {
        int result = 0;

        result = b1.index - b2.index;

        return result;
    }
}
