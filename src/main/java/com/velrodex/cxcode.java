package com.velrodex;

public class cxcode {
	public cxcode(){
	}
	public String getcxcode(){
		String s="YOUR_CX_APP_KEY";
		return s;
	}
}
