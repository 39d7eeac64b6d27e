/*
 * Supplies the upload form field named fileName with the fixed value head.jpg on every call.
 */
package com.cytavo.official.ui;

import org.apache.http.NameValuePair;

class UploadFileNameParam implements NameValuePair {
    final BaseProfileInfoUI activity;

    UploadFileNameParam(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public String getName() {
        return "fileName";
    }

    @Override
    public String getValue() {
        return "head.jpg";
    }

}
