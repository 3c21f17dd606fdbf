package com.fw.tzthree.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fw.tzthree.activity.FwMA;

//Resolves the local activity class from the class name stored in SharedPreferences,
//falling back to a cached search among the activities declared by this package
public class ActivityLocator {
	
	/**
	 * Preferences file and key holding the class name of the activity to use; an empty value means
	 * none is configured.
	 */
	private static String prefsName = "activity_info";
	private static String activityKey = "localactivity";
	
	/**
	 * Only the fallback search is cached. A configured class name is loaded again on every call
	 * and overwrites this.
	 */
	private static Class<?> cachedActivity = null;
	
	/**
	 * Returns null for a null context, and also when no activity can be resolved.
	 */
	static Class<?> getLocalActivity(Context context)
	{
		if(context == null)
			return null;
		
		SharedPreferences prefs = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
		String className = prefs.getString(activityKey, "");
		
		if("".equals(className)){
			// The package scan runs at most once while the cache holds a result.
			if(cachedActivity == null){
				cachedActivity = findActivity(context,FwMA.class);
			}
		}else{
			try {
				cachedActivity = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				// A stored name that no longer loads falls back to the scan instead of returning
				// null.
				cachedActivity = findActivity(context,FwMA.class);
			}
		}
		
		return cachedActivity;
	}
	
	/**
	 * Returns the first activity declared by this package that is assignable
	 * to the given class, or null if there is none.
	 * */
	public static Class<?> findActivity(Context context, Class<?> clazz)
	{
    	
    	// Declared activities are visited in manifest order; entries whose class fails to load are
    	// skipped rather than ending the search.
    	String packageName = context.getApplicationInfo().packageName;
        PackageManager pm = context.getPackageManager();
        try {
        	PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        	ActivityInfo[] activityInfos = packageInfo.activities;
        	int len = activityInfos.length;
        	Class<?> clz = null;
        	for(int i=0;i<len;i++)
        	{
        		try {
					clz = Class.forName(activityInfos[i].name);
					
					if(clazz.isAssignableFrom(clz))
	            	{
	            		return clz;
	            	}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
        	}
			
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package name ends the search with null.
			e.printStackTrace();
		}
        
        return null;
	}

}
