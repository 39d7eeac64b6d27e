/*
 * Gson type token for a LinkedTreeMap from String to String, so Gson can decode a JSON object into
 * a map of strings.
 */
package com.cytavo.official.http;

import com.google.gson.reflect.TypeToken;

class StringMapTypeTokenBase extends TypeToken<com.google.gson.internal.LinkedTreeMap<String, String>> {

    final HttpRequestManager owner;

    StringMapTypeTokenBase(HttpRequestManager owner) {
        this.owner = owner;
    }

}
