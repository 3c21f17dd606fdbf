package com.fw.tzthree.core;

import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AppWallAdInfo;

import java.util.List;

public interface AppWallAdCallback {

	void onSuccess(BusinessDataContext<AppWallAdInfo> dataContext, List<AppWallAdInfo> ads);

	void onFailure(BusinessDataContext<AppWallAdInfo> dataContext);
}
