package com.cytavo.official.util;

import com.cytavo.official.bean.User;

/**
 * The signed-in user, or null; loaded from the user table at start, set at login, cleared at logout.
 */
public class UserSession {
	public static User currentUser;
}
