/*
 * Runnable that carries a starter and a request context to the executor. When run, it restarts
 * pending downloads using that context's Android Context.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.model.BusinessDataContext;

class DownloadServiceTask implements Runnable {
    final DownloadServiceStarter owner;
    final BusinessDataContext context;

    DownloadServiceTask(DownloadServiceStarter downloadServiceStarter,
            BusinessDataContext businessDataContext) {
        owner = downloadServiceStarter;
        context = businessDataContext;
    }

    @Override
    public void run() {
        owner.startDownloadServices(context.getContext());
    }
}
