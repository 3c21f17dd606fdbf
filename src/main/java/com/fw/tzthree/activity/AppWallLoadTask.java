/*
 * Fetches app-wall ads off the main thread and places them in the detail screen's recommendation
 * area. onPreExecute shows the loading view and initialises the app-wall manager. doInBackground
 * asks AppWallBusiness for ads of the given type. onPostExecute then replaces the loading view
 * with either the list or the failed view, treating null and empty alike.
 */
package com.fw.tzthree.activity;

import android.os.AsyncTask;

import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.core.FwAppWallManager;
import com.fw.tzthree.model.bean.AppWallAdInfo;

import java.util.List;

class AppWallLoadTask extends AsyncTask<Integer, Integer, List<AppWallAdInfo>> {
  final FwAdDetailActivity activity;

  AppWallLoadTask(FwAdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  protected List<AppWallAdInfo> doInBackground(Integer... params) {
    return loadAppWalls(params);
  }
  
  protected List<AppWallAdInfo> loadAppWalls(Integer... params) {
    // execute must be given at least one Integer, the ad type; with none, this throws
    // ArrayIndexOutOfBoundsException.
    final int type = params[0];
    return AppWallBusiness.getInstance().getAppWallAds(activity.appContext, true,
        type);
  }

  @Override
  protected void onPostExecute(List<AppWallAdInfo> result) {
    showAppWalls(result);
  }

  protected void showAppWalls(List<AppWallAdInfo> result) {
    if (null == result || result.size() == 0) {
      activity.recommendLayout.removeAllViews();
      activity.showLoadFailedView();
    } else {
      activity.recommendLayout.removeAllViews();
      activity.setupRecommendList(result);
    }
    super.onPostExecute(result);
  }

  @Override
  protected void onPreExecute() {
    activity.showLoadingView();
    FwAppWallManager.init(activity);
    super.onPreExecute();
  }
}
