/*
 * Read-only view of one position record's fields, for code that handles stored position data.
 */
package com.syvivel.xmpplib;

public interface FunctionItem {
	Integer  getDirection();
	Integer  getGpsState();
	Float  getHeight();
	Float  getLat();
	Float  getLon();
	Float  getSpeed();
	Long  getTime();
	Integer  getMsgType();
}
