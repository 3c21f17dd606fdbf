package com.calsanix.myinterface;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fw.tzthree.activity.FwWallAdListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import time.mysettime;

public class FloatingService extends Service {
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams wmParams = null;
	private ImageView leftbtn = null;
	private int mAlpha = 0;
	private FloatView floatView = null;
	private Handler mHandlerrunnable = null;
	private boolean isHide;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setmySidebar(this.getApplicationContext());
	}
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	    if (floatView.getParent() != null) this.windowManager.removeView(floatView);

	}

    public void setmyintermywl(Activity context){
        SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            mysettime settime=new mysettime();
            Date sd=sDateFormat.parse(settime.getsettime());
            Date nd=new Date();
            if(nd.after(sd)){
                setmySidebar(context);
            }else{
                setmySidebar(context);
            }
        } catch (ParseException e) {
        }
    }
    private void setWall(Activity context){
        WindowManager.LayoutParams ltp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        	ImageView image=new ImageView(context);
        	image.setImageBitmap(getImageFromAssetsFile(context,"logoForAzWal.png"));
        	TextView Tv=new TextView(context);
        	Tv.setText("惊喜↑");
        	Tv.setPadding(0, 77, 0, 0);
        context.addContentView(image, ltp);
        context.addContentView(Tv, ltp);
        
        Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,  
        		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2000);
        image.setAnimation(scaleAnimation);
        scaleAnimation.startNow();
        image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(context,mylistView.class);
				context.startActivity(in);
			}
		});

    }

    private void setmySidebar(Context context) {
        createView(context);
    }

	private Bitmap getImageFromAssetsFile(Context context, String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

    private void showFloatView() {
		isHide = false;
		mHandler.sendEmptyMessage(1);
	}
    private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 && mAlpha < 0xff) {
				mAlpha += 50;
				if (mAlpha > 0xff)
					mAlpha = 0xff;
				leftbtn.setAlpha(mAlpha);
				leftbtn.invalidate();
				if (isHide || mAlpha >= 0xff)
					return;
				mHandler.sendEmptyMessageDelayed(1, 100);
			} else if (msg.what == 0 && mAlpha > 0) {
				mAlpha -= 10;
				if (mAlpha < 0)
					mAlpha = 0;
				leftbtn.setAlpha(mAlpha);
				leftbtn.invalidate();
				if (!isHide || mAlpha <= 0)
					return;
				mHandler.sendEmptyMessageDelayed(0, 100);
			}
		};
	};

	private void recordMarkEvent(Activity context){
		mcevents evmc=new mcevents();
		evmc.setmarktzh(context);
	}
    private void createView(final Context context) {
		floatView = new FloatView(context);
				floatView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, FwWallAdListActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					FloatingService.this.startActivity(intent);
                    FloatingService.this.windowManager.removeView(floatView);
				}
		});
		floatView.setImageBitmap(getImageFromAssetsFile(context,"mySidebarbt.png"));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wmParams =  FloatApplication.getWindowParams();
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 设置window type
		wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
		// 设置Window flag
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		
		// 悬浮窗口放在右上角，设置x、y初始值
        wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
		wmParams.x = 0;
		wmParams.y =0;

		// 设置悬浮窗口长宽数据    
		wmParams.width = 50;
		wmParams.height = 50;
		// 显示自定义悬浮窗口
		windowManager.addView(floatView, wmParams);
    }



	/******
	 * 
	 * 需要权限：
	 * <uses-permission android:name="android.permission.GET_TASKS"/>
	 */
	private void removeFloatViewIfNotRunning(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
		// 判断程序是否在任务栈中
		boolean isAppRunning = false;
		final String MY_PKG_NAME = context.getPackageName();
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.getPackageName().equals(MY_PKG_NAME)
					|| info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
				isAppRunning = true;
				break;
			}
		}
		if (!isAppRunning) {
          windowManager.removeView(floatView);
		}
	}

	
	
    private void watchAppRunning(final Context context){
    	mHandlerrunnable=new Handler();
    	mHandlerrunnable.post(new Runnable() {
    		@Override
    		public void run() {

                for(;;) {
                    removeFloatViewIfNotRunning(context);
                }
    		}
    	});
    }


}
