package com.fw.tzthree.db.dao;

/**
 * 附加数据
 */
public class AppendData {

    private Long adType;
    private byte[] data;

    public AppendData() {
    }

    public AppendData(Long adType) {
        this.adType = adType;
    }

    public AppendData(Long adType, byte[] data) {
        this.adType = adType;
        this.data = data;
    }

    public Long getAdType() {
        return adType;
    }

    public byte[] getData() {
        return data;
    }

    public void setAdType(Long adType) {
        this.adType = adType;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
