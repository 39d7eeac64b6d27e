package com.cytavo.official.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches every request of a queue, for cancelling them all.
 */
class AllRequestsFilter implements RequestQueue.RequestFilter {

    @Override
    public boolean apply(Request<?> request) {
        return true;
    }
}
