/*
 * Handles the server reply to an openers check and, when the reply allows it, asks the fragment to
 * load openers into the list supplied at construction.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.NewOpenersResponseBean;
import com.cytavo.official.http.ResponseHandler;

import java.util.List;

class OpenersResponseCallback extends
        ResponseHandler<NewOpenersResponseBean> {
    private final List list;
    private final NewMessageFragment fragment;

    OpenersResponseCallback(NewMessageFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onSuccess(NewOpenersResponseBean response) {
        switch (response.code) {
            case 0:
                // Only code 0 with non-null data whose isNeed is 0 triggers the load; any other
                // code or value does nothing, and the completion and message callbacks are empty.
                if (response.data != null && response.data.isNeed == 0) {
                    NewMessageFragment.loadOpeners(fragment, list);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMessage(String content) {
    }
}
