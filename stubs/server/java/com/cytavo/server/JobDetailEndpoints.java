package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Endpoints of the job detail pages: a job's detail with its company card and HR (extra
 * words from "jobDetails"), applying ("jobApplies"; an invitation is then accepted), taking a
 * favourite back ("jobFavs"), and accepting, refusing or reading a job invitation ("invitations",
 * kind "job"). Favouriting and ignoring are ChanceEndpoints' "/job/fav/add" and "/job/ignore".
 */
class JobDetailEndpoints implements Area {

	@Override
	public void register(StandIn server) {
		server.user("/position/detail", this::detail);
		server.user("/position/apply", this::apply);
		server.user("/job/fav/cancel", this::unfavourite);
		server.user("/invitation/accept", req -> answer(req, 1));
		server.user("/invitation/refuse", req -> answer(req, 2));
		server.user("/job/read", this::read);
		server.user("/im/job/info", this::imJob);
	}

	/** The job jid as PositionDetailBean; HTTP 404 for an unknown jid. */
	Object detail(Req req) throws Exception {
		int uid = req.uid();
		String jid = req.param("jid");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject job = store.find("jobs", "id", jid);
			if (job == null) {
				return new Reply(404, "application/json", StandIn.GSON.toJson(Reply.result(404, "no such job")).getBytes(StandardCharsets.UTF_8));
			}
			JsonObject more = store.find("jobDetails", "jid", jid);
			JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
			JsonObject hr = store.find("users", "uid", job.get("hrUid").getAsInt());
			boolean fullTime = job.get("isFullTime").getAsBoolean();
			boolean intern = job.get("isIntern").getAsBoolean();
			JsonObject d = new JsonObject();
			d.addProperty("jobName", job.get("name").getAsString());
			d.addProperty("jobSalary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt()
					+ (fullTime ? "/month" : "/day"));
			d.addProperty("workedYearMin", job.get("workedYearMin").getAsInt());
			d.addProperty("isFullTime", fullTime);
			d.addProperty("isIntern", intern);
			d.addProperty("isPartTime", !fullTime && !intern);
			d.addProperty("isFav", has(store, "jobFavs", uid, jid));
			d.addProperty("isApply", has(store, "jobApplies", uid, jid));
			d.addProperty("corpId", job.get("corpId").getAsInt());
			d.addProperty("corpCityName", job.get("city").getAsString());
			d.addProperty("corpAddress", job.get("address").getAsString());
			d.addProperty("hrUid", job.get("hrUid").getAsInt());
			if (more != null) {
				d.addProperty("jobIntro", more.get("intro").getAsString());
				d.add("keywords", more.get("keywords"));
				d.addProperty("recruitNum", more.get("recruitNum").getAsInt());
				d.addProperty("hrJobCnt", more.get("hrJobCnt").getAsInt());
				d.addProperty("hrResumeHandle", more.get("hrResumeHandle").getAsInt());
				if (more.has("onlineApplyUrl")) {
					d.addProperty("isOnlineApplyJob", true);
					d.addProperty("applyUrl", more.get("onlineApplyUrl").getAsString());
				}
				if (more.has("partTimes")) {
					d.addProperty("salarySettlingName", more.get("settling").getAsString());
					JsonObject times = new JsonObject();
					times.add("partTimes", more.get("partTimes"));
					d.add("partTimeTimes", times);
				}
			}
			if (corp != null) {
				d.addProperty("corpName", corp.get("name").getAsString());
				d.addProperty("corpLog", corp.get("logoUrl").getAsString());
				JsonObject card = new JsonObject();
				card.addProperty("isB2C", corp.get("isVip").getAsBoolean());
				card.addProperty("corpAvater", corp.get("logoUrl").getAsString());
				card.addProperty("corpName", corp.get("name").getAsString());
				card.addProperty("corpScaleName", corp.get("scale").getAsString());
				card.addProperty("corpQuality", corp.get("industry").getAsString());
				card.addProperty("corpURL", corp.get("intro").getAsString());
				card.addProperty("scorePersent", more == null ? 0 : more.get("score").getAsDouble());
				card.addProperty("companyCommentCount", more == null ? 0 : more.get("comments").getAsInt());
				d.add("corpCard", card);
			}
			if (hr != null) {
				d.addProperty("hrName", hr.get("name").getAsString());
				d.addProperty("hrAvatar", hr.get("avatar").getAsString());
				JsonObject hrCard = new JsonObject();
				hrCard.addProperty("corpName", corp == null ? "" : corp.get("name").getAsString());
				hrCard.addProperty("position", hr.has("position") ? hr.get("position").getAsString() : "HR");
				d.add("hrCard", hrCard);
			}
			return d;
		}
	}

	/**
	 * Applies to the job jid: -1 unknown job, -100 no name in the profile, -200 no resume, 1 applied
	 * before (msg says so).
	 */
	Object apply(Req req) throws Exception {
		JsonObject user = req.user();
		int uid = user.get("uid").getAsInt();
		String jid = req.param("jid");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject job = store.find("jobs", "id", jid);
			if (job == null) {
				return Reply.result(-1, "no such job");
			}
			if (!user.has("name") || user.get("name").isJsonNull() || user.get("name").getAsString().isEmpty()) {
				return Reply.result(-100, "profile incomplete");
			}
			if (!user.has("resumeId") || user.get("resumeId").isJsonNull()) {
				return Reply.result(-200, "resume incomplete");
			}
			if (has(store, "jobApplies", uid, jid)) {
				return Reply.result(1, "You have applied to " + job.get("name").getAsString() + " already");
			}
			JsonObject apply = new JsonObject();
			apply.addProperty("uid", uid);
			apply.addProperty("jid", job.get("id").getAsInt());
			apply.addProperty("isInvitation", "true".equals(req.param("isInvitation")));
			apply.addProperty("createDate", System.currentTimeMillis());
			store.table("jobApplies").add(apply);
			return Reply.result(0, "ok");
		}
	}

	/** The job (id) leaves the user's favourites. */
	Object unfavourite(Req req) throws Exception {
		int uid = req.uid();
		String jid = req.param("id");
		Store store = req.server.store;
		synchronized (store) {
			if (store.find("jobs", "id", jid) == null) {
				return Reply.result(1, "no such job");
			}
			JsonArray favs = store.table("jobFavs");
			for (int i = favs.size() - 1; i >= 0; i--) {
				if (same(favs.get(i).getAsJsonObject(), uid, jid)) {
					favs.remove(i);
				}
			}
			return Reply.result(0, "ok");
		}
	}

	/**
	 * The user's invitation invitationId gets status (1 accepted, 2 refused, with reason): a job
	 * invitation either, a project or talk one refused only. result and code both tell.
	 */
	Object answer(Req req, int status) throws Exception {
		JsonObject invitation = status == 2 ? req.server.store.find("invitations", "id", req.param("invitationId"))
				: invitation(req);
		if (invitation != null && invitation.get("uid").getAsInt() != req.uid()) {
			invitation = null;
		}
		JsonObject reply = Reply.result(invitation != null ? 0 : 1, invitation != null ? "ok" : "No such invitation");
		reply.addProperty("result", String.valueOf(invitation != null));
		if (invitation != null) {
			synchronized (req.server.store) {
				invitation.addProperty("status", status);
				invitation.addProperty("read", true);
				if (status == 2) {
					invitation.addProperty("reason", req.intParam("reason", 0));
				}
			}
		}
		return reply;
	}

	Object read(Req req) throws Exception {
		JsonObject invitation = invitation(req);
		if (invitation == null) {
			return Reply.result(1, "no such invitation");
		}
		synchronized (req.server.store) {
			invitation.addProperty("read", true);
		}
		JsonObject reply = Reply.result(0, "ok");
		reply.addProperty("result", true);
		return reply;
	}

	/** The job of a chat: status 1 when the job is open. */
	Object imJob(Req req) throws Exception {
		req.uid();
		JsonObject data = new JsonObject();
		data.addProperty("status", req.server.store.find("jobs", "id", req.param("jid")) == null ? 0 : 1);
		return Reply.ok(data);
	}

	private static JsonObject invitation(Req req) throws Exception {
		int uid = req.uid();
		JsonObject row = req.server.store.find("invitations", "id", req.param("invitationId"));
		return row != null && row.get("uid").getAsInt() == uid && "job".equals(row.get("kind").getAsString()) ? row : null;
	}

	private static boolean has(Store store, String table, int uid, String jid) {
		for (JsonElement e : store.table(table)) {
			if (same(e.getAsJsonObject(), uid, jid)) {
				return true;
			}
		}
		return false;
	}

	private static boolean same(JsonObject row, int uid, String jid) {
		return row.get("uid").getAsInt() == uid && row.get("jid").getAsString().equals(jid);
	}
}
