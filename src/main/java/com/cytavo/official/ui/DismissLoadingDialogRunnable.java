/*
 * Dismisses the condition screen's loading dialog when ConditionRequestCallback posts it on the
 * finish event.
 */
package com.cytavo.official.ui;

class DismissLoadingDialogRunnable implements Runnable {
    final ConditionRequestCallback parent;

    DismissLoadingDialogRunnable(ConditionRequestCallback parent) {
	this.parent = parent;
    }

    @Override
    public void run() {
	parent.screen.dismissLoadingDialog();
    }
}
