/*
 * Builds one database session that owns a DAO for each entity table, all working over a single
 * SQLiteDatabase. The constructor reads a shared map of per-DAO configurations, clones each entry
 * so this session has its own copy, and attaches an identity cache of the requested scope type. It
 * then builds each DAO on its copy and registers it under its entity class. Callers get DAOs
 * through the getters, or use the entity-generic methods inherited from AbstractDaoSession, which
 * pick the DAO by the registered class. clear() empties every DAO's cache without touching stored
 * rows.
 */
package com.fw.tzthree.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per DAO; each holds the column metadata and the identity cache its
     * DAO reads, and clear() reaches those caches through these fields.
     */
    private final DaoConfig appendDataDaoConfig;
    private final DaoConfig delayActionDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig installedAppDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig actionInfoDaoConfig;
    private final DaoConfig failureActionInfoDaoConfig;
    private final DaoConfig adHingeDaoConfig;
    private final DaoConfig pushAdDaoConfig;
    private final DaoConfig bannerAdDaoConfig;
    private final DaoConfig coverAdDaoConfig;
    private final DaoConfig fullCoverAdDaoConfig;
    private final DaoConfig creditsWallAdDaoConfig;
    private final DaoConfig pushSettingDaoConfig;
    private final DaoConfig downloadInfoDaoConfig;
    private final DaoConfig hotAppAdInfoDaoConfig;
    private final DaoConfig appWallAdDaoConfig;
    private final DaoConfig fullScreenAdDaoConfig;
    private final DaoConfig downloadFragmentInfoDaoConfig;
    private final DaoConfig downloadSuccessInfoDaoConfig;
    private final DaoConfig customAdDaoConfig;
    private final DaoConfig appInfoDaoConfig;

    /**
     * Built once in the constructor and never reassigned, so every getter hands out the same DAO
     * instance for the life of the session.
     */
    private final AppendDataDao appendDataDao;
    private final DelayActionDao delayActionDao;
    private final SettingDao settingDao;
    private final InstalledAppDao installedAppDao;
    private final DeviceInfoDao deviceInfoDao;
    private final ActionInfoDao actionInfoDao;
    private final FailureActionInfoDao failureActionInfoDao;
    private final AdHingeDao adHingeDao;
    private final PushAdDao pushAdDao;
    private final BannerAdDao bannerAdDao;
    private final CoverAdDao coverAdDao;
    private final FullCoverAdDao fullCoverAdDao;
    private final CreditsWallAdDao creditsWallAdDao;
    private final PushSettingDao pushSettingDao;
    private final DownloadInfoDao downloadInfoDao;
    private final HotAppAdInfoDao hotAppAdInfoDao;
    private final AppWallAdDao appWallAdDao;
    private final FullScreenAdDao fullScreenAdDao;
    private final DownloadFragmentInfoDao downloadFragmentInfoDao;
    private final DownloadSuccessInfoDao downloadSuccessInfoDao;
    private final CustomAdDao customAdDao;
    private final AppInfoDao appInfoDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class looked up below, otherwise
     * get returns null and the clone call throws NullPointerException before any DAO exists. The
     * map is only read, and the clones keep this session's caches apart from other sessions built
     * from the same map.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db, and every DAO created below runs its statements through this
        // same connection via the session.
        super(db);

        // The clone comes before initIdentityScope so the cache is created on this session's own
        // copy, not on the shared map entry. The type argument decides what kind of cache each
        // config gets, the same for all DAOs in the session.
        appendDataDaoConfig = daoConfigMap.get(AppendDataDao.class).clone();
        appendDataDaoConfig.initIdentityScope(type);

        delayActionDaoConfig = daoConfigMap.get(DelayActionDao.class).clone();
        delayActionDaoConfig.initIdentityScope(type);

        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(type);

        installedAppDaoConfig = daoConfigMap.get(InstalledAppDao.class).clone();
        installedAppDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        actionInfoDaoConfig = daoConfigMap.get(ActionInfoDao.class).clone();
        actionInfoDaoConfig.initIdentityScope(type);

        failureActionInfoDaoConfig = daoConfigMap.get(FailureActionInfoDao.class).clone();
        failureActionInfoDaoConfig.initIdentityScope(type);

        adHingeDaoConfig = daoConfigMap.get(AdHingeDao.class).clone();
        adHingeDaoConfig.initIdentityScope(type);

        pushAdDaoConfig = daoConfigMap.get(PushAdDao.class).clone();
        pushAdDaoConfig.initIdentityScope(type);

        bannerAdDaoConfig = daoConfigMap.get(BannerAdDao.class).clone();
        bannerAdDaoConfig.initIdentityScope(type);

        coverAdDaoConfig = daoConfigMap.get(CoverAdDao.class).clone();
        coverAdDaoConfig.initIdentityScope(type);

        fullCoverAdDaoConfig = daoConfigMap.get(FullCoverAdDao.class).clone();
        fullCoverAdDaoConfig.initIdentityScope(type);

        creditsWallAdDaoConfig = daoConfigMap.get(CreditsWallAdDao.class).clone();
        creditsWallAdDaoConfig.initIdentityScope(type);

        pushSettingDaoConfig = daoConfigMap.get(PushSettingDao.class).clone();
        pushSettingDaoConfig.initIdentityScope(type);

        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        hotAppAdInfoDaoConfig = daoConfigMap.get(HotAppAdInfoDao.class).clone();
        hotAppAdInfoDaoConfig.initIdentityScope(type);

        appWallAdDaoConfig = daoConfigMap.get(AppWallAdDao.class).clone();
        appWallAdDaoConfig.initIdentityScope(type);

        fullScreenAdDaoConfig = daoConfigMap.get(FullScreenAdDao.class).clone();
        fullScreenAdDaoConfig.initIdentityScope(type);

        downloadFragmentInfoDaoConfig = daoConfigMap.get(DownloadFragmentInfoDao.class).clone();
        downloadFragmentInfoDaoConfig.initIdentityScope(type);

        downloadSuccessInfoDaoConfig = daoConfigMap.get(DownloadSuccessInfoDao.class).clone();
        downloadSuccessInfoDaoConfig.initIdentityScope(type);

        customAdDaoConfig = daoConfigMap.get(CustomAdDao.class).clone();
        customAdDaoConfig.initIdentityScope(type);

        appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config carries its identity scope, because a greenDAO
        // DAO takes the cache from its config when it is constructed; building one earlier would
        // leave it without that cache. Passing this links each DAO back to the session.
        appendDataDao = new AppendDataDao(appendDataDaoConfig, this);
        delayActionDao = new DelayActionDao(delayActionDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        installedAppDao = new InstalledAppDao(installedAppDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        actionInfoDao = new ActionInfoDao(actionInfoDaoConfig, this);
        failureActionInfoDao = new FailureActionInfoDao(failureActionInfoDaoConfig, this);
        adHingeDao = new AdHingeDao(adHingeDaoConfig, this);
        pushAdDao = new PushAdDao(pushAdDaoConfig, this);
        bannerAdDao = new BannerAdDao(bannerAdDaoConfig, this);
        coverAdDao = new CoverAdDao(coverAdDaoConfig, this);
        fullCoverAdDao = new FullCoverAdDao(fullCoverAdDaoConfig, this);
        creditsWallAdDao = new CreditsWallAdDao(creditsWallAdDaoConfig, this);
        pushSettingDao = new PushSettingDao(pushSettingDaoConfig, this);
        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
        hotAppAdInfoDao = new HotAppAdInfoDao(hotAppAdInfoDaoConfig, this);
        appWallAdDao = new AppWallAdDao(appWallAdDaoConfig, this);
        fullScreenAdDao = new FullScreenAdDao(fullScreenAdDaoConfig, this);
        downloadFragmentInfoDao = new DownloadFragmentInfoDao(downloadFragmentInfoDaoConfig, this);
        downloadSuccessInfoDao = new DownloadSuccessInfoDao(downloadSuccessInfoDaoConfig, this);
        customAdDao = new CustomAdDao(customAdDaoConfig, this);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);

        // Registration keys each DAO by its entity class, which is how AbstractDaoSession's
        // generic insert, update, delete and load calls find the DAO for an object; an entity
        // class missing here makes those generic calls throw, even though its getter still works.
        registerDao(AppendData.class, appendDataDao);
        registerDao(DelayAction.class, delayActionDao);
        registerDao(Setting.class, settingDao);
        registerDao(InstalledApp.class, installedAppDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(ActionInfo.class, actionInfoDao);
        registerDao(FailureActionInfo.class, failureActionInfoDao);
        registerDao(AdHinge.class, adHingeDao);
        registerDao(PushAd.class, pushAdDao);
        registerDao(BannerAd.class, bannerAdDao);
        registerDao(CoverAd.class, coverAdDao);
        registerDao(FullCoverAd.class, fullCoverAdDao);
        registerDao(CreditsWallAd.class, creditsWallAdDao);
        registerDao(PushSetting.class, pushSettingDao);
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(HotAppAdInfo.class, hotAppAdInfoDao);
        registerDao(AppWallAd.class, appWallAdDao);
        registerDao(FullScreenAd.class, fullScreenAdDao);
        registerDao(DownloadFragmentInfo.class, downloadFragmentInfoDao);
        registerDao(DownloadSuccessInfo.class, downloadSuccessInfoDao);
        registerDao(CustomAd.class, customAdDao);
        registerDao(AppInfo.class, appInfoDao);
    }
    
    /**
     * Empties the in-memory identity cache of every DAO, so later queries build fresh entity
     * objects from the database instead of returning cached instances. Rows in the database are
     * not changed. Useful after data was changed outside these DAOs, such as by raw SQL.
     */
    public void clear() {
        appendDataDaoConfig.getIdentityScope().clear();
        delayActionDaoConfig.getIdentityScope().clear();
        settingDaoConfig.getIdentityScope().clear();
        installedAppDaoConfig.getIdentityScope().clear();
        deviceInfoDaoConfig.getIdentityScope().clear();
        actionInfoDaoConfig.getIdentityScope().clear();
        failureActionInfoDaoConfig.getIdentityScope().clear();
        adHingeDaoConfig.getIdentityScope().clear();
        pushAdDaoConfig.getIdentityScope().clear();
        bannerAdDaoConfig.getIdentityScope().clear();
        coverAdDaoConfig.getIdentityScope().clear();
        fullCoverAdDaoConfig.getIdentityScope().clear();
        creditsWallAdDaoConfig.getIdentityScope().clear();
        pushSettingDaoConfig.getIdentityScope().clear();
        downloadInfoDaoConfig.getIdentityScope().clear();
        hotAppAdInfoDaoConfig.getIdentityScope().clear();
        appWallAdDaoConfig.getIdentityScope().clear();
        fullScreenAdDaoConfig.getIdentityScope().clear();
        downloadFragmentInfoDaoConfig.getIdentityScope().clear();
        downloadSuccessInfoDaoConfig.getIdentityScope().clear();
        customAdDaoConfig.getIdentityScope().clear();
        appInfoDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls give the same object
     * and share its cache.
     */
    public ActionInfoDao getActionInfoDao() {
        return actionInfoDao;
    }

    public AdHingeDao getAdHingeDao() {
        return adHingeDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public AppWallAdDao getAppWallAdDao() {
        return appWallAdDao;
    }

    public AppendDataDao getAppendDataDao() {
        return appendDataDao;
    }

    public BannerAdDao getBannerAdDao() {
        return bannerAdDao;
    }

    public CoverAdDao getCoverAdDao() {
        return coverAdDao;
    }

    public CreditsWallAdDao getCreditsWallAdDao() {
        return creditsWallAdDao;
    }

    public CustomAdDao getCustomAdDao() {
        return customAdDao;
    }

    public DelayActionDao getDelayActionDao() {
        return delayActionDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DownloadFragmentInfoDao getDownloadFragmentInfoDao() {
        return downloadFragmentInfoDao;
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public DownloadSuccessInfoDao getDownloadSuccessInfoDao() {
        return downloadSuccessInfoDao;
    }

    public FailureActionInfoDao getFailureActionInfoDao() {
        return failureActionInfoDao;
    }

    public FullCoverAdDao getFullCoverAdDao() {
        return fullCoverAdDao;
    }

    public FullScreenAdDao getFullScreenAdDao() {
        return fullScreenAdDao;
    }

    public HotAppAdInfoDao getHotAppAdInfoDao() {
        return hotAppAdInfoDao;
    }

    public InstalledAppDao getInstalledAppDao() {
        return installedAppDao;
    }

    public PushAdDao getPushAdDao() {
        return pushAdDao;
    }

    public PushSettingDao getPushSettingDao() {
        return pushSettingDao;
    }

    public SettingDao getSettingDao() {
        return settingDao;
    }

}
