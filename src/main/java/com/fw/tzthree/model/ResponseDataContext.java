/*
 * Carries only the response side of a request: ad type, parsed RootNode, raw bytes, cache flag,
 * gzip value and status code, as plain properties with no type parameter.
 */
package com.fw.tzthree.model;

import com.fw.tzthree.model.node.RootNode;

import java.util.Arrays;

public class ResponseDataContext
{
	private int adType;
	/**
	 * The wildcard lets one class hold a response for any AdInfo subtype; a caller must cast the
	 * RootNode to reach a specific element type.
	 */
	private RootNode<?> responseData;
	private byte[] responseByteData;
	private boolean hasCache;
	private int gzip;
	private int stateCode;
	
	public int getAdType()
	{
		return adType;
	}
	
	public int getGzip()
	{
		return gzip;
	}
	
	public byte[] getResponseByteData()
	{
		return responseByteData;
	}
	
	public RootNode<?> getResponseData()
	{
		return responseData;
	}
	
	public int getStateCode()
	{
		return stateCode;
	}
	
	public boolean isHasCache()
	{
		return hasCache;
	}
	
	public void setAdType(int adType)
	{
		this.adType = adType;
	}
	
	public void setGzip(int gzip)
	{
		this.gzip = gzip;
	}
	
	public void setHasCache(boolean hasCache)
	{
		this.hasCache = hasCache;
	}
	
	public void setResponseByteData(byte[] responseByteData)
	{
		this.responseByteData = responseByteData;
	}
	
	public void setResponseData(RootNode<?> responseData)
	{
		this.responseData = responseData;
	}
	
	public void setStateCode(int stateCode)
	{
		this.stateCode = stateCode;
	}
	
	/**
	 * Unlike the business context, this includes every field; Arrays.toString prints each response
	 * byte in decimal, or "null" when no bytes were set.
	 */
	@Override
	public String toString()
	{
		return "ResponseDataContext [adType=" + adType + ", responseData=" + responseData + ", responseByteData="
				+ Arrays.toString(responseByteData) + ", hasCache=" + hasCache + ", gzip=" + gzip + ", stateCode=" + stateCode
				+ "]";
	}
}
