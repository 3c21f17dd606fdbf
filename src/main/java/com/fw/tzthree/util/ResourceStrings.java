package com.fw.tzthree.util;

/**
 * 界面文字与数据键名
 */
public final class ResourceStrings {

	// 已安装应用列表中的键
	public static final String packageNameKey = "packageName";
	public static final String appNameKey = "appName";

	public static final String startDownloadText = "是否下载 ";
	public static final String browseText = "是否浏览 ";
	public static final String webPageText = " 的网页？";
	public static final String okayText = "确定";
	public static final String cancelText = "取消";
	public static final String connectNetworkText = "网络未连接，请连接网络后重试";
	public static final String loadFailedText = "页面加载失败";

	public static final String COUNTDOWN_PREFIX = "剩余";
	public static final String COUNTDOWN_SUFFIX = "秒";
	public static final String NETWORK_UNAVAILABLE = "网络不可用，请检查网络设置";

	private ResourceStrings() {
	}
}
