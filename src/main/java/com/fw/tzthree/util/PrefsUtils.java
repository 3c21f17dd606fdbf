package com.fw.tzthree.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 键值存储：写入应用的 SharedPreferences（name），同时写入外部存储的
 * name/file 文件，让同一设备上使用 SDK 的应用共享该值。
 */
public final class PrefsUtils {

	private PrefsUtils() {
	}

	public static String getString(Context context, String name, String file, String key, String defValue) {
		SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		String value = prefs.getString(key, null);
		if (value == null) {
			value = loadFile(name, file).getProperty(key);
		}
		return value == null ? defValue : value;
	}

	public static void putString(Context context, String name, String file, String key, String value) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
		Properties properties = loadFile(name, file);
		properties.setProperty(key, value);
		File target = sharedFile(name, file);
		target.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				properties.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			ExceptionLogger.log(e);
		}
	}

	private static File sharedFile(String name, String file) {
		return new File(new File(Environment.getExternalStorageDirectory(), name), file);
	}

	private static Properties loadFile(String name, String file) {
		Properties properties = new Properties();
		File source = sharedFile(name, file);
		if (source.exists()) {
			try {
				InputStream in = new FileInputStream(source);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				ExceptionLogger.log(e);
			}
		}
		return properties;
	}
}
