package com.fw.tzthree.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象与字节数组互转（Java 序列化）
 */
public final class Serializer {

	private Serializer() {
	}

	public static byte[] serialize(Object object) {
		if (object == null) {
			return null;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			ExceptionLogger.log(e);
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T deserialize(byte[] data) {
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
			try {
				return (T) in.readObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			ExceptionLogger.log(e);
		} catch (ClassNotFoundException e) {
			ExceptionLogger.log(e);
		}
		return null;
	}
}
