/*
 * Lazily created singleton that keeps a shared stack of peer uids. addChat pushes a uid,
 * removeChat drops its earliest occurrence, isChating tests membership and getLastChat returns the
 * most recently added uid.
 */
package com.cytavo.official.cache.im.manager;

import java.util.Stack;

public class ChatManager {
	private static Stack<Integer> chatStack;

	private ChatManager() {
		if (chatStack == null) {
			chatStack = new Stack<Integer>();
		}
	}

	private static ChatManager instance;

	public static ChatManager getChatManager() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	public void addChat(int to) {
		if (chatStack == null) {
			chatStack = new Stack<Integer>();
		}
		chatStack.add(to);
	}

	public void removeChat(int to) {
		if (chatStack != null) {
			int index = chatStack.indexOf(to, 0);
			if (index != -1) {
				chatStack.removeElementAt(index);
			}
		}
	}

	public boolean isChating(int to) {
		return chatStack.contains(to);
	}

	public Integer getLastChat() {
		// On an empty stack lastElement throws NoSuchElementException instead of returning null.
		return chatStack.lastElement();
	}
}
