/*
 * Runnable posted on the MeFragment handler; each run starts one identity animation on either the
 * work or the personal view set. It uses fragment.pendingIndex as its step counter, from -1
 * through 2, and reposts itself 100 ms later after each animation step. The fourth run removes
 * fragment.identityRunnable from the handler, resets pendingIndex to -1 and returns without
 * reposting. For example, with randomIndex 4 (4 % 3 == 1) the views start in the order 1, 2, 0,
 * about 100 ms apart, and the reset run follows 100 ms after the last.
 */
package com.cytavo.official.fragments;

/**
 * Plays the three identity animations one after another, starting at
 * randomIndex % 3, re-posting itself every 100 ms until all have started.
 */
class DotAnimationRunner implements Runnable {
    /**
     * All state the runner reads or writes lives on this fragment. pendingIndex must be -1 before
     * the first post, or a sequence starts partway through its order.
     */
    final MeFragment fragment;

    DotAnimationRunner(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The remainder picks the starting view: 0 gives the order 0, 1, 2; 1 gives 1, 2, 0; 2
        // gives 2, 0, 1. A negative randomIndex leaves a negative remainder in Java and matches no
        // branch, so the run only reposts with pendingIndex unchanged.
        if (fragment.randomIndex % 3 == 0) {
            if (fragment.pendingIndex == -1) {
                // isIdentityFlipped is read on every step, so flipping it mid-sequence sends the
                // remaining animations to the other view set.
                if (fragment.isIdentityFlipped) {
                    // View index and animation stay paired in every branch: index 0 plays
                    // identityAnimFirst, 1 plays identityAnimSecond and 2 plays identityAnimThird.
                    fragment.workViews[0]
                            .startAnimation(fragment.identityAnimFirst);
                } else {
                    fragment.personalViews[0]
                            .startAnimation(fragment.identityAnimFirst);
                }
                fragment.pendingIndex = 0;
            } else if (fragment.pendingIndex == 0) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[1]
                            .startAnimation(fragment.identityAnimSecond);
                } else {
                    fragment.personalViews[1]
                            .startAnimation(fragment.identityAnimSecond);
                }
                fragment.pendingIndex = 1;
            } else if (fragment.pendingIndex == 1) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[2]
                            .startAnimation(fragment.identityAnimThird);
                } else {
                    fragment.personalViews[2]
                            .startAnimation(fragment.identityAnimThird);
                }

                fragment.pendingIndex = 2;
            } else if (fragment.pendingIndex == 2) {
                // Final step: clearing the handler's pending posts of identityRunnable and
                // returning before the postDelayed below ends the cycle. The reset to -1 lets a
                // later post replay it.
                fragment.handler
                        .removeCallbacks(fragment.identityRunnable);
                fragment.pendingIndex = -1;
                return;
            }
        } else if (fragment.randomIndex % 3 == 1) {
            if (fragment.pendingIndex == -1) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[1]
                            .startAnimation(fragment.identityAnimSecond);
                } else {
                    fragment.personalViews[1]
                            .startAnimation(fragment.identityAnimSecond);
                }
                fragment.pendingIndex = 0;
            } else if (fragment.pendingIndex == 0) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[2]
                            .startAnimation(fragment.identityAnimThird);
                } else {
                    fragment.personalViews[2]
                            .startAnimation(fragment.identityAnimThird);
                }
                fragment.pendingIndex = 1;
            } else if (fragment.pendingIndex == 1) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[0]
                            .startAnimation(fragment.identityAnimFirst);
                } else {
                    fragment.personalViews[0]
                            .startAnimation(fragment.identityAnimFirst);
                }
                fragment.pendingIndex = 2;
            } else if (fragment.pendingIndex == 2) {
                fragment.handler
                        .removeCallbacks(fragment.identityRunnable);
                fragment.pendingIndex = -1;
                return;
            }
        } else if (fragment.randomIndex % 3 == 2) {
            if (fragment.pendingIndex == -1) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[2]
                            .startAnimation(fragment.identityAnimThird);
                } else {
                    fragment.personalViews[2]
                            .startAnimation(fragment.identityAnimThird);
                }
                fragment.pendingIndex = 0;
            } else if (fragment.pendingIndex == 0) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[0]
                            .startAnimation(fragment.identityAnimFirst);
                } else {
                    fragment.personalViews[0]
                            .startAnimation(fragment.identityAnimFirst);
                }
                fragment.pendingIndex = 1;
            } else if (fragment.pendingIndex == 1) {
                if (fragment.isIdentityFlipped) {
                    fragment.workViews[1]
                            .startAnimation(fragment.identityAnimSecond);
                } else {
                    fragment.personalViews[1]
                            .startAnimation(fragment.identityAnimSecond);
                }
                fragment.pendingIndex = 2;
            } else if (fragment.pendingIndex == 2) {
                fragment.handler
                        .removeCallbacks(fragment.identityRunnable);
                fragment.pendingIndex = -1;
                return;
            }
        }
        // Reached after each of the three animation steps; the later steps and the final stop run
        // all come from these reposts.
        fragment.handler.postDelayed(this, 100L);
    }
}
