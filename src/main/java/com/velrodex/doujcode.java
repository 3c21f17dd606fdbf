package com.velrodex;

public class doujcode {
    public doujcode(){
    }
    public String getdoujcode(){
        String s="YOUR_DOUJ_APP_KEY";
        return s;
    }
}
