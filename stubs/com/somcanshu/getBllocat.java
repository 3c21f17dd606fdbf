/*
 * Stand-in for the outside "somcanshu" setting that tells the hzthr banner SDK where to show
 * (not rebuilt: an ad service is not rebuilt here). Only the member that mcinterface calls;
 * it does nothing real and answers a fixed position.
 */
package com.somcanshu;

public class getBllocat {

	public getBllocat() {
	}

	public int getintBlshowWhere() {
		int where=0;
		return where;
	}

}
