/*
 * Runs the box flavour of the app-wall business as a lazily created singleton. start stores a
 * callback and a mute flag, then queues a BoxRequestTask on the shared TaskExecutor. The inherited
 * request flow later calls onRequestSuccess or onRequestFailed, which forward to that callback
 * unless muted. init seeds a stored app key when none is saved, and each network change also
 * reschedules a shortcut ad check. Callback and muted are single fields shared by all callers, so
 * a later start replaces what an earlier one set.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.ExceptionLogger;
import com.fw.tzthree.util.ManifestChecker;
import com.fw.tzthree.util.PrefsUtils;

import java.util.List;

public class BoxBusiness extends AppWallBusiness {

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread can see a
     * partly built instance.
     */
    private static volatile BoxBusiness instance;
    private AppWallAdCallback callback;
    private Handler handler;
    /**
     * When true, both success and failure results are dropped without reaching the callback.
     */
    private boolean muted = false;

    private BoxBusiness() {
    }

    private void setCallback(AppWallAdCallback callback) {
        this.callback = callback;
    }

    private void setMuted(boolean muted) {
        this.muted = muted;
    }

    public static BoxBusiness getInstance() {
        if (instance == null) {
            synchronized (BoxBusiness.class) {
                if (instance == null) {
                    instance = new BoxBusiness();
                }
            }
        }
        return instance;
    }

    private AppWallAdCallback getCallback() {
        return callback;
    }

    private boolean isMuted() {
        return muted;
    }

    @Override
    protected void configure(ManifestChecker manifestChecker) {
        manifestChecker.checkPermission(StringTable.BOX_PERMISSION);
        manifestChecker.checkPermission(StringTable.BOX_EXTRA_PERMISSION);
        manifestChecker.checkActivity(StringTable.BOX_ACTIVITY);
    }

    public void start(Context context, Handler handler, AppWallAdCallback callback, boolean muted) {
        // Both fields are set before the task is queued, so a result from this request sees the
        // new callback and flag.
        setCallback(callback);
        setMuted(muted);
        TaskExecutor.getInstance().execute(new BoxRequestTask(this, context, handler));
    }

    @Override
    void onRequestFailed(BusinessDataContext<AppWallAdInfo> dataContext) {
        if (!isMuted()) {
            if (getCallback() != null) {
                getCallback().onFailure(dataContext);
            }
        }
    }

    @Override
    void onRequestSuccess(BusinessDataContext<AppWallAdInfo> dataContext, List<AppWallAdInfo> appAdInfoList) {
        if (!isMuted()) {
            if (getCallback() != null) {
                getCallback().onSuccess(dataContext, appAdInfoList);
            }
        }
    }

    @Override
    public void init(Context context, String sec) {
        super.init(context, sec);
        // Created only on the first init, on the calling thread's Looper, so that thread must have
        // one.
        if (handler == null) {
            handler = new Handler();
        }
        // The default key is written only when the stored key is empty and the check on sec
        // returns true, so a key saved earlier is never overwritten here.
        if (TextUtils.isEmpty(PrefsUtils.getString(context, "box_da_appkey", "box_appkey", StringTable.KEY_BOX_APP_KEY, "")) &&
                ExceptionLogger.check("sec", sec)) {
            PrefsUtils.putString(context, "box_da_appkey", "box_appkey", StringTable.KEY_BOX_APP_KEY, StringTable.DEFAULT_BOX_APP_KEY);
        }
    }

    @Override
    public void onNetWorkChange(Context context, String sec) {
        super.onNetWorkChange(context, sec);
        // Each network change builds a new Handler on the calling thread to post the shortcut ad
        // check.
        ShortcutManager.getInstance().scheduleAdCheck(new Handler(), context);
    }
}
