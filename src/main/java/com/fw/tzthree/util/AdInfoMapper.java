package com.fw.tzthree.util;

import com.fw.tzthree.db.dao.CustomAd;
import com.fw.tzthree.db.dao.DeviceInfo;
import com.fw.tzthree.db.dao.FullCoverAd;
import com.fw.tzthree.db.dao.FullScreenAd;
import com.fw.tzthree.db.dao.PushAd;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.CustomAdInfo;
import com.fw.tzthree.model.bean.FullScreenAdInfo;
import com.fw.tzthree.model.bean.PushAdInfo;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.model.node.DeviceNode;

import java.util.List;
import java.util.Map;

/**
 * 数据库实体与广告信息、设备节点之间的转换
 */
public class AdInfoMapper {

	/**
	 * 推送广告缓存转为广告信息
	 */
	@SuppressWarnings("unchecked")
	public static <T extends AdInfo> T convertPushAd(PushAd ad) {
		PushAdInfo info = new PushAdInfo();
		info.setId(ad.getId());
		info.setAdId(ad.getAdId());
		info.setPackageName(ad.getPackageName());
		info.setAppName(ad.getAppName());
		info.setIcon(ad.getIcon());
		info.setUrl(ad.getUrl());
		info.setAppVersion(ad.getAppVersion());
		info.setIntro(ad.getIntro());
		info.setPrintscreen(ad.getPrintscreen());
		info.setRecommend(ad.getRecommend());
		info.setShowPeriod(ad.getShowPeriod());
		info.setAppSize(ad.getAppSize());
		info.setG2Switches(ad.getG2Switches());
		info.setG3Switches(ad.getG3Switches());
		info.setWifiSwitches(ad.getWifiSwitches());
		info.setKind(ad.getKind());
		info.setExpires(ad.getExpires());
		info.setHasBoundAd(ad.getHasBoundAd());
		return (T) info;
	}

	/**
	 * 全插屏广告缓存转为插屏广告信息
	 */
	@SuppressWarnings("unchecked")
	public static <T extends AdInfo> T convertFullCoverAd(FullCoverAd ad) {
		TableplaqueAdInfo info = new TableplaqueAdInfo();
		info.setId(ad.getId());
		info.setAdId(ad.getAdId());
		info.setPackageName(ad.getPackageName());
		info.setAppName(ad.getAppName());
		info.setIcon(ad.getIcon());
		info.setUrl(ad.getUrl());
		info.setAppVersion(ad.getAppVersion());
		info.setIntro(ad.getIntro());
		info.setPrintscreen(ad.getPrintscreen());
		info.setRecommend(ad.getRecommend());
		info.setShowPeriod(ad.getShowPeriod());
		info.setAppSize(ad.getAppSize());
		info.setG2Switches(ad.getG2Switches());
		info.setG3Switches(ad.getG3Switches());
		info.setWifiSwitches(ad.getWifiSwitches());
		info.setKind(ad.getKind());
		info.setExpires(ad.getExpires());
		info.setShowTime(ad.getShowTime());
		info.setShowStyle(ad.getShowStyle());
		info.setTablePlaqueImg(ad.getTablePlaqueImg());
		return (T) info;
	}

	/**
	 * 全屏广告缓存转为全屏广告信息
	 */
	@SuppressWarnings("unchecked")
	public static <T extends AdInfo> T convertFullScreenAd(FullScreenAd ad) {
		FullScreenAdInfo info = new FullScreenAdInfo();
		info.setId(ad.getId());
		info.setAdId(ad.getAdId());
		info.setPackageName(ad.getPackageName());
		info.setAppName(ad.getAppName());
		info.setIcon(ad.getIcon());
		info.setUrl(ad.getUrl());
		info.setAppVersion(ad.getAppVersion());
		info.setIntro(ad.getIntro());
		info.setPrintscreen(ad.getPrintscreen());
		info.setRecommend(ad.getRecommend());
		info.setShowPeriod(ad.getShowPeriod());
		info.setAppSize(ad.getAppSize());
		info.setG2Switches(ad.getG2Switches());
		info.setG3Switches(ad.getG3Switches());
		info.setWifiSwitches(ad.getWifiSwitches());
		info.setKind(ad.getKind());
		info.setExpires(ad.getExpires());
		info.setShowTime(ad.getShowTime());
		info.setFullScreenImg(ad.getFullScreenImg());
		return (T) info;
	}

	/**
	 * 自定义广告缓存转为自定义广告信息
	 */
	@SuppressWarnings("unchecked")
	public static <T extends AdInfo> T convertCustomAd(CustomAd ad) {
		CustomAdInfo info = new CustomAdInfo();
		info.setId(ad.getId());
		info.setAdId(ad.getAdId());
		info.setPackageName(ad.getPackageName());
		info.setAppName(ad.getAppName());
		info.setIcon(ad.getIcon());
		info.setUrl(ad.getUrl());
		info.setAppVersion(ad.getAppVersion());
		info.setIntro(ad.getIntro());
		info.setPrintscreen(ad.getPrintscreen());
		info.setRecommend(ad.getRecommend());
		info.setShowPeriod(ad.getShowPeriod());
		info.setAppSize(ad.getAppSize());
		info.setG2Switches(ad.getG2Switches());
		info.setG3Switches(ad.getG3Switches());
		info.setWifiSwitches(ad.getWifiSwitches());
		info.setKind(ad.getKind());
		info.setExpires(ad.getExpires());
		info.setDiyImg(ad.getDiyImg());
		return (T) info;
	}
	/**
	 * 设备信息转为请求数据中的设备节点，附带已安装应用列表
	 */
	public static DeviceNode toDeviceNodeWithApps(DeviceInfo deviceInfo, List<Map<String, String>> apps) {
		DeviceNode node = new DeviceNode();
		node.setImei(deviceInfo.getImei());
		node.setSdkVersion(deviceInfo.getSdkVersion());
		node.setBrand(deviceInfo.getBrand());
		node.setModel(deviceInfo.getModel());
		node.setResolution(deviceInfo.getResolution());
		node.setNetwork(deviceInfo.getNetwork());
		node.setAppKey(deviceInfo.getAppKey());
		node.setSimSerialNum(deviceInfo.getSimSerialNum());
		node.setPhoneNumber(deviceInfo.getPhoneNumber());
		node.setOperator(deviceInfo.getOperator());
		node.setSystemVersion(deviceInfo.getSystemVersion());
		node.setMobileSystem(deviceInfo.getMobileSystem());
		node.setDevAppPackage(deviceInfo.getDevAppPackage());
		node.setApps(apps);
		return node;
	}
}
