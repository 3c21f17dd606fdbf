package com.velrodex;

public class mcinterfacelayout {
 private int kgmed;
 private int kgbr;
 public mcinterfacelayout(){
	 
 }
 
 public int getkgmed(){
	 kgmed=2;
	 return kgmed;
 }

 public int getkgbr() {
     kgbr = 3;
     return kgbr;
 }



}
