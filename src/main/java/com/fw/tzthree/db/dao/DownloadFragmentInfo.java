/*
 * Plain record for one fragment of a download task: task and fragment ids, completed and total
 * sizes, an update time, a thread id and a running flag. Values are only stored and returned, all
 * as boxed types that may be null.
 */
package com.fw.tzthree.db.dao;

/**
 * 下载分段信息
 */
public class DownloadFragmentInfo {
    public DownloadFragmentInfo() {
    }

    /**
     * 下载任务id
     */
    private Integer downloadTaskId;
    /**
     * 分段id
     */
    private Integer fragmentId;
    /**
     * 已完成大小
     */
    private Long finishSize;
    /**
     * 分段总大小
     */
    private Long totalSize;
    /**
     * 分段更新时间
     */
    private Long updateTime;
    /**
     * 分段线程id
     */
    private Long threadId;
    /**
     * 分段线程是否正在运行
     */
    private Boolean isRunning;

    /**
     * Arguments follow field order; finishSize, totalSize, updateTime and threadId are all Longs,
     * so the compiler does not catch two of them swapped.
     */
    public DownloadFragmentInfo(Integer downloadTaskId, Integer fragmentId,
            Long finishSize, Long totalSize, Long updateTime, Long threadId,
            Boolean isRunning) {
        this.downloadTaskId = downloadTaskId;
        this.fragmentId = fragmentId;
        this.finishSize = finishSize;
        this.totalSize = totalSize;
        this.updateTime = updateTime;
        this.threadId = threadId;
        this.isRunning = isRunning;
    }

    public Integer getDownloadTaskId() {
        return downloadTaskId;
    }

    public Long getFinishSize() {
        return finishSize;
    }

    public Integer getFragmentId() {
        return fragmentId;
    }

    /**
     * Returns a boxed Boolean that can be null; using it directly in a condition unboxes it and
     * throws NullPointerException when null, so compare it with Boolean.TRUE instead.
     */
    public Boolean getIsRunning() {
        return isRunning;
    }

    public Long getThreadId() {
        return threadId;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setDownloadTaskId(Integer downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }

    public void setFinishSize(Long finishSize) {
        this.finishSize = finishSize;
    }

    public void setFragmentId(Integer fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setIsRunning(Boolean isRunning) {
        this.isRunning = isRunning;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
