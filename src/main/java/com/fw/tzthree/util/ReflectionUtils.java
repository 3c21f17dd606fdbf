package com.fw.tzthree.util;

import java.lang.reflect.Field;

public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	/**
	 * 设置对象（含父类）中的私有字段
	 */
	public static void setField(Object target, String name, Object value) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				field.set(target, value);
				return;
			} catch (NoSuchFieldException e) {
				// 继续查找父类
			} catch (Exception e) {
				ExceptionLogger.log(e);
				return;
			}
		}
	}
}
