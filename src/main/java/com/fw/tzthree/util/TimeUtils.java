package com.fw.tzthree.util;

public final class TimeUtils {

	private TimeUtils() {
	}

	/**
	 * 当前时间（毫秒）
	 */
	public static long now() {
		return System.currentTimeMillis();
	}
}
