package com.fw.tzthree.config;

public final class AppConfig {

	/**
	 * 广告缓存数据库名
	 */
	public static final String DB_NAME = "fw_tzthree.db";

	private AppConfig() {
	}
}
