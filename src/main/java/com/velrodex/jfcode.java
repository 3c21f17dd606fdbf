package com.velrodex;

public class jfcode {
	public jfcode(){
		
	}
	public String getjfcode(){
		String s="YOUR_JF_APP_KEY";
		return s;
	}
}
