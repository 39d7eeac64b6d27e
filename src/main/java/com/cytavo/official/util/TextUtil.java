/*
 * Static helpers for form input: most verify methods test a string, date or choice against length,
 * content or placeholder rules, show a toast from a string resource on failure and return whether
 * the input passed, while the two methods ending in Message return the text instead, or null when
 * the input passes. Shared predicates such as isBlank, containsCjk, containsAsciiLetter and
 * matchesEmailPattern sit under those checks. Other helpers format counts with a K suffix, strip
 * bracket tags and entities, turn Chinese characters into pinyin, convert full-width characters,
 * join lists and attach email-suffix suggestions to an AutoCompleteTextView through
 * EmailSuggestWatcher.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.MailAutoCompleteAdapter;
import com.cytavo.official.bean.City;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.widget.ToastUtil;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
	/**
	 * Non-greedy, so each bracketed pair is removed on its own: in "[b]hi[/b]" only "[b]" and
	 * "[/b]" match, leaving "hi".
	 */
	private static final String BRACKET_TAG_REGEX = "\\[.*?\\]";
	/**
	 * Removes an image tag together with everything between its opening and closing tags,
	 * non-greedily, so text between two image blocks survives.
	 */
	private static final String IMG_TAG_REGEX = "\\[img\\].*?\\[/img\\]";
	/**
	 * Each match is deleted rather than turned into a character, so words joined only by one of
	 * these entities run together.
	 */
	private static final String HTML_ENTITY_REGEX = "&nbsp;|&hellip;|&mdash;|&alpha;| ";
	public static final String DEFAULT_LOGO_URL = "http://fs1.jobsite.example/corplogo/100x100.png";
	/**
	 * Values of the type argument that verifyDescription compares against to choose the label that
	 * prefixes its toast.
	 */
	public static final String WORK_TYPE = "work";
	public static final String EDU_TYPE = "edu";
	private static final String TAG = "TextUtil";

	/**
	 * Only null counts as missing; any non-null drawable passes without a toast.
	 */
	public static boolean verifyAvatar(Context context, Drawable headDrawable) {
		boolean isValid = false;
		if (headDrawable == null) {
			ToastUtil.showToast(context, context.getString(R.string.user_info_subjectmAvatar_hint));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Which limit applies is chosen by containsAsciiLetter, so a mixed name such as "王Li" takes
	 * the 2 to 20 rule. Example: "王" has no ASCII letter and fails on length 1, while "王小明"
	 * passes.
	 */
	public static boolean verifyName(Context context, String name) {
		boolean isValid = false;
		if (isBlank(name)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_name_toast));
		} else {
			if(containsAsciiLetter(name)){
				//长度在2-20个字符之间
				if (name.length() < 2 || name.length() > 20)  {
					ToastUtil.showToast(context, context.getString(R.string.verify_name_toast_english_true));
				} else {
					isValid = true;
				}
			}else{ //不含英文字母
				// 长度在2-5个字符之间，且包含中文
				if (name.length() < 2  || name.length() > 5 || !containsCjk(name)) {
					ToastUtil.showToast(context, context.getString(R.string.verify_name_toast_less_two));
				} else {
					isValid = true;
				}
			}
		}
		return isValid;
	}

	/**
	 * Unlike verifyName, the branch is chosen by containsCjk, so "王Li" gets the 2 to 5 limit, and
	 * a name with no CJK character, digits only included, gets 2 to 20.
	 */
	public static boolean verifyChineseName(Context context, String name) {
		boolean isValid = false;
		if (isBlank(name)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_name_toast));
			return false;
		}
		if (containsCjk(name)) {
			// 长度在2-5个字符之间，且包含中文
			if (name.length() < 2 || name.length() > 5 ) {
				ToastUtil.showToast(context, context.getString(R.string.verify_name_toast_less_two));
			} else {
				isValid = true;
			}
		} else {
			// 长度在 2-20 个字符之间
			if (name.length() < 2 || name.length() > 20) {
				ToastUtil.showToast(context, context.getString(R.string.verify_name_hint));
			} else {
				isValid = true;
			}
		}
		return isValid;
	}

	/**
	 * Returns true for an empty string because the loop never runs; the first digit, space or
	 * non-ASCII character ends the scan with false.
	 */
	public static boolean isAsciiLetters(String s) {
		boolean isValid = true;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) >= 'A' && s.charAt(i) <= 'Z' || s.charAt(i) >= 'a' && s.charAt(i) <= 'z') {
				isValid = true;
			} else {
				isValid = false;
				break;
			}
		}
		return isValid;
	}

	/**
	 * Stops at the first A to Z or a to z; empty input gives false.
	 */
	public static boolean containsAsciiLetter(String s) {
		boolean isValid = false;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) >= 'A' && s.charAt(i) <= 'Z' || s.charAt(i) >= 'a' && s.charAt(i) <= 'z') {
				isValid = true;
				break;
			}
		}
		return isValid;
	}

	/**
	 * Also true when the input holds only punctuation from the blocks isCjkChar accepts, not just
	 * ideographs.
	 */
	public static final boolean containsCjk(String s) {
		boolean containsCjk = false;
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if (isCjkChar(c)) {
				containsCjk = true;
				break;
			}
		}

		return containsCjk;
	}

	/**
	 * Besides ideograph blocks it accepts general punctuation, CJK punctuation and the halfwidth
	 * and fullwidth block, so an em dash or a full-width comma counts.
	 */
	public static boolean isCjkChar(char c) {
		return Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == Character.UnicodeBlock.of(c)
				|| Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == Character.UnicodeBlock.of(c)
				|| Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == Character.UnicodeBlock.of(c)
				|| Character.UnicodeBlock.GENERAL_PUNCTUATION == Character.UnicodeBlock.of(c)
				|| Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION == Character.UnicodeBlock.of(c)
				|| Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS == Character.UnicodeBlock.of(c);
	}

	/**
	 * Splits only on CRLF, so an asset with bare LF line endings comes back as a single element.
	 */
	public static String[] splitLines(Context context, String file) {
		String contents = AssetUtil.readAsset(context, file);
		String[] lines = contents.split("\r\n");
		return lines;
	}

	/**
	 * Checks run in the order blank, pattern, then the domain exclusion of isNotYahooEmail, and
	 * only the first failure is toasted, each with its own message.
	 */
	public static boolean verifyEmail(Context context, String email) {
		boolean isValid = false;
		if (isBlank(email)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_email_tip_toast));
		} else if (!matchesEmailPattern(email)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_email_format_toast));
		} else if (!isNotYahooEmail(email)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_email_yahoo_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Same checks in the same order as verifyEmail, but every failure shows the one generic
	 * message.
	 */
	public static boolean verifyEmailSimple(Context context, String email) {
		boolean isValid = false;
		if (isBlank(email)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_email_tip_one));
		} else if (!matchesEmailPattern(email)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_email_tip_one));
		} else if (!isNotYahooEmail(email)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_email_tip_one));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * The local part allows letters, digits, underscore, hyphen and dot; each domain label is
	 * alphanumeric with at most one inner hyphen, and the last label needs two or more letters.
	 * With ^ and $, find() acts as a full match. Example: "a.b@mail-x.co" passes, "a@x-y-z.com"
	 * fails.
	 */
	public static boolean matchesEmailPattern(String email) {
		String emailPatternStr = "^([a-zA-Z0-9_\\-\\.]+)@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Matcher matcher = Pattern.compile(emailPatternStr).matcher(email);
		return matcher.find();
	}

	/**
	 * Plain substring test, so it is case-sensitive and the domains match anywhere in the string.
	 */
	public static boolean isNotYahooEmail(String email) {
		return !email.contains("@yahoo.cn") && !email.contains("@yahoo.com.cn");
	}

	/**
	 * The pattern alone would accept an empty string, but the length test demands exactly 11
	 * characters, all ASCII digits.
	 */
	public static boolean isElevenDigits(String s) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return s != null && s.length() == 11 && pattern.matcher(s).matches();
	}

	/**
	 * Trims before counting, so " 12345678901 " passes here though isElevenDigits then rejects the
	 * spaces.
	 */
	public static boolean isElevenChars(String s) {
		return s != null && s.trim().length() == 11;
	}

	/**
	 * Because containsCjk also flags general and full-width punctuation, a password with an em
	 * dash or a full-width character is refused too.
	 */
	public static boolean verifyPassword(Context context, String password) {
		boolean isValid = false;
		// 长度在4-20个字符之间，不能包含中文
		if (isBlank(password) || password.length() < 4 || password.length() > 20 || containsCjk(password)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_pass_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Tests run blank, letters only, trimmed length, then exactly 11 digits; all share one toast,
	 * so the order only decides which test stops first. Example: "1380013800a" passes the first
	 * three and fails on digits.
	 */
	public static boolean verifyPhone(Context context, String phone) {
		boolean isValid = false;

		if (isBlank(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast));
		} else if (!isBlank(phone) && isAsciiLetters(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast));
		} else if (!isElevenChars(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast));
		} else if (!isElevenDigits(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Same chain as verifyPhone, differing only in the toast resource.
	 */
	public static boolean verifyTelephone(Context context, String phone) {
		boolean isValid = false;

		if (isBlank(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast_t));
		} else if (!isBlank(phone) && isAsciiLetters(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast_t));
		} else if (!isElevenChars(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast_t));
		} else if (!isElevenDigits(phone)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_phone_tip_toast_t));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Suffixes come from the email_hint string array, and the watcher appends each to the text
	 * typed before the at sign. Threshold 1 lets a single typed character open the dropdown; the
	 * watcher sets it again once an at sign appears.
	 */
	public static void setupEmailSuggest(Context context, AutoCompleteTextView emailTextView) {
		String[] suggestions = context.getResources().getStringArray(R.array.email_hint);
		MailAutoCompleteAdapter emailAdapter = new MailAutoCompleteAdapter(context);
		emailTextView.setAdapter(emailAdapter);
		emailTextView.addTextChangedListener(new EmailSuggestWatcher(emailTextView, emailAdapter, suggestions));
		emailTextView.setThreshold(1);
	}

	/**
	 * Through isBlank the literal text "null" counts as blank here and fails like an empty name.
	 */
	public static boolean verifySchool(Context context, String school) {
		AppLogger.logError(TAG, "school length : " + school.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间
		if (isBlank(school) || school.length() < 2 || school.length() > 40) {
			ToastUtil.showToast(context, context.getString(R.string.verify_school_toast2));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Length counts untrimmed characters, so leading or trailing spaces count toward the limit of
	 * 10.
	 */
	public static boolean verifyCharacterLength(Context context, String desc) {
		AppLogger.logError(TAG, "character length : " + desc.length());
		boolean isValid = false;
		// 确保长度在2-10个字符之间
		if (isBlank(desc) || desc.length() < 2 || desc.length() > 10) {
			ToastUtil.showToast(context, context.getString(R.string.verify_name_toast_juese));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Only the isBlank test applies, so any non-blank code of any length passes.
	 */
	public static boolean verifyAutoCode(Context context, String desc) {
		AppLogger.logError(TAG, "code length : " + desc.length());
		boolean isValid = false;
		// 字符不能为空
		if (isBlank(desc)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_autocode_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * The containsCjk test makes an all-Latin level such as "Senior" fail even though its length
	 * is valid.
	 */
	public static boolean verifyJobLevel(Context context, String jobLevel) {
		AppLogger.logError(TAG, "jobLevel length : " + jobLevel.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间，且包含中文
		if (isBlank(jobLevel) || jobLevel.length() < 2 || jobLevel.length() > 40 || !containsCjk(jobLevel)) {
			ToastUtil.showToast(context, context.getString(R.string.workexperience_hint_jibie));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Length is taken before trimming, so "  A" counts as three characters and passes.
	 */
	public static boolean verifyCorpName(Context context, String corpName) {
		AppLogger.logError(TAG, "corpName length : " + corpName.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间
		if (isBlank(corpName) || corpName.length() < 2 || corpName.length() > 40) {
			ToastUtil.showToast(context, context.getString(R.string.verify_cropname_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Same 2 to 40 rule as verifyCorpName, shown with the project toast.
	 */
	public static boolean verifyProject(Context context, String corpName) {
		AppLogger.logError(TAG, "project length : " + corpName.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间
		if (isBlank(corpName) || corpName.length() < 2 || corpName.length() > 40) {
			ToastUtil.showToast(context, context.getString(R.string.verify_proj_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * -1 is the only rejected value; any other int passes.
	 */
	public static boolean verifyGender(Context context, int gender) {
		boolean isValid = true;
		if (gender == -1) {
			ToastUtil.showToast(context, context.getString(R.string.verify_gender_toast));
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Same 2 to 40 rule as verifyCorpName, with the job-name toast.
	 */
	public static boolean verifyJobName(Context context, String majorName) {
		AppLogger.logError(TAG, "majorName length : " + majorName.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间
		if (isBlank(majorName) || majorName.length() < 2 || majorName.length() > 40) {
			ToastUtil.showToast(context, context.getString(R.string.verify_jobname_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	public static boolean verifyMajorName(Context context, String majorName) {
		AppLogger.logError(TAG, "majorName length : " + majorName.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间
		if (isBlank(majorName) || majorName.length() < 2 || majorName.length() > 40) {
			ToastUtil.showToast(context, context.getString(R.string.verify_majorName_toast2));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * The added containsCjk test makes this stricter than verifyMajorName: "ABC" fails here but
	 * passes there.
	 */
	public static boolean verifyYuanXiName(Context context, String majorName) {
		AppLogger.logError(TAG, "majorName length : " + majorName.length());
		boolean isValid = false;
		// 确保长度在2-40个字符之间，且包含中文
		if (isBlank(majorName) || majorName.length() < 2 || majorName.length() > 40 || !containsCjk(majorName)) {
			ToastUtil.showToast(context, context.getString(R.string.verify_yuanXiName_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Fails if the label still equals its hint text or the stored time is 0; either alone is
	 * enough.
	 */
	public static boolean verifyStartDate(Context context, String timeStart, long startTime) {
		boolean isValid = false;
		//入学时间错误
		if (timeStart.equals(context.getResources().getString(R.string.reg_edu_exp_timeToSchool_hint))
				|| startTime == 0) {
			ToastUtil.showToast(context, context.getString(R.string.verify_startDate_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	public static boolean verifyEndDate(Context context, String timeEnd, long endTime) {
		boolean isValid = false;
		//毕业时间错误
		if (timeEnd.equals(context.getResources().getString(R.string.reg_edu_exp_timeEndToSchool_hint)) || endTime == 0) {
			ToastUtil.showToast(context, context.getString(R.string.verify_EndDate_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Compares against the same hint resource as verifyTakeInProgress; only the toast differs.
	 */
	public static boolean verifyTakeInJob(Context context, String timeStart, long startTime) {
		boolean isValid = false;
		if (timeStart.equals(context.getResources().getString(R.string.workexperience_hint_takein_job)) || startTime == 0) {
			//入职时间错误
			ToastUtil.showToast(context, context.getString(R.string.workexperience_tip_takein_job));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Shares its hint resource with verifyLeaveProgress; only the toast differs.
	 */
	public static boolean verifyLeaveJob(Context context, String timeEnd, long endTime) {
		boolean isValid = false;
		//离职时间错误
		if (timeEnd.equals(context.getResources().getString(R.string.workexperience_hint_leave_job)) || endTime == 0) {
			ToastUtil.showToast(context, context.getString(R.string.workexperience_tip_leave_job));
		} else {
			isValid = true;
		}
		return isValid;
	}

	public static boolean verifyTakeInProgress(Context context, String timeStart, long startTime) {
		boolean isValid = false;
		//开始时间错误
		if (timeStart.equals(context.getResources().getString(R.string.workexperience_hint_takein_job)) || startTime == 0) {
			ToastUtil.showToast(context, context.getString(R.string.workexperience_hint_takein_projress));
		} else {
			isValid = true;
		}
		return isValid;
	}

	public static boolean verifyLeaveProgress(Context context, String timeEnd, long endTime) {
		boolean isValid = false;
		//结束时间错误
		if (timeEnd.equals(context.getResources().getString(R.string.workexperience_hint_leave_job)) || endTime == 0) {
			ToastUtil.showToast(context, context.getString(R.string.workexperience_hint_leave_projress));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Equal times pass; only an end strictly earlier than the start is refused.
	 */
	public static boolean checkTimeOrder(Context context, long startTime, long endTime) {
		boolean isValid = true;
		if (endTime < startTime) {
			//时间顺序有误
			ToastUtil.showToast(context, context.getString(R.string.check_time_error));
			isValid = false;
		}
		return isValid;
	}

	/**
	 * The sentinel input skips the comparison and always passes; otherwise only a time later than
	 * afterTime fails, so equal times pass.
	 */
	public static boolean checkStudentAfterTime(Context context, long afterTime, long inputTime) {
		boolean isValid = true;
		//填写的时间新超出当前时间
		// 1893427200000L（2030-01-01 00:00 UTC+8）为特殊值，不做比较
		if (inputTime != 1893427200000L) {
			if (inputTime > afterTime) {
				ToastUtil.showToast(context, context.getString(R.string.check_student_aftertime_error));
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Same sentinel and rule as checkStudentAfterTime, differing only in the toast resource, as do
	 * the next two methods.
	 */
	public static boolean checkAfterTime(Context context, long afterTime, long inputTime) {
		//离职时间大于当前时间
		boolean isValid = true;
		if (inputTime != 1893427200000L) {
			if (inputTime > afterTime) {
				ToastUtil.showToast(context, context.getString(R.string.check_aftertime_error));
				isValid = false;
			}
		}
		return isValid;
	}

	public static boolean checkAfterTimeAlt(Context context, long afterTime, long inputTime) {
		//填写的时间新超出当前时间
		boolean isValid = true;
		if (inputTime != 1893427200000L) {
			if (inputTime > afterTime) {
				ToastUtil.showToast(context, context.getString(R.string.check_aftertime_error_t));
				isValid = false;
			}
		}
		return isValid;
	}

	public static boolean checkAfterStartTime(Context context, long afterTime, long inputTime) {
		//离职时间大于当前时间
		boolean isValid = true;
		if (inputTime != 1893427200000L) {
			if (inputTime > afterTime) {
				ToastUtil.showToast(context, context.getString(R.string.check_aftertime_error_starttime));
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Like checkTimeOrder, but the caller supplies the toast resource id.
	 */
	public static boolean checkTimeOrderWithMessage(Context context, long startTime, long endTime, int strId) {
		boolean isValid = true;
		if (endTime < startTime) {
			ToastUtil.showToast(context, context.getString(strId));
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Only exact equality with the hint text fails; any other text passes.
	 */
	public static boolean verifyDegree(Context context, String degree) {
		boolean isValid = false;
		if (degree.equals(context.getResources().getString(R.string.reg_edu_exp_educationalBg_hint))) {
			ToastUtil.showToast(context, context.getString(R.string.verify_degree_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * A city id of 0 or below or a label still equal to the hint fails, and the hint string
	 * doubles as the toast.
	 */
	public static boolean verifyCity(Context context, String positionstr, City choiceCity) {
		boolean isValid = false;
		if (choiceCity.getId() <= 0 || positionstr.equals(context.getResources().getString(R.string.reg_edu_exp_city_hint))){
			ToastUtil.showToast(context, context.getString(R.string.reg_edu_exp_city_hint));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * new BigDecimal(float) uses the exact binary value, so a half that is not exact in binary may
	 * round down: 2.675f is stored just below 2.675 and gives 2.67 at scale 2.
	 */
	public static float roundFloat(float f, int s) {
		BigDecimal b = new BigDecimal(f);
		return b.setScale(s, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * Image blocks go first so their inner text goes with them; if the bracket pattern ran first,
	 * "[img]u[/img]" would leave "u". Null or empty input is returned as given.
	 */
	public static String stripImageAndBbcode(String raw) {
		if (!TextUtils.isEmpty(raw)) {
			raw = raw.replaceAll(IMG_TAG_REGEX, "");
			raw = raw.replaceAll(BRACKET_TAG_REGEX, "");
		}
		return raw;
	}

	/**
	 * Null and empty input are returned unchanged.
	 */
	public static String stripHtmlEntities(String raw) {
		if (!TextUtils.isEmpty(raw)) {
			raw = raw.replaceAll(HTML_ENTITY_REGEX, "");
		}
		return raw;
	}

	/**
	 * Same rule as verifyPassword, but returns the message instead of toasting, and null means
	 * valid.
	 */
	public static String verifyPasswordMessage(Context context, String password) {
		if (isBlank(password) || password.length() < 4 || password.length() > 20 || containsCjk(password)) {//长度在4-20个字符之间
			return context.getString(R.string.verify_pass_toast_t);
		} else {
			return null;
		}
	}

	/**
	 * password1 must be non-null; a null password2 gives false.
	 */
	public static boolean isSameString(Context context, String password1, String password2) {
		return password1.equals(password2);
	}

	/**
	 * Returns null when both strings are equal, case-sensitively.
	 */
	public static String passwordMismatchMessage(Context context, String password1, String password2) {
		if (!password1.equals(password2)) {
			return context.getString(R.string.verify_pwd_nosame_tip_toast);
		}
		return null;
	}

	/**
	 * Multiples of 1000 print as whole thousands; others print the double quotient as Java formats
	 * it: 2000 gives "2K", 1500 "1.5K", 1234 "1.234K". Negative numbers fall in the else branch
	 * and print as is.
	 */
	public static String formatCount(long number) {
		String numberStr = "";

		if (number >= 1000) {
			if (number % 1000 == 0) {
				numberStr = (int) (number / 1000) + "K";
			} else {
				double n = (double) number / 1000;
				try {
					numberStr = n + "K";
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
					e.printStackTrace();
				}
			}
		} else {
			numberStr = String.valueOf(number);
		}
		return numberStr;
	}

	/**
	 * Returns -1 for null or unparseable input after logging, so a parsed -1 looks the same as a
	 * failure. Spaces are trimmed: " 42 " gives 42.
	 */
	public static int parseIntSafe(String str) {
		int value = -1;
		try {
			value = Integer.parseInt(str.trim());
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
		return value;
	}

	/**
	 * isBlank runs first, so a null name gives false rather than throwing.
	 */
	public static boolean containsAtSign(String userName) {
		return !TextUtil.isBlank(userName) && userName.contains("@");
	}

	/**
	 * Index 0 to 25 gives A to Z and 26 gives "#"; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String letterIndexUpper(int sectionIndex) {
		String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
		return letters[sectionIndex];
	}

	/**
	 * Index 1 gives "A" here, where letterIndexUpper gives "B"; 1 to 26 map to A to Z.
	 */
	public static String letterIndexHash(int sectionIndex) {
		//将#放到开始
		String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
		return letters[sectionIndex];
	}

	public static String toPinyinInitials(String input) {
		// Asks pinyin4j for uppercase syllables with no tone marks and ü written as v.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		char[] charArray = input.trim().toCharArray();
		String result = "";
		try {
			for (int i = 0; i < charArray.length; i++) {
				// Characters in U+4E00 to U+9FA5 append the first reading returned; a lowercase
				// ASCII letter is appended and then the whole result so far is uppercased;
				// anything else passes through. Example: "张a1" gives "ZHANGA1". An exception ends
				// the loop and returns the partial result.
				if (java.lang.Character.toString(charArray[i]).matches("[\\u4E00-\\u9FA5]+")) {
					result = result + PinyinHelper.toHanyuPinyinStringArray(charArray[i], format)[0];
				} else if (charArray[i] >= 'a' && charArray[i] <= 'z') {
					result += Character.toString(charArray[i]);
					result = result.toUpperCase(Locale.getDefault());
				} else {
					result = result + Character.toString(charArray[i]);
				}
			}
		} catch (Exception e) {
			Log.e("Exception", e.toString());
			CrashHandler.saveCrashLog(e);
		}
		return result;
	}

	/**
	 * The remainder picks the suffix: above 500 gives ".5K+", exactly 500 ".5K", 1 to 499 "K+", 0
	 * "K". Example: 1700 gives "1.5K+", 1200 "1K+", 3000 "3K", 250 "0K+". A negative number that
	 * is not a multiple of 1000 returns "".
	 */
	public static String formatCountPlus(long number) {
		String numberStr = "";

		if (number % 1000 > 0) {
			if ((number % 1000) > 500) {
				numberStr = (number / 1000) + ".5K+";
			} else if ((number % 1000) == 500) {
				numberStr = (number / 1000) + ".5K";
			} else if ((number % 1000) < 500) {
				numberStr = (number / 1000) + "K+";
			}
		} else if (number % 1000 == 0) {
			numberStr = (number / 1000) + "K";
		}
		return numberStr;
	}

	public static String getTrimmedText(TextView t) {
		return t.getText().toString().trim();
	}

	public static String getTrimmedEditText(EditText t) {
		return t.getText().toString().trim();
	}

	/**
	 * Besides null and whitespace-only strings, the exact text "null" counts as blank, but " null
	 * " does not, since only the first test trims.
	 */
	public static boolean isBlank(String name) {
		return name == null || name.trim().equals("") || name.equals("null");
	}

	/**
	 * 12288 becomes 32, and each char from 65281 to 65374 is shifted down by 65248, so full-width
	 * 'Ａ' (65313) becomes 'A' (65); all other chars stay.
	 */
	public static String toHalfWidth(String src) {
		char[] c = src.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
			} else {
				if (c[i] > 65280 && c[i] < 65375) {
					c[i] = (char) (c[i] - 65248);
				}
			}
		}
		return new String(c);
	}

	public static String normalizePunctuation(String input) {
		// Maps four full-width marks to their ASCII forms, then deletes 『 and 』 before trimming
		// the result.
		String result = input.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");
		Pattern pattern = Pattern.compile("[『』]");
		Matcher matcher = pattern.matcher(result);
		result = matcher.replaceAll("");
		return result.trim();
	}

	/**
	 * Same 2 to 40 length rule as the name checks, with no content test.
	 */
	public static boolean verifyJobKind(Context context, String jobKind) {
		boolean isValid = false;
		if (isBlank(jobKind) || jobKind.length() < 2 || jobKind.length() > 40) {
			ToastUtil.showToast(context, context.getString(R.string.verify_jobkind_toast));
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Fails below 6 or above 400 characters; the toast label is chosen by WORK_TYPE or EDU_TYPE,
	 * and any other type fails with no toast.
	 */
	public static boolean verifyDescription(Context context, String type, String description) {
		boolean isValid = false;
		if (isBlank(description) || description.length() < 6 || description.length() > 400) {
			if (WORK_TYPE.equals(type)) {
				//工作描述
				ToastUtil.showToast(context, "工作描述" + context.getString(R.string.work_or_edu_description_toast));
			} else if (EDU_TYPE.equals(type)) {
				//专业描述
				ToastUtil.showToast(context, "专业描述" + context.getString(R.string.work_or_edu_description_toast));
			}
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * The separator goes only between items: ["a","b","c"] with "," gives "a,b,c". A null or empty
	 * list gives "", and a null item appends as "null".
	 */
	public static String joinList(List<String> industries, String separator) {
		String res = "";
		if (industries != null && !industries.isEmpty()) {
			for (int i = 0; i < industries.size(); i++) {
				res = res + industries.get(i);
				if (i != industries.size() - 1) {
					res = res + separator;
				}
			}
		}
		return res;
	}
}
