/*
 * Stores advertising data in a local SQLite database through a greenDAO session, and reads it
 * back. The session and master are static, so every instance shares them. initDaoSession must run
 * first, because every other method dereferences daoSession or daoMaster without a null check.
 * Incoming ad lists are routed by a numeric ad type and a category to per-table save, clear and
 * lookup methods. Each batch save also records an AdHinge row naming one ad of the batch, and
 * stamps every row with an expiry derived from that type's Setting. Reads turn stored rows back
 * into AdInfo subclasses, and several of them discard the whole list once its first row has
 * expired.
 */
package com.fw.tzthree.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fw.tzthree.config.AppConfig;
import com.fw.tzthree.util.AdInfoMapper;
import com.fw.tzthree.util.ExceptionLogger;
import com.fw.tzthree.util.ResourceStrings;
import com.fw.tzthree.util.Serializer;
import com.fw.tzthree.util.TimeUtils;
import com.fw.tzthree.db.dao.ActionInfo;
import com.fw.tzthree.db.dao.ActionInfoDao;
import com.fw.tzthree.db.dao.AdHinge;
import com.fw.tzthree.db.dao.AdHingeDao;
import com.fw.tzthree.db.dao.AppInfo;
import com.fw.tzthree.db.dao.AppInfoDao;
import com.fw.tzthree.db.dao.AppWallAd;
import com.fw.tzthree.db.dao.AppWallAdDao;
import com.fw.tzthree.db.dao.AppendData;
import com.fw.tzthree.db.dao.AppendDataDao;
import com.fw.tzthree.db.dao.BannerAd;
import com.fw.tzthree.db.dao.BannerAdDao;
import com.fw.tzthree.db.dao.CoverAd;
import com.fw.tzthree.db.dao.CoverAdDao;
import com.fw.tzthree.db.dao.CustomAd;
import com.fw.tzthree.db.dao.CustomAdDao;
import com.fw.tzthree.db.dao.DaoMaster;
import com.fw.tzthree.db.dao.DaoSession;
import com.fw.tzthree.db.dao.DelayAction;
import com.fw.tzthree.db.dao.DelayActionDao;
import com.fw.tzthree.db.dao.DeviceInfo;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.db.dao.DownloadInfoDao;
import com.fw.tzthree.db.dao.DownloadSuccessInfo;
import com.fw.tzthree.db.dao.DownloadSuccessInfoDao;
import com.fw.tzthree.db.dao.FullCoverAd;
import com.fw.tzthree.db.dao.FullCoverAdDao;
import com.fw.tzthree.db.dao.FullScreenAd;
import com.fw.tzthree.db.dao.FullScreenAdDao;
import com.fw.tzthree.db.dao.HotAppAdInfo;
import com.fw.tzthree.db.dao.HotAppAdInfoDao;
import com.fw.tzthree.db.dao.InstalledApp;
import com.fw.tzthree.db.dao.InstalledAppDao;
import com.fw.tzthree.db.dao.PushAd;
import com.fw.tzthree.db.dao.PushAdDao;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.db.dao.SettingDao;
import de.greenrobot.dao.query.QueryBuilder;
import com.fw.tzthree.model.bean.Action;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.model.bean.BannerAdInfo;
import com.fw.tzthree.model.bean.CustomAdInfo;
import com.fw.tzthree.model.bean.FullScreenAdInfo;
import com.fw.tzthree.model.bean.PushAdInfo;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.model.node.AppendNode;
import com.fw.tzthree.model.node.SettingNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generic over the AdInfo subtype that callers receive. The list and lookup methods build one
 * concrete subclass each and cast it unchecked to T, so the caller's T must match that subclass,
 * for example AppWallAdInfo for the app-wall and hot-app lists. A mismatch surfaces as a
 * ClassCastException where the caller uses the element.
 */
public class AdRepository<T extends AdInfo> {
    /**
     * Shared by all instances and set once by obtainDaoSession; every DAO lookup in this class
     * goes through it.
     */
    private static DaoSession daoSession;
    /**
     * Opened lazily by obtainDaoMaster; it is also used directly for raw deletes, explicit
     * transactions and the sqlite_sequence resets in the clear methods.
     */
    private static DaoMaster daoMaster;

    /**
     * Call this before any other method; repeated calls reuse the existing static session and
     * ignore the new context.
     */
    public void initDaoSession(Context context) {
        this.obtainDaoSession(context);
    }

    /**
     * Passing all three conditions to one where call joins them with AND. Returns the first row of
     * the result, or null when nothing matches. When several rows match, which one comes first is
     * the query's unordered result order.
     */
    public ActionInfo findActionInfo(final int adType, final Integer action, final Integer adId) {
        QueryBuilder<ActionInfo> queryBuilder = daoSession.getActionInfoDao().queryBuilder();
        queryBuilder.where(
                ActionInfoDao.Properties.Action.eq(action),
                ActionInfoDao.Properties.AdId.eq(adId),
                ActionInfoDao.Properties.AdType.eq(adType));
        List<ActionInfo> actions = queryBuilder.list();
        return actions.size() == 0 ? null : actions.get(0);
    }


    /**
     * Two separate where calls also combine with AND, so the row must match both the ad type and
     * the category. Returns null when no hinge was saved for that pair.
     */
    public AdHinge findAdHinge(int targetAdType, int category) {
        QueryBuilder<AdHinge> queryBuilder = daoSession.getAdHingeDao().queryBuilder();
        queryBuilder.where(AdHingeDao.Properties.AdType.eq(targetAdType));
        queryBuilder.where(AdHingeDao.Properties.Category.eq(category));
        List<AdHinge> adHinges = queryBuilder.list();
        return adHinges.size() == 0 ? null : adHinges.get(0);
    }

    /**
     * On the first call, opens the writable database named by AppConfig.DB_NAME through greenDAO's
     * DevOpenHelper and caches the master statically; later calls ignore the context.
     * DevOpenHelper drops and recreates all tables when the schema version changes.
     */
    public DaoMaster obtainDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper =
                    new DaoMaster.DevOpenHelper(context, AppConfig.DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DeviceInfo loadDeviceInfo() {
        // Looks the row up by SQLite rowid 0, not by any column value.
        return daoSession.getDeviceInfoDao().loadByRowId(0);
    }

    public Setting findSetting(int adType) {
        QueryBuilder<Setting> queryBuilder = daoSession.getSettingDao().queryBuilder();
        // The AdType column of Setting holds a Long, so the int is converted through its string
        // form; for example 3 becomes 3L. Returns the first match or null.
        queryBuilder.where(SettingDao.Properties.AdType.eq(Long.valueOf("" + adType)));
        List<Setting> settings = queryBuilder.list();
        return settings.size() == 0 ? null : settings.get(0);
    }

    /**
     * Looks up by the table's row Id, not by the AdId column. Type 1 reads push ads, 3 reads
     * full-cover ads and 6 reads full-screen ads. Every other type, including 2, 5 and 7, returns
     * null without querying.
     */
    public T findAdById(int adType, Integer adId) {
        T ad = null;
        switch (adType) {
            case 1:
                ad = this.findPushAdById(adId);
                break;
            case 3:
                ad = this.findFullCoverAdById(adId);
                break;
            case 6:
                ad = this.findFullScreenAdById(adId);
                break;
            default:
                break;
        }
        return ad;
    }

    /**
     * Looks up by the AdId column. Types 1, 6 and 7 ignore the category. Type 5 searches the
     * hot-app list for category 1 and the app-wall list otherwise. Type 3 resolves only category
     * 2, to full-cover ads, and gives null for any other category. For example, (5, 42, 1) scans
     * listHotAppAds(0) for AdId 42.
     */
    public T findAdByCategory(int adType, Integer adId, int category) {
        T ad = null;
        switch (adType) {
            case 1:
                ad = this.findPushAdByAdId(adId);
                break;
            case 5:
                if (1 == category) {
                    // listHotAppAds discards its last row when there are five or more, and
                    // discards all rows once the first has expired. So an ad present in the
                    // hot-app table can still come back as null here.
                    ad = this.findByAdId(this.listHotAppAds(0), adId);
                } else {
                    // listAppWallAds applies no expiry check, so expired app-wall ads are still
                    // found.
                    ad = this.findByAdId(this.listAppWallAds(), adId);
                }
                break;
            case 3:
                if (2 == category) {
                    ad = this.findFullCoverAdByAdId(adId);
                }
                break;
            case 6:
                ad = this.findFullScreenAdByAdId(adId);
                break;
            case 7:
                ad = this.findCustomAdByAdId(adId);
                break;
            default:
                break;
        }
        return ad;
    }

    /**
     * Reads the delay stored by saveDelayActions for this action code and ad type. Returns null
     * when no such pair was saved, so callers that unbox the result must handle null.
     */
    public Integer findDelay(Integer action, int adType) {
        QueryBuilder<DelayAction> queryBuilder = daoSession.getDelayActionDao().queryBuilder();
        queryBuilder.where(DelayActionDao.Properties.Action.eq(action),
                DelayActionDao.Properties.AdType.eq(adType));
        List<DelayAction> delayActions = queryBuilder.list();
        return delayActions.size() == 0 ? null : delayActions.get(0).getDelay();
    }

    /**
     * Returns every ActionInfo of this ad type whose AdId differs from the given action's AdId.
     * Only the AdId of the action is compared; its action code plays no part.
     */
    public List<ActionInfo> listActionInfosExcluding(int adType, Action action) {
        QueryBuilder<ActionInfo> queryBuilder = daoSession.getActionInfoDao().queryBuilder();
        queryBuilder.where(
                ActionInfoDao.Properties.AdId.notEq(action.getAdId()),
                ActionInfoDao.Properties.AdType.eq(adType));
        return queryBuilder.list();
    }

    /**
     * Copies the action's fields into a new ActionInfo, adds an expiry, and stores it with
     * insert-or-replace, so saving the same key again overwrites the earlier row.
     */
    public void saveAction(
            int adType,
            Action action,
            Integer delay) {
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.setAction(action.getAction());
        actionInfo.setAdId(action.getAdId());
        actionInfo.setAdType(adType);
        actionInfo.setAppName(action.getAppName());
        actionInfo.setCount(action.getCount());
        actionInfo.setDate(action.getDate());
        actionInfo.setPackageName(action.getPackageName());
        // delay is unboxed, so a null delay throws NullPointerException. The product 1000 * delay
        // is computed in int before it is added, so a delay above 2,147,483 overflows. For
        // example, delay 30 stores now + 30000.
        actionInfo.setExpireDate(TimeUtils.now() + 1000 * delay);
        daoSession.getActionInfoDao().insertOrReplaceInTx(actionInfo);
    }

    public void saveActionInfo(ActionInfo actionInfo) {
        daoSession.getActionInfoDao().insertOrReplaceInTx(actionInfo);
    }

    public void saveAdHinge(AdHinge adHinge) {
        daoSession.getAdHingeDao().insertOrReplaceInTx(adHinge);
    }

    public void saveAppInfo(AppInfo appInfo) {
        daoSession.getAppInfoDao().insertOrReplaceInTx(appInfo);
    }

    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        daoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
    }

    public void saveDownloadInfo(DownloadInfo downloadInfo) {
        daoSession.getDownloadInfoDao().insertOrReplace(downloadInfo);
    }

    public void saveDownloadSuccessInfo(DownloadSuccessInfo downloadSuccessInfo) {
        daoSession.getDownloadSuccessInfoDao().insertOrReplaceInTx(downloadSuccessInfo);
    }


    public void saveSetting(Setting setting) {
        // findSetting reads this row back, and the batch save methods take their cache expiry from
        // it, so save settings before saving ads if the ads are to outlive the moment of
        // insertion.
        daoSession.getSettingDao().insertOrReplace(setting);
    }

    /**
     * Serializes the node's append data to bytes through Serializer and stores it under the ad
     * type as a Long; findAppendNode reverses this. A null node writes nothing.
     */
    public void saveAppendNode(AppendNode appendNode, int type) {
        if (appendNode != null && !"".equals(appendNode)) {
            AppendData appendData = new AppendData();
            appendData.setAdType(Long.valueOf("" + type));
            appendData.setData(Serializer.serialize(appendNode.getAppendData()));
            daoSession.getAppendDataDao().insertOrReplaceInTx(appendData);
        }
    }

    /**
     * Copies each setting field from the node into a Setting keyed by the type, stores it, and
     * then stores the node's delay-action map under the same type. A null node writes nothing.
     */
    public void saveSettingNode(SettingNode settingNode, int type) {
        if (settingNode != null) {
            Setting setting = new Setting();
            setting.setAdType(Long.valueOf("" + type));
            setting.setCacheExpires(settingNode.getCacheExpires());
            setting.setCwMaxInstall(settingNode.getCwMaxInstall());
            setting.setFirstDelayshow(settingNode.getFirstDelayshow());
            setting.setInstallInterval(settingNode.getInstallInterval());
            setting.setPushMaximum(settingNode.getPushMaximum());
            setting.setPushMinimumInterval(settingNode.getPushMinimumInterval());
            setting.setPushTimePeriod(settingNode.getPushTimePeriod());
            setting.setResourcesAddr(settingNode.getResourcesAddr());
            setting.setUninstallInterval(settingNode.getUninstallInterval());
            this.saveSetting(setting);
            this.saveDelayActions(settingNode, type);
        }
    }

    public void saveInstalledApps(List<InstalledApp> installedApps) {
        // Uses a plain batch insert, unlike the insert-or-replace used for most single-row saves
        // here.
        daoSession.getInstalledAppDao().insertInTx(installedApps);
    }

    /**
     * The list must be non-empty and hold only PushAdInfo. An empty list throws
     * IndexOutOfBoundsException at get(0), and any other subtype throws ClassCastException.
     */
    public void savePushAds(List<T> transferResult, int category) {
        List<PushAd> pushAds = new ArrayList<>();
        // The first ad of the batch supplies both AdId and LastAdId of the hinge. The banner,
        // cover, hot-app and app-wall saves use the last ad instead.
        PushAdInfo masterAdInfo = (PushAdInfo) transferResult.get(0);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(1);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setIsOver(false);
        adHinge.setCategory(category);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(1);
        // The Setting's cacheExpires string is multiplied by 1000; for example "600" adds 600000
        // to now. When no push Setting exists the offset is 0, so readers treat the rows as
        // expired immediately. A null or non-numeric string throws NumberFormatException.
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            PushAdInfo info = (PushAdInfo) sourceAd;
            PushAd pushAd = new PushAd();
            pushAd.setAdId(info.getAdId());
            pushAd.setAppName(info.getAppName());
            pushAd.setAppSize(info.getAppSize());
            pushAd.setAppVersion(info.getAppVersion());
            pushAd.setG2Switches(info.getG2Switches());
            pushAd.setG3Switches(info.getG3Switches());
            pushAd.setIcon(info.getIcon());
            pushAd.setIntro(info.getIntro());
            pushAd.setKind(info.getKind());
            pushAd.setPackageName(info.getPackageName());
            pushAd.setPrintscreen(info.getPrintscreen());
            pushAd.setRecommend(info.getRecommend());
            pushAd.setShowPeriod(info.getShowPeriod());
            pushAd.setUrl(info.getUrl());
            pushAd.setWifiSwitches(info.getWifiSwitches());
            // Every row of the batch gets nearly the same expiry, which is why the list readers
            // check only the first row.
            pushAd.setExpires(TimeUtils.now() + cacheExpires);
            pushAd.setHasBoundAd(info.getHasBoundAd());
            pushAds.add(pushAd);
        }
        // Appends to the table without removing earlier rows; clearPushAds is what empties it.
        daoSession.getPushAdDao().insertInTx(pushAds);
    }

    /**
     * Uses the same type and category routing as clearAdsByType. Type 3 writes cover ads for
     * category 1 and full-cover ads otherwise. Type 5 writes hot-app ads for category 1 and
     * app-wall ads otherwise. Unknown types write nothing. For example, (list, 5, 2) calls
     * saveAppWallAds, which stores LastAdId 0 for category 2.
     */
    public void saveAdsByType(List<T> transferResult, int adType, int category) {
        switch (adType) {
            case 1:
                this.savePushAds(transferResult, category);
                break;
            case 3:
                if (1 == category) {
                    this.saveCoverAds(transferResult, category);
                } else {
                    this.saveFullCoverAds(transferResult, category);
                }
                break;
            case 6:
                this.saveFullScreenAds(transferResult);
                break;
            case 5:
                if (1 == category) {
                    this.saveHotAppAds(transferResult, category);
                } else {
                    this.saveAppWallAds(transferResult, category);
                }
                break;
            case 2:
                this.saveBannerAds(transferResult, category);
                break;
            case 7:
                this.saveCustomAds(transferResult);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false for a null or empty name without querying. Otherwise returns true when at
     * least one InstalledApp row has exactly this package name.
     */
    public boolean hasInstalledApp(String packageName) {
        boolean has = false;
        if (!TextUtils.isEmpty(packageName)) {
            QueryBuilder<InstalledApp> queryBuilder = daoSession.getInstalledAppDao().queryBuilder();
            queryBuilder.where(InstalledAppDao.Properties.PackageName.eq(packageName));
            if (queryBuilder.list().size() > 0) {
                has = true;
            }
        }
        return has;
    }

    /**
     * Creates the shared session on top of obtainDaoMaster on the first call only; after that the
     * context is not used.
     */
    public DaoSession obtainDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = this.obtainDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Returns null when the type has no row. If the stored bytes are null, it returns an
     * AppendNode whose append data is left unset. Only the first matching row is read.
     */
    public AppendNode findAppendNode(int type) {
        QueryBuilder<AppendData> queryBuilder = daoSession.getAppendDataDao().queryBuilder();
        queryBuilder.where(AppendDataDao.Properties.AdType.eq(Long.valueOf("" + type)));
        List<AppendData> appendData = queryBuilder.list();
        AppendNode target = null;
        if (appendData.size() != 0) {
            byte[] data = appendData.get(0).getData();
            target = new AppendNode();
            if (data != null) {
                target.setAppendData(Serializer.deserialize(data));
            }
        }
        return target;
    }

    /**
     * Builds one two-entry map per InstalledApp row, keyed by ResourceStrings.packageNameKey and
     * appNameKey, in the order loadAll returns the rows.
     */
    public List<Map<String, String>> listInstalledAppMaps() {
        List<InstalledApp> installedApps = this.daoSession.getInstalledAppDao().loadAll();
        List<Map<String, String>> installedAppMaps = null;
        if (installedApps != null && !"".equals(installedApps)) {
            installedAppMaps = new ArrayList<>();
            Map<String, String> installedAppMap;
            for (InstalledApp app : installedApps) {
                installedAppMap = new HashMap<>();
                installedAppMap.put(ResourceStrings.packageNameKey, app.getPackageName());
                installedAppMap.put(ResourceStrings.appNameKey, app.getAppName());
                installedAppMaps.add(installedAppMap);
            }
        }
        return installedAppMaps;
    }

    /**
     * Returns every download row for the package; the list is empty when none exist.
     */
    public List<DownloadInfo> findDownloadInfos(String packageName) {
        QueryBuilder<DownloadInfo> queryBuilder = daoSession.getDownloadInfoDao().queryBuilder();
        queryBuilder.where(DownloadInfoDao.Properties.PackageName.eq(packageName));
        return queryBuilder.list();
    }

    /**
     * Mirrors the routing of saveAdsByType, so a clear with the same type and category empties
     * exactly the table that save filled. Unknown types do nothing.
     */
    public void clearAdsByType(int adType, int category) {
        switch (adType) {
            case 1:
                this.clearPushAds();
                break;
            case 3:
                if (1 == category) {
                    this.clearCoverAds();
                } else {
                    this.clearFullCoverAds();
                }
                break;
            case 6:
                this.clearFullScreenAds();
                break;
            case 2:
                this.clearBannerAds();
                break;
            case 5:
                if (1 == category) {
                    this.clearHotAppAds();
                } else {
                    this.clearAppWallAds();
                }
                break;
            case 7:
                this.clearCustomAds();
                break;
            default:
                break;
        }
    }

    /**
     * Runs all deletes in one transaction. If any delete throws, the exception is swallowed,
     * setTransactionSuccessful is skipped, and endTransaction rolls back every delete in the
     * batch. The caller is not told.
     */
    public void deleteActions(final List<Action> actions, int adType) {
        ActionInfoDao actionInfoDao = daoSession.getActionInfoDao();
        SQLiteDatabase db = daoMaster.getDatabase();
        db.beginTransaction();
        try {
            for (Action action : actions) {
                // Raw SQL against the DAO's table name, with the ad type, AdId and action code
                // passed as their string forms. A row is removed only when all three match.
                db.delete(actionInfoDao.getTablename(), "AD_TYPE = ? and AD_ID=? and ACTION = ?",
                        new String[]{String.valueOf(adType), action.getAdId() + "", action.getAction() + ""});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // errors are ignored; the transaction is not committed
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes one DelayAction per map entry, all in one insert-or-replace batch, keyed by action
     * code and ad type. A null map writes nothing; an empty map writes an empty batch.
     */
    public void saveDelayActions(SettingNode node, int type) {
        Map<Integer, Integer> delayActions = node.getDelayActions();
        if (delayActions != null) {
            Iterator<Integer> keys = delayActions.keySet().iterator();
            Integer action;
            List<DelayAction> actions=new ArrayList<>();
            while (keys.hasNext()) {
                DelayAction delayAction=new DelayAction();
                action = keys.next();
                delayAction.setAction(action);
                delayAction.setDelay(delayActions.get(action));
                delayAction.setAdType(type);
                actions.add(delayAction);
            }
            daoSession.getDelayActionDao().insertOrReplaceInTx(actions);
        }
    }

    /**
     * The list must be non-empty and hold only BannerAdInfo. The hinge takes the last ad of the
     * batch, not the first.
     */
    public void saveBannerAds(List<T> transferResult, int category) {
        List<BannerAd> bannerAds = new ArrayList<>();
        BannerAdInfo masterAdInfo = (BannerAdInfo) transferResult.get(transferResult.size() - 1);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(2);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setIsOver(false);
        adHinge.setCategory(category);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(2);
        // Banner ads take their expiry from the type-2 Setting; with no such Setting they are
        // expired as soon as they are read.
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            BannerAdInfo info = (BannerAdInfo) sourceAd;
            BannerAd bannerAd = new BannerAd();
            bannerAd.setAdId(info.getAdId());
            bannerAd.setAppName(info.getAppName());
            bannerAd.setAppSize(info.getAppSize());
            bannerAd.setAppVersion(info.getAppVersion());
            bannerAd.setG2Switches(info.getG2Switches());
            bannerAd.setG3Switches(info.getG3Switches());
            bannerAd.setIcon(info.getIcon());
            bannerAd.setIntro(info.getIntro());
            bannerAd.setKind(info.getKind());
            bannerAd.setPackageName(info.getPackageName());
            bannerAd.setPrintscreen(info.getPrintscreen());
            bannerAd.setRecommend(info.getRecommend());
            bannerAd.setShowPeriod(info.getShowPeriod());
            bannerAd.setUrl(info.getUrl());
            bannerAd.setWifiSwitches(info.getWifiSwitches());
            bannerAd.setExpires(TimeUtils.now() + cacheExpires);
            bannerAd.setShowTime(info.getShowTime());
            bannerAd.setShowStyle(info.getShowStyle());
            bannerAd.setBannerImg(info.getBannerImg());
            bannerAds.add(bannerAd);
        }
        // Appends to the banner table; clearBannerAds is what empties it.
        daoSession.getBannerAdDao().insertInTx(bannerAds);
    }

    /**
     * Requires a non-empty list of TableplaqueAdInfo. The first ad names the hinge, and the hinge
     * records the given category under type 3.
     */
    public void saveFullCoverAds(List<T> transferResult, int category) {
        List<FullCoverAd> fullCoverAds = new ArrayList<>();
        TableplaqueAdInfo masterAdInfo = (TableplaqueAdInfo) transferResult.get(0);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(3);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setIsOver(false);
        adHinge.setCategory(category);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(3);
        // Shares the type-3 Setting with saveCoverAds, so cover and full-cover ads get the same
        // cache lifetime.
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            TableplaqueAdInfo info = (TableplaqueAdInfo) sourceAd;
            FullCoverAd fullCoverAd = new FullCoverAd();
            fullCoverAd.setAdId(info.getAdId());
            fullCoverAd.setAppName(info.getAppName());
            fullCoverAd.setAppSize(info.getAppSize());
            fullCoverAd.setAppVersion(info.getAppVersion());
            fullCoverAd.setG2Switches(info.getG2Switches());
            fullCoverAd.setG3Switches(info.getG3Switches());
            fullCoverAd.setIcon(info.getIcon());
            fullCoverAd.setIntro(info.getIntro());
            fullCoverAd.setKind(info.getKind());
            fullCoverAd.setPackageName(info.getPackageName());
            fullCoverAd.setPrintscreen(info.getPrintscreen());
            fullCoverAd.setRecommend(info.getRecommend());
            fullCoverAd.setShowPeriod(info.getShowPeriod());
            fullCoverAd.setUrl(info.getUrl());
            fullCoverAd.setWifiSwitches(info.getWifiSwitches());
            fullCoverAd.setExpires(TimeUtils.now() + cacheExpires);
            fullCoverAd.setShowTime(info.getShowTime());
            fullCoverAd.setShowStyle(info.getShowStyle());
            fullCoverAd.setTablePlaqueImg(info.getTablePlaqueImg());
            fullCoverAds.add(fullCoverAd);
        }
        daoSession.getFullCoverAdDao().insertInTx(fullCoverAds);
    }

    /**
     * Stores into the cover table, which saveAdsByType chooses for type 3 with category 1. Unlike
     * saveFullCoverAds, the last ad of the list names the hinge.
     */
    public void saveCoverAds(List<T> transferResult, int category) {
        List<CoverAd> coverAds = new ArrayList<>();
        TableplaqueAdInfo masterAdInfo = (TableplaqueAdInfo) transferResult.get(transferResult.size() - 1);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(3);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setIsOver(false);
        adHinge.setCategory(category);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(3);
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            TableplaqueAdInfo info = (TableplaqueAdInfo) sourceAd;
            CoverAd coverAd = new CoverAd();
            coverAd.setAdId(info.getAdId());
            coverAd.setAppName(info.getAppName());
            coverAd.setAppSize(info.getAppSize());
            coverAd.setAppVersion(info.getAppVersion());
            coverAd.setG2Switches(info.getG2Switches());
            coverAd.setG3Switches(info.getG3Switches());
            coverAd.setIcon(info.getIcon());
            coverAd.setIntro(info.getIntro());
            coverAd.setKind(info.getKind());
            coverAd.setPackageName(info.getPackageName());
            coverAd.setPrintscreen(info.getPrintscreen());
            coverAd.setRecommend(info.getRecommend());
            coverAd.setShowPeriod(info.getShowPeriod());
            coverAd.setUrl(info.getUrl());
            coverAd.setWifiSwitches(info.getWifiSwitches());
            coverAd.setExpires(TimeUtils.now() + cacheExpires);
            coverAd.setShowTime(info.getShowTime());
            coverAd.setShowStyle(info.getShowStyle());
            coverAd.setTablePlaqueImg(info.getTablePlaqueImg());
            coverAds.add(coverAd);
        }
        daoSession.getCoverAdDao().insertInTx(coverAds);
    }

    /**
     * The hinge category is always 0 for custom ads, whatever category the caller routed with.
     */
    public void saveCustomAds(List<T> transferResult) {
        List<CustomAd> customAds = new ArrayList<>();
        CustomAdInfo masterAdInfo = (CustomAdInfo) transferResult.get(0);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(7);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setCategory(0);
        adHinge.setIsOver(false);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(7);
        // Uses the type-7 Setting; listCustomAds logs when the rows saved here have expired and
        // are dropped.
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            CustomAdInfo info = (CustomAdInfo) sourceAd;
            CustomAd customAd = new CustomAd();
            customAd.setAdId(info.getAdId());
            customAd.setAppName(info.getAppName());
            customAd.setAppSize(info.getAppSize());
            customAd.setAppVersion(info.getAppVersion());
            customAd.setG2Switches(info.getG2Switches());
            customAd.setG3Switches(info.getG3Switches());
            customAd.setIcon(info.getIcon());
            customAd.setIntro(info.getIntro());
            customAd.setKind(info.getKind());
            customAd.setPackageName(info.getPackageName());
            customAd.setPrintscreen(info.getPrintscreen());
            customAd.setRecommend(info.getRecommend());
            customAd.setShowPeriod(info.getShowPeriod());
            customAd.setUrl(info.getUrl());
            customAd.setWifiSwitches(info.getWifiSwitches());
            customAd.setExpires(TimeUtils.now() + cacheExpires);
            customAd.setDiyImg(info.getDiyImg());
            customAds.add(customAd);
        }
        daoSession.getCustomAdDao().insertInTx(customAds);
    }

    /**
     * Category is fixed at 0 in the hinge. The list must be non-empty and hold only
     * FullScreenAdInfo.
     */
    public void saveFullScreenAds(List<T> transferResult) {
        List<FullScreenAd> fullScreenAds = new ArrayList<>();
        FullScreenAdInfo masterAdInfo = (FullScreenAdInfo) transferResult.get(0);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(6);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setCategory(0);
        adHinge.setIsOver(false);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(6);
        // Unlike the other saves, a null cacheExpires is read as "1", which gives a 1000 offset. A
        // missing Setting still gives 0.
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires() == null ? "1" : setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            FullScreenAdInfo info = (FullScreenAdInfo) sourceAd;
            FullScreenAd fullScreenAd = new FullScreenAd();
            fullScreenAd.setAdId(info.getAdId());
            fullScreenAd.setAppName(info.getAppName());
            fullScreenAd.setAppSize(info.getAppSize());
            fullScreenAd.setAppVersion(info.getAppVersion());
            fullScreenAd.setG2Switches(info.getG2Switches());
            fullScreenAd.setG3Switches(info.getG3Switches());
            fullScreenAd.setIcon(info.getIcon());
            fullScreenAd.setIntro(info.getIntro());
            fullScreenAd.setKind(info.getKind());
            fullScreenAd.setPackageName(info.getPackageName());
            fullScreenAd.setPrintscreen(info.getPrintscreen());
            fullScreenAd.setRecommend(info.getRecommend());
            fullScreenAd.setShowPeriod(info.getShowPeriod());
            fullScreenAd.setUrl(info.getUrl());
            fullScreenAd.setWifiSwitches(info.getWifiSwitches());
            fullScreenAd.setExpires(TimeUtils.now() + cacheExpires);
            fullScreenAd.setShowTime(info.getShowTime());
            fullScreenAd.setFullScreenImg(info.getFullScreenImg());
            fullScreenAds.add(fullScreenAd);
        }
        daoSession.getFullScreenAdDao().insertInTx(fullScreenAds);
    }

    /**
     * The input elements are AppWallAdInfo but are stored in the hot-app table. The last ad of the
     * list names the hinge.
     */
    public void saveHotAppAds(List<T> transferResult, int category) {
        List<HotAppAdInfo> hotAppAds = new ArrayList<>();
        AppWallAdInfo masterAdInfo = (AppWallAdInfo) transferResult.get(transferResult.size() - 1);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(5);
        adHinge.setLastAdId(masterAdInfo.getAdId());
        adHinge.setIsOver(false);
        adHinge.setCategory(category);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(5);
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            AppWallAdInfo info = (AppWallAdInfo) sourceAd;
            HotAppAdInfo hotAppAd = new HotAppAdInfo();
            hotAppAd.setAdId(info.getAdId());
            hotAppAd.setAppName(info.getAppName());
            hotAppAd.setAppSize(info.getAppSize());
            hotAppAd.setAppVersion(info.getAppVersion());
            hotAppAd.setG2Switches(info.getG2Switches());
            hotAppAd.setG3Switches(info.getG3Switches());
            hotAppAd.setIcon(info.getIcon());
            hotAppAd.setIntro(info.getIntro());
            hotAppAd.setKind(info.getKind());
            hotAppAd.setPackageName(info.getPackageName());
            hotAppAd.setPrintscreen(info.getPrintscreen());
            hotAppAd.setRecommend(info.getRecommend());
            hotAppAd.setShowPeriod(info.getShowPeriod());
            hotAppAd.setUrl(info.getUrl());
            hotAppAd.setWifiSwitches(info.getWifiSwitches());
            hotAppAd.setExpires(TimeUtils.now() + cacheExpires);
            hotAppAd.setHasBoundAd(info.getHasBoundAd());
            hotAppAd.setIsRecommend(info.getIsRecommend());
            hotAppAds.add(hotAppAd);
        }
        // listHotAppAds reads these rows back and may discard some of them.
        daoSession.getHotAppAdInfoDao().insertInTx(hotAppAds);
    }

    /**
     * Stores the app-wall batch that saveAdsByType chooses for type 5 with a category other than
     * 1. The last ad of the list names the hinge.
     */
    public void saveAppWallAds(List<T> transferResult, int category) {
        List<AppWallAd> appWallAds = new ArrayList<>();
        AppWallAdInfo masterAdInfo = (AppWallAdInfo) transferResult.get(transferResult.size() - 1);
        //活动铰链，存储当前活动的信息
        AdHinge adHinge = new AdHinge();
        adHinge.setAdId(masterAdInfo.getAdId());
        adHinge.setAdType(5);
        // Category 2 records LastAdId 0 instead of the last ad's AdId; every other category
        // records the last ad's AdId.
        if (category == 2) {
            adHinge.setLastAdId(0);
        } else {
            adHinge.setLastAdId(masterAdInfo.getAdId());
        }
        adHinge.setIsOver(false);
        adHinge.setCategory(category);
        this.saveAdHinge(adHinge);

        Setting setting = this.findSetting(5);
        long cacheExpires = setting == null ? 0 : Long.valueOf(setting.getCacheExpires()) * 1000;
        for (T sourceAd : transferResult) {
            AppWallAdInfo info = (AppWallAdInfo) sourceAd;
            AppWallAd appWallAd = new AppWallAd();
            appWallAd.setAdId(info.getAdId());
            appWallAd.setAppName(info.getAppName());
            appWallAd.setAppSize(info.getAppSize());
            appWallAd.setAppVersion(info.getAppVersion());
            appWallAd.setG2Switches(info.getG2Switches());
            appWallAd.setG3Switches(info.getG3Switches());
            appWallAd.setIcon(info.getIcon());
            appWallAd.setIntro(info.getIntro());
            appWallAd.setKind(info.getKind());
            appWallAd.setPackageName(info.getPackageName());
            appWallAd.setPrintscreen(info.getPrintscreen());
            appWallAd.setRecommend(info.getRecommend());
            appWallAd.setShowPeriod(info.getShowPeriod());
            appWallAd.setUrl(info.getUrl());
            appWallAd.setWifiSwitches(info.getWifiSwitches());
            // listAppWallAdsFrom stops at the first row whose expiry has passed, so these stamps
            // bound how long paging returns results.
            appWallAd.setExpires(TimeUtils.now() + cacheExpires);
            appWallAd.setHasBoundAd(info.getHasBoundAd());
            appWallAd.setIsRecommend(info.getIsRecommend());
            appWallAds.add(appWallAd);
        }
        daoSession.getAppWallAdDao().insertInTx(appWallAds);
    }

    public int countInstalledApps() {
        // Counts every InstalledApp row, narrowed from long to int.
        return (int) daoSession.getInstalledAppDao().count();
    }

    /**
     * Matches the AdId column and converts the first match through AdInfoMapper. Returns null when
     * no row has that AdId.
     */
    public T findPushAdByAdId(int adId) {
        QueryBuilder<PushAd> queryBuilder = daoSession.getPushAdDao().queryBuilder();
        queryBuilder.where(PushAdDao.Properties.AdId.eq(adId));
        List<PushAd> pushAds = queryBuilder.list();
        return pushAds.size() == 0 ? null : AdInfoMapper.convertPushAd(pushAds.get(0));
    }

    public List<DownloadSuccessInfo> findDownloadSuccessInfos(String packageName) {
        QueryBuilder<DownloadSuccessInfo> queryBuilder = daoSession.getDownloadSuccessInfoDao().queryBuilder();
        queryBuilder.where(DownloadSuccessInfoDao.Properties.PackageName.eq(packageName));
        return queryBuilder.list();
    }

    /**
     * Same pattern as findPushAdByAdId, applied to the full-screen table.
     */
    public T findFullScreenAdByAdId(int adId) {
        QueryBuilder<FullScreenAd> queryBuilder = daoSession.getFullScreenAdDao().queryBuilder();
        queryBuilder.where(FullScreenAdDao.Properties.AdId.eq(adId));
        List<FullScreenAd> fullScreenAds = queryBuilder.list();
        return fullScreenAds.size() == 0 ? null : AdInfoMapper.convertFullScreenAd(fullScreenAds.get(0));
    }

    public List<AppInfo> findAppInfos(String packageName) {
        QueryBuilder<AppInfo> queryBuilder = daoSession.getAppInfoDao().queryBuilder();
        queryBuilder.where(AppInfoDao.Properties.PackageName.eq(packageName));
        return queryBuilder.list();
    }

    public void clearPushAds() {
        PushAdDao pushAdDao = daoSession.getPushAdDao();
        pushAdDao.deleteAll();
        // After deleteAll, removing the table's entry from sqlite_sequence resets its
        // AUTOINCREMENT counter, so the next inserted rows are numbered from 1 again. The Id-based
        // lookups and paging rely on this numbering.
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{pushAdDao.getTablename()});
    }

    /**
     * Matches the AdId column in the custom-ad table and returns null when there is no match.
     */
    public T findCustomAdByAdId(int adId) {
        QueryBuilder<CustomAd> queryBuilder = daoSession.getCustomAdDao().queryBuilder();
        queryBuilder.where(CustomAdDao.Properties.AdId.eq(adId));
        List<CustomAd> customAds = queryBuilder.list();
        return customAds.size() == 0 ? null : AdInfoMapper.convertCustomAd(customAds.get(0));
    }

    public void clearHotAppAds() {
        HotAppAdInfoDao hotAppAdInfoDao = daoSession.getHotAppAdInfoDao();
        hotAppAdInfoDao.deleteAll();
        // Resets the hot-app id counter the same way as clearPushAds.
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{hotAppAdInfoDao.getTablename()});
    }

    /**
     * Deletes every AppInfo row with this package name inside a transaction. Any exception is
     * swallowed, and the delete is rolled back.
     */
    public void deleteAppInfo(String packageName) {
        AppInfoDao dao = daoSession.getAppInfoDao();
        SQLiteDatabase db = daoMaster.getDatabase();
        db.beginTransaction();
        try {
            db.delete(dao.getTablename(), "PACKAGE_NAME = ? ", new String[]{packageName});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // errors are ignored; the transaction is not committed
        } finally {
            db.endTransaction();
        }
    }

    public T findFullCoverAdByAdId(int adId) {
        QueryBuilder<FullCoverAd> queryBuilder = daoSession.getFullCoverAdDao().queryBuilder();
        queryBuilder.where(FullCoverAdDao.Properties.AdId.eq(adId));
        List<FullCoverAd> fullCoverAds = queryBuilder.list();
        return fullCoverAds.size() == 0 ? null : AdInfoMapper.convertFullCoverAd(fullCoverAds.get(0));
    }

    public void clearAppWallAds() {
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        appWallAdDao.deleteAll();
        // Resetting the app-wall id counter makes a freshly saved batch number its rows from 1,
        // which is what listAppWallAdsFrom pages over.
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{appWallAdDao.getTablename()});
    }

    /**
     * Matches the table's row Id, not AdId. After clearPushAds and one savePushAds, Id 1 is the
     * first ad of that batch.
     */
    public T findPushAdById(int id) {
        QueryBuilder<PushAd> queryBuilder = daoSession.getPushAdDao().queryBuilder();
        queryBuilder.where(PushAdDao.Properties.Id.eq(Long.valueOf("" + id)));
        List<PushAd> pushAds = queryBuilder.list();
        return pushAds.size() == 0 ? null : AdInfoMapper.convertPushAd(pushAds.get(0));
    }

    public void clearBannerAds() {
        BannerAdDao bannerAdDao = daoSession.getBannerAdDao();
        bannerAdDao.deleteAll();
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{bannerAdDao.getTablename()});
    }

    /**
     * Row-Id lookup on the full-cover table, used by findAdById for type 3.
     */
    public T findFullCoverAdById(int id) {
        QueryBuilder<FullCoverAd> queryBuilder = daoSession.getFullCoverAdDao().queryBuilder();
        queryBuilder.where(FullCoverAdDao.Properties.Id.eq(Long.valueOf("" + id)));
        List<FullCoverAd> fullCoverAds = queryBuilder.list();
        return fullCoverAds.size() == 0 ? null : AdInfoMapper.convertFullCoverAd(fullCoverAds.get(0));
    }

    public void clearCoverAds() {
        CoverAdDao coverAdDao = daoSession.getCoverAdDao();
        coverAdDao.deleteAll();
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{coverAdDao.getTablename()});
    }

    /**
     * Row-Id lookup on the full-screen table, used by findAdById for type 6.
     */
    public T findFullScreenAdById(int id) {
        QueryBuilder<FullScreenAd> queryBuilder = daoSession.getFullScreenAdDao().queryBuilder();
        queryBuilder.where(FullScreenAdDao.Properties.Id.eq(Long.valueOf("" + id)));
        List<FullScreenAd> fullScreenAds = queryBuilder.list();
        return fullScreenAds.size() == 0 ? null : AdInfoMapper.convertFullScreenAd(fullScreenAds.get(0));
    }

    public void clearFullCoverAds() {
        FullCoverAdDao fullCoverAdDao = daoSession.getFullCoverAdDao();
        fullCoverAdDao.deleteAll();
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{fullCoverAdDao.getTablename()});
    }

    /**
     * Returns any one ActionInfo of the ad type, whichever the unordered query gives first, or
     * null.
     */
    public ActionInfo findActionInfoByType(int adType) {
        QueryBuilder<ActionInfo> queryBuilder = daoSession.getActionInfoDao().queryBuilder();
        queryBuilder.where(ActionInfoDao.Properties.AdType.eq(adType));
        List<ActionInfo> actions = queryBuilder.list();
        return actions.size() == 0 ? null : actions.get(0);
    }

    public void clearFullScreenAds() {
        FullScreenAdDao fullScreenAdDao = daoSession.getFullScreenAdDao();
        fullScreenAdDao.deleteAll();
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{fullScreenAdDao.getTablename()});
    }

    /**
     * Counts only push (1), full-cover (3) and full-screen (6) rows. Every other type returns 0,
     * even when its table holds rows.
     */
    public int countAds(int adType) {
        int count = 0;
        switch (adType) {
            case 1:
                count = (int) daoSession.getPushAdDao().count();
                break;
            case 3:
                count = (int) daoSession.getFullCoverAdDao().count();
                break;
            case 6:
                count = (int) daoSession.getFullScreenAdDao().count();
                break;
            default:
                break;
        }
        return count;
    }

    public void clearCustomAds() {
        CustomAdDao customAdDao = daoSession.getCustomAdDao();
        customAdDao.deleteAll();
        daoMaster.getDatabase().delete("sqlite_sequence", "name = ?", new String[]{customAdDao.getTablename()});
    }

    /**
     * Returns every DownloadInfo row, without a filter or an order.
     */
    public List<DownloadInfo> listDownloadInfos() {
        return daoSession.getDownloadInfoDao().queryBuilder().list();
    }

    public List<T> listHotAppAds(int hotAppAdCount) {
        List<HotAppAdInfo> hotAppAds = daoSession.getHotAppAdInfoDao().queryBuilder().list();
        int size = hotAppAds.size();
        // With five or more rows, the last row read is removed before conversion: six rows yield
        // five, while four rows stay four.
        if (size >= 5) {
            hotAppAds.remove(size - 1);
        }
        List<T> appWallAds = new ArrayList<>();
        // Only the first row's expiry is checked. When it has passed, the whole list is emptied
        // and an empty result is returned.
        if (!hotAppAds.isEmpty() && (TimeUtils.now() - hotAppAds.get(0).getExpires()) >= 0) {
            hotAppAds.clear();
        }
        for (HotAppAdInfo hotAppAdInfo : hotAppAds) {
            // Expires is not copied onto the returned info here, unlike listAppWallAds.
            AppWallAdInfo info = new AppWallAdInfo();
            info.setAdId(hotAppAdInfo.getAdId());
            info.setAppName(hotAppAdInfo.getAppName());
            info.setAppSize(hotAppAdInfo.getAppSize());
            info.setAppVersion(hotAppAdInfo.getAppVersion());
            info.setG2Switches(hotAppAdInfo.getG2Switches());
            info.setG3Switches(hotAppAdInfo.getG3Switches());
            info.setIcon(hotAppAdInfo.getIcon());
            info.setIntro(hotAppAdInfo.getIntro());
            info.setKind(hotAppAdInfo.getKind());
            info.setPackageName(hotAppAdInfo.getPackageName());
            info.setPrintscreen(hotAppAdInfo.getPrintscreen());
            info.setRecommend(hotAppAdInfo.getRecommend());
            info.setShowPeriod(hotAppAdInfo.getShowPeriod());
            info.setUrl(hotAppAdInfo.getUrl());
            info.setWifiSwitches(hotAppAdInfo.getWifiSwitches());
            info.setHasBoundAd(hotAppAdInfo.getHasBoundAd());
            info.setIsRecommend(hotAppAdInfo.getIsRecommend());
            appWallAds.add((T) info);
        }
        return appWallAds;
    }

    /**
     * Returns every stored app-wall row without an expiry check. It copies Expires onto each info,
     * so the caller can check expiry itself.
     */
    public List<T> listAppWallAds() {
        List<AppWallAd> appWallAds = daoSession.getAppWallAdDao().queryBuilder().list();
        List<T> ads = new ArrayList<>();
        for (AppWallAd appWallAd : appWallAds) {
            AppWallAdInfo info = new AppWallAdInfo();
            info.setAdId(appWallAd.getAdId());
            info.setAppName(appWallAd.getAppName());
            info.setAppSize(appWallAd.getAppSize());
            info.setAppVersion(appWallAd.getAppVersion());
            info.setG2Switches(appWallAd.getG2Switches());
            info.setG3Switches(appWallAd.getG3Switches());
            info.setIcon(appWallAd.getIcon());
            info.setIntro(appWallAd.getIntro());
            info.setKind(appWallAd.getKind());
            info.setPackageName(appWallAd.getPackageName());
            info.setPrintscreen(appWallAd.getPrintscreen());
            info.setRecommend(appWallAd.getRecommend());
            info.setShowPeriod(appWallAd.getShowPeriod());
            info.setUrl(appWallAd.getUrl());
            info.setWifiSwitches(appWallAd.getWifiSwitches());
            info.setHasBoundAd(appWallAd.getHasBoundAd());
            info.setIsRecommend(appWallAd.getIsRecommend());
            info.setExpires(appWallAd.getExpires());
            ads.add((T) info);
        }
        return ads;
    }

    /**
     * Linear scan that returns the first ad whose AdId equals adId, or null. An element with a
     * null AdId throws NullPointerException at intValue.
     */
    private T findByAdId(List<T> ads, int adId) {
        for (T ad : ads) {
            if (ad.getAdId().intValue() == adId) {
                return ad;
            }
        }
        return null;
    }

    public List<T> listAppWallAdsFrom(int offset) {
        List<T> appWallAds = new ArrayList<>();
        AppWallAdDao appWallAdDao = daoSession.getAppWallAdDao();
        // When the table holds exactly offset - 1 rows, returns an empty list without querying.
        if ((int) appWallAdDao.count() != (offset - 1)) {
            QueryBuilder<AppWallAd> queryBuilder = appWallAdDao.queryBuilder();
            // rows after offset, at most 10 of them
            queryBuilder.where(AppWallAdDao.Properties.Id.gt(offset),
                    AppWallAdDao.Properties.Id.lt((offset + 10 + 1)));
            // For example, offset 20 selects Ids 21 through 30. After a clear and one save, offset
            // 0 therefore returns the first ten ads of that batch.
            List<AppWallAd> wallAds = queryBuilder.list();
            for (AppWallAd ad : wallAds) {
                // Stops at the first expired row. Clearing wallAds and breaking at once ends the
                // loop before the iterator is used again. The result keeps only the ads converted
                // before that row, so if the third row has expired, two ads come back.
                if ((TimeUtils.now() - ad.getExpires()) >= 0) {
                    wallAds.clear();
                    break;
                }
                AppWallAdInfo info = new AppWallAdInfo();
                info.setAdId(ad.getAdId());
                info.setAppName(ad.getAppName());
                info.setAppSize(ad.getAppSize());
                info.setAppVersion(ad.getAppVersion());
                info.setG2Switches(ad.getG2Switches());
                info.setG3Switches(ad.getG3Switches());
                info.setIcon(ad.getIcon());
                info.setIntro(ad.getIntro());
                info.setKind(ad.getKind());
                info.setPackageName(ad.getPackageName());
                info.setPrintscreen(ad.getPrintscreen());
                info.setRecommend(ad.getRecommend());
                info.setShowPeriod(ad.getShowPeriod());
                info.setUrl(ad.getUrl());
                info.setWifiSwitches(ad.getWifiSwitches());
                info.setHasBoundAd(ad.getHasBoundAd());
                info.setIsRecommend(ad.getIsRecommend());
                appWallAds.add((T) info);
            }
            return appWallAds;
        } else {
            return appWallAds;
        }
    }

    /**
     * Empty when there are no banner rows or when the first row's expiry has passed; otherwise
     * every row is converted to BannerAdInfo in query order.
     */
    public List<T> listBannerAds() {
        List<BannerAd> bannerAds = daoSession.getBannerAdDao().queryBuilder().list();
        List<T> resultList = new ArrayList<>();
        if (!bannerAds.isEmpty() && (TimeUtils.now() - bannerAds.get(0).getExpires()) >= 0) {
            bannerAds.clear();
        }
        for (BannerAd bannerAd : bannerAds) {
            BannerAdInfo info = new BannerAdInfo();
            info.setAdId(bannerAd.getAdId());
            info.setAppName(bannerAd.getAppName());
            info.setAppSize(bannerAd.getAppSize());
            info.setAppVersion(bannerAd.getAppVersion());
            info.setG2Switches(bannerAd.getG2Switches());
            info.setG3Switches(bannerAd.getG3Switches());
            info.setIcon(bannerAd.getIcon());
            info.setIntro(bannerAd.getIntro());
            info.setKind(bannerAd.getKind());
            info.setPackageName(bannerAd.getPackageName());
            info.setPrintscreen(bannerAd.getPrintscreen());
            info.setRecommend(bannerAd.getRecommend());
            info.setShowPeriod(bannerAd.getShowPeriod());
            info.setUrl(bannerAd.getUrl());
            info.setWifiSwitches(bannerAd.getWifiSwitches());
            info.setShowTime(bannerAd.getShowTime());
            info.setShowStyle(bannerAd.getShowStyle());
            info.setBannerImg(bannerAd.getBannerImg());
            resultList.add((T) info);
        }
        return resultList;
    }

    /**
     * Same first-row expiry rule as listBannerAds; each row is converted to TableplaqueAdInfo.
     */
    public List<T> listCoverAds() {
        List<CoverAd> coverAds = daoSession.getCoverAdDao().queryBuilder().list();
        List<T> ads = new ArrayList<>();
        if (!coverAds.isEmpty() && (TimeUtils.now() - coverAds.get(0).getExpires()) >= 0) {
            coverAds.clear();
        }
        for (CoverAd coverAd : coverAds) {
            TableplaqueAdInfo info = new TableplaqueAdInfo();
            info.setAdId(coverAd.getAdId());
            info.setAppName(coverAd.getAppName());
            info.setAppSize(coverAd.getAppSize());
            info.setAppVersion(coverAd.getAppVersion());
            info.setG2Switches(coverAd.getG2Switches());
            info.setG3Switches(coverAd.getG3Switches());
            info.setIcon(coverAd.getIcon());
            info.setIntro(coverAd.getIntro());
            info.setKind(coverAd.getKind());
            info.setPackageName(coverAd.getPackageName());
            info.setPrintscreen(coverAd.getPrintscreen());
            info.setRecommend(coverAd.getRecommend());
            info.setShowPeriod(coverAd.getShowPeriod());
            info.setUrl(coverAd.getUrl());
            info.setWifiSwitches(coverAd.getWifiSwitches());
            info.setShowTime(coverAd.getShowTime());
            info.setShowStyle(coverAd.getShowStyle());
            info.setTablePlaqueImg(coverAd.getTablePlaqueImg());
            ads.add((T) info);
        }
        return ads;
    }

    /**
     * Same first-row expiry rule; each row becomes a CustomAdInfo, and expired lists are also
     * logged through ExceptionLogger.
     */
    public List<T> listCustomAds() {
        List<CustomAd> customAds = daoSession.getCustomAdDao().queryBuilder().list();
        List<T> ads = new ArrayList<>();
        if (!customAds.isEmpty() && (TimeUtils.now() - customAds.get(0).getExpires()) >= 0) {
            customAds.clear();
            ExceptionLogger.log("saveCustomAd", "getCustomAdList 过期clear()" + " ");
        }
        for (CustomAd customAd : customAds) {
            CustomAdInfo info = new CustomAdInfo();
            info.setAdId(customAd.getAdId());
            info.setAppName(customAd.getAppName());
            info.setAppSize(customAd.getAppSize());
            info.setAppVersion(customAd.getAppVersion());
            info.setG2Switches(customAd.getG2Switches());
            info.setG3Switches(customAd.getG3Switches());
            info.setIcon(customAd.getIcon());
            info.setIntro(customAd.getIntro());
            info.setKind(customAd.getKind());
            info.setPackageName(customAd.getPackageName());
            info.setPrintscreen(customAd.getPrintscreen());
            info.setRecommend(customAd.getRecommend());
            info.setShowPeriod(customAd.getShowPeriod());
            info.setUrl(customAd.getUrl());
            info.setWifiSwitches(customAd.getWifiSwitches());
            info.setDiyImg(customAd.getDiyImg());
            ads.add((T) info);
        }
        return ads;
    }
}
