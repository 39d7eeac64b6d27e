package com.cytavo.official.ui;

/**
 * Refreshes the activity's abilities from its ability list.
 */
class RefreshAbilitiesRunnable implements Runnable {
    final OtherPeopleActivity activity;

    RefreshAbilitiesRunnable(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads abilityList when run, not when constructed, so later list changes are picked up.
        activity.refreshAbilities(activity.abilityList);
    }
}
