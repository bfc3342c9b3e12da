package com.galnovan.commons.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the KM module stores them: "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" strings.
 */
public class UtilDate {

	/** Today as yyyy-MM-dd. */
	public static String getNowdate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Now as yyyy-MM-dd HH:mm:ss. */
	public static String getNowDatetime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The date part of a stored date time: "2026-12-16 09:05:00" gives "2026-12-16". */
	public static String timeFormate(String datetime) {
		return part(datetime, 0, 10);
	}

	/** The hour and minute of a stored date time: "2026-12-16 09:05:00" gives "09:05". */
	public static String getHourAndMin(String datetime) {
		return part(datetime, 11, 16);
	}

	/** The display form of a stored date time, without seconds: "2026-12-16 09:05". */
	public static String getShowTime(String datetime) {
		return part(datetime, 0, 16);
	}

	private static String part(String datetime, int begin, int end) {
		if (datetime == null) {
			return "";
		}
		return datetime.substring(Math.min(begin, datetime.length()), Math.min(end, datetime.length()));
	}
}
