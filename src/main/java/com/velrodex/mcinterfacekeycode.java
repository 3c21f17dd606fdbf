package com.velrodex;

public class mcinterfacekeycode {

	public mcinterfacekeycode() {
	}
	public String getkgcode(){
		String s="YOUR_KG_APP_KEY";
		return s;
	}
	
	public String getvgcode(){
		String s="YOUR_VG_APP_KEY";
		return s;
	}
	
	public String gethzcode(){
		String s="YOUR_HZ_APP_KEY";
		return s;
	}
	
	public String getljkcode(){
		String s="YOUR_LJK_APP_KEY";
		return s;
	}
}
