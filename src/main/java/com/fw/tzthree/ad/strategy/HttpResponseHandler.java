/*
 * Records the outcome of a synchronous POST on the request context. On failure, only the status
 * code is stored. On success, the gzip flag is reset and set again if the response carries the
 * gzip header; then the status and body are saved for the response handlers.
 */
package com.fw.tzthree.ad.strategy;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.BusinessDataContext;

import org.apache.http.Header;

class HttpResponseHandler extends AsyncHttpResponseHandler {
    final HttpRequestProcessor owner;
    final BusinessDataContext context;

    HttpResponseHandler(HttpRequestProcessor httpRequestProcessor,
            BusinessDataContext businessDataContext) {
        owner = httpRequestProcessor;
        context = businessDataContext;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        context.setStateCode(statusCode);
    }

    /**
     * 根据响应头设置压缩标识，并保存状态码和响应数据。
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        context.setGzip(0);
        for (Header header : headers) {
            // Header names are compared case-sensitively with the configured gzip header name.
            if (header.getName().equals(StringTable.gzipHeader)) {
                context.setGzip(1);
                break;
            }
        }

        context.setStateCode(statusCode);
        context.setResponseByteData(responseBody);
    }
}
