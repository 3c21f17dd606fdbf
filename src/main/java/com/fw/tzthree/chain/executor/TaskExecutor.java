package com.fw.tzthree.chain.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池，所有耗时操作在此执行，不占用UI线程
 */
public class TaskExecutor {

	private static TaskExecutor instance;
	private final ExecutorService pool = Executors.newCachedThreadPool();

	private TaskExecutor() {
	}

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		pool.execute(task);
	}
}
