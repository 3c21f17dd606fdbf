package com.fw.tzthree.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fw.tzthree.model.bean.AdInfo;

/**
 * 广告通知栏
 */
public final class NotificationUtil {

	private static final String CHANNEL_ID = "fw_ad";

	/**
	 * 已发出的通知，按通知id保存，便于再次显示
	 */
	private static final SparseArray<Notification> shown = new SparseArray<Notification>();

	private NotificationUtil() {
	}

	/**
	 * 找出通知布局中的图标视图（优先 android.R.id.icon）
	 */
	public static ImageView findImageView(View view) {
		View icon = view.findViewById(android.R.id.icon);
		if (icon instanceof ImageView) {
			return (ImageView) icon;
		}
		if (view instanceof ImageView) {
			return (ImageView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ImageView found = findImageView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void cancelNotification(Context context, int id) {
		manager(context).cancel(id);
		shown.remove(id);
	}

	/**
	 * 再次显示该id已发出的通知
	 */
	public static void showNotification(Context context, int id) {
		Notification notification = shown.get(id);
		if (notification != null) {
			manager(context).notify(id, notification);
		}
	}

	/**
	 * 显示广告通知：标题为应用名，内容为应用介绍，点击执行 intent
	 */
	public static void showNotification(Context context, int businessType, AdInfo adInfo, int id,
			PendingIntent intent, boolean autoCancel) {
		NotificationManager manager = manager(context);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			if (manager.getNotificationChannel(CHANNEL_ID) == null) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Ad",
						NotificationManager.IMPORTANCE_DEFAULT));
			}
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		int icon = context.getApplicationInfo().icon;
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
				.setContentTitle(adInfo.getAppName())
				.setContentText(adInfo.getIntro())
				.setContentIntent(intent)
				.setAutoCancel(autoCancel)
				.setWhen(TimeUtils.now());
		Notification notification = builder.build();
		shown.put(id, notification);
		manager.notify(id, notification);
	}

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
