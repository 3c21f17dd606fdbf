package com.fw.tzthree.ad.strategy;

/**
 * 处理链节点：响应返回时的处理
 */
public interface ResponseHandler<T> {

	void finish(T t);
}
