/*
 * Subclassing TypeToken keeps the generic type LinkedTreeMap<String, String> at runtime, so Gson
 * can read a JSON object as string pairs.
 */
package com.cytavo.official.http;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

class StringMapTypeToken extends TypeToken<LinkedTreeMap<String, String>> {
    final RequestManager client;

    StringMapTypeToken(RequestManager request_manager) {
        client = request_manager;
    }
}
