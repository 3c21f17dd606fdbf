package com.calsanix.myinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fw.tzthree.activity.FwWallAdListActivity;
import com.fw.tzthree.core.FwAppWallManager;

/**
 * 打开应用墙后关闭自己。
 */
public class mylistView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FwAppWallManager.init(this);
		startActivity(new Intent(this, FwWallAdListActivity.class));
		finish();
	}

}
