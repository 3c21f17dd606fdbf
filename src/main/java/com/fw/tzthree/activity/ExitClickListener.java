/*
 * Closes the whole detail flow: every activity in the shared static activityStack is finished and
 * the stack is cleared, then this screen finishes. Inside the loop, the name activity means the
 * stack entry, not the field.
 */
package com.fw.tzthree.activity;

import android.app.Activity;
import android.view.View;

class ExitClickListener implements View.OnClickListener {

  final FwAdDetailActivity activity;

  ExitClickListener(FwAdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (null != FwAdDetailActivity.activityStack) {
      for (Activity activity : FwAdDetailActivity.activityStack) {
        activity.finish();
      }
      FwAdDetailActivity.activityStack.clear();
    }
    activity.finish();
  }
  
}
