package com.fw.tzthree.chain;

import com.fw.tzthree.ad.strategy.Processor;
import com.fw.tzthree.ad.strategy.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理链：请求时按加入顺序执行各节点的 process，响应时按相反顺序执行各节点的 finish。
 */
public class HandlerChain {

	private final List<ResponseHandler> handlers = new ArrayList<ResponseHandler>();

	@SuppressWarnings("rawtypes")
	public HandlerChain addHandler(ResponseHandler handler) {
		handlers.add(handler);
		return this;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void handle(Object context) {
		for (ResponseHandler handler : handlers) {
			if (handler instanceof Processor) {
				((Processor) handler).process(context);
			}
		}
		for (int i = handlers.size() - 1; i >= 0; i--) {
			handlers.get(i).finish(context);
		}
	}
}
