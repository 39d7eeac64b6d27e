package com.cytavo.official.network;

/**
 * Server addresses. Every address hangs off the root of the chosen environment
 * (AppConfig.ServerType), whose host and port come from the setting shipped with the app; the
 * bases below are that root and the paths are added to them.
 */
public class ApiConfig {

	public static boolean isOnlineServer;

	/** Uid of the signed-in user. */
	public static String selfUid = "";

	/** Web page opened when an ad has no address of its own. */
	public static String defaultUrl = "http://m.cytavo.example/";

	// paths, added to one of the bases
	public static final String ACCEPT_INVITATION = "/invitation/accept";
	public static final String REFUSE_INVITATION = "/invitation/refuse";
	public static final String ADD_FAV = "/lbs/job/fav/add";
	public static final String CANCEL_FAV = "/lbs/job/fav/cancel";
	public static final String addFavoriteUrl = "/lbs/job/fav/add";
	public static final String cancelFavoriteUrl = "/lbs/job/fav/cancel";
	public static final String ADD_INTEREST = "/interest/add";
	public static final String CANCEL_INTEREST = "/interest/cancel";
	public static final String API_INVITE_LIST = "/invite/position/list";
	public static final String API_INVITE_MARK_READ = "/invite/read";
	public static final String APPLY_JOB = "/lbs/job/apply";
	public static final String APPLY_POSITION = "/position/apply";
	public static final String CHANCE_LIST_PATH = "/chance/list";
	public static final String CORP_FEED_LIST = "/corp/feed/list";
	public static final String CORP_INTERVIEW_EXP_LIST = "/corp/interview/list";
	public static final String CORP_INTRODUCE = "/corp/introduce";
	public static final String FAVORITE_PATH = "/job/fav/add";
	public static final String FAV_JOB = "/job/fav/add";
	public static final String UNFAV_JOB = "/job/fav/cancel";
	public static final String FILTER_COUNT_PATH = "/filter/count";
	public static final String FOLLOW_CORP_PATH = "/corp/follow";
	public static final String attentionCorpPath = "/corp/follow";
	public static final String IGNORE_JOB = "/job/ignore";
	public static final String IGNORE_JOB_PATH = "/job/ignore";
	public static final String MESSAGE_INDEX_PATH = "/message/index";
	public static final String POSITION_DETAIL = "/position/detail";
	public static final String REVIEW_APPRECIATE_PATH = "/review/appreciate";
	public static final String UPDATE_READ = "/job/read";
	public static final String addFavPath = "/campus/fav/add";
	public static final String removeFavPath = "/campus/fav/cancel";
	public static final String favoriteAddPath = "/campus/project/fav/add";
	public static final String favoriteCancelPath = "/campus/project/fav/cancel";
	public static final String applyListPath = "/apply/list";
	public static final String errorPath = "/appraise/in";
	public static final String inviteListPath = "/invite/list";
	public static final String inviteStatusPath = "/invite/status";
	public static final String positionListUrl = "/corp/position/list";
	public static final String projectDetailPath = "/campus/project/detail";
	public static final String reviewOperatePath = "/review/operate";

	// bases
	public static String HOST;
	public static String BASE_URL;
	public static String API_HOST;
	public static String apiBaseUrl;
	public static String baseUrl;
	public static String apiPrefix;
	public static String APPLY_BASE_URL;
	public static String APPLY_HOST;
	public static String CHANCE_BASE_URL;
	public static String FAV_BASE_URL;
	public static String FILTER_BASE_URL;
	public static String FOLLOW_BASE_URL;
	public static String INVITATION_HOST;
	public static String JOB_BASE_URL;
	public static String JOB_OPERATION_HOST;
	public static String POSITION_HOST;
	public static String READ_HOST;
	public static String REVIEW_BASE_URL;
	public static String applyListBaseUrl;
	public static String attentionBaseUrl;
	public static String campusBaseUrl;
	public static String favBaseUrl;
	public static String favoriteBaseUrl;
	public static String nearJobBaseUrl;

	// full addresses
	public static String ACCOST_LABS;
	public static String ACCOST_LIST;
	public static String API_ACCOST_IGNORE;
	public static String URL_ACCOST_IGNORE;
	public static String API_ACCOST_INTEREST;
	public static String URL_ACCOST_INTEREST;
	public static String accostInterestPath;
	public static String API_ACCOST_MEMBERS;
	public static String URL_INTERESTED_MEMBERS;
	public static String URL_MUTUAL_MEMBERS;
	public static String MUTUAL_MEMBERS;
	public static String URL_MY_FEELINGS;
	public static String URL_REMOVE_MEMBER;
	public static String REMOVE_MEMBER;
	public static String APPRAISE_ED;
	public static String appraiseOutUrl;
	public static String appraiseVisibleUrl;
	public static String SQUARE_NOTICE_URL;
	public static String DEL_SQUARE_NOTICE_URL;
	public static String LOAD_HOME_PAGE_URL;
	public static String guanggaoUrl;
	public static String squareAreaUrl;
	public static String discoverInfoUrl;
	public static String discoverFeedUrl;
	public static String HOT_XIAOZHAO_URL;
	public static String customXiaozhaoUrl;
	public static String customXuanjianghuiSignUrl;
	public static String customXuanjianghuiSubscribedUrl;
	public static String SLIDE_COUNTS_URL;
	public static String IM_JOB_INFO;
	public static String IM_OPERATE;
	public static String VIEW_REQUEST;
	public static String chatActionJobContextUrl;
	public static String chatImageUploadUrl;
	public static String chatAudioUploadUrl;
	public static String imPollUrl;
	public static String imSendUrl;
	public static String openersNeedUrl;
	// private chat: openers, relation, friends, block, phone exchange
	public static String chatOpenersUrl;
	public static String chatRelationUrl;
	public static String addFriendUrl;
	public static String acceptFriendUrl;
	public static String ignoreFriendUrl;
	public static String removeFriendUrl;
	public static String chatBlockUrl;
	public static String chatPhoneExchangeUrl;
	// contacts and visitors
	public static String myVisitorsUrl;
	public static String batchChatUrl;
	public static String ME_HEAD_URL;
	public static String getMeHeadUrl;
	public static String meCountsUrl;
	public static String MY_SUB_JOBS;
	public static String myJobsUrl;
	public static String NEAR_JOB_LIST;
	public static String deleteAddressUrl;
	public static String commonAddressListUrl;
	public static String saveAddressUrl;
	public static String lbsTranslationUrl;
	public static String openMapUrl;
	public static String URL_CORP_DYNAMICS;
	public static String URL_SUGGEST_CORPS;
	public static String employeeListUrl;
	public static String USER_TYPE_URL;
	public static String checkAccountUrl;
	public static String sendAuthCodeUrl;
	public static String checkAuthCodeUrl;
	public static String registUrl;
	public static String registAvatarUploadUrl;
	public static String saveBaseInfoUrl;
	public static String searchCorpNameUrl;
	public static String searchSchoolNameUrl;
	public static String bindAccountUrl;
	public static String checkStatusUrl;
	public static String resetTokenUrl;
	public static String profileUrl;
	public static String updateProfileUrl;
	public static String uploadAvatarUrl;
	public static String checkProfileAndResumeUrl;
	public static String onlineAppliesUrl;
	public static String ipPrefetchUrl;
	public static String domainPrefetchUrl;
	public static String sendErrorUrl;
	public static String sendErrorWithFileUrl;
	public static String errorReportUrl;
	public static String appraiseInUrl;
	/** Replies of this address are not reported when they fail to parse. */
	public static String ignoredErrorUrl;
	/** The square home page reply is cached. */
	public static String squareCacheUrl;
	public static String loginUrl;
	public static String sendLoginCaptchaUrl;
	public static String loginByCaptchaUrl;
	public static String thirdPartyLoginUrl;
	public static String findBackPwdUrl;
	public static String checkFindBackCodeUrl;
	public static String resetPasswordUrl;
	public static String accountBindInfoUrl;
	public static String accountBindUrl;

	static {
		setServerEnvironment(AppConfig.SERVER_TYPE);
	}

	public static void setServerEnvironment(AppConfig.ServerType type) {
		String root = type.getRoot();
		isOnlineServer = type == AppConfig.ServerType.DEBUG_ONLINE_SERVER;

		HOST = BASE_URL = API_HOST = apiBaseUrl = baseUrl = apiPrefix =
				APPLY_BASE_URL = APPLY_HOST = CHANCE_BASE_URL = FAV_BASE_URL = FILTER_BASE_URL = FOLLOW_BASE_URL =
				INVITATION_HOST = JOB_BASE_URL = JOB_OPERATION_HOST = POSITION_HOST = READ_HOST = REVIEW_BASE_URL =
				applyListBaseUrl = attentionBaseUrl = campusBaseUrl = favBaseUrl = favoriteBaseUrl = nearJobBaseUrl = root;
		ACCOST_LABS = root + "/accost/labs";
		ACCOST_LIST = root + "/accost/list";
		API_ACCOST_IGNORE = root + "/accost/ignore";
		URL_ACCOST_IGNORE = root + "/accost/ignore";
		API_ACCOST_INTEREST = root + "/accost/interest";
		URL_ACCOST_INTEREST = root + "/accost/interest";
		accostInterestPath = root + "/accost/interest";
		API_ACCOST_MEMBERS = root + "/accost/members";
		URL_INTERESTED_MEMBERS = root + "/accost/members/interested";
		URL_MUTUAL_MEMBERS = root + "/accost/members/mutual";
		MUTUAL_MEMBERS = root + "/accost/members/mutual";
		URL_MY_FEELINGS = root + "/accost/members/mine";
		URL_REMOVE_MEMBER = root + "/accost/member/remove";
		REMOVE_MEMBER = root + "/accost/member/remove";
		APPRAISE_ED = root + "/appraise/done";
		appraiseOutUrl = root + "/appraise/out";
		appraiseVisibleUrl = root + "/appraise/visible";
		SQUARE_NOTICE_URL = root + "/square/notice";
		DEL_SQUARE_NOTICE_URL = root + "/square/notice/delete";
		LOAD_HOME_PAGE_URL = root + "/square/home";
		guanggaoUrl = root + "/square/ad";
		squareAreaUrl = root + "/square/area";
		discoverInfoUrl = root + "/discover/info";
		discoverFeedUrl = root + "/discover/feed";
		HOT_XIAOZHAO_URL = root + "/campus/hot";
		customXiaozhaoUrl = root + "/campus/custom/list";
		customXuanjianghuiSignUrl = root + "/talk/sign";
		customXuanjianghuiSubscribedUrl = root + "/talk/subscribed";
		SLIDE_COUNTS_URL = root + "/slide/counts";
		IM_JOB_INFO = root + "/im/job/info";
		IM_OPERATE = root + "/im/operate";
		VIEW_REQUEST = root + "/im/view/request";
		chatActionJobContextUrl = root + "/im/job/context";
		chatImageUploadUrl = root + "/im/upload/image";
		chatAudioUploadUrl = root + "/im/upload/audio";
		imPollUrl = root + "/im/poll";
		imSendUrl = root + "/im/send";
		openersNeedUrl = root + "/im/openers/need";
		batchChatUrl = root + "/im/batchchat";
		chatOpenersUrl = root + "/im/openers";
		chatRelationUrl = root + "/im/relation";
		addFriendUrl = root + "/friend/add";
		acceptFriendUrl = root + "/friend/accept";
		ignoreFriendUrl = root + "/friend/ignore";
		removeFriendUrl = root + "/friend/remove";
		chatBlockUrl = root + "/im/block";
		chatPhoneExchangeUrl = root + "/im/phone/exchange";
		myVisitorsUrl = root + "/visitors";
		ME_HEAD_URL = root + "/me/head";
		getMeHeadUrl = root + "/me/head";
		meCountsUrl = root + "/me/counts";
		MY_SUB_JOBS = root + "/sub/jobs";
		myJobsUrl = root + "/sub/jobs";
		NEAR_JOB_LIST = root + "/lbs/job/list";
		deleteAddressUrl = root + "/lbs/address/delete";
		commonAddressListUrl = root + "/lbs/address/list";
		saveAddressUrl = root + "/lbs/address/save";
		lbsTranslationUrl = root + "/lbs/translate";
		openMapUrl = root + "/lbs/job/map";
		URL_CORP_DYNAMICS = root + "/corp/dynamics";
		URL_SUGGEST_CORPS = root + "/corp/suggest";
		employeeListUrl = root + "/corp/employee/list";
		USER_TYPE_URL = root + "/user/type";
		checkAccountUrl = root + "/user/account/check";
		sendAuthCodeUrl = root + "/user/regist/code/send";
		checkAuthCodeUrl = root + "/user/regist/code/check";
		registUrl = root + "/user/regist";
		registAvatarUploadUrl = root + "/user/regist/avatar";
		saveBaseInfoUrl = root + "/user/info/save";
		searchCorpNameUrl = root + "/corp/name/search";
		searchSchoolNameUrl = root + "/school/name/search";
		bindAccountUrl = root + "/user/bind";
		checkStatusUrl = root + "/user/status";
		resetTokenUrl = root + "/push/token/reset";
		profileUrl = root + "/profile";
		updateProfileUrl = root + "/profile/update";
		uploadAvatarUrl = root + "/profile/avatar/upload";
		checkProfileAndResumeUrl = root + "/profile/resume/check";
		onlineAppliesUrl = root + "/apply/online/list";
		ipPrefetchUrl = root + "/prefetch/ip";
		domainPrefetchUrl = root + "/prefetch/domain";
		sendErrorUrl = root + "/error/http";
		sendErrorWithFileUrl = root + "/error/http/file";
		errorReportUrl = root + "/error/crash";
		appraiseInUrl = apiBaseUrl + errorPath;
		ignoredErrorUrl = sendErrorUrl;
		squareCacheUrl = LOAD_HOME_PAGE_URL;
		loginUrl = root + "/user/login";
		sendLoginCaptchaUrl = root + "/user/login/captcha/send";
		loginByCaptchaUrl = root + "/user/login/captcha";
		thirdPartyLoginUrl = root + "/user/login/third";
		findBackPwdUrl = root + "/user/password/find";
		checkFindBackCodeUrl = root + "/user/password/check";
		resetPasswordUrl = root + "/user/password/reset";
		accountBindInfoUrl = root + "/user/account/bind/info";
		accountBindUrl = root + "/user/account/bind";
	}
}
