package com.fw.tzthree.core;

import java.io.Serializable;

/**
 * 自定义广告素材：尺寸和图片地址
 */
public class Material implements Serializable {

	private static final long serialVersionUID = 4317562947032315904L;

	private int width;
	private int height;
	private String imageUrl;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
