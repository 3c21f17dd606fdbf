package com.nordarel.jumper;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calsanix.myinterface.mcinterface;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv=new TextView(this);
		tv.setText("Jumper");
		setContentView(tv);
		new mcinterface().setmyinterfaceP3(this, 1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new dialognewme().QuDialog(this).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
