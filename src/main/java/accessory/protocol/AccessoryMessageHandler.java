/*
 * Decodes the tagged binary frames that an accessory delivers through
 * HRCPP_NB_ACC_TransparentDataWithAP and hands each decoded reply or report to a hook method for
 * that message. Each frame holds a 2-byte tag at offsets 0-1, two bytes that are skipped, and a
 * payload from offset 4. The tag picks a switch case that slices the payload with
 * Arrays.copyOfRange, turns numbers into ints through ByteUtil.bytesToInt and turns text into
 * UTF-16 strings. Some cases pack the fields into AccessoryWifiInfo, DeviceInfo, ImgParams or
 * AccMachineInfo. The hooks have empty bodies in this class, so only a subclass that overrides
 * them receives the decoded values, and nothing is kept from one frame to the next.
 */
package accessory.protocol;

import android.content.Context;

import com.dream.api.bean.CInt4PracelBean;
import com.dream.api.infc.AccessoryListener;
import com.syvivel.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Of the AccessoryListener callbacks overridden here, only HRCPP_NB_ACC_TransparentDataWithAP does
 * any work; unsolAccState and getCurrentAccTypeAck have empty bodies.
 */
public class AccessoryMessageHandler implements AccessoryListener {
	Context context;
	public AccessoryMessageHandler(Context context) {
		this.context = context;
	}
	/**
	 * 
	 * @param accResult			结果
	 * @param accbtName			蓝牙名字
	 */

	public void	HRCPP_ACC_Get_BtName_Reply(int accResult, String accbtName) {
	};
	@Override
	public void unsolAccState(CInt4PracelBean AccState) {
		
	};
	@Override
	public void getCurrentAccTypeAck(int accResult, CInt4PracelBean accType) {
		
	};
	
	/**
	 * xprtId and len are not read; the frame size used for decoding comes from bytes.length alone.
	 */
	@Override
	public void	HRCPP_NB_ACC_TransparentDataWithAP(int xprtId, int len, byte[] bytes) {
		// Logs the whole raw frame, header included, before any check, so a null frame is logged
		// as "null".
		Logger.debug("HRCPP",  "receive data:" + Arrays.toString(bytes));
		int type ;
		byte[] contents;
		ResultItem data = null;
		// A frame needs at least the 4-byte header. A null or shorter frame leaves data null, so
		// the first use of data inside the try below ends in the NullPointerException handler and
		// no hook is called.
		if(null == bytes || bytes.length < 4) {
			data = null;
		}else {
			// Only offsets 0-1 form the tag, and offsets 2-3 are skipped. For example, a 7-byte
			// frame yields a 3-byte payload, and a 4-byte frame yields an empty one.
			type = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes,0,2));
			contents = Arrays.copyOfRange(bytes, 4, bytes.length);
			data = new ResultItem(type, contents);
		}
		// Every case runs inside this try. A payload shorter than its case expects, or shaped
		// differently, stops decoding of that frame in one of the handlers at the end, and the
		// hook for that frame is not called.
		try {
		byte[] item_value = data.value;
		switch (data.tag) {
		case 0x0009:
		{
			/*Wifi STA 扫描结果上报：SSID长度(1B)、SSID、3个1B参数*/
			int ssidLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 1));
			// The SSID stays empty if the charset lookup fails. unicodebigunmarked decodes UTF-16
			// big-endian with no byte-order mark, so ssidLen counts bytes: a length of 8 gives 4
			// characters.
			String ssid = "";
			try {
				ssid = new String(Arrays.copyOfRange(item_value, 1, ssidLen + 1), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// x is the first offset after the SSID, and the three 1-byte fields follow it; for
			// ssidLen 8 they sit at payload offsets 9, 10 and 11.
			int x = ssidLen + 1;
			int[] scanParams = new int[3];
			for(int j = 0; j < scanParams.length; j++) {
				scanParams[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, x, x + 1));
				x += 1;
			}
			AccessoryWifiInfo wifiInfo = new AccessoryWifiInfo();
			wifiInfo.ssid = ssid;
			wifiInfo.ssidNumber = ssidLen;
			wifiInfo.frequency = scanParams[0];
			// The signal byte is negated, so a payload byte of 60 becomes -60 in wifiInfo.signal.
			wifiInfo.signal = -scanParams[1];
			wifiInfo.security = scanParams[2];
			notifyWifiStaScanInfo(wifiInfo);
			break;
		}
		case 0x000A:
		{
			/*Sta 状态变化上报：SSID长度(1B)、SSID、2个1B参数*/
			int ssidLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 1));
			String ssid = "";
			try {
				ssid = new String(Arrays.copyOfRange(item_value, 1, ssidLen + 1), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			int x = ssidLen + 1;
			int[] staParams = new int[2];
			for(int j = 0; j < staParams.length; j++) {
				staParams[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, x, x + 1));
				x += 1;
			}
			// Arguments follow payload order: the SSID byte length, the SSID, then the two 1-byte
			// fields after it.
			accWifiReportWifiStaStatus(ssidLen, ssid, staParams[0], staParams[1]);
			break;
		}
		case 0x000D:
		{
			/*蓝牙扫描结果上报：名称长度(1B)、名称、MAC*/
			int nameLength = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,1));
			String btName = null;
			String btMac = null;
			try {
				btName = new String(Arrays.copyOfRange(item_value, 1, 1 + nameLength), "unicodebigunmarked");
				// The MAC takes every byte after the name, so the length byte alone decides where
				// it starts. If that length runs past the payload, this copy's start lies beyond
				// the end and it throws into the ArrayIndexOutOfBoundsException handler.
				btMac = new String(Arrays.copyOfRange(item_value, 1 + nameLength, item_value.length), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
			// Scan results carry no status byte, so the DeviceInfo status is -1 here, unlike the
			// 0x000F report.
			rvmNotifyBtBLEScanInfo(new DeviceInfo(-1, nameLength, btName, btMac));
		}
		break;
		case 0x000F:
		{
			/*蓝牙状态上报：状态(1B)、名称长度(1B)、名称、MAC*/
			int status = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,1));
			int nameLength = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,1,2));
			String btName = null;
			String btMac = null;
			try {
				// Here nameLength is the length of the first string, and the second takes all the
				// remaining bytes.
				btName = new String(Arrays.copyOfRange(item_value, 2, nameLength + 2), "unicodebigunmarked");
				btMac = new String(Arrays.copyOfRange(item_value, nameLength + 2, item_value.length), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			rvmReportBtBLEStatus(new DeviceInfo(status, nameLength, btName, btMac));
			break;
		}
		case 0x0204:
		{
			byte[] resultBytes = Arrays.copyOfRange(item_value, 0, 1);
			// The result is the single byte at offset 0 and the target the four bytes at offsets
			// 1-4; bytes after offset 4 are ignored.
			byte[] targetBytes = Arrays.copyOfRange(item_value, 1, 5);
			motoMakeCall(ByteUtil.bytesToInt(resultBytes), ByteUtil.bytesToInt(targetBytes));
			break;
		}
		case 0x0205:
			// The whole payload, whatever its length, is converted as one number, as in the other
			// single-value ACK cases below.
			motoApplyOrReleaseFloor(ByteUtil.bytesToInt(item_value));
			break;

		case 0x0206:
			// The two bytes are passed as Java bytes, which widen to int with sign, so a raw 0xFF
			// arrives as -1.
			motoButtonPressReply(item_value[0], item_value[1]);
			break;

		case 0x0209:
			motoOnlineReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8001:
			/*msg 0x8001 - 控制Wifi开关 ACK*/
			accControlWifiSwitchReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8002:
			/*msg 0x8002 - 复位Wifi ACK*/
			accResetWifiReply(ByteUtil.bytesToInt(item_value));
			break;

		// The result is the first two bytes, and the mode is every remaining byte from offset 2 to
		// the end, read as one number.
		case 0x8003:
			/*msg 0x8003 - 获取Wifi工作模式 ACK*/
			accGetWifiModeReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, item_value.length)));
			break;

		case 0x8004:
			/*msg 0x8004 - 设置Wifi工作模式 ACK*/
			accSetWifiModeReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8005:
		{
			/*msg 0x8005 - 获取WIFI信息 ACK
			 参数1：结果
			 参数2：模式
			 参数3：SSID 长度
			 参数4：SSID
			 参数5：模式0为密码长度，模式1为ip长度
			 参数6：模式0为密码，模式1为ip
			 参数7：仅模式1*/

			int result = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			int mode = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3));
			String wifiSsid = null,wifiPwd = null,ip = null;
			int ssidLen = 0,pwdLen = 0,ipLen = 0;
			int isMoto = -1;
			// Mode 0 layout: SSID length at offset 3, the SSID, a password length byte, then the
			// password. For ssidLen 6 and pwdLen 8, the SSID spans 4-9, the password length sits
			// at 10 and the password spans 11-18.
			if(0 == mode) {
				ssidLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,3,4));
				byte[] ssidBytes = Arrays.copyOfRange(item_value,4,4 + ssidLen);
				pwdLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,4 + ssidLen,5 + ssidLen));
				byte[] pwdBytes = Arrays.copyOfRange(item_value,5 + ssidLen,5 + ssidLen + pwdLen);
				try {
					wifiSsid = new String(ssidBytes, "unicodebigunmarked");
					wifiPwd = new String(pwdBytes, "unicodebigunmarked");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}else if(1 == mode){
				// Mode 1 has the same SSID part, but an IP string takes the password's place, and
				// one more byte right after the IP is read into isMoto.
				ssidLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,3,4));
				byte[] ssidBytes = Arrays.copyOfRange(item_value,4,4 + ssidLen);
				ipLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,4 + ssidLen,5 + ssidLen));
				byte[] ipBytes = Arrays.copyOfRange(item_value,5 + ssidLen,5 + ssidLen + ipLen);
				isMoto = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,5 + ssidLen + ipLen,6 + ssidLen + ipLen));
				try {
					wifiSsid = new String(ssidBytes, "unicodebigunmarked");
					ip = new String(ipBytes, "unicodebigunmarked");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}

			// For modes other than 0 and 1 only result and mode are filled; the strings stay null,
			// the lengths stay 0 and isMoto stays -1.
			AccessoryWifiInfo wifiInfo = new AccessoryWifiInfo(result,mode,ssidLen,wifiSsid,pwdLen,wifiPwd,ipLen,ip);
			wifiInfo.isMoto = isMoto;
			accGetWifiInfoReply(wifiInfo);
			break;
		}
		case 0x8006:
		{
			/*msg 0x8006 - 设置Wifi连接信息 ACK*/
			int result = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			int[] params = new int[2];
			// i walks offsets 2 and 3 while j fills params. This puts the byte at offset 2 in
			// params[0] and the SSID byte length from offset 3 in params[1]; the SSID itself
			// starts at offset 4.
			for(int i = 2, j = 0; j < params.length; i ++, j ++) {
				params[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,i,i + 1));
			}
			String ssid = null;
			try {
				ssid = new String(Arrays.copyOfRange(item_value, 4, 4 + params[1]), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Logger.debug("d32700",  "0x8006 result:" + result);
			accSetWifiConnectInfoReply(result,params[0],params[1],ssid);
			break;
		}
		case 0x8007:
			/*msg 0x8007 - 设置热点AP参数 ACK*/
			accSetWifiApInfoReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8008:
			/*msg 0x8008 - Wifi控制STA网络扫描 ACK*/
			accControlWifiStaScanReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8009:
			/*msg 0x8009 - Wifi接入点状态查询调用结果 ACK*/
			accNotifyWifiStaScanInfoReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x800B:
			/*msg 0x800B - 控制BtBLE开关 ACK*/
			accControlBtBLEModeReply(ByteUtil.bytesToInt(item_value));
			break;
		case 0x800C:
			/*msg 0x800C - 控制BtBLE扫描 ACK*/
			accControlBtBLEScanReply(ByteUtil.bytesToInt(item_value));
			break;
		case 0x800E:
		{
			/*msg 0x800E - 连接BtBLE ACK*/
			int[] params = {ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3))};
			String content = null;
			try {
				content = new String(Arrays.copyOfRange(item_value, 3, item_value.length), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			accConnectBtBLEReply(params[0], params[1], content);
			break;
		}
		// This notify reaches the same hook as the 0x800B ACK, so the hook alone cannot tell the
		// two messages apart.
		case 0x8010:
			/*msg 0x8010 - BtBLE开关控制上报 notify*/
			accControlBtBLEModeReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8011:
			/*msg 0x8011 - 设置蓝牙名称 ACK*/
			accSetBtNameReply(ByteUtil.bytesToInt(item_value));
			break;
		case 0x8012:
		{
			/*msg 0x8012 - 获取版本信息 ACK*/
			int result = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			int nameLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3));

			String btName = null;
			try {
				btName = new String(Arrays.copyOfRange(item_value, 3, item_value.length), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			getAccVersionReply(result, nameLen, btName);
			break;
		}
		case 0x8013:
			/*msg 0x8013 - 操作键 ACK*/
			accOperateKeyReply(ByteUtil.bytesToInt(item_value));
			break;

		case 0x8015:
		{
			/*HRCPP_RVM_GetBleBattery_Reply*/
			int batteryResult = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2));
			String devBtbleName = null;
			try {
				// The name has a fixed width of 34 bytes at offsets 2-35, which decodes to 17
				// UTF-16 characters; the battery byte follows at offset 36.
				devBtbleName = new String(Arrays.copyOfRange(item_value, 2, 36), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			HRCPP_RVM_GetBleBatteryReply(batteryResult, devBtbleName,
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 36, 37)));
			break;
		}
		case 0x8016:
		{
			/*获取蓝牙名称 ACK：结果(2B)、名称长度(1B)、名称*/
			Logger.error("btnametest", ByteUtil.bytesToHex(bytes));
			int result = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2));
			int nameLen = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, 3));
			String btName = null;
			try {
				// Only nameLen bytes are decoded, so trailing bytes after the name are ignored.
				btName = new String(Arrays.copyOfRange(item_value, 3, 3 + nameLen), "unicodebigunmarked");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			HRCPP_ACC_Get_BtName_Reply(result,btName);
		}
		break;

		case 0x8101:
		{
			/*HRCPP_ACC_GetImgResolution_Reply*/
			int[] resolution = new int[3];
			// The result is 2 bytes at offsets 0-1; the loop then reads one byte each from offsets
			// 2 and 3 into resolution[1] and resolution[2].
			resolution[0] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			for(int i = 2, j = 1; j < resolution.length; i ++, j ++) {
				resolution[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,i,i + 1));
			}
			// The count n is 2 bytes at offsets 4-5. It is followed by n 2-byte entries of values
			// and then n 2-byte entries of resoArray2. For n = 2, values uses offsets 6-9 and
			// resoArray2 uses offsets 10-13.
			int[] resoArray2 = new int[ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,4,6))];
			int values[] = new int[resoArray2.length];
			int x = 6;
			for(int i = 0; i < values.length; i ++) {
				values[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,x,x + 2));
				x += 2;
			}
			for(int i = 0; i < resoArray2.length; i++) {
				resoArray2[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,x,x + 2));
				x += 2;
			}
			//接下来封装到对象里面
			ImgParams imgResolution = new ImgParams(resolution[0],resolution[1],resolution[2],
					values,resoArray2, null);
			accGetImgResolutionReply(imgResolution);
			break;
		}
		case 0x8102:
			accSetImgResolutionReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, 3)));
			break;
		case 0x8103:
		{
			/*HRCPP_ACC_Get_Img_Frame_Rate_Reply
			 模式为1时带两个2B参数和帧率个数，否则只有一个帧率*/
			int[] params = new int[3];
			int paramsMode1[] = new int[2];
			params[0] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			int x = 2;
			for(int j = 1; j < params.length; j ++) {
				params[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,x,x + 1));
				x += 1;
			}
			int rateCount;
			// Mode 1 layout: result at 0-1, mode at 2, third field at 3, two 2-byte fields at 4-7,
			// the rate count at 8, then that many 1-byte rates from offset 9. The fixed offset 8
			// equals x here, and x += 1 steps past it. Any other mode has a single rate byte at
			// offset 4, and both 2-byte fields stay 0.
			if(params[1] == 0x01) {
				for(int j = 0; j < paramsMode1.length; j++) {
					paramsMode1[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,x,x + 2));
					x += 2;
				}
				rateCount = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,8,9));
				x += 1;
			}else {
				rateCount = 1;
			}
			int[] imgSize = new int[rateCount];
			for(int i = 0; i < imgSize.length; i++) {
				imgSize[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,x,x + 1));
				x += 1;
			}
			// Each 2-byte field is wrapped in a one-element array to fit the ImgParams constructor
			// that 0x8101 also uses.
			ImgParams frameRate = new ImgParams(params[0],params[1],params[2],new int[] {paramsMode1[0]},new int[] {paramsMode1[1]},imgSize);
			accGetImgFrameRateReply(frameRate);
			break;
		}
		case 0x8104:
			accSetImgFrameRateReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3)));
			break;

		case 0x8105:
		{
			int[] gopInfo = new int [5];
			gopInfo[0] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			gopInfo[1] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3));
			// Mode 0 fills only gopInfo[4], from offset 3. Mode 1 fills gopInfo[2] and gopInfo[3]
			// from offsets 3 and 4 and leaves gopInfo[4] at 0, and any other mode leaves all three
			// at 0.
			if(gopInfo[1] == 0) {
				gopInfo[4] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,3,4));
			}else if(gopInfo[1] == 1) {
				for(int i = 3, j = 2; j < gopInfo.length - 1; i++, j++) {
					gopInfo[j] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,i,i + 1));
				}
			}

			accGetRtspGopInfoReply(gopInfo[0],gopInfo[1],gopInfo[2],gopInfo[3],gopInfo[4]);
			break;
		}
		case 0x8106:
			accSetRtspGopInfoReply(ByteUtil.bytesToInt(item_value));
			break;
		case 0x8107:
			/*HRCPP_ACC_Get_Photo_Quality_Reply*/
			getPhotoQualityReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3)));
			break;
		case 0x8108:
			accSetPhotoQualityReply(ByteUtil.bytesToInt(item_value));
			break;
		case 0x8109:
			/*HRCPP_ACC_CmdSwitchToCamera_Reply*/
			accSwitchCameraPreviewReply(ByteUtil.bytesToInt(item_value));
			break;
		case 0x810A:
		{
			/*HRCPP_ACC_GetAccMachineFeature_Ack
			结果(2B)、参数个数(1B)，之后每个参数为：类型(1B)、长度L(1B)、值(L)*/
			AccMachineInfo accMachineInfo = new AccMachineInfo();
			int result = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2));
			int partsNum = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3));
			int typeAndLength[] = new int[2];
			int idx = 3;
			// Example with partsNum 2, entries (type 0, length 4) and (type 6, length 2): the
			// first header sits at 3-4 and its value at 5-8. The second header then sits at 9-10
			// and its value at 11-12.
			for(int i = 0; i < partsNum; i++) {
				for(int  p = 0; p < typeAndLength.length; p++) {
					typeAndLength[p] = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,idx,idx + 1));
					idx = idx + 1;
				}
				byte[] value = Arrays.copyOfRange(item_value,idx,idx + typeAndLength[1]);
				idx += typeAndLength[1];
				// Types outside 0-9 match no case and are skipped. idx has already moved past
				// their value, so later entries still line up.
				switch(typeAndLength[0]) {
					case 0:{
						try {
							accMachineInfo.appVersion = new String(value, "unicodebigunmarked");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}break;
					case 1:{
						accMachineInfo.supportBlackMode = ByteUtil.bytesToInt(value);
					}break;
					case 2:{
						accMachineInfo.supportVideoMode = ByteUtil.bytesToInt(value);
					}break;
					case 3:{
						accMachineInfo.supportTimeLapse = ByteUtil.bytesToInt(value);
					}break;
					case 4:{
						accMachineInfo.supportCapturePhoto = ByteUtil.bytesToInt(value);
					}break;
					case 5:{
						accMachineInfo.supportDisplayTime = ByteUtil.bytesToInt(value);
					}break;
					case 6:{
						accMachineInfo.supportHttpPort = ByteUtil.bytesToInt(value);
					}break;
					case 7:{
						accMachineInfo.supportRtspPort = ByteUtil.bytesToInt(value);
					}break;
					// Types 8 and 9 are decoded as UTF-16 little-endian, unlike the big-endian
					// strings everywhere else in this method.
					case 8:{
						try {
							accMachineInfo.apModel = new String(value, "unicodelittleunmarked");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}break;
					case 9:{
						try {
							accMachineInfo.apVersion = new String(value, "unicodelittleunmarked");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}break;
				}
			}
			// paramCount holds the declared entry count, not the number of entries whose type
			// matched a case.
			accMachineInfo.result = result;
			accMachineInfo.paramCount = partsNum;
			accGetAccMachineInfoReply(accMachineInfo);
			break;
		}
		case 0x810B:
		{
			// The result is 2 bytes at offsets 0-1 and the mode is 1 byte at offset 2.
			int[] usbModeReply = {ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,0,2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value,2,3))};
			switchRvmUsbModeReply(usbModeReply[0], usbModeReply[1]);
			break;
		}
		case 0x810C:
		{
			int eventOrder = ByteUtil.bytesToInt(item_value);
			unsolRvmEventTriggerReply(eventOrder);
			break;
		}
		case 0x810D:
			/*HRCPP_RVM_GetPreEncState_Reply*/
			HRCPP_RVM_GetPreEncStateReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, 3)));
			break;
		case 0x810E:
			/*HRCPP_RVM_SetPreEncState_Reply*/
			HRCPP_RVM_SetPreEncStateReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)));
			break;
		case 0x810F:
			/*HRCPP_RVM_GetPostEncState_Reply*/
			HRCPP_RVM_GetPostEncStateReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)),
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, 3)));
			break;
		case 0x8110:
			/*HRCPP_RVM_SetPostEncState_Reply*/
			HRCPP_RVM_SetPostEncStateReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)));
			break;
		case 0x8111:
			/*HRCPP_RVM_GetStampDisplay_Reply*/
			HRCPP_RVM_GetStampDisplayReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)), 
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, 3)));
			break;
		case 0x8112:
			/*HRCPP_RVM_SetStampDisplay_Reply*/
			HRCPP_RVM_SetStampDisplayReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)));
			break;
		case 0x8113:
			/*HRCPP_RVM_GetVideoSplitTime_Reply*/
			HRCPP_RVM_GetVideoSplitTimeReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)), 
					ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 2, 3)));
			break;
		case 0x8114:
			/*HRCPP_RVM_SetVideoSplitTime_Reply*/
			HRCPP_RVM_SetVideoSplitTimeReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)));
			break;
		case 0x8115:
			/*HRCPP_RVM_SetSystemTime_Reply*/
			HRCPP_RVM_SetSystemTimeReply(ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 2)));
			break;
		case 0x8117:
			/*HRCPP_RVM_Keep_Heartbeat*/
			Logger.error("jdoe", "jdoe callback...");
			// Only the first payload byte is read as the heartbeat state; anything after it is
			// ignored.
			HRCPP_RVM_Keep_Heartbeat(	ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 0, 1))	);
			break;
		case 0x8207:
		{
			// sendResult stays a signed byte, so values above 0x7F reach motoSendContactReply as
			// negative ints; the user number is the 2 bytes at offsets 1-2.
			byte sendResult = item_value[0];
			int userNumber = ByteUtil.bytesToInt(Arrays.copyOfRange(item_value, 1, 3));
			Logger.error("asmith", "send contact result:" + (int) sendResult + ",this is No.:" + userNumber);
			motoSendContactReply(sendResult, userNumber);
			break;
		}

		// Unknown tags are dropped without any log entry.
		default:
			break;
		}
		}catch (ArrayIndexOutOfBoundsException e) {
			// Arrays.copyOfRange throws this when a start offset lies past the payload end. An end
			// offset past it does not throw but pads the copy with zero bytes, so a slightly short
			// payload can decode to zeros instead of failing.
			Logger.error("rvmTest", "协议解析出现数组角标越界异常");
			e.printStackTrace();
		}catch (NullPointerException e) {
			Logger.error("rvmTest", "协议解析出现空指针异常");
			e.printStackTrace();
		}catch (IllegalArgumentException e) {
			// Arrays.copyOfRange throws this when a start offset is greater than its end offset.
			Logger.error("rvmTest", "协议解析出现长度异常");
			e.printStackTrace();
		}catch (NegativeArraySizeException e) {
			// Raised when an int array is sized from a decoded count that is negative, as in the
			// 0x8101 and 0x8103 cases.
			Logger.error("rvmTest", "协议解析出现长度异常");
			e.printStackTrace();
		}
	}

	/**
	 * Receives the whole 0x0209 payload converted as one number.
	 */
	public void motoOnlineReply(int bytesToInt) {
		
	}

	/**
	 * Called for the 0x800C ACK with the whole payload as one number.
	 */
	public void accControlBtBLEScanReply(int bytesToInt) {
		
	}

	/**wifi info
	 * @param wifiInfo			wifi info
	 */
	public void notifyWifiStaScanInfo(AccessoryWifiInfo wifiInfo) {
	}

	/**
	 * Called for the 0x8002 ACK with the whole payload as one number.
	 */
	public void accResetWifiReply(int bytesToInt) {
		
	}

	/**
	 * Called for the 0x8008 ACK with the whole payload as one number.
	 */
	public void accControlWifiStaScanReply(int bytesToInt) {
		
	}

	/**
	 * Called for both the 0x800B ACK and the 0x8010 notify.
	 */
	public void accControlBtBLEModeReply(int bytesToInt) {
		
	}

	/**
	 * Called for 0x800E with the 2-byte result, the 1-byte state and the string formed by every
	 * byte from offset 3.
	 */
	public void accConnectBtBLEReply(int result, int state, String content) {
		
	}

	/**
	 * Called for the 0x8007 ACK with the whole payload as one number.
	 */
	public void accSetWifiApInfoReply(int bytesToInt) {
		
	}

	/**
	 * Called for the 0x8004 ACK with the whole payload as one number.
	 */
	public void accSetWifiModeReply(int bytesToInt) {
		
	}

	/**
	 * Called for 0x8012; version holds the string from offset 3 to the end, whatever len says.
	 */
	public void getAccVersionReply(int type, int len, String version) {
		
	}

	public void motoApplyfloorOrReleaseReply() {

	}
	/**
	 * Receives the two 0x0206 payload bytes sign-extended, so each value lies in -128..127.
	 */
	public void motoButtonPressReply(int result, int type) {
		
	}

	/**
	 * Called for the 0x8001 ACK with the whole payload as one number.
	 */
	public void accControlWifiSwitchReply(int bytesToInt) {
		
	}

	/**
	 * Called for 0x8005; which fields of info are set depends on the mode byte.
	 */
	public void accGetWifiInfoReply(AccessoryWifiInfo info) {

	}

	/**
	 * Called for 0x8006; ssidLen is a byte count, so the decoded ssid has half as many characters.
	 */
	public void accSetWifiConnectInfoReply(int result,int mode, int ssidLen, String ssid) {
	}

	public void accSetBtNameReply(int bytesToInt) {
		
	}

	public void accOperateKeyReply(int bytesToInt) {
		
	}

	/**
	 * Called for 0x8003; wifiMode is every byte from offset 2 read as one number.
	 */
	public void accGetWifiModeReply(int result, int wifiMode) {
		
	}

	/**
	 * Called for 0x8207; result is a signed byte widened to int.
	 */
	public void motoSendContactReply(int result, int seq) {
		
	}

	public void motoMakeCallReply(int result) {
		
	}

	/**
	 * Called for 0x0204 with the 1-byte result and the 4-byte target.
	 */
	public void motoMakeCall(int result, int target) {

	}
	/**
	 * Receives the whole 0x0205 payload as one number.
	 */
	public void motoApplyOrReleaseFloor(int result) {

	}

	/**
	 * Event msgs
	 */
	public void rvmReportBtBLEStatus(DeviceInfo deviceInfo) {
		
	}
	/**
	 * Called for 0x000D; the DeviceInfo status is always -1 here.
	 */
	public void rvmNotifyBtBLEScanInfo(DeviceInfo deviceInfo) {
		
	}
	/**
	 * Called for 0x000A; the first argument is the SSID byte length and the last two are the
	 * 1-byte fields after the SSID.
	 */
	public void accWifiReportWifiStaStatus(int connect, String name,
			int ip, int mac) {
		
	}
	/**
	 * Called for the 0x8009 ACK with the whole payload as one number.
	 */
	public void accNotifyWifiStaScanInfoReply(int ret) {
		
	}
	/**
	 * Called for 0x810A after every declared entry has been read.
	 */
	public void accGetAccMachineInfoReply(AccMachineInfo rawData) {
	}
	/*******************************setting*************************************************/

	public void accSetImgResolutionReply(int accResult, int accSatus){
	};
	/**
	 * Called for 0x8101; the last ImgParams array is null here.
	 */
	public void	accGetImgResolutionReply(ImgParams imgParams){
	};
	public void	accSetImgFrameRateReply(int accResult, int accSatus){
		
	};
	/**
	 * Called for 0x8103; the two 2-byte fields stay 0 unless the mode byte is 1.
	 */
	public void	accGetImgFrameRateReply(ImgParams imgParams){
	};
	public void	accSetRtspGopInfoReply(int accSatus){
	};
	/**
	 * Called for 0x8105; which of the last three values are set depends on the second value, as
	 * decoded above.
	 */
	public void	accGetRtspGopInfoReply(int accResult, int accScene, int accQuality,
			int accGop, int accEncry){
	};
	public void getPhotoQualityReply(int accSatus, int accPhotoQuality){
	};
	public void	accSetPhotoQualityReply(int accSatus){
	};
	public void	accSwitchCameraPreviewReply(int accSatus){
	};
	public void switchRvmUsbModeReply(int result, int mode) {
		
	};
	/**
	 * Receives the whole 0x810C payload as one number.
	 */
	public void unsolRvmEventTriggerReply(int order){
	};

	public void HRCPP_RVM_SetPreEncStateReply(int result) {
		
	};
	public void HRCPP_RVM_GetPreEncStateReply(int result, int stateThumb) {
		
	}
	public void HRCPP_RVM_SetPostEncStateReply(int result) {
		
	};
	public void HRCPP_RVM_GetPostEncStateReply(int result, int stateThumb) {
		
	}
	public void HRCPP_RVM_SetStampDisplayReply(int result) {
		
	};
	public void HRCPP_RVM_GetStampDisplayReply(int result, int i) {
		
	}
	public void HRCPP_RVM_SetVideoSplitTimeReply(int result) {
		
	}
	public void HRCPP_RVM_GetVideoSplitTimeReply(int result, int i) {
		
	}
	public void HRCPP_RVM_SetSystemTimeReply(int result) {
		
	}
	/**
	 * Called for 0x8117 with the first payload byte only.
	 */
	public void HRCPP_RVM_Keep_Heartbeat(int state) {
		
	}
	/**
	 * Called for 0x8015 with the 2-byte result, the fixed-width 17-character name and the byte at
	 * offset 36.
	 */
	public void HRCPP_RVM_GetBleBatteryReply(int  battery_result2,String devBtbleName,int devBtbleBattery) {
		
	}
}
