package com.fw.tzthree.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 尺寸换算与图片处理：dp/px、缩放、旋转，以及带本地缓存的网络图片加载
 */
public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5F);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null || width <= 0 || height <= 0) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 解析图片地址，地址可带 "宽*高:" 前缀，多个以 ';' 分隔时取第一个。
	 * 
	 * @return [0] 本地缓存文件路径，[1] 图片地址
	 */
	public static String[] resolveCachePath(File cacheDir, String url) {
		String path = url == null ? "" : url;
		int end = path.indexOf(';');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		if (path.matches("^\\d+\\*\\d+:.*")) {
			path = path.substring(path.indexOf(':') + 1);
		}
		return new String[] { new File(cacheDir, md5(path)).getPath(), path };
	}

	/**
	 * 在后台加载图片（先读缓存，没有则下载并缓存），成功或失败后在主线程回调
	 */
	public static void loadBitmap(Context context, String url, BitmapCallback callback) {
		startLoad(context, url, callback, true);
	}

	/**
	 * 预先下载图片到缓存
	 */
	public static void preloadImage(Context context, String url, BitmapCallback callback) {
		startLoad(context, url, callback, callback != null);
	}

	private static void startLoad(Context context, final String url, final BitmapCallback callback,
			final boolean decode) {
		final File cacheFile = new File(resolveCachePath(CacheDirHelper.getCacheDir(context), url)[0]);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean loaded = cacheFile.exists() || download(url, cacheFile);
				if (!decode || callback == null) {
					return;
				}
				final Bitmap bitmap = loaded ? BitmapFactory.decodeFile(cacheFile.getPath()) : null;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							callback.onBitmapReady(bitmap);
						} else {
							callback.onBitmapFailed();
						}
					}
				});
			}
		}).start();
	}

	private static boolean download(String url, File target) {
		File temp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return false;
				}
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(temp);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				connection.disconnect();
			}
			return temp.renameTo(target);
		} catch (IOException e) {
			ExceptionLogger.log(e);
			temp.delete();
			return false;
		}
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(text.hashCode());
		} catch (IOException e) {
			return String.valueOf(text.hashCode());
		}
	}
}
