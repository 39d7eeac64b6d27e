package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Endpoints of login: login by password or by a code sent to the account, and password
 * recovery. The account is a seed user's phone number or email; passwords travel as their MD5.
 * Codes are kept in the table "captchas", one row per purpose and account (key "login:ACCOUNT" or
 * "password:ACCOUNT"); no SMS or mail goes out.
 */
class LoginEndpoints implements Area {

	/** How long a code stays valid. */
	static final long CODE_LIFE_MS = 10 * 60 * 1000L;
	/** Wrong codes allowed before a code is locked. */
	static final int MAX_TRIES = 5;

	private final SecureRandom random = new SecureRandom();

	@Override
	public void register(StandIn server) {
		server.open("/user/login", this::login);
		server.open("/user/login/captcha/send", req -> sendCode(req, "login"));
		server.open("/user/login/captcha", this::loginByCaptcha);
		server.open("/user/password/find", req -> sendCode(req, "password"));
		server.open("/user/password/check", this::checkPasswordCode);
		server.open("/user/password/reset", this::resetPassword);
	}

	/** code 0 with the user and a new ticket; 8 for an unknown account, 1 for a wrong password. */
	Object login(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = findAccount(store, req.param("account"));
			if (user == null) {
				return Reply.result(8, "This account is not registered, please register first");
			}
			String password = req.param("password");
			if (password == null || !password.equalsIgnoreCase(passwordMd5(user))) {
				return Reply.result(1, "Wrong account or password");
			}
			return loggedIn(store, user);
		}
	}

	/** Makes a new code for the account (phone or email); isEmail tells where it went. */
	Object sendCode(Req req, String purpose) {
		String account = req.param("phone") != null ? req.param("phone") : req.param("email");
		Store store = req.server.store;
		synchronized (store) {
			if (findAccount(store, account) == null) {
				return Reply.result(1, "No account with this phone number or email");
			}
			String key = purpose + ":" + account;
			JsonObject row = store.find("captchas", "key", key);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("key", key);
				store.table("captchas").add(row);
			}
			row.addProperty("code", String.format("%06d", random.nextInt(1000000)));
			row.addProperty("sentAt", System.currentTimeMillis());
			row.addProperty("tries", 0);
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("isEmail", account.contains("@") ? 1 : 0);
			return reply;
		}
	}

	/**
	 * Codes as the app reads them: 10 no code sent, 11 expired, 12 wrong, 13 too many wrong tries;
	 * 0 with the user and a new ticket.
	 */
	Object loginByCaptcha(Req req) {
		String account = req.param("account");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = findAccount(store, account);
			JsonObject row = store.find("captchas", "key", "login:" + account);
			if (user == null || row == null) {
				return Reply.result(10, "No code was sent to this account");
			}
			int check = checkCode(row, req.param("authenticode"));
			if (check != 0) {
				return Reply.result(10 + check, check == 1 ? "The code has expired" : check == 2 ? "Wrong code" : "Too many wrong codes");
			}
			store.table("captchas").remove(row);
			return loggedIn(store, user);
		}
	}

	/** 0 when the code sent for a password recovery matches. */
	Object checkPasswordCode(Req req) {
		String account = req.param("phoneNumber") != null ? req.param("phoneNumber") : req.param("email");
		Store store = req.server.store;
		synchronized (store) {
			return codeResult(store.find("captchas", "key", "password:" + account), req.param("authenticode"));
		}
	}

	/** With the recovery code, the account's password becomes newPassword (its MD5). */
	Object resetPassword(Req req) {
		String account = req.param("phoneNumber") != null ? req.param("phoneNumber") : req.param("email");
		String newPassword = req.param("newPassword");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = store.find("captchas", "key", "password:" + account);
			JsonObject result = codeResult(row, req.param("authenticode"));
			if (result.get("code").getAsInt() != 0) {
				return result;
			}
			if (newPassword == null || newPassword.isEmpty()) {
				return Reply.result(5, "The new password is missing");
			}
			JsonObject user = findAccount(store, account);
			user.remove("password");
			user.addProperty("passwordMd5", newPassword.toLowerCase());
			store.table("captchas").remove(row);
			return Reply.result(0, "ok");
		}
	}

	private JsonObject codeResult(JsonObject row, String code) {
		if (row == null) {
			return Reply.result(1, "Please get a code first");
		}
		switch (checkCode(row, code)) {
		case 0:
			return Reply.result(0, "ok");
		case 1:
			return Reply.result(2, "The code has expired, please get a new one");
		case 2:
			return Reply.result(3, "Wrong code");
		default:
			return Reply.result(4, "Too many wrong codes, please get a new one");
		}
	}

	/** 0 right, 1 expired, 2 wrong (counted), 3 locked after MAX_TRIES wrong codes. */
	private int checkCode(JsonObject row, String code) {
		if (row.get("tries").getAsInt() >= MAX_TRIES) {
			return 3;
		}
		if (System.currentTimeMillis() - row.get("sentAt").getAsLong() > CODE_LIFE_MS) {
			return 1;
		}
		if (!row.get("code").getAsString().equals(code)) {
			row.addProperty("tries", row.get("tries").getAsInt() + 1);
			return 2;
		}
		return 0;
	}

	private static JsonObject findAccount(Store store, String account) {
		if (account == null || account.trim().isEmpty()) {
			return null;
		}
		account = account.trim();
		JsonObject user = store.find("users", "phone", account);
		return user != null ? user : store.find("users", "email", account);
	}

	private static String passwordMd5(JsonObject user) {
		JsonElement md5 = user.get("passwordMd5");
		return md5 != null ? md5.getAsString() : Req.md5(user.get("password").getAsString());
	}

	/** The reply the app reads as a User: its fields, code 0 and the ticket t. */
	static JsonObject loggedIn(Store store, JsonObject user) {
		int uid = user.get("uid").getAsInt();
		int identity = user.get("identity").getAsInt();
		boolean hr = user.has("corpId");
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("t", store.issueTicket(uid));
		reply.addProperty("userId", String.valueOf(uid));
		reply.addProperty("uid", String.valueOf(uid));
		reply.addProperty("name", text(user, "name"));
		reply.addProperty("mobile", text(user, "phone"));
		reply.addProperty("email", text(user, "email"));
		reply.addProperty("avatar", text(user, "avatar"));
		reply.addProperty("sex", user.has("gender") ? user.get("gender").getAsInt() : 0);
		reply.addProperty("identity", identity);
		reply.addProperty("computType", userType(user));
		reply.addProperty("isHr", hr ? 1 : 0);
		reply.addProperty("showOnline", 1);
		reply.addProperty("userType", userType(user));
		reply.addProperty("schoolName", text(user, "school"));
		reply.addProperty("majorName", text(user, "major"));
		reply.addProperty("position", text(user, "position"));
		reply.addProperty("city", text(user, "city"));
		reply.addProperty("resumeOk", CoreEndpoints.resumeCheck(user).get("hasCompleted").getAsInt() == 1);
		return reply;
	}

	/** In the app's terms (UserTypeManager): 0 a student, 1 one who works (identity 2) or hires. */
	static int userType(JsonObject user) {
		return user.get("identity").getAsInt() == 2 || user.has("corpId") ? 1 : 0;
	}

	private static String text(JsonObject user, String field) {
		JsonElement value = user.get(field);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}
}
