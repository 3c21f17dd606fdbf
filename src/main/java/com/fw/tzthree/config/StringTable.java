package com.fw.tzthree.config;

/**
 * SDK 使用的常量。每个 Intent 附加数据、Bundle 键或广播动作只有一个名字，发送方与接收方共用。
 */
public final class StringTable {

	// 广告服务器地址：系统属性 fw.hosts（逗号分隔），默认本机回环，即本机运行的广告服务器替身
	public static String[] hostAddresses = System.getProperty("fw.hosts", "http://127.0.0.1:8080").trim().split("\\s*,\\s*");
	/**
	 * 当前使用的服务器地址下标，请求失败时切换
	 */
	public static int hostIndex = 0;

	/**
	 * 请求路径，地址为 服务器地址 + 路径 + 广告类型
	 */
	public static final String adListUrl = "/ad/list/";
	public static final String actionUrl = "/ad/action/";

	// 请求头
	public static final String gzipHeader = "Gzip";
	public static final String fixedHeader = "platform";
	public static final String fixedHeaderValue = "android";
	public static final String appKeyHeader = "appKey";

	/**
	 * DES 密钥，至少8个字节
	 */
	public static final String desKey = "fwtz3key";

	// 广告对象
	public static final String adInfoKey = "adInfo";

	// 广告类型（业务类型）
	public static final String adTypeKey = "adType";

	// 其他附加数据
	public static final String keyUrl = "url";
	public static final String keyExtraData = "extraData";
	public static final String adSourceKey = "adSource";
	public static final String keyBaseUrl = "baseUrl";
	public static final String EXTRA_OPEN_IN_BROWSER = "openInBrowser";
	public static final String EXTRA_POSITION = "position";
	public static final String extraRestart = "restart";
	public static final String showTimeKey = "showTime";
	public static final String fullScreenAdKey = "fullScreenAd";

	// 下载进度广播
	public static final String downloadProgressAction = "com.fw.tzthree.action.DOWNLOAD_PROGRESS";
	public static final String downloadedSizeKey = "progress";
	public static final String totalSizeKey = "total";

	/**
	 * 下载目录，位于外部存储根目录下
	 */
	public static final String DOWNLOAD_DIR = "fwdownload";

	public static final String jsInterfaceName = "fwad";

	// 本地存储
	public static final String prefsName = "fw_prefs";
	public static final String bannerIndexKey = "bannerIndex";
	public static final String plaqueIndexKey = "plaqueIndex";
	public static final String storageDir = "fw_storage";
	public static final String storageFile = "storage";
	public static final String storageKey = "clickOpen";

	// 盒子
	public static final String KEY_BOX_APP_KEY = "boxAppKey";
	public static final String DEFAULT_BOX_APP_KEY = "fwbox0000000001";
	public static final String SHORTCUT_PREFS_NAME = "fw_shortcut";
	public static final String SHORTCUT_PREFS_FILE = "shortcut";
	public static final String KEY_SHORTCUT_FLAG = "shortcutFlag";
	public static final String KEY_SHORTCUT_NAME = "shortcutName";
	public static final String SHORTCUT_FLAG_ON = "1";

	// 清单检查
	public static final String BOX_PERMISSION = "com.android.launcher.permission.INSTALL_SHORTCUT";
	public static final String BOX_EXTRA_PERMISSION = "com.android.launcher.permission.READ_SETTINGS";
	public static final String BOX_ACTIVITY = "com.fw.tzthree.activity.FwBoxDActivity";
	public static final String FULL_SCREEN_ACTIVITY = "com.fw.tzthree.activity.FwSActivity";

	// 广告开关名称
	public static final String SWITCH_CLICK_DOWN = "clickDown";
	public static final String SWITCH_AUTO_DOWN = "autoDown";
	public static final String SWITCH_SHOW_STALL_BAR = "showStallBar";
	public static final String SWITCH_UNINSTALL_BAR = "uninstallBar";
	public static final String SWITCH_AUTO_OPEN = "autoOpen";
	public static final String SWITCH_FULLSCREEN_DOWN = "fullscreenDown";

	private StringTable() {
	}
}
