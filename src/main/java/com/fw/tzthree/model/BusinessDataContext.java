/*
 * Holds the state of one ad request and its response as plain mutable properties: where to send
 * it, which app and ad type it is for, how many ads to ask for, the request and response as both
 * RootNode objects and raw bytes, the status code, and flags about cache use and callbacks. No
 * setter checks or orders anything, so the value a later reader sees is whatever was last written.
 * The platform Context, main-thread Handler, callback objects and AdRepository also ride along,
 * giving whoever holds the context everything needed to load, store and report ads.
 */
package com.fw.tzthree.model;

import android.content.Context;
import android.os.Handler;

import com.fw.tzthree.chain.LoadCallback;
import com.fw.tzthree.core.CallbackListener;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.node.RootNode;

import java.util.Arrays;

/**
 * The type parameter ties the callback, the repository and both RootNode fields to one AdInfo
 * subtype, so a context built for one ad format cannot be given a repository or callback for
 * another.
 */
public class BusinessDataContext<T extends AdInfo>
{
	private String url;//请求路径
	private boolean isRetryRequest;//是否是重试请求
    private int adType;//广告类型
    private String appKey;//请求广告的应用key
    private boolean hasCache;//是否拥有数据缓存
    /**
     * Kept as an int rather than a boolean; nothing here interprets its values, and it reads 0
     * until setGzip is called.
     */
    private int gzip;//是否压缩
    /**
     * Reads 0 until setStateCode is called, so an unset code cannot be told apart from a stored 0.
     */
    private int stateCode;//服务器响应状态码
    
    private LoadCallback<T> requestCallBack;//请求回调函数
	
	private CallbackListener callbackListener;//回调函数监听器
	
	private Context context;//平台上下文
	private int count;//请求条数
	/**
	 * Starts false, so a fresh context allows reading the cache until some step calls
	 * setNotNeedCache(true).
	 */
	private boolean isNotNeedCache = false;//是否不需要读缓存
	/**
	 * Starts false and only changes through setInterrupt; nothing in this class clears it again.
	 */
	private boolean isInterrupt = false;//是否已经被拦截
	
	private AdRepository<T> dbHelper;
	
	private Handler handler;//主线程Handler
	
	private RootNode<T> requestData;//请求对应的通信实体对象
	/**
	 * The setter stores the caller's array itself, not a copy, so later changes to that array show
	 * through getRequestByteData.
	 */
	private byte[] requestByteData;//请求体的byte数组数据
	
	private RootNode<T> responseData;//响应对应的通信实体对象
	/**
	 * Stored by reference like the request bytes; null until setResponseByteData is called.
	 */
	private byte[] responseByteData;//原始响应的byte数组数据
	
	/**
	 * Starts false, so by default the application callback is expected to run.
	 */
	private boolean noNeedCallback = false;//不需要回调应用
	
	public int getAdType()
	{
		return adType;
	}
	
	public String getAppKey()
	{
		return appKey;
	}
	
	public CallbackListener getCallbackListener()
	{
		return callbackListener;
	}
	
	public Context getContext()
	{
		return context;
	}
	
	public int getCount()
	{
		return count;
	}
	
	public AdRepository<T> getDbHelper()
	{
		return dbHelper;
	}
	
	public int getGzip()
	{
		return gzip;
	}
	
	public Handler getHandler()
	{
		return handler;
	}
	
	public byte[] getRequestByteData()
	{
		return requestByteData;
	}
	
	public LoadCallback<T> getRequestCallBack()
	{
		return requestCallBack;
	}
	
	public RootNode<T> getRequestData()
	{
		return requestData;
	}
	
	public byte[] getResponseByteData()
	{
		return responseByteData;
	}
	
	public RootNode<T> getResponseData()
	{
		return responseData;
	}
	
	public int getStateCode()
	{
		return stateCode;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	public boolean isHasCache()
	{
		return hasCache;
	}
	
	public boolean isInterrupt()
	{
		return isInterrupt;
	}
	
	public boolean isNoNeedCallback()
	{
		return noNeedCallback;
	}
	
	public boolean isNotNeedCache()
	{
		return isNotNeedCache;
	}
	
	public boolean isRetryRequest()
	{
		return isRetryRequest;
	}
	
	public void setAdType(int adType)
	{
		this.adType = adType;
	}
	
	public void setAppKey(String appKey)
	{
		this.appKey = appKey;
	}
	
	public void setCallbackListener(CallbackListener callbackListener)
	{
		this.callbackListener = callbackListener;
	}
	
	public void setContext(Context context)
	{
		this.context = context;
	}
	
	public void setCount(int count)
	{
		this.count = count;
	}
	
	public void setDbHelper(AdRepository<T> dbHelper)
	{
		this.dbHelper = dbHelper;
	}
	
	public void setGzip(int gzip)
	{
		this.gzip = gzip;
	}
	
	public void setHandler(Handler handler)
	{
		this.handler = handler;
	}
	
	public void setHasCache(boolean hasCache)
	{
		this.hasCache = hasCache;
	}
	
	public void setInterrupt(boolean isInterrupt)
	{
		this.isInterrupt = isInterrupt;
	}
	
	public void setNoNeedCallback(boolean noNeedCallback)
	{
		this.noNeedCallback = noNeedCallback;
	}
	
	public void setNotNeedCache(boolean isNotNeedCache)
	{
		this.isNotNeedCache = isNotNeedCache;
	}
	
	public void setRequestByteData(byte[] requestByteData)
	{
		this.requestByteData = requestByteData;
	}
	
	public void setRequestCallBack(LoadCallback<T> requestCallBack)
	{
		this.requestCallBack = requestCallBack;
	}
	
	public void setRequestData(RootNode<T> requestData)
	{
		this.requestData = requestData;
	}
	
	public void setResponseByteData(byte[] responseByteData)
	{
		this.responseByteData = responseByteData;
	}
	
	public void setResponseData(RootNode<T> responseData)
	{
		this.responseData = responseData;
	}
	
	public void setRetryRequest(boolean isRetryRequest)
	{
		this.isRetryRequest = isRetryRequest;
	}
	
	public void setStateCode(int stateCode)
	{
		this.stateCode = stateCode;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}
	
	/**
	 * Only the request and response fields appear; context, handler, callbacks, repository, count
	 * and the cache, interrupt and callback flags are left out. Arrays.toString writes every byte
	 * as a decimal number, so a large body makes a very long string, and a null array prints as
	 * "null".
	 */
	@Override
	public String toString()
	{
		return "BusinessDataContext [url=" + url + ", isRetryRequest=" + isRetryRequest + ", adType=" + adType + ", appKey="
				+ appKey + ", hasCache=" + hasCache + ", gzip=" + gzip + ", requestData=" + requestData
				+ ", requestByteData=" + Arrays.toString(requestByteData) + ", stateCode=" + stateCode + ", responseData="
				+ responseData + ", responseByteData=" + Arrays.toString(responseByteData) + "]";
	}
	
}
