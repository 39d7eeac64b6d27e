/*
 * Orders AbilityBean items by score, highest first. compare casts both arguments and passes them
 * to compareByScore, and the sign of the result decides the order.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AbilityBean;

import java.util.Comparator;

/**
 * Ability comparator by score, highest first.
 */
class AbilityScoreComparator implements Comparator {
    final OtherPeopleActivity activity;

    AbilityScoreComparator(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        int result;
        // Both arguments must be AbilityBean, or this cast throws ClassCastException.
        AbilityBean b1 = (AbilityBean) arg0;
        AbilityBean b2 = (AbilityBean) arg1;

        result = compareByScore(b1, b2);

        return result;
    }

    /**
     * Subtracts in reverse order (b2 minus b1) to sort descending. For scores 80 and 60 the result
     * is -20, so the bean scoring 80 sorts ahead; equal scores give 0.
     */
    public int compareByScore(AbilityBean b1, AbilityBean b2) {
        int result = 0;

        result = b2.score - b1.score;

        return result;
    }
}
