/*
 * Shows one full-screen splash image, runs its timers and handles taps on it. Construction builds
 * a center-cropped image view and a countdown label. With autoSkip it loads the image through a
 * background task with a timeout; otherwise it fetches a bitmap from url. showBitmap reports an
 * impression (action 3), starts the countdown or the start runnable by slotType, and fades the
 * image in. Taps branch on the ad kind: 2 starts a download service, 1 opens a web page, 3 opens
 * the ad URL; kinds 1 and 2 first ask in a dialog when the click-down switch is off. Dismissal
 * reaches the listener no sooner than about two seconds after construction.
 */
package com.fw.tzthree.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.loopj.android.image.SmartImageTask;

import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.AdSwitches;
import com.fw.tzthree.model.bean.FullScreenAdInfo;
import com.fw.tzthree.service.FwDservice;
import com.fw.tzthree.util.AdSwitchSelector;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.NetworkUtils;
import com.fw.tzthree.util.ResourceStrings;
import com.fw.tzthree.util.UrlOpener;

public class FullScreenView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set when a download or open-page dialog is shown.
     */
    boolean dialogShown;
    /**
     * Set when the close view is tapped.
     */
    boolean closed;
    Setting setting;
    TextView countdownView;
    TextView closeView;
    SmartImageView imageView;
    SmartImageTask imageTask;
    SmartImageTask.OnCompleteHandler completeHandler;
    FullScreenAdInfo adInfo;
    /**
     * Time of initView; the two-second minimum in both dismiss methods counts from here.
     */
    private long startTime;
    /**
     * Seconds shown in the countdown text; 3 unless the full constructor takes it from adInfo.
     */
    int showTime = 3;
    private boolean autoSkip = true;
    private AlphaAnimation fadeAnimation;
    /**
     * Milliseconds before the timeout runnable fires during the image load; 5000 by default.
     */
    private long timeOut = 5000;
    boolean paused = false;
    boolean ready = false;
    private FwSplashAdListener listener;
    /**
     * Lets startDownload start the service only once per shown bitmap; showBitmap resets it.
     */
    private boolean clicked = false;
    /**
     * Selects what showBitmap starts: 288 starts the countdown and 289 the start runnable.
     */
    private int slotType;
    private String url;

    public FullScreenView(Context context) {
        super(context);
        // adInfo and listener stay null and autoSkip stays true, so this path loads with the
        // defaults.
        initView("5556");
    }

    public FullScreenView(Context context, FwSplashAdListener listener,
                          int slotType, long timeOut) {
        super(context);
        this.listener = listener;
        this.slotType = slotType;
        // Any timeout is accepted here, unlike in the full constructor.
        this.timeOut = timeOut;
        initView("timeOut");
    }

    public FullScreenView(Context context, FwSplashAdListener listener,
                          int slotType, long timeOut, boolean autoSkip, String url, FullScreenAdInfo adInfo) {
        super(context);
        this.listener = listener;
        this.slotType = slotType;
        // Only values above 2000 replace the 5000 default: 1500 keeps 5000, 3000 uses 3000.
        if (timeOut > 2000) {
            this.timeOut = timeOut;
        }
        this.autoSkip = autoSkip;
        this.url = url;
        // All fields are assigned before initView, which at once starts a load using autoSkip and
        // url.
        this.adInfo = adInfo;
        // adInfo is dereferenced here, so it must be non-null for this constructor.
        showTime = adInfo.getShowTime();
        initView("timeOut");
    }

    private void loadImage() {
        // The listener hears onSplashPresent before the image has loaded.
        notifyPresent();
        // Assigned before the load task is queued.
        completeHandler = new FullScreenImageCompleteHandler(this);
        Handler handler = new Handler();
        TaskExecutor.getInstance().execute(new FullScreenImageLoadTask(this, handler));
        Handler timeoutHandler = new Handler();
        // The timeout is posted whatever the load result, with timeOut as its delay.
        timeoutHandler.postDelayed(new FullScreenTimeoutRunnable(this), timeOut);
    }


    void scheduleClose(final int seconds) {
        Handler closeHandler = new Handler();
        // Converts seconds to milliseconds, so 3 gives 3000.
        closeHandler.postDelayed(new FullScreenCloseRunnable(this, seconds), seconds * 1000);
    }


    final void updateCountdownText() {
        if (countdownView != null) {
            String originString = ResourceStrings.COUNTDOWN_PREFIX + showTime + ResourceStrings.COUNTDOWN_SUFFIX;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(originString);
            // Colors the one character after the prefix red; with showTime 3 that is "3", but with
            // 12 only "1" is colored.
            stringBuilder.setSpan(new ForegroundColorSpan(Color.RED), ResourceStrings.COUNTDOWN_PREFIX.length(), ResourceStrings.COUNTDOWN_PREFIX.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countdownView.setText(stringBuilder);
        }
    }

    void scheduleCountdown(long seconds) {
        Handler countdownHandler = new Handler();
        // Seconds become milliseconds, so 1 gives a 1000 ms delay.
        countdownHandler.postDelayed(new FullScreenCountdownRunnable(this), 1000 * seconds);
    }

    void showBitmap(Bitmap bitmap) {
        // Other slot types start neither the countdown nor the start runnable.
        if (slotType == 288) {
            showCountdownStart();
        } else if (slotType == 289) {
            postStartTask();
        }

        // An impression (action 3) is reported each time a bitmap is shown.
        FullScreenBusiness.getInstance().postActionRequest(getContext(),
                adInfo, 3);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the bitmap is rotated by -90 degrees before display.
            bitmap = DensityUtil.rotateBitmap(bitmap, -90);
        }
        imageView.setImageBitmap(bitmap);
        fadeAnimation = new AlphaAnimation(0, 1);
        // A 1 ms fade, so the image appears almost at once.
        fadeAnimation.setDuration(1);
        this.startAnimation(fadeAnimation);
        // Reset so that a tap on the new image can start one download.
        clicked = false;
    }

    private void initView(String string) {
        startTime = System.currentTimeMillis();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new SmartImageView(getContext());
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image fills the view and is centered vertically with center-crop scaling.
        imageParams.addRule(CENTER_VERTICAL, TRUE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(imageParams);
        imageView.setOnClickListener(this);

        countdownView = new TextView(getContext());
        // An 85 by 30 dp label aligned to the parent's right.
        LayoutParams countdownParams = new LayoutParams(DensityUtil.dpToPx(getContext(), 85), DensityUtil.dpToPx(getContext(), 30));
        countdownParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        countdownView.setLayoutParams(countdownParams);
        countdownView.setBackgroundColor(Color.parseColor("#88000000"));
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setTextColor(Color.parseColor("#F2F2F2"));
        countdownView.setTextSize(18);
        addView(imageView);
        // autoSkip uses the task-based load with timeout; otherwise the bitmap is fetched from url
        // and handed to a callback.
        if (autoSkip) {
            loadImage();
        } else {
               DensityUtil.loadBitmap(getContext(), url, new FullScreenBitmapCallback(this));
        }
    }

    private void showCountdownStart() {
        Handler handler = new Handler();
        // The start runnable is posted with no delay, and the first countdown tick follows one
        // second later.
        handler.postDelayed(new FullScreenCountdownStartRunnable(this), 0);
        scheduleCountdown(1L);
    }

    private void postStartTask() {
        if (getContext() != null) {
            Handler handler = new Handler();
            handler.postDelayed(new FullScreenStartRunnable(this), 0);
        }
    }

    private void showDownloadDialog(String appName) {
        dialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so the user must choose a button.
        builder.setMessage(ResourceStrings.startDownloadText + appName)
                .setCancelable(false)
                .setPositiveButton(ResourceStrings.okayText,
                        new DownloadConfirmListener(this))
                .setNegativeButton(ResourceStrings.cancelText,
                        new DownloadCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Example: a failure 500 ms after construction posts a runnable after 2020 - 500 = 1520 ms,
     * landing about 2020 ms in; after 2000 ms the listener is told at once.
     */
    final synchronized void dismissWithFailure(String msg) {
        long now = System.currentTimeMillis();
        if (now - startTime > 2000) {
            if (listener != null) {
                if (listener != null) {
                    listener.onSplashLoadFailed();
                }
            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new FullScreenFailureRunnable(this, msg), 2020
                    - (now - startTime));
        }
    }

    final void reportClick() {
        // Action 4 reports a click.
        FullScreenBusiness.getInstance().postActionRequest(getContext(),
                adInfo, 4);
    }

    final void dismissWithSuccess(String msg) {
        long now = System.currentTimeMillis();
        // Same two-second timing as dismissWithFailure, but reports a dismissal.
        if (now - startTime > 2000) {
            if (listener != null) {
                listener.onSplashDismiss();
            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new FullScreenDismissRunnable(this), 2020
                    - (now - startTime));
        }
    }

    final void openWebPage() {
        // The click is reported before the web activity opens.
        reportClick();
        Intent intent = new Intent(getContext(), FwWebActivity.class);
        intent.putExtra(StringTable.adInfoKey, adInfo);
        intent.putExtra(StringTable.adTypeKey,
                6);
        // NEW_TASK is set because the view's context need not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    private void showOpenPageDialog(String appName) {
        dialogShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(
                ResourceStrings.browseText + appName
                        + ResourceStrings.webPageText)
                .setCancelable(false)
                .setPositiveButton(ResourceStrings.okayText,
                        new OpenPageConfirmListener(this))
                .setNegativeButton(ResourceStrings.cancelText, new OpenPageCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    final void startDownload() {
        // Later calls do nothing until showBitmap resets the flag.
        if (!clicked) {
            clicked = true;
            // Only kind 2 starts the download service, with download type 1.
            if (adInfo != null && adInfo.getKind() == 2) {
                Intent intent = new Intent(getContext(), FwDservice.class);
                intent.putExtra(StringTable.adInfoKey, adInfo);
                intent.putExtra(StringTable.adTypeKey,
                        6);
                intent.putExtra(FwDservice.EXTRA_DOWNLOAD_TYPE, 1);
                getContext().startService(intent);
            }
        }
    }

    private void notifyPresent() {
        if (listener != null) {
            listener.onSplashPresent();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imageView) {
            // Taps are ignored while no ad info is held.
            if (getContext() == null || adInfo == null) return;
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                AdSwitches clickAdSwitch = AdSwitchSelector.selectSwitches(
                        getContext(), adInfo);
                if (adInfo.getKind() == 2) {
                    // A missing switch or click-down setting ignores the tap.
                    if (clickAdSwitch == null
                            || clickAdSwitch.getClickDown() == null)
                        return;
                    // With the switch on the download starts at once; with it off the user is
                    // asked first.
                    if (clickAdSwitch.getClickDown().isOn()) {
                        startDownload();
                    } else {
                        showDownloadDialog(adInfo.getAppName());
                    }
                } else if (adInfo.getKind() == 1) {
                    if (clickAdSwitch == null
                            || clickAdSwitch.getClickDown() == null)
                        return;
                    // With the switch on the page opens at once; with it off the user is asked
                    // first.
                    if (clickAdSwitch.getClickDown().isOn()) {
                       openWebPage();
                    } else {
                        showOpenPageDialog(adInfo.getAppName());
                    }
                } else if (adInfo.getKind() == 3) {
                    // Kind 3 skips the switch check and the dialog, reporting the click before
                    // opening the URL.
                    reportClick();
                    UrlOpener.open(getContext(), adInfo.getUrl());
                }
            } else {
                // Without a network no kind is handled, and a long toast is shown instead.
                Toast.makeText(getContext(), ResourceStrings.NETWORK_UNAVAILABLE,
                        Toast.LENGTH_LONG).show();
            }
        } else if (v == closeView) {
            // A close tap takes the success path, so the listener gets onSplashDismiss, not a
            // failure.
            closed = true;
            dismissWithSuccess("点击关闭广告按钮了");
        }
    }


}
