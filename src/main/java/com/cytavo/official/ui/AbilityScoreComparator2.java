/*
 * Sorts AbilityBean items in descending order of score, comparing only the two beans' score
 * fields.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.AbilityBean;

import java.util.Comparator;

class AbilityScoreComparator2 implements Comparator {

    final ProfilesActivity activity;

    AbilityScoreComparator2(ProfilesActivity activity) {
        this.activity = activity;
    }
    @Override
    public int compare(Object a, Object b) {
        return compareByScore((AbilityBean) a, (AbilityBean) b);
    }

    public int compareByScore(AbilityBean a, AbilityBean b) {
        // The operands are reversed for descending order: scores 80 and 60 give -20, so 80 comes
        // first.
        return b.score-a.score;
    }

}
