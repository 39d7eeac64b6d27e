package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Endpoints of registration: account check, the SMS code (kept in the table "captchas"
 * under "regist:PHONE"; no SMS goes out), registering with the base info, the avatar uploaded
 * before it, saving a student's or worker's info later, school and company name suggestions and
 * binding a third-party account (table "binds"). New users go to the table "users" with their
 * password's MD5, so login finds them.
 */
class RegistrationEndpoints implements Area {

	/** How long a code stays valid. */
	static final long CODE_LIFE_MS = 10 * 60 * 1000L;
	/** A new code for the same number only after this long. */
	static final long RESEND_GAP_MS = 60 * 1000L;
	/** Wrong codes allowed before a code is locked. */
	static final int MAX_TRIES = 5;
	/** Most names one suggestion returns. */
	static final int MAX_SUGGESTIONS = 10;

	private final SecureRandom random = new SecureRandom();

	@Override
	public void register(StandIn server) {
		server.open("/user/account/check", this::checkAccount);
		server.open("/user/regist/code/send", this::sendCode);
		server.open("/user/regist/code/check", this::checkCode);
		server.open("/user/regist", this::regist);
		server.open("/user/regist/avatar", this::uploadAvatar);
		server.user("/user/info/save", this::saveInfo);
		server.open("/corp/name/search", req -> suggest(req, "companies"));
		server.open("/school/name/search", req -> suggest(req, "schools"));
		server.user("/user/bind", this::bind);
	}

	/** 0 free; 1 taken; 2 not an email; 3 not a phone number. */
	Object checkAccount(Req req) {
		String phone = req.param("phone");
		String email = req.param("email");
		Store store = req.server.store;
		synchronized (store) {
			if (phone != null) {
				if (!isPhone(phone)) {
					return Reply.result(3, "The phone number is not valid");
				}
				return store.find("users", "phone", phone) != null
						? Reply.result(1, "This phone number is already registered") : Reply.result(0, "ok");
			}
			if (email == null || !isEmail(email)) {
				return Reply.result(2, "The email is not valid");
			}
			return store.find("users", "email", email) != null
					? Reply.result(1, "This email is already registered") : Reply.result(0, "ok");
		}
	}

	/** A new code for phoneNumber or email: 0 sent; 1 asked again too soon; 2 account taken; 3 not valid. */
	Object sendCode(Req req) {
		String phone = req.param("phoneNumber") != null ? req.param("phoneNumber") : req.param("email");
		if (phone == null || !isPhone(phone) && !isEmail(phone)) {
			return Reply.result(3, "The phone number is not valid");
		}
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("users", isPhone(phone) ? "phone" : "email", phone) != null) {
				return Reply.result(2, "This phone number is already registered");
			}
			JsonObject row = store.find("captchas", "key", "regist:" + phone);
			long now = System.currentTimeMillis();
			if (row == null) {
				row = new JsonObject();
				row.addProperty("key", "regist:" + phone);
				store.table("captchas").add(row);
			} else if (now - row.get("sentAt").getAsLong() < RESEND_GAP_MS) {
				return Reply.result(1, "Codes were asked for too often, please try again later");
			}
			row.addProperty("code", String.format("%06d", random.nextInt(1000000)));
			row.addProperty("sentAt", now);
			row.addProperty("tries", 0);
			return Reply.result(0, "ok");
		}
	}

	/** 0 right; 1 not six digits; 2 none sent, expired or locked; 3 wrong. */
	Object checkCode(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			String account = req.param("phoneNumber") != null ? req.param("phoneNumber") : req.param("email");
			int check = checkCode(store, account, req.param("authenticode"));
			switch (check) {
			case 0:
				return Reply.result(0, "ok");
			case 1:
				return Reply.result(1, "The code is not valid");
			case 3:
				return Reply.result(3, "Wrong code");
			default:
				return Reply.result(2, "The code has expired, please get a new one");
			}
		}
	}

	/**
	 * 0 right; 1 not six digits; 2 expired or locked; 3 wrong (counted); 4 none sent.
	 */
	private int checkCode(Store store, String phone, String code) {
		if (code == null || !code.matches("\\d{6}")) {
			return 1;
		}
		JsonObject row = store.find("captchas", "key", "regist:" + phone);
		if (row == null) {
			return 4;
		}
		if (row.get("tries").getAsInt() >= MAX_TRIES
				|| System.currentTimeMillis() - row.get("sentAt").getAsLong() > CODE_LIFE_MS) {
			return 2;
		}
		if (!row.get("code").getAsString().equals(code)) {
			row.addProperty("tries", row.get("tries").getAsInt() + 1);
			return 3;
		}
		return 0;
	}

	/**
	 * Registers a phone number or email with its code (an email account may come as the phone
	 * number too), or a phone number or email that comes with a third-party account to bind.
	 * Codes as the app reads them: 17 phone taken, 16 email taken, 1 wrong or no code, 2 code
	 * expired, 3 code not valid, 12 name not valid; 0 with the new user's id.
	 */
	Object regist(Req req) {
		String phone = blankToNull(req.param("phoneNumber"));
		String email = blankToNull(req.param("email"));
		if (phone != null && phone.equals(email)) {
			// an email account comes as the phone number too
			phone = null;
		}
		String password = req.param("password");
		String name = req.param("name") == null ? "" : req.param("name").trim();
		JsonObject bind = req.params().has("bind") && req.params().get("bind").isJsonObject()
				? req.params().getAsJsonObject("bind") : null;
		if (name.isEmpty() && bind != null && bind.has("screen_name")) {
			// a third-party account brings its own name
			name = bind.get("screen_name").getAsString().trim();
		}
		Store store = req.server.store;
		synchronized (store) {
			if (phone != null && store.find("users", "phone", phone) != null) {
				return Reply.result(17, "This phone number is already registered");
			}
			if (email != null && store.find("users", "email", email) != null) {
				return Reply.result(16, "This email is already registered");
			}
			if (phone != null && !isPhone(phone) || phone == null && email == null) {
				return Reply.result(-1, "A phone number or an email is needed");
			}
			if (password == null || password.isEmpty()) {
				return Reply.result(-1, "The password is missing");
			}
			if (name.length() < 2 || name.length() > 20) {
				return Reply.result(12, "The name is not valid");
			}
			String account = phone != null ? phone : email;
			if (bind == null) {
				switch (checkCode(store, account, req.param("authenticode"))) {
				case 0:
					break;
				case 1:
					return Reply.result(3, "The code is not valid");
				case 2:
					return Reply.result(2, "The code has expired, please get a new one");
				default:
					return Reply.result(1, "No such code was sent to this number");
				}
				store.table("captchas").remove(store.find("captchas", "key", "regist:" + account));
			}
			int uid = nextUid(store);
			JsonObject user = new JsonObject();
			user.addProperty("uid", uid);
			user.addProperty("name", name);
			if (phone != null) {
				user.addProperty("phone", phone);
			}
			if (email != null) {
				user.addProperty("email", email);
			}
			user.addProperty("passwordMd5", password.toLowerCase());
			String avatar = req.param("avatar");
			user.addProperty("avatar", avatar != null && store.file(avatar) != null
					? req.root() + "/files/" + avatar : req.root() + "/img/avatar-" + uid + ".png");
			user.addProperty("gender", req.intParam("sex", 0));
			user.addProperty("registeredAt", System.currentTimeMillis());
			setInfo(user, req);
			store.table("users").add(user);
			if (bind != null) {
				addBind(store, uid, bind);
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("id", uid);
			reply.addProperty("uid", String.valueOf(uid));
			return reply;
		}
	}

	/** Keeps the avatar chosen before the account exists; localUrl is the name to register with. */
	Object uploadAvatar(Req req) {
		String part = req.file("file") != null ? "file" : null;
		if (part == null) {
			return Reply.result(-1, "no file");
		}
		String url = req.server.store.saveFile(req.param("fileName") != null ? req.param("fileName")
				: "avatar.jpg", req.file(part));
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("localUrl", url.substring(url.lastIndexOf('/') + 1));
		return reply;
	}

	/** The signed-in user's name, sex, avatar and student or worker info. */
	Object saveInfo(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = req.user();
			String name = req.param("name");
			if (name != null && !name.trim().isEmpty()) {
				user.addProperty("name", name.trim());
			}
			if (req.intParam("sex", 0) != 0) {
				user.addProperty("gender", req.intParam("sex", 0));
			}
			String avatar = req.param("avatar");
			if (avatar != null && store.file(avatar) != null) {
				user.addProperty("avatar", req.root() + "/files/" + avatar);
			}
			setInfo(user, req);
			return Reply.result(0, "ok");
		}
	}

	/** userType 1: company, position; else school, major; with the start and end dates. */
	private static void setInfo(JsonObject user, Req req) {
		boolean worker = req.intParam("userType", 0) == 1;
		user.addProperty("identity", worker ? 2 : 1);
		if (worker) {
			user.addProperty("corp", text(req, "corpName"));
			user.addProperty("position", text(req, "position"));
		} else {
			user.addProperty("school", text(req, "schoolName"));
			user.addProperty("major", text(req, "majorName"));
		}
		user.addProperty("startDate", (long) Double.parseDouble(numberOrZero(req, "startDate")));
		user.addProperty("endDate", (long) Double.parseDouble(numberOrZero(req, "endDate")));
	}

	/** Names in table that hold keyWord, case and spaces left aside, as {data: [{name}]}. */
	Object suggest(Req req, String table) {
		String keyWord = req.param("keyWord");
		JsonArray data = new JsonArray();
		Store store = req.server.store;
		synchronized (store) {
			if (keyWord != null && !keyWord.trim().isEmpty()) {
				// the app takes the spaces out of what is typed
				String key = keyWord.replace(" ", "").toLowerCase();
				for (JsonElement row : store.table(table)) {
					String name = row.getAsJsonObject().get("name").getAsString();
					if (name.replace(" ", "").toLowerCase().contains(key) && data.size() < MAX_SUGGESTIONS) {
						JsonObject item = new JsonObject();
						item.addProperty("name", name);
						data.add(item);
					}
				}
			}
		}
		JsonObject reply = Reply.result(0, "ok");
		reply.add("data", data);
		return reply;
	}

	/**
	 * Binds the third-party account "bind" (type, tokenId, token) to the signed-in user: 1 when it
	 * is bound to another user already.
	 */
	Object bind(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			if (!req.params().has("bind") || !req.params().get("bind").isJsonObject()) {
				return Reply.result(-1, "No third-party account to bind");
			}
			JsonObject bind = req.params().getAsJsonObject("bind");
			JsonObject owner = bindOwner(store, bind.has("type") ? bind.get("type").getAsInt() : 0,
					bind.has("tokenId") ? bind.get("tokenId").getAsString() : "");
			if (owner != null && owner.get("uid").getAsInt() != uid) {
				return Reply.result(1, "This account is bound to another user");
			}
			if (owner == null) {
				addBind(store, uid, bind);
			}
			JsonObject reply = Reply.result(0, "ok");
			reply.addProperty("uid", String.valueOf(uid));
			return reply;
		}
	}

	private static void addBind(Store store, int uid, JsonObject bind) {
		JsonObject row = new JsonObject();
		row.addProperty("uid", uid);
		row.addProperty("type", bind.has("type") ? bind.get("type").getAsInt() : 0);
		row.addProperty("tokenId", bind.has("tokenId") ? bind.get("tokenId").getAsString() : "");
		row.addProperty("token", bind.has("token") ? bind.get("token").getAsString() : "");
		store.table("binds").add(row);
	}

	private static JsonObject bindOwner(Store store, int type, String tokenId) {
		for (JsonElement e : store.table("binds")) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("type").getAsInt() == type && row.get("tokenId").getAsString().equals(tokenId)) {
				return row;
			}
		}
		return null;
	}

	private static int nextUid(Store store) {
		int max = 0;
		for (JsonElement row : store.table("users")) {
			max = Math.max(max, row.getAsJsonObject().get("uid").getAsInt());
		}
		return max + 1;
	}

	private static boolean isPhone(String phone) {
		return phone.matches("1\\d{10}");
	}

	private static boolean isEmail(String email) {
		return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	private static String blankToNull(String s) {
		return s == null || s.trim().isEmpty() ? null : s.trim();
	}

	private static String text(Req req, String name) {
		return req.param(name) == null ? "" : req.param(name).trim();
	}

	private static String numberOrZero(Req req, String name) {
		String value = req.param(name);
		return value == null || value.isEmpty() ? "0" : value;
	}
}
