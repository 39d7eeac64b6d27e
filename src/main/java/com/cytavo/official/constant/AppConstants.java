/*
 * Collects the shared key names, broadcast action strings, web addresses and small integer codes
 * that other classes refer to by name, so the code that writes a value and the code that reads it
 * use one spelling. The class has only static fields and no methods, so it runs no logic, keeps no
 * state between calls and needs no call order. String fields serve as lookup keys, action names
 * and fixed addresses. Int fields serve as request codes and as small numbered sets of states,
 * options, filters, sorts, tabs, flags and results. Several of these sets reuse the same numbers,
 * so an int only means something when compared against constants from its own set.
 */
package com.cytavo.official.constant;

/**
 * The class has no explicit constructor, so Java supplies a public no-argument one. Because every
 * field is static, an instance would carry no state of its own.
 */
public class AppConstants {
    /**
     * A request code only tells launches apart when the numbers differ. REQUEST_CODE_1001_B
     * further down holds the same 1001, so a result handler that compares codes cannot tell these
     * two apart.
     */
    public static final int REQUEST_CODE_1001 = 1001;

    /**
     * 更新url
     */
    public static final String UPDATE_URL = "update_url";

    /**
     * 开放平台回调值
     */
    public static final String OPEN_PLATFORM_CALLBACK_VALUES = "openplatform_callback_values";

    /**
     * 开放平台需要分享APP信息的标识
     */
    public static final String OPEN_PLATFORM_SHARE_APP_INFO_FLAG = "openplatform_share_app_info_flag";

    /**
     * 注册uid
     */
    public static final String REG_UID = "reg_uid";

    /**
     * 注册用户
     */
    public static final String REG_USER = "reg_user";

    /**
     * 登录用户
     */
    public static final String LOGIN_USER = "login_user";

    /**
     * 主题类型
     */
    public static final String SUBJECT_TYPE = "subject_type";

    /**
     * 公司
     */
    public static final String COMPANY = "company";

    /**
     * 城市
     */
    public static final String CITY_NAME = "city_name";

    /**
     * CODE_ZERO to CODE_TWO are the plain numbers 0, 1 and 2 with no further meaning here, so type
     * == CODE_ONE behaves exactly like type == 1. OPTION_ZERO to OPTION_TWO repeat the same
     * values.
     */
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final String DOWNLOAD_DATA = "download_data";

    /**
     * Lookups match keys exactly, so the stored string is what counts, not the constant's name.
     * For example, USER_TYPE holds "usertype" with no underscore, so a value stored under
     * "user_type" would not be found through it.
     */
    public static final String UDOWNLOAD_TYPE = "udownload_type";
    public static final String OTHER_USER_ID = "other_user_id";
    public static final String USER_TYPE = "usertype";
    public static final String APPLY = "apply";

    public static final String URL = "url";
    public static final String TITLE = "title";

    /**
     * Unlike the snake_case keys above, these keys are camelCase. Matching is case-sensitive, so
     * "corpid" would not find a value stored under CORP_ID ("corpId").
     */
    public static final String CORP_ID = "corpId";
    public static final String SCHOOL_NAME = "schoolName";
    public static final String SEMI_ID = "semiId";
    public static final String IS_PASSED = "isPassed";
    public static final String CITY = "city";

    /**
     * This and the other "com.cytavo.campus" actions use a different prefix from the
     * "com.cytavo.official" ones. Sender and receiver must use the same constant, because the
     * prefixes are not interchangeable.
     */
    public static final String ACTION_CHANGE_USER = "com.cytavo.campus.change.user";
    public static final String RECR_LIST = "recr_list";

    public static final String SHOW_CANCEL_BTN = "show_cancel_btn";

    /**
     * FROM_STATUSBAR and FROM_STATUSBAR_MERGE are independent keys. Setting one leaves the other
     * unset, so code that checks both must read each one separately.
     */
    public static final String FROM_STATUSBAR = "from_statusbar";
    public static final String FROM_STATUSBAR_MERGE = "from_statusbar_merge";
    public static final String FROM_SHARE_APPLICATION = "from_share_application";
    public static final String FROM_CAREER_TALK_REMIND = "from_career_talk_remind";
    public static final String MESSAGE_ID_FROM_STATUSBAR = "message_id_from_statusbar";
    public static final String NEED_COMPLETE_EDU_EXP = "need_complete_edu_exp";

    /**
     * This key starts with capital letters, unlike most keys here. "pagesize" or "page_size" would
     * therefore be different keys and would not find this entry.
     */
    public static final String PAGE_SIZE = "PageSize";

    /**
     * In several lines below, the constant name and its stored value are spelled differently. For
     * example, CHANGE_RESUME_INFO_SEND holds "change_rusemeinfo_Send" and
     * CHANGE_ATTENTION_COLLECTION holds "change_attention_Colection". Refer to the constant rather
     * than retyping a value from its name.
     */
    public static final String CHANGE_SCHOOL = "change_school";
    public static final String CHANGE_ATTENTION = "change_attention";
    public static final String CHANGE_ATTENTION_COLLECTION = "change_attention_Colection";
    public static final String CHANGE_CAREER_COLLECTION = "change_career_Colection";
    public static final String CHANGE_POSITION_COLLECTION = "change_position_Colection";
    public static final String CHANGE_POSITION_SEND = "change_position_Send";
    public static final String CHANGE_RESUME_INFO_SEND = "change_rusemeinfo_Send";
    public static final String CHANGE_PROFILE_INFO_SEND = "change_profileinfo_Send";
    public static final String STRATEGY_INFO_SEND = "strategy_info_Send";
    public static final String DIANPING_INFO_SEND = "dianping_info_Send";
    /**
     * "non_guanzhu" contains "guanzhu", so a contains or endsWith test against GUANZHU also
     * matches NON_GUANZHU. Only equals tells the two apart.
     */
    public static final String GUANZHU = "guanzhu";
    public static final String NON_GUANZHU = "non_guanzhu";
    public static final String MIANJIN_INFO_SEND = "mianjin_info_Send";
    public static final String CHANGE_RESUME_EDUCATION_INFO_SEND = "change_ruseme_education_info_Send";
    public static final String CHANGE_USER_TYPE_SEND = "change_user_type_Send";
    public static final String CHANGE_UMENY_TYPE_SEND = "change_umeny_type_Send";
    public static final String IMAGE_URL = "image_url";
    public static final String CORP_NAME = "corpName";
    public static final String SOURCE_ID = "sourceId";

    public static final String LOGO_URL = "logoUrl";
    public static final String NOTIFY_TYPE = "notifyType";

    public static final String INVITATION_ID = "invitationId";
    public static final String HAS_INSTALLED_ANOTHER_APP = "hasInstalledAnotherApp";

    /**
     * Several keys here overlap as text: "from_recr" ends with "recr", "from_corp" ends with
     * "corp", and "isfav" ends with "fav". Compare them with equals, not with substring tests.
     */
    public static final String STRATEGY = "strategy";
    public static final String FROM_RECR = "from_recr";
    public static final String RECR = "recr";
    public static final String FROM_COLLECT = "from_colect";
    public static final String FROM_CORP = "from_corp";
    public static final String CORP = "corp";
    public static final String FAV = "fav";
    public static final String IS_FAV = "isfav";
    public static final String CITY_ID = "city_id";

    /**
     * The three CHANGE_*_STATUS keys are separate strings. A change stored under one cannot be
     * read through another, even though the values share the "change_" prefix.
     */
    public static final String CHANGE_FAV_STATUS="change_fav_status";
    public static final String CHANGE_CORP_STATUS = "change_corp_status";
    public static final String CHANGE_SEMI_STATUS = "change_semi_status";
    public static final String SEMI = "semi";

    /**
     * All four STRATEGY_DOWNLOADING* values begin with "strategy_downloading". A startsWith check
     * on STRATEGY_DOWNLOADING therefore matches the finish, began and failed values as well, so an
     * exact comparison is needed to tell these four states apart.
     */
    public static final String STRATEGY_DOWNLOADING = "strategy_downloading";
    public static final String STRATEGY_DOWNLOADING_FINISH = "strategy_downloading_finish";
    public static final String STRATEGY_DOWNLOADING_BEGAN = "strategy_downloading_began";
    public static final String STRATEGY_DOWNLOADING_FAILED = "strategy_downloading_failed";

    public static final String TOPIC_ID = "topic_id";
    public static final String COMPLETE_SIZE = "complete_size";

    public static final String BIND_BEAN = "bind_bean";

    /**
     * Another request code. Its value differs from the other REQUEST_CODE fields except the pair
     * that share 1001.
     */
    public static final int REQUEST_CODE_998 = 998;

    /**
     * The stored value reads "chpater_list" while the name reads CHAPTER_LIST. Code must use this
     * constant to match it.
     */
    public static final String CHAPTER_LIST = "chpater_list";
    public static final String CHAPTER_GROUP_POS = "chapter_group_pos";
    public static final String CHAPTER_CHILD_POS = "chapter_child_pos";
    public static final String TO_CHAPTER_DETAIL_CORP_ID = "to_chapter_detail_corp_id";

    public static final String ACTION_LOGOUT_SUCCESSFULLY = "com.cytavo.campus.logout.successfully";
    public static final String ACTION_POP_WINDOW = "com.cytavo.campus.pop.window";
    public static final String ACTION_CHANGE_HOMEPAGE_TAB = "com.cytavo.campus.change.homepage.tab";
    /**
     * PACKAGE_INDEX and PACKAGE_POSITION are distinct keys. Storing under one does not fill the
     * other.
     */
    public static final String PACKAGE_INDEX = "package_index";
    public static final String PACKAGE_POSITION = "package_position";

    public static final String READ_FLAG = "read_flag";
    public static final String TIP = "tip";

    public static final String LOGIN_TYPE = "login_type";

    /**
     * ACTION_HOME_TAB and ACTION_CHANGE_HOMEPAGE_TAB are different strings. Action matching is
     * exact, so a receiver registered for one does not receive the other.
     */
    public static final String ACTION_HOME_TAB = "com.cytavo.campus.home.tab";

    public static final String ACTION_INVITE_TAB = "com.cytavo.campus.invite.tab";

    public static final String ACTION_INVITE_MESSAGE_CANCEL = "com.cytavo.campus.invite.message_cancle";
    public static final String ACTION_INVITE_MESSAGE_FEED = "com.cytavo.campus.invite.message_feed";


    /**
     * intent_action 提醒通知更新
     */
    public static final String ACTION_NOTIFICATION_UPDATE = "com.cytavo.official.notification.update";


    /**
     * 关注人
     */
    public static final String ACTION_ATTENTION_UPDATE = "com.cytavo.official.attention.update";

    public static final String KEY_ATTENTION_INDEX_FRAGMENT = "intent_key_attention_int_index_fragment";

    public static final String KEY_ATTENTION_NUM = "intent_key_attention_num";
    /**
     * intent_action 提醒通知消除 小红点
     */
    public static final String KEY_READ_COUNT_NOTIFICATION = "intent_key_read_count_notification";

    /**
     * intent_action 切换tab
     */
    public static final String ACTION_SWITCH_TAB = "intent_action_switch_tab";


    /**
     * intent_key tab id
     */
    public static final String TAB_ID = "com.cytavo.official.tab_id";


    /**
     * intent_key 来自通知 /自定义的消息提醒
     */
    public static final String FROM_NOTIFICATION = "com.cytavo.official.from.notification";
    /**
     * Despite its dotted value, this is used as a key alongside FROM_NOTIFICATION. The two hold
     * different strings and are read separately.
     */
    public static final String FROM_DEFINE_REFRESH = "com.cytavo.official.from.define_refresh";

    /**
     * intent_key 票失效
     */
    public static final String ACTION_TICKET_INVALID = "com.cytavo.offical.ticket_invalid";

    /**
     * 缩略图
     */
    public static final String THUMBNAIL_URL = "thumbnail_url";

    /**
     * REQUEST_CODE_135 and REQUEST_CODE_98 are plain request numbers. Each differs from every
     * other request code in this class.
     */
    public static final int REQUEST_CODE_135 = 135;

    public static final int REQUEST_CODE_98 = 98;

    /**
     * These values, 0 to 2, are the same as CODE_ZERO to CODE_TWO. An int alone does not show
     * which of the two sets it came from.
     */
    public static final int OPTION_ZERO = 0;

    public static final int OPTION_ONE = 1;

    public static final int OPTION_TWO = 2;

    public static final String CHANGE_MAJOR = "change_major";

    public static final String IS_FROM_LOGIN_UI = "is_from_login_ui";

    public static final String SEMI_REGISTER = "semi_register";

    /**
     * 刷新收藏列表
     */
    public static final String ACTION_REFRESH_STRATEGY_COLLECT = "com.cytavo.campus.refresh.strategy_collect";

    /**
     * ACTION_REFRESH_POSITION_COLLECT and ACTION_REFRESH_POSITION_NON_COLLECT are separate
     * actions. A receiver that must react to both has to list both in its filter.
     */
    public static final String ACTION_REFRESH_POSITION_COLLECT = "com.cytavo.campus.refresh.position_collect";

    public static final String ACTION_REFRESH_POSITION_NON_COLLECT = "com.cytavo.campus.refresh.position_non_collect";

    /**
     * The same collect / non-collect pairing holds for jobs. Each action string is matched on its
     * own.
     */
    public static final String ACTION_REFRESH_JOB_COLLECT = "com.cytavo.campus.refresh.job_collect";
    public static final String ACTION_REFRESH_JOB_NON_COLLECT = "com.cytavo.campus.refresh.job_non_collect";

    public static final String ACTION_REFRESH_SCHEDULE_LIST = "com.cytavo.campus.refresh.schedule.list";

    /**
     * Every "refresh.position_..." action above begins with this value, but action matching is
     * exact, so registering for ACTION_REFRESH_POSITION does not deliver those actions.
     */
    public static final String ACTION_REFRESH_POSITION = "com.cytavo.campus.refresh.position";

    /**
     * The _CANCEL variant extends this value, but it is a separate action that needs its own
     * filter entry.
     */
    public static final String ACTION_REFRESH_NOTIFICATION_BUBBLES = "com.cytavo.campus.refresh.notifications.bubbles";

    public static final String ACTION_REFRESH_NOTIFICATION_BUBBLES_CANCEL = "com.cytavo.campus.refresh.notifications.bubbles_cancel";

    public static final String ACTION_REFRESH_NOTIFICATIONS = "com.cytavo.campus.refresh.notifications";
    /**
     * Here the value does not follow the "refresh" wording of the constant's name. It ends in
     * "company.career.talk.ui", so match it only through this constant.
     */
    public static final String ACTION_REFRESH_COMPANY_CAREER_TALK = "com.cytavo.campus.company.career.talk.ui";
    public static final String ACTION_REFRESH_READ_NOTIFICATIONS = "com.cytavo.campus.refresh.read.notifications";

    /**
     * This value extends ACTION_REFRESH_READ_NOTIFICATIONS, but the two remain separate actions
     * for exact matching.
     */
    public static final String ACTION_REFRESH_READ_NOTIFICATIONS_CHANGE_MESSAGE_SIZE = "com.cytavo.campus.refresh.read.notifications_changeMessageSize";

    /**
     * A key with a dotted, package-style value, unlike the short LOGIN_TRIGGER and LOGIN_TYPE
     * keys. All three are independent entries.
     */
    public static final String KEY_LOGIN_FROM = "com.cytavo.official.commons.key_login_from";
    public static final String LOGIN_TRIGGER = "login_trigger";
    public static final String COMPANY_TO_STRATEGY = "company_to_strategy";


    /**
     * This is the login counterpart of ACTION_LOGOUT_SUCCESSFULLY. Both use the
     * "com.cytavo.campus" prefix.
     */
    public static final String ACTION_LOGIN_SUCCESSFULLY = "com.cytavo.campus.login.successfully";

    public static final int REQUEST_CODE_449 = 449;

    public static final String EDU_ID = "eduid";
    /**
     * EDU_SCHOOL_NAME and SCHOOL_NAME both hold "schoolName". Writing through one and reading
     * through the other reaches the same entry, and both keys cannot hold separate values in one
     * bundle of data.
     */
    public static final String EDU_SCHOOL_NAME = "schoolName";
    public static final String EDU_COLLEGE_NAME = "collegeName";
    public static final String EDU_ENTRANCE_YEAR = "entranceYear";
    public static final String EDU_MAJOR_NAME = "majorName";
    public static final String EDU_PARENT_AND_SUB_MAJOR_NAME = "parentAndSubMajorName";
    public static final String EDU_PARENT_MAJOR = "parentMajor";
    public static final String EDU_MAJOR = "major";
    /**
     * MAJOR_NAME and EDU_MAJOR_NAME both hold "majorName". They name the same key and overwrite
     * each other if both are stored.
     */
    public static final String MAJOR_NAME = "majorName";
    public static final String EDU_DEGREE = "degree";
    public static final String EDU_DEGREE_NAME = "degreeName";
    /**
     * startYear and endYear are keys separate from EDU_ENTRANCE_YEAR ("entranceYear"). Setting one
     * does not set the others.
     */
    public static final String EDU_START_YEAR = "startYear";
    public static final String EDU_END_YEAR = "endYear";
    public static final String EDU_CLASS_NAME = "className";

    public static final String IS_JOIN = "isJoin";

    public static final String ADD_OR_EDIT = "addOrEdit";

    public static final String WEIXIN_FRIENDS_SHARE_FINISHED = "weixinFriendsShareFinished";
    public static final String WEIXIN_CIRCLE_SHARE_FINISHED = "weixinCircleShareFinished";
    /**
     * A fixed count of 30. Code that compares an item count with this constant depends on this
     * number.
     */
    public static final int ITEM_LIMIT_30 = 30;

    public static final String CHANGE_SWITCH_CONDITION = "changeSwitchCondition";

    public static final String OTHER_PEOPLE_PROFILE_FROM_DASHAN = "otherpeopleprofile_from_dashan";

    public static final String CURRENT_CONDITION_TYPE = "current_condition_type";
    public static final String CONTINUE_FILTER = "continue_filter";

    /**
     * UID holds "uid", while REG_UID holds "reg_uid". They are different keys despite the shared
     * suffix.
     */
    public static final String UID = "uid";
    public static final String AVATAR = "avatar";

    /**
     * Declared without final, so this is not a compile-time constant. It cannot serve as a case
     * label in a string switch, and its value is read at run time.
     */
    public static String ACTION_READ_APPLY_BACK = "com.read.applyback";

    /**
     * Broadcast receivers match action strings exactly. This one starts "com.cytavo.offical", not
     * the "com.cytavo.official" of ACTION_NOTIFICATION_UPDATE, so a filter must use this constant
     * rather than a retyped string.
     */
    public static final String ACTION_CHANGE_USERINFO = "com.cytavo.offical.change_userinfo";

    /**
     * Request codes 125, 130 and 131. Each differs from the other request codes in this class.
     */
    public static final int REQUEST_CODE_125 = 125;
    public static final int REQUEST_CODE_130 = 130;
    public static final int REQUEST_CODE_131 = 131;

    //网络请求错误返回错误信息
    public static final String ACTION_RESPONSE_ERROR = "com.cytavo.official.intent_key_response_error";

    public static final String CHANGE_OR_BIND_PHONE = "change_or_bind_phone";

    public static final String SYNC_RESUME_DATA = "sync_resume_data";

    public static final String CHANGE_PWD_BY_PHONE_DATA = "change_pwd_byphone_data";

    /**
     * These three keys and UPDATE_ACCOUNT_BIND_PHONE_TYPE store values that start with "updata",
     * not "update". Match them through the constants.
     */
    public static final String UPDATE_SYNC_RESUME_ADAPTER = "updata_sync_resume_adapter";
    public static final String UPDATE_SYNC_RESUME_ADAPTER_POSITION = "updata_sync_resume_adapter_position";

    public static final String UPDATE_SYNC_RESUME_ADAPTER_DATA = "updata_sync_resume_adapter_data";

    public static final String UPDATE_ACCOUNT_BIND_PHONE_TYPE = "updata_account_bind_phone_type";

    public static final String EMAIL_VALUE_KEY = "email_value_key";

    public static final String UPDATE_INVITE_UNREAD_COUNT = "updata_invite_unread_count";

    /**
     * These action values have no package prefix, unlike the "com.cytavo" actions above. A sender
     * and its filter must still use exactly these strings.
     */
    public static final String ACTION_TO_MESSAGE_FRAGMENT = "to_message_fragemt_action";
    public static final String ACTION_TO_MESSAGE_FRAGMENT_NOTIFY = "to_message_fragemt_notify_action";
    public static final String ACTION_TO_ME_FRAGMENT = "to_me_fragemt_action";


    /**
     * The three ACTION_UPDATE_* values are distinct. A receiver must register each one it needs.
     */
    public static final String ACTION_UPDATE_MAIN_LIST = "action_update_main_list";
    public static final String ACTION_UPDATE_CHANCE_JOB_STATUS = "action_update_chance_job_status";
    public static final String ACTION_UPDATE_GOUDA_JOB_STATUS = "action_update_gouda_job_status";


    public static final String ACCOUNT_KEY = "account_key";

    public static final String CODE_KEY = "code_key";

    public static final String MESSAGE_INDEX = "message_index";

    public static final String IS_SHARE = "isShare";
    public static final int REQUEST_CODE_678 = 678;


    /**
     * Constants for Setting/locating current state
     */
    public static final int STATE_1 = 1;
    /**
     * STATE_1 to STATE_21 run without gaps, and each STATE_n equals n. For example, STATE_1 + 4 ==
     * STATE_5. No STATE constant is 0.
     */
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    public static final int STATE_10 = 10;

    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;
    public static final int STATE_14 = 14;
    public static final int STATE_15 = 15;
    public static final int STATE_16 = 16;
    public static final int STATE_17 = 17;
    public static final int STATE_18 = 18;
    public static final int STATE_19 = 19;
    public static final int STATE_20 = 20;
    public static final int STATE_21 = 21;

    /**
     * Request codes 1111, 2222 and 3333. Each is distinct from the other request codes here.
     */
    public static final int REQUEST_CODE_1111 = 1111;
    public static final int REQUEST_CODE_2222 = 2222;
    public static final int REQUEST_CODE_3333 = 3333;

    public static final String CUSTOM_SUBSCRIBED_CHANGE_CONDITION = "custom_subscribed_change_condition";
    public static final String SUBSCRIBE_CONDITION_QUICK_BACK = "subscribe_condition_quick_back";
    /**
     * Like ACTION_READ_APPLY_BACK, this is not final, so its value is read at run time and cannot
     * be a switch case label.
     */
    public static String ACTION_READ_PRIVATE_LETTER = "com.read.privateletter";
    // 命令跳转前缀
    public static String SCHEME_COMMAND_PREFIX = "jobsite://app.jobsite.example/command/";
    /**
     * The prefix ends with a slash, so joining it directly to a command name such as
     * COMMAND_PROFILE yields ".../command/profile" with no extra separator. These command names
     * are also not final.
     */
    public static String COMMAND_JOB_DETAIL = "jobdetail";
    public static String COMMAND_PROFILE = "profile";
    public static String COMMAND_RESUME = "resume";

    /**
     * OPTION_1A and OPTION_1B both equal 1, and OPTION_0A equals OPTION_ZERO. Comparing an int
     * against either constant of a pair gives the same result.
     */
    public static final int OPTION_1A = 1;

    public static final int OPTION_0A = 0;

    public static final int OPTION_1B = 1;

    public static final int OPTION_2A = 2;

    public static final int OPTION_3A = 3;

    /**
     * OPTION_11 to OPTION_16 run from 11 to 16 without gaps. They do not overlap the 0 to 3
     * options above.
     */
    public static final int OPTION_11 = 11;
    public static final int OPTION_12 = 12;
    public static final int OPTION_13 = 13;
    public static final int OPTION_14 = 14;
    public static final int OPTION_15 = 15;
    public static final int OPTION_16 = 16;

    /**
     * FILTER_0 to FILTER_6 cover 0 to 6 without gaps. FILTER_1B and FILTER_2B below repeat 1 and
     * 2.
     */
    public static final int FILTER_1 = 1;

    public static final int FILTER_2 = 2;

    public static final int FILTER_3 = 3;

    public static final int FILTER_4 = 4;

    public static final int FILTER_5 = 5;

    public static final int FILTER_6 = 6;
    public static final int FILTER_0 = 0;


    public static final int FILTER_1B = 1;

    public static final int FILTER_2B = 2;


    /**
     * Same value as REQUEST_CODE_1001. A result comparison cannot tell which of the two started a
     * screen.
     */
    public static final int REQUEST_CODE_1001_B = 1001;

    public static final int REQUEST_CODE_680 = 680;

    public static final String INTENT_SEARCH_TYPE = "intent_search_type";

    public static final String INTENT_KEY_SKILL_TAG_NEED_REFRESH = "intent_key_skill_tag_need_refresh";

    public static final String DRAWABLE = "drawable";
    public static final int NUM_TEN = 10;
    public static final int NUM_FIVE = 5;
    /**
     * TYPE1 carries a complete query. TYPE2 ends with "jids=", so a value appended directly
     * becomes that parameter's value; for example, appending "7" yields "...type=2&jids=7".
     */
    public static final String URL_RESUME_EDIT_GUIDE_TYPE1 = "http://m.jobsite.example/resume/edit/guide?type=1";
    public static final String URL_RESUME_EDIT_GUIDE_TYPE2 = "http://m.jobsite.example/resume/edit/guide?type=2&jids=";
    public static final String URL_PROFILE_PRIVACY = "http://m.jobsite.example/profile/privacy";
    /**
     * URL_PROFILE, URL_PROFILE_EDIT and URL_RESUME_EDIT end with a slash, so an appended id such
     * as "123" becomes the last path segment. URL_PROFILE_MINE has no trailing slash.
     */
    public static final String URL_PROFILE = "http://m.jobsite.example/profile/";
    public static final String URL_PROFILE_MINE = "http://m.jobsite.example/profile/mine";
    public static final String URL_PROFILE_EDIT = "http://m.jobsite.example/profile/edit/";
    public static final String URL_RESUME_EDIT = "http://m.jobsite.example/resume/edit/";
    public static final String URL_BUSINESS_PHONE_DOWNLOAD = "http://www.jobsite.example/app/businessphone/download?id=59";

    /**
     * A relative path with no leading slash, so it resolves against whatever base directory it is
     * joined to. Joining it with APK_FILE_NAME by "/" gives "dajielbs/apk/download/dajielbs.apk".
     */
    public static final String DOWNLOAD_APK_PATH = "dajielbs/apk/download";
    public static final String APK_FILE_NAME = "dajielbs.apk";


    public static final String MODIFY_CONDITION_QUICK_BACK_WITH_RESULT = "modify_condition_quick_back_with_result";


    //list mode
    public static final int LIST_MODE_ZERO = 0;
    /**
     * LIST_MODE_ZERO and LIST_MODE_ONE are the only two list modes defined here.
     */
    public static final int LIST_MODE_ONE = 1;

    /**
     * SORT_ZERO to SORT_SEVEN give eight values, 0 to 7, with no gaps.
     */
    public static final int SORT_ZERO = 0;
    public static final int SORT_ONE = 1;
    public static final int SORT_TWO = 2;
    public static final int SORT_THREE = 3;
    public static final int SORT_FOUR = 4;
    public static final int SORT_FIVE = 5;
    public static final int SORT_SIX = 6;
    public static final int SORT_SEVEN = 7;


    //系统默认时间
    public static String EXPIRE_TIME_MILLIS = "2145888000000";

    public static final String URL_RESUME_INDEX = "http://m.jobsite.example/resume/index";

    //常量默认值，默认为0
    public static int DEFAULT_FLAG = 0;

    public static String EMPTY_STRING = "";

    public static final int TAB_ZERO = 0;

    public static final int TAB_ONE = 1;

    public static final int TAB_TWO = 2;

    public static final int TAB_THREE = 3;

    public static final int TAB_FIVE = 5;

    /**
     * FLAG_ONE and FLAG_ZERO repeat 1 and 0. They match UNREAD_ONE and UNREAD_ZERO numerically.
     */
    public static final int FLAG_ONE = 1;
    public static final int FLAG_ZERO = 0;

    public static final String GET_UNREAD_SLIDE_COUNT = "get_unread_slide_count";

    public static final int UNREAD_ZERO = 0;


    public static final int UNREAD_ONE = 1;

    /**
     * Same value as UNREAD_ONE. Either constant gives the same comparison result.
     */
    public static final int UNREAD_ONE_B = 1;

    //发布
    public static final String URL_RECRUIT_CANDIDATE_UNREAD = "http://m.jobsite.example/recruit/candidate/unread";
    public static final String URL_RECRUIT_JOB_RELEASE = "http://m.jobsite.example/recruit/job/release";
    public static final String URL_RECRUIT_INTERVIEW_SCHEDULE = "http://m.jobsite.example/recruit/interview/schedule";

    /**
     * More request codes, each distinct from the others in this class.
     */
    public static final int REQUEST_CODE_843 = 843;
    public static final int REQUEST_CODE_96 = 96;
    public static final int REQUEST_CODE_648 = 648;
    public static final int REQUEST_CODE_889 = 889;
    public static final int REQUEST_CODE_662 = 662;
    public static final int REQUEST_CODE_541 = 541;

    public static final int REQUEST_CODE_691 = 691;

    public static final int REQUEST_CODE_380 = 380;

    public static final int REQUEST_CODE_520 = 520;


    public static final int REQUEST_CODE_338 = 338;

    /**
     * The value does not follow the constant's name: it reads "delet_Message_notic". Senders and
     * receivers must use this constant to match it.
     */
    public static final String ACTION_DELETE_MESSAGE_NOTICE = "delet_Message_notic";

    public static final int RESULT_ONE = 1;

    public static final int RESULT_TWO = 2;

    /**
     * RESULT_NONE is -1, outside the positive RESULT_ONE and RESULT_TWO values. A check such as
     * result > 0 separates it from them.
     */
    public static final int RESULT_NONE = -1;

    /**
     * CHOICE constants cover 0, 1, 2 and 4. No CHOICE constant equals 3.
     */
    public static final int CHOICE_ONE = 1;
    public static final int CHOICE_TWO = 2;

    public static final int CHOICE_FOUR = 4;

    public static final int CHOICE_ZERO = 0;

    public static final String ACTION_CHANGE_MENU_INFO = "changeMenuInfo";

    public static final String LOGIN_PLATFORM = "login_platform";

    /**
     * A key separate from LOGIN_PLATFORM. Reading one does not return the other's value.
     */
    public static final String PLATFORM_IS_SHOW_CHECK_BOX = "platform_is_show_check_box";
}
