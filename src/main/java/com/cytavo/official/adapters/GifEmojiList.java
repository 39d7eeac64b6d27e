/*
 * Fixed list of six GIF emoji cells, each pairing a gif identifier with its caption, built for a
 * MessageAdapter.
 */
package com.cytavo.official.adapters;

import com.cytavo.official.cache.im.gif.GifCellModel;

import java.util.ArrayList;

class GifEmojiList extends ArrayList<GifCellModel> {

    final MessageAdapter owner;

    GifEmojiList(MessageAdapter owner) {
        super();
        this.owner = owner;
        // Entries are added in a fixed order, so each index maps to the same emoji in every
        // instance.
        add(new GifCellModel("gif1_1", "Hi"));
        add(new GifCellModel("gif1_9", "约吗"));
        add(new GifCellModel("gif1_7", "卖萌"));
        add(new GifCellModel("gif1_12", "小委屈"));
        add(new GifCellModel("gif1_16", "撒花"));
        add(new GifCellModel("gif1_13", "加油"));
    }

    private static final long serialVersionUID = -4826047579192824704L;

}
