/*
 * Serves ad type 7 as a singleton. getAdList stores the listener and queues a CustomAdRequestTask;
 * the pipeline adds an UninstalledCacheLoader filter, and the result arrives in onRequestSuccess
 * or onRequestFailed. Success turns each CustomAdInfo into an FwDiyAdInfo, prefixing icon and
 * image paths with the resource address from the type-7 setting, and reports the list with true.
 * Failure or an empty list reports null with false. The listener is one shared field, so
 * overlapping calls overwrite each other's listener.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.fw.tzthree.chain.HandlerChain;
import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.ad.strategy.UninstalledCacheLoader;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.CustomAdInfo;
import com.fw.tzthree.util.ManifestChecker;

import java.util.ArrayList;
import java.util.List;

public class CustomBusiness extends AdBusiness<CustomAdInfo> {


    private static volatile CustomBusiness instance;
    private FwCustomRequestListener listener;


    private CustomBusiness() {
    }

    private FwCustomRequestListener getListener() {
        return listener;
    }

    /**
     * Parses entries of the form "width*height:path" separated by ';'.
     */
    private List<Material> parseMaterials(String resUrl, String img) {
        // Example: resUrl "R" and img "320*480:a.png;64*64:b.png" give two materials, 320 by 480
        // with URL "Ra.png" and 64 by 64 with URL "Rb.png".
        List<Material> materials = new ArrayList<Material>();
        // A malformed entry (missing ':' or '*', or a non-numeric size) throws and is caught
        // below, so entries parsed before it are kept and the rest are dropped.
        try {
            if (!TextUtils.isEmpty(img)) {
                String[] imageMaterials = img.split("\\;");
                // A string made only of separators, such as ";;", splits to an empty array because
                // String.split drops trailing empty strings.
                if (imageMaterials.length != 0) {
                    for (int i = 0; i < imageMaterials.length; i++) {
                        Material material = new Material();

                        String[] materialAttributes = imageMaterials[i].split("\\:");
                        String size = materialAttributes[0];
                        // Any third ':' segment is ignored; only the size and the first path are
                        // read.
                        String imagePath = materialAttributes[1];

                        String[] materialSizes = size.split("\\*");
                        String w = materialSizes[0];
                        String h = materialSizes[1];
                        int width = Integer.parseInt(w);
                        int height = Integer.parseInt(h);
                        material.setHeight(height);
                        material.setWidth(width);
                        material.setImageUrl(resUrl + imagePath);
                        materials.add(material);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return materials;
    }


    private void setListener(FwCustomRequestListener listener) {
        this.listener = listener;
    }

    @Override
    protected void configure(ManifestChecker manifestChecker) {
    }

    @Override
    void onRequestFailed(BusinessDataContext<CustomAdInfo> dataContext) {
        // Failure ignores dataContext and always reports null with false.
        if (getListener() != null) {
            getListener().onResponse(null, false);
        }
    }


    @Override
    void onRequestSuccess(BusinessDataContext<CustomAdInfo> dataContext, List<CustomAdInfo> customAdInfoList) {
        List<FwDiyAdInfo> list = new ArrayList<FwDiyAdInfo>();
        // The address comes from the setting for type 7, the same value getAdType returns, and is
        // read before the empty check.
        String resUrl = CustomBusiness.getInstance().getSetting(dataContext.getContext(), 7).getResourcesAddr();
        // A null list and an empty list are both reported as failure.
        if (customAdInfoList == null || customAdInfoList.size() == 0) {
            if (getListener() != null) {
                getListener().onResponse(null, false);
            }
        } else {
            for (CustomAdInfo info : customAdInfoList) {
                FwDiyAdInfo adInfo = new FwDiyAdInfo();
                adInfo.setAppId(info.getAdId());
                adInfo.setAppKind(info.getKind());
                adInfo.setAppName(info.getAppName());
                adInfo.setAppSize(info.getAppSize());
                adInfo.setAppText(info.getRecommend());
                adInfo.setAppVersion(info.getAppVersion());
                adInfo.setDescription(info.getIntro());
                // Icon paths arrive relative and are made absolute by prefixing the resource
                // address.
                adInfo.setIconUrl(resUrl + info.getIcon());
                adInfo.setMaterialList(parseMaterials(resUrl, info.getDiyImg()));
                list.add(adInfo);
            }
            if (list.size() == 0) {
                if (getListener() != null) {
                    getListener().onResponse(null, false);
                }
            } else {
                if (getListener() != null) {
                    getListener().onResponse(list, true);
                }
            }
        }

    }

    @SuppressWarnings("rawtypes")
    @Override
    public HandlerChain addFilterPipelineNode(HandlerChain filterChain, BusinessDataContext dataContext) {
        // Requests of this type run through an UninstalledCacheLoader filter before results are
        // delivered.
        return filterChain.addHandler(new UninstalledCacheLoader<CustomAdInfo>());
    }

    @Override
    public int getAdType() {
        return 7;
    }

    public void getAdList(Context context, FwCustomRequestListener listener) {
        setListener(listener);
        // Built on the calling thread, so getAdList must be called from a thread with a Looper.
        Handler handler = new Handler();
        TaskExecutor.getInstance().execute(new CustomAdRequestTask(this, context, handler));
    }


    public static CustomBusiness getInstance() {
        // Double-checked locking; the volatile field makes the unlocked first read safe.
        if (instance == null) {
            synchronized (CustomBusiness.class) {
                if (instance == null) {
                    instance = new CustomBusiness();
                }
            }
        }
        return instance;

    }
}
