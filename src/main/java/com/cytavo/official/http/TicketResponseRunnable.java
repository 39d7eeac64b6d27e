package com.cytavo.official.http;

/**
 * Carries the body to the executor, so onSuccess runs there, after onFinish.
 */
class TicketResponseRunnable implements Runnable {

    final TicketResponseListener owner;
    final String response;

    TicketResponseRunnable(TicketResponseListener owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(response);
    }
}
