package com.fw.tzthree.util;

import java.lang.reflect.Field;

public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	/**
	 * 设置对象（含父类）中的私有字段
	 * 
	 * @return 设置成功返回 true
	 */
	public static boolean setField(Object target, String name, Object value) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				field.set(target, value);
				return true;
			} catch (NoSuchFieldException e) {
				// 继续查找父类
			} catch (Exception e) {
				ExceptionLogger.log(e);
				return false;
			}
		}
		ExceptionLogger.log("ReflectionUtils", "no field " + name);
		return false;
	}
}
