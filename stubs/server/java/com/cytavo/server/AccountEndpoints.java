package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Endpoints of account binding (area 04): the third-party accounts bound to the signed-in user,
 * and binding one more, kept in the table "binds" (uid, type, tokenId, token) that registration
 * binds into too. Types: 0 Weibo, 1 Renren, 2 QQ, 3 WeChat.
 */
class AccountEndpoints implements Area {

	static final String[] ID_FIELDS = {"weiboId", "renrenId", "qqId", "weChatId"};

	@Override
	public void register(StandIn server) {
		server.user("/user/account/bind/info", this::bindInfo);
		server.user("/user/account/bind", this::bind);
	}

	/** The user's bound account ids by platform, at the top level of the reply. */
	Object bindInfo(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			int uid = req.uid();
			JsonObject reply = Reply.result(0, "ok");
			for (JsonElement e : store.table("binds")) {
				JsonObject row = e.getAsJsonObject();
				int type = row.get("type").getAsInt();
				if (row.get("uid").getAsInt() == uid && type >= 0 && type < ID_FIELDS.length) {
					reply.addProperty(ID_FIELDS[type], row.get("tokenId").getAsString());
				}
			}
			return reply;
		}
	}

	/**
	 * Binds the account (type, tokenId, token) to the user in place of the user's account of that
	 * type: 1 when another user has it bound; else the user, as login replies it.
	 */
	Object bind(Req req) throws Exception {
		String tokenId = req.param("tokenId");
		int type = req.intParam("type", -1);
		if (tokenId == null || tokenId.isEmpty() || type < 0 || type >= ID_FIELDS.length) {
			return Reply.result(-1, "The third-party account is missing");
		}
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = req.user();
			int uid = user.get("uid").getAsInt();
			for (Iterator<JsonElement> it = store.table("binds").iterator(); it.hasNext();) {
				JsonObject row = it.next().getAsJsonObject();
				if (row.get("type").getAsInt() != type) {
					continue;
				}
				if (row.get("tokenId").getAsString().equals(tokenId) && row.get("uid").getAsInt() != uid) {
					return Reply.result(1, "This account is bound to another user");
				}
				if (row.get("uid").getAsInt() == uid) {
					it.remove();
				}
			}
			JsonObject row = new JsonObject();
			row.addProperty("uid", uid);
			row.addProperty("type", type);
			row.addProperty("tokenId", tokenId);
			row.addProperty("token", req.param("token") == null ? "" : req.param("token"));
			store.table("binds").add(row);
			return LoginEndpoints.loggedIn(store, user);
		}
	}
}
