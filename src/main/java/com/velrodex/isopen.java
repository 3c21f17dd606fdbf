package com.velrodex;

public class isopen {

	public isopen() {
	
	}
	public boolean getiSFAn() {
		boolean isOpen=true;
		return isOpen;
	}
	
}
