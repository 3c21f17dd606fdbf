package com.velrodex;

public class dydcode {
    public dydcode(){
    }
    public String getdydcode(){
        String s="YOUR_DYD_APP_KEY";
        return s;
    }
}
