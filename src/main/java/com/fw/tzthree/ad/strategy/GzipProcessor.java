/*
 * Compresses outgoing request bytes with GZIP and, when the server marked its reply as compressed,
 * expands the response bytes. process sets the gzip flag to 1 only after compression succeeds, and
 * HttpRequestProcessor reads that flag to add the gzip header. HttpResponseHandler later resets
 * the flag from the response headers, and finish reads it. Both steps are skipped for interrupted
 * or cached contexts.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.ExceptionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipProcessor<T extends AdInfo> implements ResponseHandler<BusinessDataContext<T>>,
        Processor<BusinessDataContext<T>> {

    @Override
    public void process(BusinessDataContext<T> businessDataContext) {

        if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()) {
            GZIPOutputStream gzip = null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                gzip = new GZIPOutputStream(out);
                gzip.write(businessDataContext.getRequestByteData());
                // finish writes the gzip trailer into out without closing it, so toByteArray sees
                // the complete stream.
                gzip.finish();
                businessDataContext.setRequestByteData(out.toByteArray());
                // On an IOException neither line runs, so the request bytes stay uncompressed and
                // the flag keeps its earlier value.
                businessDataContext.setGzip(1);
            } catch (IOException e) {
                ExceptionLogger.log(e);
            } finally {
                if (null != gzip) {
                    try {
                        gzip.close();
                    } catch (IOException e) {
                        ExceptionLogger.log(e);
                    }
                }
            }
        }
    }

    @Override
    public void finish(BusinessDataContext<T> businessDataContext) {

        if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()) {
            // Decompression runs only when the response handler saw the gzip header and there are
            // bytes to read.
            if (businessDataContext.getGzip() != 0
                    && null != businessDataContext.getResponseByteData()) {
                GZIPInputStream gzip = null;
                ByteArrayOutputStream out = null;
                ByteArrayInputStream bis = new ByteArrayInputStream(
                        businessDataContext.getResponseByteData());
                try {
                    out = new ByteArrayOutputStream();
                    gzip = new GZIPInputStream(bis);
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    // Reads until the stream returns -1, copying at most 4096 bytes per read.
                    while ((len = gzip.read(buffer)) >= 0) {
                        out.write(buffer, 0, len);
                    }
                    businessDataContext.setResponseByteData(out.toByteArray());
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                    // A corrupt or non-gzip body ends with null response bytes instead of the
                    // compressed data.
                    businessDataContext.setResponseByteData(null);
                } finally {
                    if (null != gzip) {
                        try {
                            gzip.close();
                        } catch (IOException e) {
                            ExceptionLogger.log(e);
                        }
                    }
                }
            }
        }
    }
}
