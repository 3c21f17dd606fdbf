package com.fw.tzthree.chain;

import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;

/**
 * 广告加载完成后的回调
 */
public interface LoadCallback<T extends AdInfo> {

	void onCallBack(BusinessDataContext<T> context);
}
