package com.cytavo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of jobs near me: the near-job list around a place (filtered, sorted,
 * paged), favouriting and applying (one job or several), the user's common addresses, and the
 * stops near a chosen place that the app reports.
 */
class LbsEndpoints implements Area {

	/** Metres around the place searched when no distance is chosen. */
	static final int NEAR_RADIUS = 10000;
	/** Metres around the place counted as its city when nothing is near. */
	static final int CITY_RADIUS = 50000;

	@Override
	public void register(StandIn server) {
		server.open("/lbs/job/list", this::nearJobs);
		server.user("/lbs/job/fav/add", this::favAdd);
		server.user("/lbs/job/fav/cancel", this::favCancel);
		server.user("/lbs/job/apply", this::apply);
		server.user("/lbs/address/list", this::addressList);
		server.user("/lbs/address/save", this::addressSave);
		server.user("/lbs/address/delete", this::addressDelete);
		server.open("/lbs/translate", this::translate);
		server.open("/lbs/job/detail", this::detail);
		server.open("/lbs/job/nearsame", this::nearSame);
		server.openPrefix("/lbs/job/map/", this::mapClick);
	}

	/**
	 * Jobs within the chosen distance of lat/lng (nearType 1: nearId metres; else NEAR_RADIUS),
	 * of the chosen kinds (jobType 1 full-time, 2 part-time, 3 intern), position functions
	 * (a function id matches its sub-functions), the advanced filter's criteria (advancedMatches)
	 * and requirement tags (all of them), sorted by
	 * sortType (1 mixed: per kilometre, newest first; 2 nearest; 3 newest; 4 best paid), one page.
	 * resultCode: 0 no place, 1 jobs, 3 none near but some in the city (those are listed),
	 * 4 none for the filters, 5 none near.
	 */
	Object nearJobs(Req req) {
		double lat = doubleParam(req, "lat");
		double lng = doubleParam(req, "lng");
		int page = Math.max(1, req.intParam("page", 1));
		int pageSize = Math.max(1, req.intParam("pageSize", 30));
		JsonObject data = new JsonObject();
		data.addProperty("title", "Requirements");
		Store store = req.server.store;
		synchronized (store) {
			JsonObject user = store.userForTicket(req.ticket());
			if (user != null && (lat != 0 || lng != 0)) {
				JsonObject place = store.find("lbsPlaces", "uid", user.get("uid").getAsInt());
				if (place == null) {
					place = new JsonObject();
					place.addProperty("uid", user.get("uid").getAsInt());
					store.table("lbsPlaces").add(place);
				}
				place.addProperty("lat", lat);
				place.addProperty("lng", lng);
			}
			if (lat == 0 && lng == 0) {
				data.addProperty("resultCode", 0);
				data.addProperty("isLastPage", true);
				return Reply.ok(data);
			}
			int radius = req.intParam("nearType", 1) == 1 ? req.intParam("nearId", NEAR_RADIUS) : NEAR_RADIUS;
			Set<String> kinds = set(req.param("jobType"));
			Set<String> functions = set(req.param("positionFunction"));
			Set<String> tags = set(req.param("jobRequireTags"));
			boolean filtered = !kinds.isEmpty() || !functions.isEmpty() || !tags.isEmpty() || radius != NEAR_RADIUS
					|| ADVANCED.stream().anyMatch(name -> req.intParam(name, 0) != 0);
			List<JsonObject> near = new ArrayList<JsonObject>();
			List<JsonObject> city = new ArrayList<JsonObject>();
			Map<String, Integer> tagCounts = new LinkedHashMap<String, Integer>();
			for (JsonObject job : jobs(store)) {
				double metres = distance(lat, lng, job.get("lat").getAsDouble(), job.get("lng").getAsDouble());
				if (metres <= CITY_RADIUS) {
					city.add(withDistance(job, metres));
				}
				if (metres > radius || !kinds.isEmpty() && !kinds.contains(String.valueOf(kind(job)))
						|| !functions.isEmpty() && !functionMatches(job, functions) || !advancedMatches(store, job, req)) {
					continue;
				}
				Set<String> jobTags = tags(job);
				for (String tag : jobTags) {
					Integer n = tagCounts.get(tag);
					tagCounts.put(tag, n == null ? 1 : n + 1);
				}
				if (jobTags.containsAll(tags)) {
					near.add(withDistance(job, metres));
				}
			}
			List<JsonObject> listed = near;
			int resultCode = 1;
			if (near.isEmpty()) {
				resultCode = filtered ? 4 : city.isEmpty() ? 5 : 3;
				listed = resultCode == 3 ? city : near;
			}
			listed.sort(order(req.intParam("sortType", 1)));
			JsonArray jobs = new JsonArray();
			for (int i = (page - 1) * pageSize; i < Math.min(listed.size(), page * pageSize); i++) {
				jobs.add(nearjob(store, listed.get(i), user));
			}
			if (resultCode == 1 || resultCode == 3) {
				data.add("jobList", jobs);
			}
			if (resultCode == 1 && !tagCounts.isEmpty()) {
				JsonArray tagList = new JsonArray();
				for (Map.Entry<String, Integer> t : tagCounts.entrySet()) {
					JsonObject tag = new JsonObject();
					tag.addProperty("name", t.getKey());
					tag.addProperty("count", t.getValue());
					tagList.add(tag);
				}
				data.add("allTagObject", tagList);
			}
			data.addProperty("resultCode", resultCode);
			data.addProperty("isLastPage", page * pageSize >= listed.size());
			return Reply.ok(data);
		}
	}

	/** Favourites each job of id (comma-separated jids) the user has not favourited yet. */
	Object favAdd(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			List<String> jids = jids(req.param("id"));
			if (jids.isEmpty() || !jobsExist(store, jids)) {
				return Reply.result(-1, "no such job");
			}
			for (String jid : jids) {
				if (row(store, "jobFavs", uid, jid) == null) {
					JsonObject fav = new JsonObject();
					fav.addProperty("uid", uid);
					fav.addProperty("jid", Integer.parseInt(jid));
					fav.addProperty("favType", req.intParam("favType", 3));
					fav.addProperty("createDate", System.currentTimeMillis());
					store.table("jobFavs").add(fav);
				}
			}
			return Reply.result(0, "ok");
		}
	}

	Object favCancel(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			for (String jid : jids(req.param("id"))) {
				JsonObject fav = row(store, "jobFavs", uid, jid);
				if (fav != null) {
					store.table("jobFavs").remove(fav);
				}
			}
			return Reply.result(0, "ok");
		}
	}

	/**
	 * Applies to each job of jid (comma-separated). Refused whole (code 1) when one was applied to
	 * before, or -100 when the user's profile lacks a name.
	 */
	Object apply(Req req) throws Exception {
		JsonObject user = req.user();
		int uid = user.get("uid").getAsInt();
		Store store = req.server.store;
		synchronized (store) {
			List<String> jids = jids(req.param("jid"));
			if (jids.isEmpty() || !jobsExist(store, jids)) {
				return Reply.result(-1, "no such job");
			}
			if (!user.has("name") || user.get("name").isJsonNull() || user.get("name").getAsString().isEmpty()) {
				return Reply.result(-100, "profile incomplete");
			}
			for (String jid : jids) {
				if (row(store, "jobApplies", uid, jid) != null) {
					return Reply.result(1, "You have applied to " + job(store, jid).get("name").getAsString() + " already");
				}
			}
			for (String jid : jids) {
				JsonObject apply = new JsonObject();
				apply.addProperty("uid", uid);
				apply.addProperty("jid", Integer.parseInt(jid));
				apply.addProperty("isInvitation", "true".equals(req.param("isInvitation")));
				apply.addProperty("createDate", System.currentTimeMillis());
				store.table("jobApplies").add(apply);
			}
			return Reply.result(0, "ok");
		}
	}

	Object addressList(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonArray list = new JsonArray();
			for (JsonElement e : store.table("commonAddresses")) {
				if (e.getAsJsonObject().get("uid").getAsInt() == uid) {
					list.add(e);
				}
			}
			JsonObject data = new JsonObject();
			data.add("addressList", list);
			return Reply.ok(data);
		}
	}

	/** Keeps a place as one of the user's common addresses (once per address and city). */
	Object addressSave(Req req) throws Exception {
		int uid = req.uid();
		String address = req.param("address");
		if (address == null || address.isEmpty()) {
			return Reply.result(-1, "address missing");
		}
		Store store = req.server.store;
		synchronized (store) {
			JsonObject data = new JsonObject();
			for (JsonElement e : store.table("commonAddresses")) {
				JsonObject row = e.getAsJsonObject();
				if (row.get("uid").getAsInt() == uid && row.get("address").getAsString().equals(address)
						&& String.valueOf(req.param("cityName")).equals(row.get("cityName").getAsString())) {
					data.addProperty("id", row.get("id").getAsInt());
					return Reply.ok(data);
				}
			}
			JsonObject row = new JsonObject();
			int id = store.nextId("commonAddresses");
			row.addProperty("id", id);
			row.addProperty("uid", uid);
			row.addProperty("address", address);
			row.addProperty("cityName", req.param("cityName"));
			row.addProperty("lat", doubleParam(req, "lat"));
			row.addProperty("lng", doubleParam(req, "lng"));
			store.table("commonAddresses").add(row);
			data.addProperty("id", id);
			return Reply.ok(data);
		}
	}

	Object addressDelete(Req req) throws Exception {
		int uid = req.uid();
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = store.find("commonAddresses", "id", req.intParam("id", 0));
			if (row == null || row.get("uid").getAsInt() != uid) {
				return Reply.result(-1, "no such address");
			}
			store.table("commonAddresses").remove(row);
			return Reply.result(0, "ok");
		}
	}

	/** Keeps the stops reported near a place. */
	Object translate(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = new JsonObject();
			row.addProperty("lat", doubleParam(req, "lat"));
			row.addProperty("lng", doubleParam(req, "lng"));
			row.addProperty("subway", req.param("subWayXmlResponseStr"));
			row.addProperty("bus", req.param("busXmlResponseStr"));
			store.table("stops").add(row);
			return Reply.result(0, "ok");
		}
	}

	/**
	 * A job's detail (LbsPositionDetaiResponseBean): the job, its company and HR cards, its place
	 * card (address, stops, distance from the place the user last searched) and how many similar
	 * jobs nearby the user hasn't applied to. 404 for a job that doesn't exist.
	 */
	Object detail(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject job = job(store, req.param("jid"));
			if (job == null) {
				return new Reply(404, "application/json", "{\"code\":404,\"msg\":\"no such job\"}".getBytes());
			}
			JsonObject user = store.userForTicket(req.ticket());
			int uid = user == null ? 0 : user.get("uid").getAsInt();
			String jid = job.get("id").getAsString();
			JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
			JsonObject hr = store.find("users", "uid", job.get("hrUid").getAsInt());
			int kind = kind(job);
			JsonObject d = new JsonObject();
			d.addProperty("jobName", job.get("name").getAsString());
			d.addProperty("jobSalary", nearjob(store, withDistance(job, 0), user).get("salary").getAsString());
			d.addProperty("jobIntro", job.has("intro") ? job.get("intro").getAsString() : "");
			JsonArray keywords = new JsonArray();
			keywords.add(job.get("degree").getAsString());
			d.add("keywords", keywords);
			d.addProperty("workedYearMin", job.get("workedYearMin").getAsInt());
			d.addProperty("isFullTime", kind == 1);
			d.addProperty("isIntern", kind == 3);
			d.addProperty("isPartTime", kind == 2);
			d.addProperty("isFav", uid != 0 && row(store, "jobFavs", uid, jid) != null);
			d.addProperty("isApply", uid != 0 && row(store, "jobApplies", uid, jid) != null);
			d.addProperty("corpId", corp.get("id").getAsLong());
			d.addProperty("corpName", corp.get("name").getAsString());
			d.addProperty("corpLog", corp.get("logoUrl").getAsString());
			d.addProperty("corpCityName", job.get("city").getAsString());
			d.addProperty("corpAddress", corp.get("address").getAsString());
			d.addProperty("corpIndustry", corp.get("industry").getAsString());
			d.addProperty("isOnlyOneInd", true);
			JsonObject corpCard = new JsonObject();
			corpCard.addProperty("isB2C", corp.get("isVip").getAsBoolean());
			corpCard.addProperty("corpAvater", corp.get("logoUrl").getAsString());
			corpCard.addProperty("corpName", corp.get("name").getAsString());
			corpCard.addProperty("corpScaleName", corp.get("scale").getAsString());
			d.add("corpCard", corpCard);
			if (hr != null) {
				d.addProperty("hrUid", hr.get("uid").getAsInt());
				d.addProperty("hrName", hr.get("name").getAsString());
				d.addProperty("hrAvatar", hr.get("avatar").getAsString());
				int hrJobs = 0;
				for (JsonObject j : jobs(store)) {
					hrJobs += j.get("hrUid").getAsInt() == hr.get("uid").getAsInt() ? 1 : 0;
				}
				d.addProperty("hrJobCnt", hrJobs);
				JsonObject hrCard = new JsonObject();
				hrCard.addProperty("corpName", corp.get("name").getAsString());
				hrCard.addProperty("position", hr.has("position") ? hr.get("position").getAsString() : "HR");
				d.add("hrCard", hrCard);
			}
			JsonObject poi = new JsonObject();
			poi.addProperty("lat", job.get("lat").getAsDouble());
			poi.addProperty("lng", job.get("lng").getAsDouble());
			poi.addProperty("jobAddress", job.get("address").getAsString());
			JsonArray tags = new JsonArray();
			for (String tag : tags(job)) {
				tags.add(tag);
			}
			poi.add("jobRequiredTags", tags);
			boolean traffic = job.has("bus") || job.has("subway");
			poi.addProperty("busInfoStr", job.has("bus") ? job.get("bus").getAsString() : "");
			poi.addProperty("subWayStr", job.has("subway") ? job.get("subway").getAsString() : "");
			JsonObject place = store.find("lbsPlaces", "uid", uid);
			if (place != null) {
				double metres = distance(place.get("lat").getAsDouble(), place.get("lng").getAsDouble(),
						job.get("lat").getAsDouble(), job.get("lng").getAsDouble());
				poi.addProperty("distance", nearjob(store, withDistance(job, metres), user).get("distance").getAsString());
				traffic = true;
			}
			d.add("poiCard", poi);
			d.addProperty("isShowTraffic", traffic);
			d.addProperty("simJobCount", similar(store, job, uid, true).size());
			return d;
		}
	}

	/**
	 * Jobs of the same kind within NEAR_RADIUS of job jid, nearest first; recommendType 2 (after
	 * applying) leaves out those the user applied to.
	 */
	Object nearSame(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject job = job(store, req.param("jid"));
			if (job == null) {
				return Reply.result(-1, "no such job");
			}
			JsonObject user = store.userForTicket(req.ticket());
			int uid = user == null ? 0 : user.get("uid").getAsInt();
			JsonArray list = new JsonArray();
			for (JsonObject near : similar(store, job, uid, req.intParam("recommendType", 1) == 2)) {
				list.add(nearjob(store, near, user));
			}
			JsonObject data = new JsonObject();
			data.add("jobList", list);
			data.addProperty("resultCode", list.size() == 0 ? 5 : 1);
			return Reply.ok(data);
		}
	}

	/** Counts a tap on a job's map (path /lbs/job/map/{jid}). */
	Object mapClick(Req req) {
		Store store = req.server.store;
		synchronized (store) {
			JsonObject row = new JsonObject();
			row.addProperty("jid", req.path.substring("/lbs/job/map/".length()));
			row.addProperty("from", req.param("from"));
			store.table("mapClicks").add(row);
			return Reply.result(0, "ok");
		}
	}

	private static List<JsonObject> similar(Store store, JsonObject job, int uid, boolean notApplied) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject other : jobs(store)) {
			double metres = distance(job.get("lat").getAsDouble(), job.get("lng").getAsDouble(),
					other.get("lat").getAsDouble(), other.get("lng").getAsDouble());
			String jid = other.get("id").getAsString();
			if (metres <= NEAR_RADIUS && kind(other) == kind(job) && !jid.equals(job.get("id").getAsString())
					&& !(notApplied && row(store, "jobApplies", uid, jid) != null)) {
				list.add(withDistance(other, metres));
			}
		}
		list.sort(order(2));
		return list;
	}

	/** The app's row of a job (JobListResponseBean.Nearjob), with the user's favourite and apply. */
	private static JsonObject nearjob(Store store, JsonObject job, JsonObject user) {
		String jid = job.get("id").getAsString();
		JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
		int kind = kind(job);
		int uid = user == null ? 0 : user.get("uid").getAsInt();
		int favs = 0;
		for (JsonElement e : store.table("jobFavs")) {
			if (e.getAsJsonObject().get("jid").getAsString().equals(jid)) {
				favs++;
			}
		}
		JsonObject row = new JsonObject();
		row.addProperty("jid", jid);
		row.addProperty("jobName", job.get("name").getAsString());
		row.addProperty("jobkind", kind == 2 ? 4 : kind);
		row.addProperty("corpName", corp == null ? "" : corp.get("name").getAsString());
		row.addProperty("corpLogo", corp == null ? "" : corp.get("logoUrl").getAsString());
		row.addProperty("cityOrAddress", job.get("address").getAsString());
		double metres = job.get("distance").getAsDouble();
		row.addProperty("distance", metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000));
		String unit = kind == 2 ? "/hour" : kind == 3 ? "/day" : "/month";
		row.addProperty("salary", job.get("salaryMin").getAsInt() + "-" + job.get("salaryMax").getAsInt() + unit);
		int years = job.get("workedYearMin").getAsInt();
		row.addProperty("workExp", years == 0 ? "Any" : years + " year(s)+");
		JsonArray feature = new JsonArray();
		feature.add(job.get("degree").getAsString());
		row.add("feature", feature);
		JsonArray tags = new JsonArray();
		for (String tag : tags(job)) {
			tags.add(tag);
		}
		row.add("jobRequireTags", tags);
		row.addProperty("publishTime", job.get("createDate").getAsLong());
		row.addProperty("favCntNum", favs);
		row.addProperty("fav", uid != 0 && row(store, "jobFavs", uid, jid) != null);
		row.addProperty("apply", uid != 0 && row(store, "jobApplies", uid, jid) != null);
		return row;
	}

	private static Comparator<JsonObject> order(int sortType) {
		Comparator<JsonObject> nearest = Comparator.comparingDouble(j -> j.get("distance").getAsDouble());
		Comparator<JsonObject> newest = Comparator.comparingLong(j -> -j.get("createDate").getAsLong());
		switch (sortType) {
			case 2:
				return nearest;
			case 3:
				return newest;
			case 4:
				return Comparator.<JsonObject>comparingInt(j -> -j.get("salaryMax").getAsInt()).thenComparing(nearest);
			default:
				return Comparator.<JsonObject>comparingInt(j -> (int) (j.get("distance").getAsDouble() / 1000)).thenComparing(newest);
		}
	}

	private static JsonObject withDistance(JsonObject job, double metres) {
		JsonObject copy = job.deepCopy();
		copy.addProperty("distance", metres);
		return copy;
	}

	/** The advanced filter's fields of the near-job request (dict ids; empty or 0 means any). */
	static final List<String> ADVANCED = java.util.Arrays.asList("industry", "corpQuality", "degree",
			"workExperience", "salary", "internSalary", "partTimeSalarySettling", "partTimeCategory");
	/** degree.txt ids of the jobs' degrees; "Any" is 0. */
	static final List<String> DEGREES = java.util.Arrays.asList("Any", "College", "Bachelor", "Master", "Doctor");
	/** work_years.txt: the years each id covers, from and to (inclusive). */
	static final int[][] YEARS = { {}, { 0, 0 }, { 0, 0 }, { 1, 3 }, { 3, 5 }, { 5, 10 }, { 10, 99 } };
	/** salary.txt: yuan a month, from and to. */
	static final int[][] SALARIES = { {}, { 0, 2000 }, { 2000, 4000 }, { 4000, 6000 }, { 6000, 8000 },
			{ 8000, 10000 }, { 10000, Integer.MAX_VALUE } };
	/** practice_salary2.txt, by day (101-103): yuan a day, from and to. */
	static final int[][] INTERN_SALARIES = { { 0, 100 }, { 100, 200 }, { 200, Integer.MAX_VALUE } };

	/**
	 * Whether the job meets each criterion of the advanced filter that the request sets: its
	 * company's industry (a top industry matches its sub-industries) and type, its degree, its
	 * years asked within the chosen range, its pay range meeting the chosen one (an intern's
	 * internSalary when internSalaryUnit is 1, else a full-time job's salary), its pay settlement
	 * and part-time category.
	 */
	private static boolean advancedMatches(Store store, JsonObject job, Req req) {
		JsonObject corp = store.find("companies", "id", job.get("corpId").getAsInt());
		int industry = req.intParam("industry", 0);
		int quality = req.intParam("corpQuality", 0);
		if (industry != 0 && (corp == null || !corp.has("industryId")
				|| industry != corp.get("industryId").getAsInt() && industry / 100 != corp.get("industryId").getAsInt())
				|| quality != 0 && (corp == null || !corp.has("qualityId") || quality != corp.get("qualityId").getAsInt())) {
			return false;
		}
		int degree = req.intParam("degree", 0);
		if (degree != 0 && DEGREES.indexOf(job.get("degree").getAsString()) != degree) {
			return false;
		}
		int experience = req.intParam("workExperience", 0);
		int years = job.get("workedYearMin").getAsInt();
		if (experience > 0 && experience < YEARS.length && (years < YEARS[experience][0] || years > YEARS[experience][1])) {
			return false;
		}
		int[] pay = null;
		boolean byDay = req.intParam("internSalaryUnit", 0) == 1;
		if (byDay) {
			int id = req.intParam("internSalary", 0);
			pay = id > 100 && id - 101 < INTERN_SALARIES.length ? INTERN_SALARIES[id - 101] : null;
		} else {
			int id = req.intParam("salary", 0);
			pay = id > 0 && id < SALARIES.length ? SALARIES[id] : null;
		}
		// a monthly salary is asked of full-time jobs, a day's pay of interns
		if (pay != null && (kind(job) != (byDay ? 3 : 1) || job.get("salaryMax").getAsInt() < pay[0]
				|| job.get("salaryMin").getAsInt() >= pay[1])) {
			return false;
		}
		return sameId(job, "settlementId", req.intParam("partTimeSalarySettling", 0))
				&& sameId(job, "partTimeCategoryId", req.intParam("partTimeCategory", 0));
	}

	/** True when id is 0 (any) or the job's field holds it (a top category matches its children). */
	private static boolean sameId(JsonObject job, String field, int id) {
		if (id == 0) {
			return true;
		}
		return job.has(field) && (job.get(field).getAsInt() == id || job.get(field).getAsInt() / 100 == id);
	}

	/** 1 full-time, 2 part-time, 3 intern. */
	private static int kind(JsonObject job) {
		return job.get("isIntern").getAsBoolean() ? 3 : job.get("isFullTime").getAsBoolean() ? 1 : 2;
	}

	private static boolean functionMatches(JsonObject job, Set<String> functions) {
		if (!job.has("functionId")) {
			return false;
		}
		for (String id = job.get("functionId").getAsString(); !id.isEmpty(); id = id.substring(0, Math.max(0, id.length() - 2))) {
			if (functions.contains(id)) {
				return true;
			}
		}
		return false;
	}

	private static Set<String> tags(JsonObject job) {
		Set<String> tags = new HashSet<String>();
		if (job.has("tags")) {
			for (JsonElement t : job.getAsJsonArray("tags")) {
				tags.add(t.getAsString());
			}
		}
		return tags;
	}

	/** The seed jobs and those placed around the location stand-in's place (seed: nearJobs). */
	private static List<JsonObject> jobs(Store store) {
		List<JsonObject> jobs = new ArrayList<JsonObject>();
		for (String table : new String[] { "jobs", "nearJobs" }) {
			for (JsonElement e : store.table(table)) {
				jobs.add(e.getAsJsonObject());
			}
		}
		return jobs;
	}

	private static JsonObject job(Store store, String jid) {
		JsonObject job = store.find("jobs", "id", jid);
		return job != null ? job : store.find("nearJobs", "id", jid);
	}

	private static boolean jobsExist(Store store, List<String> jids) {
		for (String jid : jids) {
			if (job(store, jid) == null) {
				return false;
			}
		}
		return true;
	}

	private static JsonObject row(Store store, String table, int uid, String jid) {
		for (JsonElement e : store.table(table)) {
			JsonObject row = e.getAsJsonObject();
			if (row.get("uid").getAsInt() == uid && row.get("jid").getAsString().equals(jid)) {
				return row;
			}
		}
		return null;
	}

	private static List<String> jids(String text) {
		List<String> jids = new ArrayList<String>();
		for (String jid : set(text)) {
			if (jid.matches("\\d+")) {
				jids.add(jid);
			}
		}
		return jids;
	}

	private static Set<String> set(String text) {
		Set<String> set = new java.util.LinkedHashSet<String>();
		if (text != null) {
			for (String s : text.split(",")) {
				if (!s.trim().isEmpty()) {
					set.add(s.trim());
				}
			}
		}
		return set;
	}

	private static double doubleParam(Req req, String name) {
		String value = req.param(name);
		try {
			return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Metres between two places (equirectangular; fine at city scale). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double lat = Math.toRadians((lat1 + lat2) / 2);
		double dx = Math.toRadians(lng2 - lng1) * Math.cos(lat);
		double dy = Math.toRadians(lat2 - lat1);
		return 6371000 * Math.sqrt(dx * dx + dy * dy);
	}
}
