package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.model.BusinessDataContext;

class InstallServiceTask implements Runnable {
    final InstallServiceStarter owner;
    final BusinessDataContext context;

    InstallServiceTask(InstallServiceStarter installServiceStarter,
            BusinessDataContext businessDataContext) {
        owner = installServiceStarter;
        context = businessDataContext;
    }

    @Override
    public void run() {
        owner.startInstallServices(context.getContext());
    }
}
