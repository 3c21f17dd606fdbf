package com.velrodex;

public class qskeycode {

	public qskeycode() {
		
	}
	
	public String getqscode(){
		String s="10650";
		return s;
	}
}
