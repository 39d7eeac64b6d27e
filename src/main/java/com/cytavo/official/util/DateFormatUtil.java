/*
 * Static helpers that build epoch milliseconds from calendar fields and format milliseconds as
 * display strings, in the default time zone and locale. Month arguments and results are 1-based,
 * unlike Calendar.MONTH. Several formatters show 待定 for a value they treat as unset: non-positive
 * millis, a local year of 1970, or a local date of 2038-01-01. The relative formatters pick a
 * pattern by comparing the value with the current time, and each formatting method creates a new
 * SimpleDateFormat per call.
 */
package com.cytavo.official.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 应用中时间相关的工具类
 *
 */
public class DateFormatUtil {

	/**
	 * 将当前时间的年份换成指定年份后的时间戳（其余字段保持当前时间）
	 * 
	 * @param year
	 *            例如2012, 2013
	 * @return 毫秒
	 */
	public static long getYearStartMillis(int year) {
		// Only the year changes; month, day and time of day stay those of now, so asking for 2012
		// keeps today's month, day and clock time. A day missing from that year, such as the 29th
		// of month 2, rolls to day 1 of month 3 because Calendar is lenient.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		return c.getTimeInMillis();
	}

	/**
	 * 获取某一年，某一月第一天的时间戳
	 * 
	 * @param year
	 *            例如2012, 2013
	 * @param month
	 *            例如1，3，11（1：一月，11：十一月）
	 * @return 毫秒
	 */
	public static long getMonthStartMillis(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		// 月份从0开始，因此在这里减1
		c.set(Calendar.MONTH, month - 1);
		// Day, hour and smaller fields are cleared to local midnight of day 1. An out-of-range
		// month rolls over: month 13 becomes index 12, which Calendar normalises to month 1 of the
		// next year.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * 获取某年某月某日的时间戳（时分秒保持当前时间）
	 * 
	 * @param year
	 *            例如2012, 2013
	 * @param month
	 *            例如1，3，11（1：一月，11：十一月）
	 * @param day
	 *            本月中某一天
	 * @return 毫秒
	 */
	public static long getDayStartMillis(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		// 月份从0开始，因此在这里减1
		c.set(Calendar.MONTH, month - 1);
		// Hour, minute and second stay those of now. A day past the month's end rolls over, so
		// month 4 with day 31 gives day 1 of month 5.
		c.set(Calendar.DAY_OF_MONTH, day);
		return c.getTimeInMillis();
	}

	public static int[] toYearMonth(long dateTimeMillis) {
		int[] yd = new int[2];
		// 0 is returned as {0, 0} without formatting; any other value yields {year, 1-based
		// month}.
		if (dateTimeMillis == 0) {
			yd[0] = 0;
			yd[1] = 0;
		} else {
			// The yyyy-MM text holds one dash, so split yields the year and month parts.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			String formattedStr = sdf.format(new Date(dateTimeMillis));
			String[] s = formattedStr.split("-");
			yd[0] = TextUtil.parseIntSafe(s[0]);
			yd[1] = TextUtil.parseIntSafe(s[1]);
		}

		return yd;
	}

	/**
	 * 
	 * 格式化时间戳，“yyyy-MM-dd”
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatDatePending(long dateTimeMillis) {
		// 时间戳为0，就当作待定处理
		if (dateTimeMillis <= 0) {
			return "待定";
		}

		Date date = new Date(dateTimeMillis);
		// applyPattern replaces the locale default pattern of this formatter.
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("yyyy-MM-dd");
		// A local date of 2038-01-01 also counts as pending, at any time of that day.
		if (sdf.format(new Date(dateTimeMillis)).equals("2038-01-01")) {
			return "待定";
		}
		return sdf.format(date);
	}

	/**
	 * 
	 * 格式化时间戳，“yyyy-MM-dd HH:mm”
	 * 
	 * @param dateTimeMillis
	 *            时间戳
	 * @return
	 */
	public static String formatDateTime(long dateTimeMillis) {
		Date date = new Date(dateTimeMillis);
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}

	public static String formatDateTimeSeconds(long dateTimeMillis) {
		Date date = new Date(dateTimeMillis);
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	/**
	 * 日期范围
	 * 
	 * @param startTimeMillis
	 * @param endTimeMillis
	 * @return
	 */
	public static String formatDateRange(long startTimeMillis, long endTimeMillis) {
		String result = null;
		// Either bound being non-positive makes the whole range pending.
		if ((startTimeMillis <= 0) || (endTimeMillis <= 0)) {
			result = "时间待定";
		} else {
			SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy");
			SimpleDateFormat sdf_ymd = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf_md = new SimpleDateFormat("MM-dd");

			Date startDate = new Date(startTimeMillis);
			Date endDate = new Date(endTimeMillis);
			Date d = new Date();

			String strBeginYear = sdf_year.format(startDate);
			String strEndYear = sdf_year.format(endDate);
			String strCurrentYear = sdf_year.format(d);
			// Reached only for a positive end that still falls in local year 1970.
			if ("1970".equals(strEndYear)) {
				result = "待定";
			} else if (strCurrentYear.equals(strBeginYear) && strCurrentYear.equals(strEndYear)) {// 本年内
				// Passing the long works because DateFormat.format(Object) takes a Number as
				// milliseconds. Both bounds in the current year give MM-dd至MM-dd; otherwise both
				// use yyyy-MM-dd.
				result = sdf_md.format(startTimeMillis) + "至" + sdf_md.format(endTimeMillis);
			} else {
				result = sdf_ymd.format(startTimeMillis) + "至" + sdf_ymd.format(endTimeMillis);
			}
		}

		return result;
	}

	/**
	 * 带后缀的日期格式化
	 * 
	 * @param dateTimeMillis
	 * @param suffix
	 * @return
	 */
	public static String formatDateWithSuffix(long dateTimeMillis, String suffix) {
		String result = null;
		if (dateTimeMillis <= 0) {
			result = "时间待定";
		} else {
			SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy");
			SimpleDateFormat sdf_ymd = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf_md = new SimpleDateFormat("MM-dd");

			Date date = new Date(dateTimeMillis);
			Date d = new Date();

			String strYear = sdf_year.format(date);
			String strCurrentYear = sdf_year.format(d);
			if (strCurrentYear.equals(strYear)) {// 今年
				// The suffix is appended as is; a null suffix appends the text null.
				result = sdf_md.format(dateTimeMillis) + suffix;
			} else {
				result = sdf_ymd.format(dateTimeMillis) + suffix;
			}
		}

		return result;
	}

	/**
	 * 
	 * 根据时间戳获得月和日
	 * 
	 * @param dateTimeMillis
	 *            时间戳
	 * @return
	 */
	public static String formatMonthDay(long dateTimeMillis) {
		Date date = new Date(dateTimeMillis);
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("MM-dd");
		return sdf.format(date);
	}

	/**
	 * 
	 * 格式化时间戳， 相对时间
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatRelativeDate(long dateTimeMillis) {

		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(dateTimeMillis);

		// 时间戳为初始时间恢复为“待定”
		if (c1.get(Calendar.YEAR) == 1970) {
			return "待定";
		}

		Calendar c2 = Calendar.getInstance();

		// 当前时间与目标时间年份不一致时，显示日期
		if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
			sdf.applyPattern("yyyy-MM-dd");
		}
		// 年份一致。月份不一致时，显示日期
		else if (c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH)) {
			sdf.applyPattern("MM-dd");
		}
		// 月份一致。天数小于目标天数时，显示日期
		else if (c1.get(Calendar.DAY_OF_MONTH) < c2.get(Calendar.DAY_OF_MONTH)) {
			sdf.applyPattern("MM-dd");
		} else {
			sdf.applyPattern("HH:mm");
		}
		return sdf.format(new Date(dateTimeMillis));
	}

	/**
	 * 
	 * 格式化时间戳， 相对时间
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatRelativeDateNoTime(long dateTimeMillis) {

		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(dateTimeMillis);

		// 时间戳为初始时间恢复为“待定”
		if (c1.get(Calendar.YEAR) == 1970) {
			return "待定";
		}

		Calendar c2 = Calendar.getInstance();

		// 当前时间与目标时间年份不一致时，显示日期
		if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
			sdf.applyPattern("yyyy-MM-dd");
		}
		// 年份一致。月份小于目标月份时，显示日期
		else if (c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH)) {
			sdf.applyPattern("MM-dd");
		}
		else {
			sdf.applyPattern("MM-dd");
		}
		return sdf.format(new Date(dateTimeMillis));
	}

	/**
	 * 格式化时间戳，返回具体某一天的日期和时间。（非相对时间[*小时前，*分钟前]） 具体格式： 今年：MM-dd HH:mm 以前：yyyy-MM-dd HH:mm
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatRelativeDateTime(long dateTimeMillis) {

		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(dateTimeMillis);
		Calendar c2 = Calendar.getInstance();

		// 当前时间与目标时间年份不一致时，显示日期
		if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
			sdf.applyPattern("yyyy-MM-dd HH:mm");
		}
		// 年份一致。月份小于目标月份时，显示日期
		else if (c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH)) {
			sdf.applyPattern("MM-dd HH:mm");
		}
		else {
			sdf.applyPattern("MM-dd HH:mm");
		}
		return sdf.format(new Date(dateTimeMillis));
	}

	/**
	 * 时间范围，开始时间为yyyy-MM-dd HH:mm，结束时间与开始时间同一天时只显示HH:mm
	 * 
	 * @param startMillis
	 * @param endMillis
	 * @return
	 */
	public static String formatTimeRange(long startMillis, long endMillis) {
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("yyyy-MM-dd HH:mm");

		SimpleDateFormat sdf2 = (SimpleDateFormat) SimpleDateFormat.getInstance();

		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(startMillis);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(endMillis);
		String endString;
		// Same local year, month and day means the end shows only HH:mm: start 09:00 and end 17:30
		// on one day give yyyy-MM-dd 09:00至17:30.
		if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
				&& c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)) {
			sdf2.applyPattern("HH:mm");
			endString = sdf2.format(new Date(endMillis));
		} else {
			sdf2.applyPattern("yyyy-MM-dd HH:mm");
			// On another day, an end of exactly 2038-01-01 00:00 reads as pending.
			endString = sdf2.format(new Date(endMillis)).equals("2038-01-01 00:00")?"待定":sdf2.format(new Date(endMillis));
		}
		// An end of exactly 0 overrides both branches with pending.
		if(c2.getTimeInMillis() == 0){
			endString = "待定";
		}
		return sdf.format(new Date(startMillis)) + "至" + (endString);
	}

	/**
	 * 
	 * 获得年
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatYear(long dateTimeMillis) {
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("yyyy");
		return sdf.format(new Date(dateTimeMillis));
	}

	/**
	 * 
	 * 格式化时间戳，“MM月dd日”
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatChineseMonthDay(long dateTimeMillis) {
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("MM月dd日");
		return sdf.format(new Date(dateTimeMillis));
	}

	/**
	 * 
	 * 格式化时间戳， 月，MM
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatMonth(long dateTimeMillis) {
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("MM");
		return sdf.format(new Date(dateTimeMillis));
	}

	/**
	 * 格式化时间戳，某月的某天，dd
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatDayOfMonth(long dateTimeMillis) {
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("dd");
		return sdf.format(new Date(dateTimeMillis));
	}

	public static int getCurrentYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}

	public static int getCurrentMonth() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is 0-based; adding 1 matches the 1-based month arguments above.
		return c.get(Calendar.MONTH) + 1;
	}

	public static int getCurrentDay() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 
	 * 格式化时间戳，“yyyy-MM-dd”
	 * 
	 * @param dateTimeMillis
	 * @return
	 */
	public static String formatDate(long dateTimeMillis) {
		Date date = new Date(dateTimeMillis);
		SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
		sdf.applyPattern("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * Clock time "HH:mm".
	 */
	public static String formatTime(long dateTimeMillis) {
		return new SimpleDateFormat("HH:mm").format(new Date(dateTimeMillis));
	}

	public static String formatWithPattern(Context context, long dateTimeMillis, String pattern) {
		// pattern uses SimpleDateFormat syntax; an invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date(dateTimeMillis));
	}

	/**
	 * "HH:mm" for a time of today, else the date and time as formatRelativeDateTime gives them.
	 */
	public static String formatDateTimeSameDay(long dateTimeMillis) {
		// Same day means equal yyyy-MM-dd strings for the value and for now, in local time.
		if (formatDate(dateTimeMillis).equals(formatDate(System.currentTimeMillis()))) {
			return formatTime(dateTimeMillis);
		}
		return formatRelativeDateTime(dateTimeMillis);
	}

}
