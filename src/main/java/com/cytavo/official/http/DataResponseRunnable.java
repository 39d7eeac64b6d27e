/*
 * Carries one response body to the executor, where it calls the DataResponseListener's callback
 * onSuccess; that listener has already called onFinish.
 */
package com.cytavo.official.http;

class DataResponseRunnable implements Runnable {

    final DataResponseListener owner;
    final String response;

    DataResponseRunnable(DataResponseListener owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(response);
    }
}
