/*
 * Shows the condition screen's loading dialog when ConditionRequestCallback posts it on the start
 * event.
 */
package com.cytavo.official.ui;

class ShowLoadingDialogRunnable implements Runnable {
    final ConditionRequestCallback parent;

    ShowLoadingDialogRunnable(ConditionRequestCallback parent) {
	this.parent = parent;
    }

    @Override
    public void run() {
	parent.screen.showLoadingDialog();
    }
}
