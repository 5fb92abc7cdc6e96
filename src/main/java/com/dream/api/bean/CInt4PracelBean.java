package com.dream.api.bean;

/**
 * Four ints that an accessory report carries.
 */
public class CInt4PracelBean {
	public int mInt1;
	public int mInt2;
	public int mInt3;
	public int mInt4;
}
