/*
 * Sends the prepared request bytes to the current server by a blocking POST. It does so only when
 * the context is not interrupted, has no cache and has not already received status 200.
 * HttpResponseHandler fills in the status code and body during the synchronous call, so they are
 * ready when post returns. If the status is still not 200 afterwards, the shared host index in
 * StringTable moves to the next address and wraps to 0, so a later request tries another server.
 */
package com.fw.tzthree.ad.strategy;

import android.os.Looper;

import com.loopj.android.http.SyncHttpClient;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.NetworkUtils;

import org.apache.http.entity.ByteArrayEntity;

import java.net.HttpURLConnection;

public class HttpRequestProcessor<T extends AdInfo> implements ResponseHandler {

    private int nextIndex(String[] hostAddress, int counter) {
        // Example: with 3 addresses, counter 2 becomes 0 and counter 0 becomes 1.
        return ++counter >= hostAddress.length ? 0 : counter;
    }

    @Override
    public void finish(Object object) {

        sendRequest((BusinessDataContext) object);
    }

    public void sendRequest(BusinessDataContext<T> businessDataContext) {

        // A status of 200 already on the context means an earlier attempt succeeded, so nothing is
        // sent again.
        if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()
                && businessDataContext.getStateCode() != HttpURLConnection.HTTP_OK) {

            // With no network, nothing is sent and the host index stays as it is.
            if (NetworkUtils.getNetworkType(businessDataContext.getContext()) != NetworkUtils.TYPE_NONE) {
                /**
                 * 使用当前服务器地址发送请求。
                 */
                String hostAddress;
                String[] hostAddressArrays = StringTable.hostAddresses;
                hostAddress = hostAddressArrays[StringTable.hostIndex];
                // The loop body runs once, so each call makes a single attempt.
                for (int j = 0; j < 1; j++) {
                    // The response handler is created on this thread and needs a Looper, so one is
                    // prepared when the thread has none.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }

                    final SyncHttpClient cli = new SyncHttpClient();
                    // The URL is the host, then the context's path, then the numeric ad type
                    // appended directly.
                    String url = hostAddress + businessDataContext.getUrl()
                            + businessDataContext.getAdType();
                    if (businessDataContext.getGzip() == 1) {
                        cli.addHeader(StringTable.gzipHeader, "1");
                    }
                    cli.addHeader(StringTable.fixedHeader, StringTable.fixedHeaderValue);
                    cli.addHeader(StringTable.appKeyHeader,
                            businessDataContext.getAppKey());
                    // post blocks until HttpResponseHandler has run, which is why the status code
                    // can be read right after it returns.
                    cli.post(businessDataContext.getContext(), url, new ByteArrayEntity(
                            businessDataContext.getRequestByteData()), "",
                            new HttpResponseHandler(this, businessDataContext));

                    if (businessDataContext.getStateCode() == HttpURLConnection.HTTP_OK) {
                        break;
                    }
                }

                // 请求失败时，切换到下一个服务器地址。
                if (businessDataContext.getStateCode() != HttpURLConnection.HTTP_OK) {
                    StringTable.hostIndex = nextIndex(hostAddressArrays, StringTable.hostIndex);

                }
            }
        }
    }
}
