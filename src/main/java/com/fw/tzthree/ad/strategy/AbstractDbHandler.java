package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.db.dao.DeviceInfo;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.AdInfoMapper;

import java.net.HttpURLConnection;

/**
 * 数据库处理节点：请求前读取缓存（beforeLoad），响应后保存设置和缓存（afterLoad）。
 */
public abstract class AbstractDbHandler<T extends AdInfo> implements
		ResponseHandler<BusinessDataContext<T>>, Processor<BusinessDataContext<T>> {

	@Override
	public void process(BusinessDataContext<T> businessDataContext) {
		if (!businessDataContext.isInterrupt()) {
			// 不读缓存时直接附加请求数据
			if (businessDataContext.isNotNeedCache()) {
				attachRequestData(businessDataContext, businessDataContext.getDbHelper());
			}
			beforeLoad(businessDataContext);
		}
	}

	@Override
	public void finish(BusinessDataContext<T> businessDataContext) {
		afterLoad(businessDataContext);
	}

	public void beforeLoad(BusinessDataContext<T> businessDataContext) {
		prepareLoad(businessDataContext, businessDataContext.getDbHelper());
	}

	protected abstract void prepareLoad(BusinessDataContext<T> businessDataContext,
			AdRepository<T> dbHelper);

	/**
	 * 请求数据中附加设备信息（含已安装应用）和上次保存的附加数据。
	 */
	protected void attachRequestData(BusinessDataContext<T> businessDataContext,
			AdRepository<T> dbHelper) {
		DeviceInfo deviceInfo = dbHelper.loadDeviceInfo();
		if (null != deviceInfo) {
			businessDataContext.getRequestData().setDevice(
					AdInfoMapper.toDeviceNodeWithApps(deviceInfo, dbHelper.listInstalledAppMaps()));
		}
		businessDataContext.getRequestData().setAppend(
				dbHelper.findAppendNode(businessDataContext.getAdType()));
	}

	/**
	 * 服务器响应成功时，保存设置、附加数据，再交给handleResponse保存缓存。
	 */
	public void afterLoad(BusinessDataContext<T> businessDataContext) {
		if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()
				&& HttpURLConnection.HTTP_OK == businessDataContext.getStateCode()
				&& null != businessDataContext.getResponseData()) {
			AdRepository<T> dbHelper = businessDataContext.getDbHelper();
			int adType = businessDataContext.getAdType();
			dbHelper.saveSettingNode(businessDataContext.getResponseData().getSetting(), adType);
			dbHelper.saveAppendNode(businessDataContext.getResponseData().getAppend(), adType);
			handleResponse(businessDataContext, dbHelper);
		}
	}

	protected abstract void handleResponse(BusinessDataContext<T> businessDataContext,
			AdRepository<T> dbHelper);
}
