/*
 * Simple event objects for a login result, an offline-data upload acknowledgement and report
 * settings, with SUCCESS and FAIL as result codes. Every constructor logs its arguments through
 * Logger.e before storing them in public fields.
 */
package com.syvivel.xmpplib;

import com.syvivel.utils.Logger;

public class XEvent {
	public static final String THIS_FILE = "XEvent";


	public static class LoginEvent {

		public int result;
		public LoginEvent(  int result) {
			Logger.e(THIS_FILE, "new LoginEvent "+result);
			this.result = result;
		}
	}

	/**
	 * Result codes: 0 for success and 1 for failure.
	 */
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;

	/** 离线数据 上传 应答 接收事件 */
	public static class OffLineDataUpLoadACK {

		public int result;

		public OffLineDataUpLoadACK(int result) {
			Logger.e(THIS_FILE, "new OffLineDataUpLoadACK "+result);
			this.result = result;
		}
	}

	public static class ReportCfg{

		public int swtFlag;
		/** 周期值 */
		public int timeSec;
		/** 距离值 */
		public int dis;

		public ReportCfg(int swtFlag, int timeSec, int dis) {
			Logger.e(THIS_FILE, "new ReportCfg "+swtFlag+","+timeSec+","+dis);
			this.swtFlag = swtFlag;
			this.timeSec = timeSec;
			this.dis = dis;
		}

		/**
		 * Used for logging; the output lists all three fields.
		 */
		@Override public String toString() {
			return "ReportCfg{" + "swtFlag=" + swtFlag + ", timeSec=" + timeSec + ", dis=" + dis + '}';
		}
	}

}
