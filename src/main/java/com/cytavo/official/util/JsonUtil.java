/*
 * Turns JSON text into the app's bean objects with Gson, and turns any object back into JSON. Each
 * parse method builds a fresh Gson and calls fromJson, using either a class literal or a generic
 * list Type. On failure it passes the exception to CrashHandler.saveCrashLog and then returns.
 * Most methods differ only in what a failure yields. Some return a new bean with code -1 and
 * sometimes a fixed message, some return a bare new bean, and the rest return null. The class
 * keeps no mutable state, so the methods can be called in any order.
 */
package com.cytavo.official.util;

import android.content.Context;

import com.cytavo.official.bean.AccostInterestResponseBean;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.bean.ApplyFeedBean;
import com.cytavo.official.bean.ApplyFeedDetailBean;
import com.cytavo.official.bean.AppraiseInviteResponseBean;
import com.cytavo.official.bean.AttentionCompanyBean;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.CampanyIntroduceBean;
import com.cytavo.official.bean.CampusDetailBean;
import com.cytavo.official.bean.CheckBindResponseBean;
import com.cytavo.official.bean.CommentInfosBean;
import com.cytavo.official.bean.CompanyIndexBean;
import com.cytavo.official.bean.CompanyIndexBeanNew;
import com.cytavo.official.bean.DianPinDetailBean;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.DianpingDetailBean;
import com.cytavo.official.bean.DisCompanyBean;
import com.cytavo.official.bean.EducationExperienceEditResponseBean;
import com.cytavo.official.bean.GoudaPartTimeItemBean;
import com.cytavo.official.bean.HangYeBean;
import com.cytavo.official.bean.IndexInfoBean;
import com.cytavo.official.bean.InvitepingjiaResponse;
import com.cytavo.official.bean.LastPushMessageResponseBean;
import com.cytavo.official.bean.LastPushTimestampResponseBean;
import com.cytavo.official.bean.LbsPositionDetaiResponseBean;
import com.cytavo.official.bean.ListCommentsBean;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.bean.MessageArrivedResponseBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.MianJinDetailBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.bean.MianjingResponseBean;
import com.cytavo.official.bean.NotificationResponseBean;
import com.cytavo.official.bean.NotificationZanBean;
import com.cytavo.official.bean.OtherRelationResponselBean;
import com.cytavo.official.bean.PersonEvaluateResponseBean;
import com.cytavo.official.bean.PoiBean;
import com.cytavo.official.bean.PositionDetailBean;
import com.cytavo.official.bean.PositionListBeanNew;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.bean.PrivatePushBean;
import com.cytavo.official.bean.ProfileDetailBean;
import com.cytavo.official.bean.ProfileInfoList;
import com.cytavo.official.bean.PushResponseBean;
import com.cytavo.official.bean.RemoveMemberResponseBean;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.bean.ResumeInfoList;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.bean.SchoolProBean;
import com.cytavo.official.bean.SearchCareer2Bean;
import com.cytavo.official.bean.SearchCompanyBean;
import com.cytavo.official.bean.SearchPostion2Bean;
import com.cytavo.official.bean.SearchPostionBean;
import com.cytavo.official.bean.SearchPro2Bean;
import com.cytavo.official.bean.SimpleJobInfoList;
import com.cytavo.official.bean.StrategyBean;
import com.cytavo.official.bean.SubPositionList;
import com.cytavo.official.bean.ThirdPartyIdsBean;
import com.cytavo.official.bean.TopicsResponseBean;
import com.cytavo.official.bean.UploadAvatarBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.bean.UserBaseInfoReponsebean;
import com.cytavo.official.bean.UserIndentityInfoBean;
import com.cytavo.official.bean.WorkExperienceEditResponseBean;
import com.cytavo.official.bean.XingAppraiseResponseBean;
import com.cytavo.official.bean.ZanItem;
import com.cytavo.official.bean.listCommentNotificationBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.service.HttpErrorReporter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
	
	static final String TAG = "JsonUtil";
	
	/**
	 * Uses a default Gson, so fields holding null are left out of the output and the text is not
	 * pretty-printed.
	 */
	public static String toJson(Object o){ 
        return new Gson().toJson(o);     
    } 
	
	/**
	 * Only this method passes the raw json to HttpErrorReporter.buildLogMessage, so its crash log
	 * also records the payload that failed to parse.
	 */
	public static ResponseBean parseResponseBean(String json){
		ResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			// Gson returns null without throwing when the input is null or empty, so the fallback
			// below is built only when parsing actually throws, and callers still need a null
			// check.
			bean=resolver.fromJson(json, ResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e, HttpErrorReporter.buildLogMessage(null, json));
			// For example, the input "{bad" throws, and the caller gets a bean with code -1 and a
			// fixed failure message instead of null.
			bean =new ResponseBean();
			bean.setCode(-1);
			bean.setMessage("获取数据失败");
		} 
		return bean;
	}
	
	/**
	 * A failure here is logged and null is returned, unlike the bean fallback in
	 * parseResponseBean.
	 */
	public static AccostInterestResponseBean parseAccostInterestResponse(String json){
		AccostInterestResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, AccostInterestResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		} 
		return bean;
	}
	
	/**
	 * The fallback fields are assigned directly rather than through setters, with code -1 and the
	 * same message text that parseResponseBean uses.
	 */
	public static UserBaseInfoReponsebean parseUserBaseInfo(String json){
		UserBaseInfoReponsebean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, UserBaseInfoReponsebean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean = new UserBaseInfoReponsebean();
			bean.code = -1;
			bean.message = "获取数据失败";
		} 
		return bean;
	}
	
	/**
	 * On a parse error the caller gets code -1 plus the generic failure message, so a check on
	 * code is enough to detect it.
	 */
	public static LastPushTimestampResponseBean parseLastPushTimestamp(String json){
		LastPushTimestampResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, LastPushTimestampResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new LastPushTimestampResponseBean();
			bean.setCode(-1);
			bean.setMessage("获取数据失败");
		} 
		return bean;
	}
	
	/**
	 * The fallback is a bare bean with no code or message set, so on failure callers see whatever
	 * defaults that bean's constructor leaves.
	 */
	public static LastPushMessageResponseBean parseLastPushMessage(String json){
		LastPushMessageResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, LastPushMessageResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new LastPushMessageResponseBean();
		} 
		return bean;
	}
	
	/**
	 * Also falls back to a bare bean; no code is set to flag the failure.
	 */
	public static InvitepingjiaResponse parseInvitepingjiaResponse(String json){
		InvitepingjiaResponse bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, InvitepingjiaResponse.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new InvitepingjiaResponse();
		} 
		return bean;
	}
	
	/**
	 * Same bare-bean fallback as parseInvitepingjiaResponse.
	 */
	public static AppraiseInviteResponseBean parseAppraiseInviteResponse(String json){
		AppraiseInviteResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, AppraiseInviteResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new AppraiseInviteResponseBean();
		} 
		return bean;
	}
	
	/**
	 * Same bare-bean fallback; a caller cannot tell a parse error apart from a genuinely empty
	 * response by code alone.
	 */
	public static XingAppraiseResponseBean parseXingAppraiseResponse(String json){
		XingAppraiseResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, XingAppraiseResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new XingAppraiseResponseBean();
		} 
		return bean;
	}
	
	/**
	 * Same bare-bean fallback as the other evaluation parsers above.
	 */
	public static PersonEvaluateResponseBean parsePersonEvaluateResponse(String json){
		PersonEvaluateResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, PersonEvaluateResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new PersonEvaluateResponseBean();
		} 
		return bean;
	}
	
	/**
	 * The fallback uses its own message text rather than the generic one in parseResponseBean; the
	 * code is still -1.
	 */
	public static User parseUser(String json){
		User user = null;
		try {
			Gson resolver = new Gson();
			user=resolver.fromJson(json, User.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			user =new User();
			user.setCode(-1);
			user.setMessage("获取用户信息失败");
		} 
		return user;
	}
	
	/**
	 * The fallback sets only code -1 and leaves the message unset.
	 */
	public static PushResponseBean parsePushResponse(String json){
		PushResponseBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, PushResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean = new PushResponseBean();
			bean.code = -1;
		} 
		return bean;
	}
	
	/**
	 * The fallback carries code -1 and a message specific to this call.
	 */
	public static PrivatePushBean parsePrivatePush(String json){
		PrivatePushBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, PrivatePushBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new PrivatePushBean();
			bean.setCode(-1);
			bean.setMessage("获取隐私状态失败");
		} 
		return bean;
	}
	
	/**
	 * The fallback reuses the exact message text from parseUser, with code -1.
	 */
	public static UploadAvatarBean parseUploadAvatar(String json){
		UploadAvatarBean bean = null;
		try {
			Gson resolver = new Gson();
			bean=resolver.fromJson(json, UploadAvatarBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new UploadAvatarBean();
			bean.setCode(-1);
			bean.setMessage("获取用户信息失败");
		} 
		return bean;
	}
	
	/**
	 * The Gson is built before the try, so only fromJson itself is inside the catch. The fallback
	 * sets code -1 and no message.
	 */
	public static ResumeInfoList parseResumeInfoList(String json){
		Gson resolver = new Gson();
		ResumeInfoList bean = null;
		try {
			bean=resolver.fromJson(json, ResumeInfoList.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new ResumeInfoList();
			bean.setCode(-1);
		} 
		return bean;
	}
	
	/**
	 * Fallback is code -1 with no message, the same as parseResumeInfoList.
	 */
	public static ThirdPartyIdsBean parseThirdPartyIds(String json){
		Gson resolver = new Gson();
		ThirdPartyIdsBean bean = null;
		try {
			bean=resolver.fromJson(json, ThirdPartyIdsBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new ThirdPartyIdsBean();
			bean.setCode(-1);
		} 
		return bean;
	}
	
	/**
	 * Fallback is code -1 with no message.
	 */
	public static IndexInfoBean parseIndexInfo(String json){
		Gson resolver = new Gson();
		IndexInfoBean bean = null;
		try {
			bean=resolver.fromJson(json, IndexInfoBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new IndexInfoBean();
			bean.setCode(-1);
		} 
		return bean;
	}
	
	/**
	 * The result depends only on json. A failure returns a bean with code -1.
	 */
	public static ProfileInfoList parseProfileInfoList(Context cxt, String json){
		ProfileInfoList bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, ProfileInfoList.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new ProfileInfoList();
			bean.setCode(-1);
		}
		return bean;
	}

	/**
	 * Parses into the shared BaseResponseBean from the http package. The fallback assigns the code
	 * field directly to -1.
	 */
	public static BaseResponseBean parseHttpResult(Context cxt, String json){
		BaseResponseBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, BaseResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new BaseResponseBean();
			bean.code =-1;
		}
		return bean;
	}
	
	/**
	 * Fallback is code -1 through the setter.
	 */
	public static ProfileDetailBean parseProfileDetail(Context cxt, String json){
		ProfileDetailBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, ProfileDetailBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new ProfileDetailBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * Fallback is code -1 through the setter.
	 */
	public static OtherRelationResponselBean parseOtherRelation(Context cxt, String json){
		OtherRelationResponselBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, OtherRelationResponselBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new OtherRelationResponselBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * Fallback assigns code -1 directly on the field.
	 */
	public static MessageArrivedResponseBean parseMessageArrived(Context cxt, String json){
		MessageArrivedResponseBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, MessageArrivedResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new MessageArrivedResponseBean();
			bean.code = -1;
		}
		return bean;
	}
	
	/**
	 * Fallback is a SimpleJobInfoList with code -1.
	 */
	public static SimpleJobInfoList parseSimpleJobInfoList(Context cxt, String json){
		Gson resolver = new Gson();
		SimpleJobInfoList simpleJob = null;
		try {
			simpleJob = resolver.fromJson(json, SimpleJobInfoList.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			simpleJob =new SimpleJobInfoList();
			simpleJob.setCode(-1);
		}
		return simpleJob;
	}
	
	/**
	 * Only JsonSyntaxException is caught, so any other runtime exception from fromJson reaches the
	 * caller. Malformed input returns null after logging.
	 */
	static public ArrayList<UserIndentityInfoBean> parseUserIdentityInfoList(Context cxt, String json) {
		// The Type carries the element class. Passing ArrayList.class would lose it to erasure,
		// and Gson would fill the list with maps instead of UserIndentityInfoBean objects.
		Type type = new UserIdentityInfoListType().getType();
		ArrayList<UserIndentityInfoBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Fallback is a SubPositionList with code -1.
	 */
	public static SubPositionList parseSubPositionList(String json){
		Gson resolver = new Gson();
		SubPositionList subPositionList = null;
		try {
			subPositionList = resolver.fromJson(json, SubPositionList.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			subPositionList =new SubPositionList();
			subPositionList.setCode(-1);
		}
		return subPositionList;
	}
	
	/**
	 * Fallback is code -1 via the setter.
	 */
	public static NotificationResponseBean parseNotificationResponse(String json){
		Gson resolver = new Gson();
		NotificationResponseBean notificationResponseBean = null;
		try {
			notificationResponseBean = resolver.fromJson(json, NotificationResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			notificationResponseBean =new NotificationResponseBean();
			notificationResponseBean.setCode(-1);
		}
		return notificationResponseBean;
	}
	
	/**
	 * Fallback is code -1 via the setter.
	 */
	public static NotificationZanBean parseNotificationZan(String json){
		Gson resolver = new Gson();
		NotificationZanBean notificationZanBean = null;
		try {
			notificationZanBean = resolver.fromJson(json, NotificationZanBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			notificationZanBean =new NotificationZanBean();
			notificationZanBean.setCode(-1);
		}
		return notificationZanBean;
	}
	
	/**
	 * Any failure is logged and null is returned; there is no fallback bean.
	 */
	public static DianPingBean parseDianPing(String json){
		Gson resolver = new Gson();
		DianPingBean dianPingBean = null;
		try {
			dianPingBean = resolver.fromJson(json, DianPingBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return dianPingBean;
	}
	
	/**
	 * Returns null on any failure.
	 */
	public static MianJinDetailBean parseMianJinDetail(String json){
		Gson resolver = new Gson();
		MianJinDetailBean bean = null;
		try {
			bean = resolver.fromJson(json, MianJinDetailBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
	
	/**
	 * Returns null for malformed, null or empty input. Only syntax errors are caught here.
	 */
	static public ArrayList<HangYeBean> parseHangYeList(String json) {
		Type type = new HangYeListType().getType();
		ArrayList<HangYeBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Produces the same element type as parseAttentionCompanyList, but takes its Type from
	 * AttentionCompanyListType rather than AttentionCompanyListType2.
	 */
	static public ArrayList<AttentionCompanyBean> parseFollowedCompanyList(String json) {
		Type type = new AttentionCompanyListType().getType();
		ArrayList<AttentionCompanyBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Same return type as parseFollowedCompanyList, with its Type from AttentionCompanyListType2.
	 */
	static public ArrayList<AttentionCompanyBean> parseAttentionCompanyList(String json) {
		Type type = new AttentionCompanyListType2().getType();
		ArrayList<AttentionCompanyBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Has the same return type as parsePositionList, but its Type comes from PostionListType
	 * rather than PostionListTypeToken.
	 */
	static public ArrayList<PostionListBean> parsePostionList(String json) {
		Type type = new PostionListType().getType();
		ArrayList<PostionListBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Catches every Exception and returns null on failure.
	 */
	static public PositionDetailBean parsePositionDetail(Context cxt, String json) {
		PositionDetailBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, PositionDetailBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
	
	/**
	 * Catches every Exception and returns null on failure.
	 */
	static public LbsPositionDetaiResponseBean parseLbsPositionDetail(Context cxt, String json) {
		LbsPositionDetaiResponseBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, LbsPositionDetaiResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
	
	/**
	 * Fallback is a BindBean with code -1.
	 */
	public static BindBean parseAccountBindInfo(Context cxt, String json){
		Gson resolver = new Gson();
		BindBean bean = null;
		try {
			bean = resolver.fromJson(json, BindBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new BindBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * Returns null on failure, unlike the neighbouring parsers that build a code -1 bean.
	 */
	public static SchoolProBean parseSchoolPro(Context cxt, String json){
		Gson resolver = new Gson();
		SchoolProBean bean = null;
		try {
			bean = resolver.fromJson(json, SchoolProBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
	
	
	/**
	 * Fallback is code -1 via the setter.
	 */
	public static CampusDetailBean parseCampusDetail(String json){
		Gson resolver = new Gson();
		CampusDetailBean bean = null;
		try {
			bean = resolver.fromJson(json, CampusDetailBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new CampusDetailBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * Fallback is code -1 via the setter.
	 */
	public static CampanyIntroduceBean parseCampanyIntroduce(String json){
		Gson resolver = new Gson();
		CampanyIntroduceBean bean = null;
		try {
			bean = resolver.fromJson(json, CampanyIntroduceBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new CampanyIntroduceBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * List parser: null on null, empty or malformed input. Only JsonSyntaxException is caught.
	 */
	static public ArrayList<ListTopicsBean> parseListTopicsList(String json) {
		Type type = new ListTopicsListType().getType();
		ArrayList<ListTopicsBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Same list pattern, using the Type from SchoolListType.
	 */
	static public ArrayList<SchoolBean> parseSchoolList(String json) {
		Type type = new SchoolListType().getType();
		ArrayList<SchoolBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Same list pattern, using the Type from StrategyListType.
	 */
	static public ArrayList<StrategyBean> parseStrategyList(String json) {
		Type type = new StrategyListType().getType();
		ArrayList<StrategyBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Shares its return type with parsePostionList but takes its Type from PostionListTypeToken.
	 */
	static public ArrayList<PostionListBean> parsePositionList(String json) {
		Type type = new PostionListTypeToken().getType();
		ArrayList<PostionListBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Same list pattern, using the Type from DisCompanyListType.
	 */
	static public ArrayList<DisCompanyBean> parseDisCompanyList(String json) {
		Type type = new DisCompanyListType().getType();
		ArrayList<DisCompanyBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Same list pattern, using the Type from ZanItemListType.
	 */
	static public ArrayList<ZanItem> parseZanItemList(String json) {
		Type type = new ZanItemListType().getType();
		ArrayList<ZanItem> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Unlike most list parsers, an empty result is turned into null.
	 */
	static public ArrayList<ApplyFeedBean> parseApplyFeedList(String json) {
		Type type = new ApplyFeedListType().getType();
		ArrayList<ApplyFeedBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
			// For example, "[]" gives an empty list that is replaced by null, while "[{}]" still
			// returns one element. So null here covers no items, missing input and malformed input
			// alike.
			if(array!=null && array.size() == 0){
				array = null;
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Applies the same empty-to-null rule as parseApplyFeedList, so callers get either a non-empty
	 * list or null.
	 */
	static public ArrayList<listCommentNotificationBean> parseListCommentNotificationList(
			String json) {
		Type type = new CommentNotificationListType().getType();
		ArrayList<listCommentNotificationBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
			if(array!=null && array.size() == 0){
				array = null;
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	
	/**
	 * An empty array is returned as an empty list here, not null.
	 */
	static public ArrayList<MessageIndexBean> parseMessageIndexList(String json) {
		Type type = new MessageIndexListType().getType();
		ArrayList<MessageIndexBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Fallback is a ListCommentsBean with code -1.
	 */
	static public ListCommentsBean parseListComments(String json) {
		Gson resolver = new Gson();
		ListCommentsBean bean = null;
		try {
			bean = resolver.fromJson(json, ListCommentsBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new ListCommentsBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * Returns null on failure.
	 */
	static public CompanyIndexBean parseCompanyIndex(String json) {
		Gson resolver = new Gson();
		CompanyIndexBean bean = null;
		try {
			bean = resolver.fromJson(json, CompanyIndexBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
	
	/**
	 * Generic form for plain classes: every exception is logged and null is returned. A
	 * parameterized class loses its type argument here, so generic containers go through parseList
	 * with a full Type instead.
	 */
	static public <T> T parseObject(String json, Class<T> clasz) {
		Gson resolver = new Gson();
		T t = null;
		try {
			t = resolver.fromJson(json, clasz);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return t;
	}
	
	/**
	 * Same list pattern, using the Type from DianPingListType.
	 */
	static public ArrayList<DianPingBean> parseDianPingList(String json) {
		Type type = new DianPingListType().getType();
		ArrayList<DianPingBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Parses a whole detail object and returns only its comment list. Null input, empty input and
	 * syntax errors all give null.
	 */
	static public ArrayList<CommentInfosBean> parseCommentInfosList(String json){
		Type type = new DianPingDetailType().getType();
		ArrayList<CommentInfosBean> commentInfoList = null;
		Gson resolver = new Gson();
		try {
			// The assignment casts Gson's result to DianpingDetailBean. If the Type from
			// DianPingDetailType described another class, the ClassCastException raised here would
			// not be caught, because only JsonSyntaxException is.
			DianpingDetailBean bean = resolver.fromJson(json, type);
			if (bean != null) {
				commentInfoList = bean.getCommentInfos();
			}
		} catch (JsonSyntaxException e) {
			CrashHandler.saveCrashLog(e);
		}
		return commentInfoList;
	}
	
	/**
	 * The caller supplies the full Type, for example one built for ArrayList of a bean class. If
	 * the Type's raw class cannot be cast to ArrayList, the cast fails inside the try, and it is
	 * logged and returns null like a parse error.
	 */
	static public <T> ArrayList<T> parseList(Type type, String json) {
		ArrayList<T> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			// Besides the crash log, the stack trace also goes to standard error; no other parser
			// here does this.
			e.printStackTrace();
		}
		return array;
	}
	
	/**
	 * Unlike the earlier list parsers, this one catches every Exception, so no runtime failure
	 * from fromJson reaches the caller.
	 */
	static public ArrayList<MianjinListBean> parseMianjinList(String json) {
		Type type = new MianjinListType().getType();
		ArrayList<MianjinListBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
	
	/**
	 * Fallback is an ApplyFeedDetailBean with code -1.
	 */
	public static ApplyFeedDetailBean parseApplyFeedDetail(String json){
		ApplyFeedDetailBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, ApplyFeedDetailBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			bean =new ApplyFeedDetailBean();
			bean.setCode(-1);
		}
		return bean;
	}
	
	/**
	 * Returns null on failure.
	 */
	public static DianPinDetailBean parseDianPinDetail(String json){
		DianPinDetailBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, DianPinDetailBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
	
    /**
     * From here on the list parsers catch every Exception rather than only JsonSyntaxException,
     * and return null on any failure.
     */
    static public ArrayList<SearchCompanyBean> parseSearchCompanyList(String json) {
		Type type = new SearchCompanyListType().getType();
		ArrayList<SearchCompanyBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
    
    /**
     * Same catch-all list pattern, using the Type from SearchPositionListType.
     */
    static public ArrayList<SearchPostionBean> parseSearchPostionList(String json) {
		Type type = new SearchPositionListType().getType();
		ArrayList<SearchPostionBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
    
    /**
     * Same catch-all list pattern, using the Type from SearchPosition2ListType.
     */
    static public ArrayList<SearchPostion2Bean> parseSearchPostion2List(String json) {
		Type type = new SearchPosition2ListType().getType();
		ArrayList<SearchPostion2Bean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
    
    /**
     * Same catch-all list pattern, using the Type from SearchPro2ListType.
     */
    static public ArrayList<SearchPro2Bean> parseSearchPro2List(String json) {
		Type type = new SearchPro2ListType().getType();
		ArrayList<SearchPro2Bean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
    
    /**
     * Same catch-all list pattern, using the Type from SearchCareer2ListType.
     */
    static public ArrayList<SearchCareer2Bean> parseSearchCareer2List(String json) {
		Type type = new SearchCareer2ListType().getType();
		ArrayList<SearchCareer2Bean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
    
    /**
     * Returns null on failure.
     */
    static public PoiBean parsePoi(Context cxt, String json) {
		Gson resolver = new Gson();
		PoiBean bean = null;
		try {
			bean = resolver.fromJson(json, PoiBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
    
    /**
     * The declared return type is List, but the value Gson builds for this Type is held as an
     * ArrayList, so callers can rely only on the List interface.
     */
    static public List<GoudaPartTimeItemBean> parseGoudaPartTimeItemList(Context cxt, String json) {
		Type type = new GoudaPartTimeItemListType().getType();
		ArrayList<GoudaPartTimeItemBean> array = null;
		Gson resolver = new Gson();
		try {
			array = resolver.fromJson(json, type);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return array;
	}
    
    /**
     * Returns null on failure.
     */
    static public AccostMembersResponseBean parseAccostMembers(Context cxt, String json) {
		Gson resolver = new Gson();
		AccostMembersResponseBean bean = null;
		try {
			bean = resolver.fromJson(json, AccostMembersResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
    /**
     * Returns null on failure.
     */
    public static RemoveMemberResponseBean parseRemoveMemberResponse(String json){
		RemoveMemberResponseBean bean = null;
		Gson resolver = new Gson();
		try {
			bean = resolver.fromJson(json, RemoveMemberResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
	}
    
    /**
     * Returns null on failure; compare parseCompanyIndex, which targets the older
     * CompanyIndexBean.
     */
    static public CompanyIndexBeanNew parseCompanyIndexNew(String json) {
		Gson resolver = new Gson();
		CompanyIndexBeanNew cibn = null;
		try {
			cibn = resolver.fromJson(json, CompanyIndexBeanNew.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return cibn;
	}
    
    /**
     * The Gson is created inline inside the try. A failure is logged and null is returned.
     */
    static public PositionListBeanNew parsePositionListNew(String json) {
    	PositionListBeanNew plbn = null;
		try {
			plbn = new Gson().fromJson(json, PositionListBeanNew.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return plbn;
	}
    
    /**
     * Returns null on failure.
     */
    static public MianjingResponseBean parseMianjingResponse(String json){
    	MianjingResponseBean bean = null;
		try {
			bean = new Gson().fromJson(json, MianjingResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
    }
    
    /**
     * Returns null on failure.
     */
    static public TopicsResponseBean parseTopicsResponse(String json){
    	TopicsResponseBean bean = null;
		try {
			bean = new Gson().fromJson(json, TopicsResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
    }
    
    /**
     * Returns null on failure, so callers need to null-check before reading the bind result.
     */
    static public CheckBindResponseBean parseCheckBindResponse(String json){
    	CheckBindResponseBean bean = null;
		try {
			bean = new Gson().fromJson(json, CheckBindResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
    }
    
    /**
     * Returns null on failure.
     */
    static public WorkExperienceEditResponseBean parseWorkExperienceEditResponse(String json){
    	WorkExperienceEditResponseBean bean = null;
		try {
			bean = new Gson().fromJson(json, WorkExperienceEditResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
    }
    
    /**
     * Returns null on failure, the same as the work-experience parser above.
     */
    static public EducationExperienceEditResponseBean parseEducationExperienceEditResponse(String json){
    	EducationExperienceEditResponseBean bean = null;
		try {
			bean = new Gson().fromJson(json, EducationExperienceEditResponseBean.class);
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		return bean;
    }
}
