/*
 * A Gson TypeToken subclass whose getType() gives ArrayList<DiscoverFeed>. It also keeps the
 * DiscoverUI that creates it.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.DiscoverFeed;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DiscoverFeedListTypeToken extends TypeToken<ArrayList<DiscoverFeed>> {

    final DiscoverUI ui;

    DiscoverFeedListTypeToken(DiscoverUI ui) {
        this.ui = ui;
    }
}
