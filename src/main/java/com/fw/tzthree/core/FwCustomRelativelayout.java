package com.fw.tzthree.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fw.tzthree.activity.FwWebActivity;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.db.AdRepository;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.CustomAdInfo;
import com.fw.tzthree.pager.ViewPagerAdapter;
import com.fw.tzthree.util.AdOpener;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示自定义广告（FwDiyAdInfo），点击交给FwCustomClickResponse处理
 */
public class FwCustomRelativelayout extends RelativeLayout implements View.OnClickListener {
    private final List<FwDiyAdInfo> adList;
    private final FwCustomClickResponse clickResponse;
    private final ViewPager pager;

    public FwCustomRelativelayout(Context context, List<FwDiyAdInfo> adList, FwCustomClickResponse clickResponse) {
        super(context);
        this.adList = adList;
        this.clickResponse = clickResponse;
        pager = new ViewPager(context);
        pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        List<View> views = new ArrayList<View>();
        for (FwDiyAdInfo info : adList) {
            SmartImageView image = new SmartImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 有素材时显示第一张素材，否则显示图标
            if (info.getMaterialList() != null && info.getMaterialList().size() > 0) {
                image.setImageUrl(info.getMaterialList().get(0).getImageUrl());
            } else {
                image.setImageUrl(info.getIconUrl());
            }
            image.setOnClickListener(this);
            views.add(image);
        }
        pager.setAdapter(new ViewPagerAdapter(views));
        addView(pager);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        FwDiyAdInfo info = adList.get(getCurrentItem());
        clickResponse.clickResponse(info, new Holder(this, info));
    }

    private CustomAdInfo findCustomAdInfo(int index) {
        AdRepository<CustomAdInfo> repository = new AdRepository<CustomAdInfo>();
        repository.initDaoSession(getContext());
        return repository.findCustomAdByAdId(adList.get(index).getAppId());
    }

    private void openPage(CustomAdInfo customAdInfo) {
        Intent intent = new Intent(getContext(), FwWebActivity.class);
        intent.putExtra(StringTable.adInfoKey, customAdInfo);
        intent.putExtra(StringTable.adTypeKey, 7);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        CustomBusiness.getInstance().postActionRequest(getContext(), customAdInfo, 4);
    }

    public void startDownload(CustomAdInfo customAdInfo) {
        AdOpener.openAd(getContext(), customAdInfo, 7, 1);
        CustomBusiness.getInstance().postActionRequest(getContext(), customAdInfo, 4);
    }

    public static class Holder {
        final FwCustomRelativelayout relativelayout;
        private FwDiyAdInfo diyAdInfo;

        Holder(FwCustomRelativelayout layout, FwDiyAdInfo diyAdInfo) {
        	relativelayout = layout;
            this.diyAdInfo = diyAdInfo;
        }

        public void executeNext() {
        	CustomAdInfo customAdInfo;
        	if(diyAdInfo == null ) return;
        	customAdInfo = relativelayout.findCustomAdInfo(relativelayout.adList.indexOf(diyAdInfo));
        	if(customAdInfo!=null) {
    			switch(diyAdInfo.getAppKind().intValue()){
    			case 1:
    				relativelayout.openPage(customAdInfo);
    				break;
    			case 2:
    				relativelayout.startDownload(customAdInfo);
    				break;
    			}
        	}
            diyAdInfo = null;
        }

    }
}
