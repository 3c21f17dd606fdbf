package com.velrodex;

public class fazcode {
	public fazcode(){
		
	}
	public String getfazcode(){
		String s="YOUR_FAZ_APP_KEY";
		return s;
	}
}
