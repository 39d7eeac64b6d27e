package com.cytavo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the me tab: the signed-in user's profile card, and the user's type that
 * its pull to refresh asks for again.
 */
class MeTabEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/me/head", this::meHead);
		server.user("/user/type", this::userType);
	}

	/** As the login tells it (UserTypeResponseBean): one with a company is HR. */
	Object userType(Req req) throws Exception {
		JsonObject user = req.user();
		boolean hr = user.has("corpId");
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("userType", LoginEndpoints.userType(user));
		reply.addProperty("isHr", hr ? 1 : 0);
		reply.addProperty("showOnline", 1);
		return reply;
	}

	/**
	 * The card (ProfileCardInfo) from the user's row: a job seeker shows school and major, one
	 * who works (identity 2) the company, the position and the company's industry.
	 */
	Object meHead(Req req) throws Exception {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = req.user();
			JsonObject card = new JsonObject();
			card.add("uid", user.get("uid"));
			card.add("name", user.get("name"));
			card.add("avatarUrl", user.get("avatar"));
			card.add("gender", user.get("gender"));
			JsonElement identity = user.get("identity");
			if (identity != null && identity.getAsInt() == 2) {
				JsonObject corp = user.has("corpId") ? store.find("companies", "id", user.get("corpId").getAsInt()) : null;
				if (corp != null) {
					card.add("schoolOrCorp", corp.get("name"));
					card.add("positionIndustryName", corp.get("industry"));
				}
				card.add("majorOrPosition", user.get("position"));
			} else {
				card.add("schoolOrCorp", user.get("school"));
				card.add("majorOrPosition", user.get("major"));
			}
			return Reply.ok(card);
		}
	}
}
