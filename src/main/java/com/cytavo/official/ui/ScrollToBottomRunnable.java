/*
 * Scrolls the chat list to its last item at adapter count minus one. KeyboardResizeListener posts
 * it after the layout shrinks.
 */
package com.cytavo.official.ui;

class ScrollToBottomRunnable implements Runnable {

    final KeyboardResizeListener listener;
    
    ScrollToBottomRunnable(KeyboardResizeListener listener) {
        this.listener =listener;
    }
    
    @Override
    public void run() {
        listener.chatUI.listView.setSelection(listener.chatUI.adapter.getCount() - 1);
    }
}
