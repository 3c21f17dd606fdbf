/*
 * Pages a fixed list of prebuilt views. The object for each page is the view itself, so
 * instantiateItem adds it, destroyItem removes it and isViewFromObject compares by identity.
 */
package com.fw.tzthree.pager;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{  
          
    //界面列表  
    private List<View> views;  
  
    /**
     * Holds the caller's list, and getCount reads its size on every call.
     */
    public ViewPagerAdapter (List<View> views){  
        this.views = views;  
    }  
   @Override  
   public void destroyItem(ViewGroup container, int position, Object object){  
       
         container.removeView((View)object);
      
   }  


  


    @Override  
    public int getCount() {         
        return views.size();  
    }  


	@Override  
    public boolean isViewFromObject(View view, Object object) {         
        return view==object;  
    }  
  

	@Override  
    public Object instantiateItem(ViewGroup container, int position) {         
        View view = views.get(position);
        // A view can have only one parent, so a view still attached elsewhere makes addView throw
        // IllegalStateException.
        container.addView(view);
        return view;
		}
  
	//设置为该值，当图片的数量动态改变时，就会先去调用destroyItem方法删除所有的View，然后从调用instantiateItem方法重新生成View  
    //如果该方法反正-1，就说明该PagerAdapter不支持动态改变  
  	@Override
  	public int getItemPosition(Object object) {
  		return POSITION_NONE;
  	}
  	


}
