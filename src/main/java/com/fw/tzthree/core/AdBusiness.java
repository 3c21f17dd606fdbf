package com.fw.tzthree.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fw.tzthree.ad.strategy.DesCipherProcessor;
import com.fw.tzthree.ad.strategy.GzipProcessor;
import com.fw.tzthree.ad.strategy.HttpRequestProcessor;
import com.fw.tzthree.ad.strategy.DownloadServiceStarter;
import com.fw.tzthree.ad.strategy.Processor;
import com.fw.tzthree.ad.strategy.ResponseHandler;
import com.fw.tzthree.chain.HandlerChain;
import com.fw.tzthree.chain.LoadCallback;
import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.ActionInfo;
import com.fw.tzthree.db.dao.DeviceInfo;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.db.dao.DownloadSuccessInfo;
import com.fw.tzthree.db.dao.InstalledApp;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.Action;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.model.node.RootNode;
import com.fw.tzthree.util.AdInfoMapper;
import com.fw.tzthree.util.ExceptionLogger;
import com.fw.tzthree.util.ManifestChecker;
import com.fw.tzthree.util.NetworkUtils;
import com.fw.tzthree.util.PackageUtil;
import com.fw.tzthree.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 广告业务基类：初始化设备信息，经处理链请求广告、上报动作。
 */
public abstract class AdBusiness<T extends AdInfo> {

	/**
	 * 通信协议版本，对应实体的@Since
	 */
	private static final double VERSION = 1.0;
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
			.setVersion(VERSION).create();

	private String appKey;

	protected AdBusiness() {
	}

	protected abstract void configure(ManifestChecker manifestChecker);

	abstract void onRequestFailed(BusinessDataContext<T> dataContext);

	abstract void onRequestSuccess(BusinessDataContext<T> dataContext, List<T> data);

	@SuppressWarnings("rawtypes")
	public abstract HandlerChain addFilterPipelineNode(HandlerChain filterChain,
			BusinessDataContext dataContext);

	public abstract int getAdType();

	public static AdBusiness<?> getCommonBusiness(Context context, int adType) {
		new AdRepository<AdInfo>().initDaoSession(context);
		switch (adType) {
		case 2:
			return BannerBusiness.getInstance();
		case 3:
			return InterstitialBusiness.getInstance();
		case 6:
			return FullScreenBusiness.getInstance();
		case 7:
			return CustomBusiness.getInstance();
		default:
			return AppWallBusiness.getInstance();
		}
	}

	public void init(Context context) {
		init(context, null);
	}

	/**
	 * @param sec 应用key，为空时沿用已保存的key
	 */
	public void init(Context context, String sec) {
		if (!TextUtils.isEmpty(sec)) {
			appKey = sec;
		}
		AdRepository<T> dbHelper = getDbHelper(context);
		saveDeviceInfo(context, dbHelper);
		if (dbHelper.countInstalledApps() == 0) {
			saveInstalledApps(context, dbHelper);
		}
		configure(new ManifestChecker(context));
	}

	/**
	 * 网络变化时更新设备信息（网络类型）
	 */
	public void onNetWorkChange(Context context, String sec) {
		if (!TextUtils.isEmpty(sec)) {
			appKey = sec;
		}
		saveDeviceInfo(context, getDbHelper(context));
	}

	public Setting getSetting(Context context, int adType) {
		return getDbHelper(context).findSetting(adType);
	}

	public boolean isInstalled(Context context, String packageName) {
		return PackageUtil.isInstalled(context, packageName);
	}

	public void saveDownloadInfo(DownloadInfo downloadInfo) {
		new AdRepository<T>().saveDownloadInfo(downloadInfo);
	}

	public void saveDownloadSuccessInfo(DownloadSuccessInfo downloadSuccessInfo) {
		new AdRepository<T>().saveDownloadSuccessInfo(downloadSuccessInfo);
	}

	/**
	 * 请求广告：经处理链取得缓存或服务器数据，然后在handler所在线程回调。
	 */
	public void requestAdList(Context context, AdNode<T> node, Handler handler,
			CallbackListener listener) {
		final BusinessDataContext<T> dataContext = createDataContext(context, node, handler, listener);
		runChain(dataContext);
		if (!dataContext.isNoNeedCallback()) {
			Runnable callback = new Runnable() {
				@Override
				public void run() {
					dataContext.getRequestCallBack().onCallBack(dataContext);
				}
			};
			if (null != handler) {
				handler.post(callback);
			} else {
				callback.run();
			}
		}
	}

	/**
	 * 在后台上报广告动作（展示3、点击4、下载5、6、安装7）
	 */
	public void postActionRequest(final Context context, final AdInfo adInfo, final int action) {
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				sendAction(context, adInfo, action);
			}
		});
	}

	BusinessDataContext<T> createDataContext(Context context, AdNode<T> node, Handler handler,
			final CallbackListener listener) {
		BusinessDataContext<T> dataContext = new BusinessDataContext<T>();
		dataContext.setContext(context);
		dataContext.setAdType(getAdType());
		dataContext.setAppKey(appKey == null ? "" : appKey);
		dataContext.setUrl(StringTable.adListUrl);
		dataContext.setHandler(handler);
		dataContext.setCallbackListener(listener);
		dataContext.setDbHelper(getDbHelper(context));
		dataContext.setCount(null == node.getCount() ? 0 : node.getCount().intValue());
		RootNode<T> requestData = new RootNode<T>();
		requestData.setAd(node);
		dataContext.setRequestData(requestData);
		dataContext.setRequestCallBack(new LoadCallback<T>() {
			@Override
			public void onCallBack(BusinessDataContext<T> context) {
				List<T> ads = getAdList(context);
				if (null != ads && !ads.isEmpty()) {
					onRequestSuccess(context, ads);
					if (null != listener) {
						listener.onSuccess();
					}
				} else {
					onRequestFailed(context);
					if (null != listener) {
						listener.onFailure();
					}
				}
			}
		});
		return dataContext;
	}

	/**
	 * 请求：缓存节点 -> JSON -> Gzip -> DES -> HTTP；响应按相反顺序：DES -> Gzip -> JSON -> 缓存节点。
	 */
	void runChain(BusinessDataContext<T> dataContext) {
		HandlerChain chain = new HandlerChain().addHandler(new DownloadServiceStarter<T>());
		addFilterPipelineNode(chain, dataContext)
				.addHandler(new JsonProcessor<T>(getResponseType()))
				.addHandler(new GzipProcessor<T>())
				.addHandler(new DesCipherProcessor<T>())
				.addHandler(new HttpRequestProcessor<T>())
				.handle(dataContext);
	}

	List<T> getAdList(BusinessDataContext<T> dataContext) {
		RootNode<T> responseData = dataContext.getResponseData();
		if (null == responseData || null == responseData.getAd()) {
			return null;
		}
		return responseData.getAd().getAdList();
	}

	AdRepository<T> getDbHelper(Context context) {
		AdRepository<T> dbHelper = new AdRepository<T>();
		dbHelper.initDaoSession(context);
		return dbHelper;
	}

	/**
	 * 响应实体类型：RootNode<业务的广告实体>
	 */
	private Type getResponseType() {
		Class<?> clazz = getClass();
		while (clazz.getSuperclass() != AdBusiness.class) {
			clazz = clazz.getSuperclass();
		}
		Type beanType = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
		return TypeToken.getParameterized(RootNode.class, beanType).getType();
	}

	/**
	 * 延时上报的动作先保存，到期后随下一次上报发送；上报失败的动作保存后重发。
	 */
	void sendAction(Context context, AdInfo adInfo, int action) {
		AdRepository<T> dbHelper = getDbHelper(context);
		int adType = getAdType();
		Action current = new Action();
		current.setAdId(adInfo.getAdId());
		current.setAction(action);
		current.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
		current.setCount(1);
		current.setAppName(adInfo.getAppName());
		current.setPackageName(adInfo.getPackageName());

		ActionInfo same = dbHelper.findActionInfo(adType, action, adInfo.getAdId());
		if (null != same) {
			current.setCount(same.getCount() + 1);
		}
		Integer delay = dbHelper.findDelay(action, adType);
		if (null != delay && delay > 0 && (null == same || same.getExpireDate() > TimeUtils.now())) {
			if (null == same) {
				dbHelper.saveAction(adType, current, delay);
			} else {
				same.setCount(current.getCount());
				dbHelper.saveActionInfo(same);
			}
			return;
		}

		List<Action> actions = new ArrayList<Action>();
		actions.add(current);
		for (ActionInfo info : dbHelper.listActionInfosExcluding(adType, current)) {
			if (info.getExpireDate() <= TimeUtils.now()) {
				Action pending = new Action();
				pending.setAdId(info.getAdId());
				pending.setAction(info.getAction());
				pending.setDate(info.getDate());
				pending.setCount(info.getCount());
				pending.setAppName(info.getAppName());
				pending.setPackageName(info.getPackageName());
				actions.add(pending);
			}
		}

		Map<String, Object> body = new LinkedHashMap<String, Object>();
		DeviceInfo deviceInfo = dbHelper.loadDeviceInfo();
		if (null != deviceInfo) {
			body.put("device", AdInfoMapper.toDeviceNodeWithApps(deviceInfo, null));
		}
		body.put("actions", actions);

		BusinessDataContext<T> dataContext = new BusinessDataContext<T>();
		dataContext.setContext(context);
		dataContext.setAdType(adType);
		dataContext.setAppKey(appKey == null ? "" : appKey);
		dataContext.setUrl(StringTable.actionUrl);
		dataContext.setDbHelper(dbHelper);
		dataContext.setRequestByteData(GSON.toJson(body).getBytes(UTF8));
		new HandlerChain().addHandler(new JsonProcessor<T>(getResponseType()))
				.addHandler(new GzipProcessor<T>())
				.addHandler(new DesCipherProcessor<T>())
				.addHandler(new HttpRequestProcessor<T>())
				.handle(dataContext);

		if (HttpURLConnection.HTTP_OK == dataContext.getStateCode()) {
			dbHelper.deleteActions(actions, adType);
		} else {
			dbHelper.saveAction(adType, current, 0);
		}
	}

	private void saveDeviceInfo(Context context, AdRepository<T> dbHelper) {
		DeviceInfo deviceInfo = dbHelper.loadDeviceInfo();
		if (null == deviceInfo) {
			deviceInfo = new DeviceInfo(0L);
		}
		if (TextUtils.isEmpty(deviceInfo.getImei())) {
			deviceInfo.setImei(readDeviceId(context));
		}
		if (null == appKey) {
			appKey = deviceInfo.getAppKey();
		}
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		deviceInfo.setAppKey(appKey);
		deviceInfo.setSdkVersion(String.valueOf(VERSION));
		deviceInfo.setBrand(Build.BRAND);
		deviceInfo.setModel(Build.MODEL);
		deviceInfo.setResolution(dm.widthPixels + "*" + dm.heightPixels);
		deviceInfo.setNetwork(String.valueOf(NetworkUtils.getNetworkType(context)));
		deviceInfo.setOperator(null == manager ? "" : manager.getNetworkOperatorName());
		deviceInfo.setSystemVersion(Build.VERSION.RELEASE);
		deviceInfo.setMobileSystem("android");
		deviceInfo.setDevAppPackage(context.getPackageName());
		dbHelper.saveDeviceInfo(deviceInfo);
	}

	/**
	 * IMEI不可读时（无权限）用ANDROID_ID，仍为空则生成一个
	 */
	private String readDeviceId(Context context) {
		String id = null;
		try {
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (RuntimeException e) {
			ExceptionLogger.log(e);
		}
		if (TextUtils.isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (TextUtils.isEmpty(id)) {
			id = UUID.randomUUID().toString().replace("-", "");
		}
		return id;
	}

	private void saveInstalledApps(Context context, AdRepository<T> dbHelper) {
		PackageManager manager = context.getPackageManager();
		List<InstalledApp> apps = new ArrayList<InstalledApp>();
		for (PackageInfo info : manager.getInstalledPackages(0)) {
			if (null != info.applicationInfo
					&& (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				apps.add(new InstalledApp(null, info.packageName,
						info.applicationInfo.loadLabel(manager).toString()));
			}
		}
		dbHelper.saveInstalledApps(apps);
	}

	/**
	 * 请求数据转JSON字节，响应字节转为RootNode<广告实体>
	 */
	static class JsonProcessor<T extends AdInfo> implements ResponseHandler<BusinessDataContext<T>>,
			Processor<BusinessDataContext<T>> {
		final Type responseType;

		JsonProcessor(Type responseType) {
			this.responseType = responseType;
		}

		@Override
		public void process(BusinessDataContext<T> businessDataContext) {
			if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()
					&& null != businessDataContext.getRequestData()) {
				businessDataContext.setRequestByteData(
						GSON.toJson(businessDataContext.getRequestData()).getBytes(UTF8));
			}
		}

		@Override
		public void finish(BusinessDataContext<T> businessDataContext) {
			if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()
					&& HttpURLConnection.HTTP_OK == businessDataContext.getStateCode()
					&& null != businessDataContext.getResponseByteData()) {
				try {
					RootNode<T> responseData = GSON.fromJson(
							new String(businessDataContext.getResponseByteData(), UTF8), responseType);
					businessDataContext.setResponseData(responseData);
				} catch (JsonParseException e) {
					ExceptionLogger.log(e);
				}
			}
		}
	}
}
