package com.fw.tzthree.core;

import com.fw.tzthree.model.bean.TableplaqueAdInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告列表，经Intent传给FwMA
 */
public class AdResultHolder implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList<TableplaqueAdInfo> adList;

	public AdResultHolder(List<TableplaqueAdInfo> adList) {
		this.adList = new ArrayList<TableplaqueAdInfo>(adList);
	}

	public List<TableplaqueAdInfo> getAdList() {
		return adList;
	}
}
