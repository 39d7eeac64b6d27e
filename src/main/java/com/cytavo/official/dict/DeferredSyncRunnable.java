package com.cytavo.official.dict;

/**
 * Calls refresh() on the given dialog whenever it is run.
 */
class DeferredSyncRunnable implements Runnable {
    final DictDialog dialog;

    DeferredSyncRunnable(DictDialog dialog) {
        this.dialog = dialog;
    }

    // Runs the dialog's own deferred update once posted.
    @Override
    public void run() {
        dialog.refresh();
    }
}
