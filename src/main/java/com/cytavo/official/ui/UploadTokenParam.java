package com.cytavo.official.ui;

import com.cytavo.official.CytavoApp;

import org.apache.http.NameValuePair;

/**
 * Upload form field "_t". The value is read from CytavoApp.token on each call, not at construction.
 */
class UploadTokenParam implements NameValuePair {
    final BaseProfileInfoUI activity;

    UploadTokenParam(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public String getName() {
        return "_t";
    }

    @Override
    public String getValue() {
        return CytavoApp.token;
    }

}
