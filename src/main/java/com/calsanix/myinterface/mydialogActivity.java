package com.calsanix.myinterface;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class mydialogActivity extends Activity {
	String mjpath=""; 
		String fileEx,fileNa,filename; 
		static int fileSize=0;
		static int downLoadFileSize=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		initView();
	}
	
	
	private void initView() {
		
		LinearLayout row=new LinearLayout(this);
		row.setOrientation(LinearLayout.HORIZONTAL);
		TextView tv1=new TextView(this);
		ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		tv1.setLayoutParams(lp);
		tv1.setText("具有优秀提示功能的四人麻将");
		tv1.setTextColor(Color.RED);
		tv1.setTextSize(20);
		tv1.getPaint().setFakeBoldText(true);
		row.addView(tv1);
		Button bt=new Button(this);
		bt.setText("ok");
		bt.setTextColor(Color.BLUE);
		bt.setTextSize(30);
		ViewGroup.LayoutParams lpbt=new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		bt.setLayoutParams(lpbt);
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());  
				   Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				   try {  
				    startActivity(intent);  
				   } catch (ActivityNotFoundException e) {  
				   }  

			   
			}
		});
		LinearLayout buttonRow=new LinearLayout(this);
		row.setOrientation(LinearLayout.HORIZONTAL);
		bt.setHeight(72);
		bt.setGravity(Gravity.CENTER_VERTICAL);

		buttonRow.addView(bt);
		row.addView(buttonRow);
		setContentView(row);
	}



	private void recordMarkEvent(Activity context){
		mcevents evmc=new mcevents();
		evmc.setmarktzh(context);
	
	}	
}
