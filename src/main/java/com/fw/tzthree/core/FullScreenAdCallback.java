package com.fw.tzthree.core;

import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.FullScreenAdInfo;

import java.util.List;

public interface FullScreenAdCallback {

	void onSuccess(BusinessDataContext<FullScreenAdInfo> dataContext, List<FullScreenAdInfo> ads);

	void onFailure(BusinessDataContext<FullScreenAdInfo> dataContext);
}
