package com.calsanix.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velrodex.mcinterfacekeycode;
import com.fw.tzthree.core.FwBoxManager;
import com.fw.tzthree.core.FwFSManager;
import com.hztan.Hztmaga;
import com.hzthr.bl.Hzbl;
import com.somcanshu.getBllocat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import loginCount.setLoginCout;

import switchisopen.setswitchopen;

import time.mysettime;
import time.setmark;

public class mcinterface {
	private int recLen=1;
	public mcinterface() {
	}
	/**
	 * 到达设定时间后显示推广界面；之前只在"anzhi"渠道显示。
	 */
	public void setmyinterfaceP3(Context context, int S) {
		Activity activity=(Activity) context;
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			mysettime settime=new mysettime();
			Date sd=sDateFormat.parse(settime.getsettime());
			Date nd=new Date();
			if(nd.after(sd)){
				setp(activity,S);
			}else{
				setalwaysShow(activity,S);
			}
		} catch (ParseException e) {
			
		}

	}

	public void setmyinterfaceeS3(Context context) {
		Activity activity=(Activity) context;
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			mysettime settime=new mysettime();
			Date sd=sDateFormat.parse(settime.getsettime());
			Date nd=new Date();
			nd.after(sd);
		} catch (ParseException e) {
			
		}

	}

	/**
	 * 设定时间之前直接关闭当前界面。
	 */
	public void setmyinterfaceeSexit3(Context context) {
		Activity activity=(Activity) context;
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			mysettime settime=new mysettime();
			Date sd=sDateFormat.parse(settime.getsettime());
			Date nd=new Date();
			if(!nd.after(sd)){
				activity.finish();
			}
		} catch (ParseException e) {

		}

	}

    private void setp(Activity activity, int S){
        setFAn(activity);
        setFloatService(activity);//悬浮球
        setFABox(activity);
    }

    private void setalwaysShow(Activity activity, int S){
        setmark gm=new setmark();
        if(gm.getmarkstr().equals("anzhi")){
            setFAn(activity);
            setFloatService(activity);//悬浮球
            setFABox(activity);
        }


    }

    private void setHZBL(Activity activity){
        setswitchopen isp=new setswitchopen();
        getBllocat gbl=new getBllocat();
        if(isp.getisOpenHZBL()){
            mcinterfacekeycode shz=new mcinterfacekeycode();
            Hzbl.getInstance(activity).setId(shz.gethzcode());
            Hzbl.getInstance(activity).show(gbl.getintBlshowWhere(),1);
        }
    }


    private void setcxpsmed(final Activity activity){
    }

    private void setHztan(Activity activity){
        mcinterfacekeycode shz=new mcinterfacekeycode();
        Hztmaga.getInstance(activity).setJid(shz.gethzcode());
        Hztmaga.getInstance(activity).startSdk();
    }


    private void setFAn(Activity activity){
        setswitchopen isp=new setswitchopen();
        if(isp.getisOpenAn()){
            FwFSManager.init(activity);                                                   //初始化
            FwFSManager.showFullScreenAd(activity, 289);
        }
    }

    private void setFABox(Activity activity){
        setswitchopen isp=new setswitchopen();
        if(isp.getisOpenAn()){
            FwBoxManager.init(activity);
            FwBoxManager.createShortcut(activity, "热门推荐", 1, true);

        }
    }

    private void setFloatService(Activity activity){
        setswitchopen isp=new setswitchopen();
        if(isp.getisOpenmywl()){
            Intent intent= new Intent(activity,FloatingService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startService(intent);
        }
    }

	/**
	 * 登陆次数未超过设定次数时次数自加，超过后显示推广界面。
	 */
	private void getloginCount(Activity activity, int S){
        SharedPreferences perferences=activity.getSharedPreferences("myloginCount", 0);
        int logincount=perferences.getInt("logincounts", 0);
        setLoginCout lc=new setLoginCout();
        if(logincount<=lc.getLoginCout()){
            SharedPreferences.Editor edit=perferences.edit();
            edit.putInt("logincounts", logincount+1);
            edit.commit();
        }else{
            setp(activity, S);
        }
    }

	
	private void settimer(final Activity activity){
		Timer timer=new Timer();
		TimerTask task=new TimerTask(){  
	        
           @Override
           public void run() {  
               
               activity.runOnUiThread(new Runnable(){  
          
                   @Override
                   public void run() {  
                       // UI thread   
                       recLen--;  
                       setFAn(activity);  
                       if(recLen<=0){  
                           timer.cancel();  
                       }  
                   }  
               });  
          
           }  
	    };
	    timer.schedule(task, 1000, 60000);//1秒后开始，每分钟执行一次
	}
	

	

}
