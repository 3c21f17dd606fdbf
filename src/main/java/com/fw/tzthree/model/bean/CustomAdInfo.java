/*
 * Adds one exposed field to AdInfo: the custom ad image string diyImg.
 */
package com.fw.tzthree.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.io.Serializable;

public class CustomAdInfo extends AdInfo implements Serializable 
{
	/**
	 * Must stay 1L for instances serialized by earlier builds to keep loading.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * 定制广告图片
     */
    @Since(1.0)
    @Expose
    private String diyImg;

	public String getDiyImg() {
		return diyImg;
	}

	public void setDiyImg(String diyImg) {
		this.diyImg = diyImg;
	}

}
