/*
 * Pages through stored offline position records: load the current page, delete it, and report
 * whether all data has been loaded.
 */
package com.syvivel.xmpplib;

import java.util.List;

public  interface  OffLineDataPager  {
	public void  DelCurPage();
	public  List<FunctionItem>  LoadCurPage();

	/** 是否已经加载完成所有数据 */
	boolean  isLoadDataFinish();
}
