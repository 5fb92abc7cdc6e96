/*
 * Logs decoded PNAS protocol messages by reading the public fields of a message object through
 * reflection and turning each recognised information element into readable text. The static
 * printLog hands the message to one shared instance. That instance compares the message's own
 * level with a threshold fixed at three by the constructor. If the message passes, it logs the
 * class name, then the header, then one "field:value" line for each public field whose formatted
 * text is not empty. Formatting runs through printBaseIEI, which dispatches on runtime type to the
 * typed printIEI overloads. Nested elements such as audio or video descriptions call further
 * overloads. ESN bodies and group or regroup information are logged straight away as blocks of
 * their own instead of being returned as text. An exception while reading or formatting one field
 * is caught and ignored, so the remaining fields still print.
 */
package com.syvivel.pnas.message.pnaslog;

import com.syvivel.pnas.message.msg.ESN_Authenticate;
import com.syvivel.pnas.message.msg.ESN_Authorization;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_GROUP_AFFILIATION_LIST;
import com.syvivel.pnas.message.msg.PNAS_HEADER;
import com.syvivel.pnas.message.msg.PNAS_IE_AMR_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_AMR_WB_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioCodecCapability;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_CLIENT_VERSION;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUM_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV2;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV4;
import com.syvivel.pnas.message.msg.PNAS_IE_CONTENT_TYPE;
import com.syvivel.pnas.message.msg.PNAS_IE_CallAttribute;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_EVS_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_ID_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_INFORMATION;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_NAME;
import com.syvivel.pnas.message.msg.PNAS_IE_Gprs_Timer;
import com.syvivel.pnas.message.msg.PNAS_IE_H264Param;
import com.syvivel.pnas.message.msg.PNAS_IE_IpAddress;
import com.syvivel.pnas.message.msg.PNAS_IE_MESSAGE_CONFIG_ITEM;
import com.syvivel.pnas.message.msg.PNAS_IE_MESSAGE_CONFIG_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_MESSAGE_CONTAINER;
import com.syvivel.pnas.message.msg.PNAS_IE_REGROUP_INFORMATION;
import com.syvivel.pnas.message.msg.PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;
import com.syvivel.pnas.message.msg.PNAS_IE_TERMINAL_TYPE;
import com.syvivel.pnas.message.msg.PNAS_IE_UE_PROPERTY;
import com.syvivel.pnas.message.msg.PNAS_IE_USER_NAME;
import com.syvivel.pnas.message.msg.PNAS_IE_VIDEO_ATTRIBUTE;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoCodecCapability;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnastoolkits.PnasToolKits;
import com.syvivel.utils.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class PnasLog {
    /**
     * Levels checked against logPrintLevel. A message prints only when its level is at least the
     * threshold. With the default threshold of LOGLEVELTHREE, levels one and two are dropped and
     * levels three to six are printed.
     */
    public static final int LOGLEVELONE = 1;
    public static final int LOGLEVELTWO = 2;
    public static final int LOGLEVELTHREE = 3;
    public static final int LOGLEVELFOUR = 4;
    public static final int LOGLEVELFIVE = 5;
    public static final int LOGLEVELSIX = 6;

    /**
     * Tag passed as the first argument of every Logger.log call in this class.
     */
    private static final String THIS_FILE = "PnasLog";

    /**
     * Minimum level a message needs to be printed. It is assigned once in the constructor and is
     * final, so an instance cannot change it afterwards.
     */
    private final int logPrintLevel;

    /**
     * Shared instance used by the static printLog entry point. It is created when the class loads,
     * so its threshold is always the constructor default of three.
     */
    private static final PnasLog singlePnaslog = new PnasLog();

    /**
     * Static entry point that reads the level carried on the message itself and passes it to the
     * shared instance. A null message throws NullPointerException at the field read, before any
     * logging.
     */
    public static void printLog(PNASMsg pnasMsg)
    {
        int logLevel = pnasMsg.logLevel;
        singlePnaslog.printLog(logLevel, pnasMsg);
    }

    /**
     * 打印日志接口
     * @param nlogLevel
     * @param pnasMsg
     */
    public void printLog(int nlogLevel, PNASMsg pnasMsg)
    {
        // A level equal to the threshold passes. With threshold 3, level 2 returns here and level
        // 3 goes on to print.
        if(nlogLevel < logPrintLevel)
        {
            return;
        }

        printMsg(pnasMsg);
    }

    /**
     * Logs an ESN body as a block. First comes the class name with an opening brace, then one
     * indented "name:value" line for each public field that formats to non-empty text, then a
     * closing brace line. Nothing is returned, so the field that held this body gets no line of
     * its own.
     */
    private void printESNBody(Object objBody)
    {
        Class cName = objBody.getClass();
        // getFields returns only public fields, inherited public ones included. Non-public fields
        // of the body are never printed.
        Field [] fieldInfo = cName.getFields();
        Logger.log(THIS_FILE, cName.getName()+":{");
        for (Field field : fieldInfo) {

            String fName = field.getName();
            try {
                // Reading the field or formatting its value may throw, for example on a null
                // string inside an element. The empty catch below then skips only this field and
                // the loop goes on.
                Object ieiObj = field.get(objBody);
                String strIEIInfo = printBaseIEI(ieiObj);
                // Empty text means the value is null, of an unhandled type, or marked unused, so
                // no line is written for it.
                if(!"".equals(strIEIInfo))
                {
                    String strLog = "   "+fName+":"+strIEIInfo;
                    Logger.log(THIS_FILE, strLog);
                }

            } catch (Exception e) {

            }
        }
        Logger.log(THIS_FILE, "     }");

    }

    /**
     * Turns one field value into display text by testing its runtime type against a fixed chain of
     * element classes in order; the first match wins. It returns an empty string for null, for
     * types not in the chain, and for matched elements whose bitUse flag is false. The ESN,
     * group-information and regroup-information branches log directly and leave the result empty.
     */
    private String printBaseIEI(Object objIEI)
    {
        String strInfo = "";
        if(objIEI instanceof PNAS_IE_COMMON_TLV)
        {
            PNAS_IE_COMMON_TLV ieiTLv = (PNAS_IE_COMMON_TLV)objIEI;
            // A TLV is shown only when it is marked used and has a positive declared length. The
            // length then chooses among hex, decimal integer and text forms.
            if(ieiTLv.bitUse && ieiTLv.msgLength > 0)
            {
                // The hex form is taken when either the declared length or the array length is 1.
                // Only the first entry is shown: a first entry of 10 prints as 0xa.
                if(1 == ieiTLv.msgLength || 1 == ieiTLv.msgValue.length)
                {
                    strInfo = String.format("0x%x", ieiTLv.msgValue[0]);
                }else if(4 == ieiTLv.msgLength || 4 == ieiTLv.msgValue.length)
                {
                    // A four-entry value is combined into one int by PnasToolKits.bytes2Int and
                    // shown in decimal. The byte order is whatever that helper uses.
                    int dwValue  = PnasToolKits.bytes2Int(ieiTLv.msgValue);
                    strInfo = String.format("%d", dwValue);
                }else
                {
                    // Any other length is decoded as text from the first msgLength entries. A
                    // msgLength larger than the array throws, and the caller's catch then drops
                    // the field.
                    strInfo = new String(ieiTLv.msgValue, 0, ieiTLv.msgLength);
                }
            }
        }else if(objIEI instanceof PNAS_IE_COMMON_TV)
        {
            PNAS_IE_COMMON_TV ieiTV = (PNAS_IE_COMMON_TV)objIEI;
            if(ieiTV.bitUse)
            {
                // Masking with 0xff shows the value as unsigned 8 bits: a stored -1 prints as 0xff
                // rather than 0xffffffff.
                strInfo = String.format("0x%x", ieiTV.msgValue&0xff);
            }
        }else if(objIEI instanceof PNAS_IE_COMMON_TV2)
        {
            PNAS_IE_COMMON_TV2 ieiTV2 = (PNAS_IE_COMMON_TV2)objIEI;
            if(ieiTV2.bitUse)
            {
                // Same idea for 16 bits: a stored -2 prints as 0xfffe.
                strInfo = String.format("0x%x", ieiTV2.msgValue&0xffff);
            }
        }else if(objIEI instanceof PNAS_IE_COMMON_BCD_NUMBER)
        {
            PNAS_IE_COMMON_BCD_NUMBER ieiAddr = (PNAS_IE_COMMON_BCD_NUMBER)objIEI;
            if(ieiAddr.msgLength > 0 && ieiAddr.bitUse)
            {
                // A BCD number becomes text built from its first msgLength entries. Unlike the TLV
                // branch, it has no single-value or integer form.
                strInfo = new String(ieiAddr.msgNumbers, 0, ieiAddr.msgLength);
            }
        }else if(objIEI instanceof PNAS_IE_Server_URI){
            PNAS_IE_Server_URI serverUri = (PNAS_IE_Server_URI)objIEI;
            if(serverUri.bitUse){
                // This branch and most that follow check bitUse before calling a typed overload.
                // The overloads can therefore assume a used element, and several of them repeat
                // the check themselves.
                strInfo = printIEI(serverUri);
            }
        }else if(objIEI instanceof PNAS_IE_AudioDescription){
            PNAS_IE_AudioDescription audioDest = (PNAS_IE_AudioDescription)objIEI;
            if(audioDest.bitUse){
                strInfo = printIEI(audioDest);
            }
        }
        else if(objIEI instanceof PNAS_IE_VideoDescription){
            PNAS_IE_VideoDescription videoDest = (PNAS_IE_VideoDescription)objIEI;
            if(videoDest.bitUse){
                strInfo = printIEI(videoDest);
            }
        }else if(objIEI instanceof PNAS_IE_Gprs_Timer){
            PNAS_IE_Gprs_Timer gprsTimer = (PNAS_IE_Gprs_Timer)objIEI;
            if(gprsTimer.bitUse){
                strInfo = printIEI(gprsTimer);
            }
        }else if(objIEI instanceof PNAS_IE_CallAttribute){
            PNAS_IE_CallAttribute callAttr = (PNAS_IE_CallAttribute)objIEI;
            if(callAttr.bitUse){
                strInfo = printIEI(callAttr);
            }
        }else if(objIEI instanceof PNAS_IE_AudioCodecCapability){
            PNAS_IE_AudioCodecCapability audioCodecCapability = (PNAS_IE_AudioCodecCapability)objIEI;
            if(audioCodecCapability.bitUse){
                strInfo = printIEI(audioCodecCapability);
            }
        }else if(objIEI instanceof PNAS_IE_VideoCodecCapability){
            PNAS_IE_VideoCodecCapability videoCodecCapability = (PNAS_IE_VideoCodecCapability)objIEI;
            if(videoCodecCapability.bitUse){
                strInfo = printIEI(videoCodecCapability);
            }
        }else if(objIEI instanceof PNAS_IE_MESSAGE_CONTAINER){
            PNAS_IE_MESSAGE_CONTAINER ieMsgContainer = (PNAS_IE_MESSAGE_CONTAINER)objIEI;
            if(ieMsgContainer.bitUse){
                strInfo = printIEI(ieMsgContainer);
            }
        }else if(objIEI instanceof PNAS_IE_CONTENT_TYPE){
            PNAS_IE_CONTENT_TYPE pnasIeContentType = (PNAS_IE_CONTENT_TYPE)objIEI;
            if(pnasIeContentType.bitUse){
                strInfo = printIEI(pnasIeContentType);
            }
        }
        else if(objIEI instanceof PNAS_IE_CallId){
            PNAS_IE_CallId callId = (PNAS_IE_CallId)objIEI;
            if(callId.bitUse){
                strInfo = printIEI(callId);
            }
        }
        else if(objIEI instanceof String){
            String strValue = (String)objIEI;
            if(strValue != null && strValue.length() > 0){
                // Strings pass through unchanged when non-empty. A null value never reaches this
                // branch, because instanceof is false for null.
                strInfo = strValue;
            }
        }
        else if(objIEI instanceof ArrayList){
            // Lists are formatted without any bitUse check. The cast is unchecked, and the list
            // overload skips entries that are neither String nor config items.
            ArrayList<Object> ArrList = (ArrayList<Object>)objIEI;
            strInfo = printIEI(ArrList);
        }
        else if(objIEI instanceof PNAS_IE_MESSAGE_CONFIG_LIST){
            PNAS_IE_MESSAGE_CONFIG_LIST pnasIeMessageConfigList = (PNAS_IE_MESSAGE_CONFIG_LIST)objIEI;
            if(pnasIeMessageConfigList.bitUse){
                strInfo = printIEI(pnasIeMessageConfigList);
            }
        }
        else if(objIEI instanceof PNAS_IE_USER_NAME){
            PNAS_IE_USER_NAME userName = (PNAS_IE_USER_NAME)objIEI;
            if(userName.msgLength > 0 && userName.bitUse)
            {
                if(1 == userName.msgLength)
                {
                    // A one-entry user name is shown as the decimal value of that entry. Longer
                    // names are decoded as text from their first msgLength entries.
                    strInfo = String.format("%d", userName.msgValue[0]);
                }else
                {
                    strInfo = new String(userName.msgValue, 0, userName.msgLength);
                }
            }
        }
        else if(objIEI instanceof PNAS_IE_IpAddress){
            PNAS_IE_IpAddress ipAddress = (PNAS_IE_IpAddress)objIEI;
            if(ipAddress.bitUse){
                strInfo = printIEI(ipAddress);
            }
        }else if(objIEI instanceof PNAS_IE_Server_URI_Include_URI_Type){
            PNAS_IE_Server_URI_Include_URI_Type serverUri = (PNAS_IE_Server_URI_Include_URI_Type)objIEI;
            if(serverUri.bitUse){
                strInfo = printIEI(serverUri);
            }
        }else if((objIEI instanceof ESN_Authenticate)){
            // ESN bodies are not returned as text. They are logged at once as a block, and strInfo
            // stays empty, so the caller writes no line naming this field.
            ESN_Authenticate esnObj = (ESN_Authenticate)objIEI;
            if(esnObj.bitUse){
                printESNBody(esnObj);
            }
        }else if((objIEI instanceof ESN_Authorization)){
            ESN_Authorization esnObj = (ESN_Authorization)objIEI;
            if(esnObj.bitUse){
                printESNBody(esnObj);
            }
        }else if(objIEI instanceof PNAS_IE_COMMON_BCD_NUMBER_STR){
            PNAS_IE_COMMON_BCD_NUMBER_STR bcdNumberStr = (PNAS_IE_COMMON_BCD_NUMBER_STR)objIEI;
            if(bcdNumberStr.bitUse){
                strInfo = printIEI(bcdNumberStr);
            }
        }else if(objIEI instanceof PNAS_IE_GROUP_ID_BCD_NUMBER){
            PNAS_IE_GROUP_ID_BCD_NUMBER bcdNumberStr = (PNAS_IE_GROUP_ID_BCD_NUMBER)objIEI;
            if(bcdNumberStr.bitUse){
                strInfo = printIEI(bcdNumberStr);
            }
        }else if(objIEI instanceof PNAS_IE_GROUP_BCD_NUMBER){
            PNAS_IE_GROUP_BCD_NUMBER bcdNumberStr = (PNAS_IE_GROUP_BCD_NUMBER)objIEI;
            if(bcdNumberStr.bitUse){
                strInfo = printIEI(bcdNumberStr);
            }
        }else if(objIEI instanceof PNAS_IE_GROUP_NAME){
            PNAS_IE_GROUP_NAME NAME = (PNAS_IE_GROUP_NAME)objIEI;
            if(NAME.bitUse){
                strInfo = printIEI(NAME);
            }
        }else if(objIEI instanceof PNAS_IE_GROUP_INFORMATION){
            PNAS_IE_GROUP_INFORMATION groupInfo = (PNAS_IE_GROUP_INFORMATION) objIEI;
            if(groupInfo.bitUse){
                // Group information is logged as its own marked block through printObject. The
                // returned text stays empty, so no "field:value" line follows it.
                printObject(groupInfo);
            }
        }else if(objIEI instanceof PNAS_IE_COMMON_BCD_NUM_LIST){
            PNAS_IE_COMMON_BCD_NUM_LIST BCDNumList = (PNAS_IE_COMMON_BCD_NUM_LIST) objIEI;
            if(BCDNumList.bitUse){
               ArrayList<String> arrBcdNumList = BCDNumList.bcdNumList;
               // The BCD list goes back through printBaseIEI, where the ArrayList branch formats
               // it as entries such as "L0=x L1=y ".
               strInfo = printBaseIEI(arrBcdNumList);
            }
        }else if(objIEI instanceof PNAS_IE_REGROUP_INFORMATION){
            PNAS_IE_REGROUP_INFORMATION regroupInfo = (PNAS_IE_REGROUP_INFORMATION) objIEI;
            if(regroupInfo.bitUse){
                printObject(regroupInfo);
            }
        }else if(objIEI instanceof PNAS_GROUP_AFFILIATION_LIST){
            PNAS_GROUP_AFFILIATION_LIST affiList = (PNAS_GROUP_AFFILIATION_LIST) objIEI;
            if(affiList.bitUse){
                 // The affiliation list is also passed back through printBaseIEI, so its format
                 // depends on the runtime type of affiGroupList.
                 strInfo = printBaseIEI(affiList.affiGroupList);
            }
        }else if(objIEI instanceof PNAS_IE_CLIENT_VERSION){
            PNAS_IE_CLIENT_VERSION cversion = (PNAS_IE_CLIENT_VERSION)objIEI;
            if(cversion.bitUse){
                strInfo = printIEI(cversion);
            }
        }else if(objIEI instanceof PNAS_IE_TERMINAL_TYPE){
            PNAS_IE_TERMINAL_TYPE terminalType = (PNAS_IE_TERMINAL_TYPE)objIEI;
            if(terminalType.bitUse){
                strInfo = printIEI(terminalType);
            }
        }else if(objIEI instanceof PNAS_IE_COMMON_TV4){
            PNAS_IE_COMMON_TV4 tv4 = (PNAS_IE_COMMON_TV4)objIEI;
            if(tv4.bitUse){
                // TV4 values are delegated like the others, but the overload prints them in plain
                // decimal, unlike the hex of TV and TV2.
                strInfo = printIEI(tv4);
            }
        }else if(objIEI instanceof PNAS_IE_UE_PROPERTY){
            PNAS_IE_UE_PROPERTY UeIe = (PNAS_IE_UE_PROPERTY)objIEI;
            if(UeIe.bitUse){
                strInfo = printIEI(UeIe);
            }
        }

        // Branches that did not match, or found bitUse false, leave this as the empty string set
        // at the start.
        return strInfo;
    }

    /**
     * Logs each formatted public field of an element as an indented "name:value" line. Group and
     * regroup information are wrapped between begin and end marker lines; any other type gets
     * fields only, with no markers.
     */
    private void printObject(Object obj)
    {
        Class clazz = obj.getClass();

        // nFlag records which opening marker was written, so the matching closing line can be
        // chosen after the loop: 0 means none, 1 group information, 2 regroup information.
        int nFlag = 0;

        if(obj instanceof PNAS_IE_GROUP_INFORMATION){
            Logger.log(THIS_FILE, "PNAS_IE_GROUP_INFORMATION---begin---");
            nFlag = 1;

        }else if(obj instanceof PNAS_IE_REGROUP_INFORMATION){
            Logger.log(THIS_FILE, "PNAS_IE_REGROUP_INFORMATION---begin---");
            nFlag = 2;
        }

        Field [] fieldInfo = clazz.getFields();
        for (Field field : fieldInfo) {

            String fName = field.getName();

            try {
                Object ieiObj = field.get(obj);
                // Formatting recurses through printBaseIEI. A field that is itself group
                // information therefore logs its own nested block before the outer loop continues.
                String strIEIInfo = printBaseIEI(ieiObj);
                if(!"".equals(strIEIInfo))
                {
                    String strLog = "  "+fName+":"+strIEIInfo;
                    Logger.log(THIS_FILE, strLog);
                }
            } catch (Exception e) {

            }
        }

        if(nFlag == 1){
            Logger.log(THIS_FILE, "PNAS_IE_GROUP_INFORMATION---end---");
        }else if(nFlag == 2){
            // The regroup closing line differs from the group one, so log searches for "---end---"
            // match only group blocks.
            Logger.log(THIS_FILE, "PNAS_IE_REGROUP_INFORMATION------");
        }


    }

    /**
     * terminalValue is appended only when non-null and non-empty. A type of 2 with value "x" gives
     * "Terminal Type=2 Terminal Value=x", and a type alone gives just "Terminal Type=2".
     */
    private String printIEI(PNAS_IE_TERMINAL_TYPE terminalType){
        StringBuilder builder = new StringBuilder();
        if (terminalType.bitUse) {
            builder.append("Terminal Type=" + terminalType.terminalType);
            if(terminalType.terminalValue != null && terminalType.terminalValue.length() > 0){
                builder.append(" Terminal Value=" + terminalType.terminalValue);
            }
        }
        return builder.toString();
    }

    private String printIEI(PNAS_IE_UE_PROPERTY UeIe){
        // Returns the flag as text behind a fixed label, or empty when the element is unused.
        return UeIe.bitUse ? "useUDPTransport is:" + UeIe.useUDPTransport: "";
    }
    private String printIEI(PNAS_IE_COMMON_TV4 tv4){
        // Concatenation with "" gives the value in plain decimal, with no masking.
        return tv4.bitUse ? tv4.msgValue + ""  : "";
    }
    private String printIEI(PNAS_IE_CLIENT_VERSION cVersion){
        StringBuilder builder = new StringBuilder();
        if (cVersion.bitUse) {
            builder.append("Product Family=" + cVersion.clientVersionPF
                    + " cv1=" + cVersion.clientVersion1
                    + " cv2=" + cVersion.clientVersion2
                    + " cv3=" + cVersion.clientVersion3
                    + " cv4=" + cVersion.clientVersion4);
        }
        return builder.toString();
    }
    /**
     * This overload does not check bitUse, because printBaseIEI checks it before calling. An empty
     * strMsgValue gives empty text, so no line is logged.
     */
    private String printIEI(PNAS_IE_COMMON_BCD_NUMBER_STR bcdNumStr){
        StringBuilder builder = new StringBuilder();
        if (bcdNumStr.strMsgValue.length() > 0) {
            builder.append("subscriberNumber=" + bcdNumStr.strMsgValue);
        }
        return builder.toString();
    }
    private String printIEI(PNAS_IE_GROUP_BCD_NUMBER groupBcdNumStr){
        StringBuilder builder = new StringBuilder();
        // Group number, group ID number and group name all follow one pattern: a fixed label plus
        // the string, and only when used and non-empty.
        if (groupBcdNumStr.bitUse && groupBcdNumStr.strMsgValue.length() > 0) {
            builder.append("groupNumber=" + groupBcdNumStr.strMsgValue);
        }
        return builder.toString();
    }
    private String printIEI(PNAS_IE_GROUP_ID_BCD_NUMBER groupIdBcdNumberStr){
        StringBuilder builder = new StringBuilder();
        if (groupIdBcdNumberStr.bitUse && groupIdBcdNumberStr.strMsgValue.length() > 0) {
            builder.append("groupIdNumber=" + groupIdBcdNumberStr.strMsgValue);
        }
        return builder.toString();
    }

    private String printIEI(PNAS_IE_GROUP_NAME GROUP_NAME){
        StringBuilder builder = new StringBuilder();
        if (GROUP_NAME.bitUse && GROUP_NAME.strMsgValue.length() > 0) {
            builder.append("groupName=" + GROUP_NAME.strMsgValue);
        }
        return builder.toString();
    }

    /**
     * Builds "L<i>=<value> " for each string entry and "Item<i>=<item> " for each config item. The
     * index is the position in the whole list, so skipped entries leave gaps: the list ["a", 5,
     * "b"] gives "L0=a L2=b ". An empty list gives empty text.
     */
    private String printIEI(ArrayList<Object> ArrList)
    {
        StringBuilder builder = new StringBuilder();
        String strInfo = null;
        int nCount = ArrList.size();
        for(int i = 0; i < nCount; i++){
            Object obj = ArrList.get(i);

            if(obj instanceof String){

                strInfo = "L"+i+"="+obj+" ";
            }

            else if(obj instanceof PNAS_IE_MESSAGE_CONFIG_ITEM){
                strInfo = "Item"+i+"="+printIEI((PNAS_IE_MESSAGE_CONFIG_ITEM)obj)+" ";
            }
            else {
                continue;
            }
            builder.append(strInfo);
        }
        return builder.toString();
    }

    /**
     * Joins the items with semicolons. Items with status 1 and description "ok", then status 2
     * with no description, give "Item0=statusCode=1 description=ok;Item1=statusCode=2 ;". An empty
     * list yields empty text, so no line is logged.
     */
    private String printIEI(PNAS_IE_MESSAGE_CONFIG_LIST ieiMessageConfigList)
    {
        StringBuilder builder = new StringBuilder();
        int len = ieiMessageConfigList.statusMessageConfigItemList.size();
        if(len > 0){
            for(int i = 0 ; i < len; i ++){
                String info = printIEI(ieiMessageConfigList.statusMessageConfigItemList.get(i));
                builder.append("Item"+i+"="+info+";");
            }
        }
        return builder.toString();
    }

    private String printIEI(PNAS_IE_MESSAGE_CONFIG_ITEM ieiMessageConfigItem)
    {
            StringBuilder builder = new StringBuilder();
            // The status code is always written, even when zero; the description follows only when
            // non-null and non-empty.
            builder.append("statusCode=" + ieiMessageConfigItem.statusCodeByte + " ");
            if(ieiMessageConfigItem.descriptionStr != null && ieiMessageConfigItem.descriptionStr.length() > 0){
                builder.append("description=" + ieiMessageConfigItem.descriptionStr);
            }
            return builder.toString();
    }

    private String printIEI(PNAS_IE_CallId ieiCallId)
    {
        String info = "";
        // A call ID of zero counts as absent and yields empty text. Any other value is shown in
        // hex.
        if(ieiCallId.outerCallIdValue != 0){
            info = String.format("0x%x", ieiCallId.outerCallIdValue&0xFFFFFFFF);
        }
        return info;
    }

    private String printIEI(PNAS_IE_CONTENT_TYPE contentType){
        // Both parts are printed unconditionally, whatever their values; the bitUse check happened
        // in printBaseIEI.
        return "msgType="+contentType.msgType + " msgCharset="+contentType.msgCharset;
    }

    private String printIEI(PNAS_IE_MESSAGE_CONTAINER jsonMessage)
    {
        String info = "";
        if(jsonMessage.msgValue != null && jsonMessage.msgValue.length > 0)
        {
            // A one-entry container is shown as the decimal value of that entry. Longer ones are
            // decoded as text from the whole array. A null or empty array gives empty text.
            if(1 == jsonMessage.msgValue.length)
            {
                info = String.format("%d", jsonMessage.msgValue[0]);;
            }else
            {
                info = new String(jsonMessage.msgValue);
            }
        }

        return info;
    }

    /**
     * Each sub-part is included only when its own bitUse is set and its text is non-empty. Parts
     * appear as "<label> <text>; " in the order codec list, H264, H265.
     */
    private String printIEI(PNAS_IE_VideoCodecCapability videoCodecCapability)
    {
        StringBuilder builder = new StringBuilder();
        if(videoCodecCapability.SupportedVideoCodecList.bitUse)
        {
            String strInfoESetList = printIEI(videoCodecCapability.SupportedVideoCodecList);
            if(strInfoESetList.length() > 0)
            {
                builder.append("SupportedVideoCodecList "+strInfoESetList+"; ");
            }
        }

        if(videoCodecCapability.H264Parameter.bitUse){
            String strH264Info = printIEI(videoCodecCapability.H264Parameter);
            if(strH264Info.length() > 0)
            {
                builder.append("H264Param "+strH264Info+"; ");
            }
        }

        if(videoCodecCapability.H265Parameter.bitUse){
            String strH265Info = printIEI(videoCodecCapability.H265Parameter);
            if(strH265Info.length() > 0)
            {
                builder.append("H265Param "+strH265Info+"; ");
            }
        }

        return builder.toString();
    }

    /**
     * A flag is shown only when it equals exactly 1; any other value, including other nonzero
     * ones, is left out. The codec-list formatters instead show any nonzero flag. Labels such as
     * Rate15 to Rate30 are the code's fixed names for bitFrameRate1 to bitFrameRate4.
     */
    private String printIEI(PNAS_IE_H264Param h264Param)
    {
        StringBuilder builder = new StringBuilder();

        if(1 == h264Param.bitFrameRate1){
            builder.append("Rate15="+h264Param.bitFrameRate1+" ");
        }

        if(1 == h264Param.bitFrameRate2){
            builder.append("Rate20="+h264Param.bitFrameRate2+" ");
        }
        if(1 == h264Param.bitFrameRate3){
            builder.append("Rate25="+h264Param.bitFrameRate3+" ");
        }
        if(1 == h264Param.bitFrameRate4){
            builder.append("Rate30="+h264Param.bitFrameRate4+" ");
        }

        if(1 == h264Param.bit1920x1088){
            builder.append("1920x1088)="+h264Param.bit1920x1088+" ");
        }
        if(1 == h264Param.bit1280x720){
            builder.append("1280x720="+h264Param.bit1280x720+" ");
        }
        if(1 == h264Param.bit1024x768){
            builder.append("1024x768="+h264Param.bit1024x768+" ");
        }

        if(1 == h264Param.bit800x600){
            builder.append("800x600="+h264Param.bit800x600+" ");
        }

        if(1 == h264Param.bit176x144){
            builder.append("176x144="+h264Param.bit176x144+" ");
        }
        if(1 == h264Param.bit352x288){
            builder.append("352x288="+h264Param.bit352x288+" ");
        }
        if(1 == h264Param.bit640x480){
            builder.append("640x480="+h264Param.bit640x480+" ");
        }

        if(1 == h264Param.bit320x240){
            builder.append("320x240="+h264Param.bit320x240+" ");
        }
        if(1 == h264Param.bit720x576){
            builder.append("720x576="+h264Param.bit720x576+" ");
        }
        if(1 == h264Param.bit704x576){
            builder.append("704x576="+h264Param.bit704x576+" ");
        }

        return builder.toString();
    }

    /**
     * Nonzero codec flags are shown with their value. With bitH264 = 1, bitH265 = 2 and the rest
     * zero, the result is "H264=1 H265=2 ".
     */
    private String printIEI(PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST videoCodecList)
    {
        StringBuilder builder = new StringBuilder();

        if(0 != videoCodecList.bitVp8){
            builder.append("Vp8="+videoCodecList.bitVp8+" ");
        }

        if(0 != videoCodecList.bitH264){
            builder.append("H264="+videoCodecList.bitH264+" ");
        }
        if(0 != videoCodecList.bitMpeg4){
            builder.append("Mpeg4="+videoCodecList.bitMpeg4+" ");
        }
        if(0 != videoCodecList.bitH263){
            builder.append("H263="+videoCodecList.bitH263+" ");
        }
        if(0 != videoCodecList.bitH265){
            builder.append("H265="+videoCodecList.bitH265+" ");
        }


        return builder.toString();
    }

    /**
     * Same structure as the video capability: codec list, then AMR, then AMR-WB, each included
     * only when used and non-empty.
     */
    private String printIEI(PNAS_IE_AudioCodecCapability audioCodecCapability)
    {
        StringBuilder builder = new StringBuilder();
        if(audioCodecCapability.SupportedAudioCodecList.bitUse)
        {
            String strInfoESetList = printIEI(audioCodecCapability.SupportedAudioCodecList);
            if(strInfoESetList.length() > 0)
            {
                builder.append("SupportedAudioCodecList "+strInfoESetList+"; ");
            }
        }

        if(audioCodecCapability.AmrParam.bitUse){
            String strAmrInfo = printIEI(audioCodecCapability.AmrParam);
            if(strAmrInfo.length() > 0)
            {
                builder.append("AmrParam "+strAmrInfo+"; ");
            }
        }

        if(audioCodecCapability.amrWbParam.bitUse){
            String strAmrInfo = printIEI(audioCodecCapability.amrWbParam);
            if(strAmrInfo.length() > 0)
            {
                builder.append("strAmrWbParam "+strAmrInfo+"; ");
            }
        }

        return builder.toString();
    }

    /**
     * Nonzero audio codec flags are shown with their value. bitUmtsAmr appears under the shorter
     * label "Amr".
     */
    private String printIEI(PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST audioCodecList)
    {
        StringBuilder builder = new StringBuilder();

        if(0 != audioCodecList.bitNvoc){
            builder.append("Nvoc="+audioCodecList.bitNvoc+" ");
        }

        if(0 != audioCodecList.bitUmtsAmr){
            builder.append("Amr="+audioCodecList.bitUmtsAmr+" ");
        }
        if(0 != audioCodecList.bitAmbe){
            builder.append("Ambe="+audioCodecList.bitAmbe+" ");
        }
        if(0 != audioCodecList.bitAmrWb){
            builder.append("AmrWb="+audioCodecList.bitAmrWb+" ");
        }
        if(0 != audioCodecList.bitEvs){
            builder.append("Evs="+audioCodecList.bitEvs+" ");
        }


        return builder.toString();
    }

    /**
     * Zero fields are left out, so a timer with both fields zero gives empty text and no log line,
     * even when it is marked used.
     */
    private String printIEI(PNAS_IE_Gprs_Timer gprsTimer){
        StringBuilder builder = new StringBuilder();

        if(0 != gprsTimer.timeUnit){
            builder.append("timeUnit="+gprsTimer.timeUnit+" ");
        }

        if(0 != gprsTimer.timeValue){
            builder.append("timeValue="+gprsTimer.timeValue+" ");
        }

        return builder.toString();
    }
    /**
     * Only nonzero attributes appear. Emergency = 1 and Floor = 1 with the rest zero give
     * "Emergency=1 Floor=1 ".
     */
    private String printIEI(PNAS_IE_CallAttribute callAttr){
        StringBuilder builder = new StringBuilder();

        if(0 != callAttr.bEmergency){
            builder.append("Emergency="+callAttr.bEmergency+" ");
        }

        if(0 != callAttr.bPreOccupied){
            builder.append("PreOccupied="+callAttr.bPreOccupied+" ");
        }
        if(0 != callAttr.bE2EE){
            builder.append("E2EE="+callAttr.bE2EE+" ");
        }
        if(0 != callAttr.bFloor){
            builder.append("Floor="+callAttr.bFloor+" ");
        }

        if(0 != callAttr.bAnswer){
            builder.append("Answer="+callAttr.bAnswer+" ");
        }

        if(0 != callAttr.bFloorReq){
            builder.append("FloorReq="+callAttr.bFloorReq+" ");
        }

        return builder.toString();
    }

    private String printIEI(PNAS_IE_AudioDescription audioDescription){
        StringBuilder builder = new StringBuilder();
        // The embedded address is formatted without checking its bitUse. It is included whenever
        // its IPV4 string is non-empty.
        String ip = printIEI(audioDescription.IpAddress);
        if(ip.length() > 0) {
            builder.append("IP " + ip + "; ");
        }
        // Masking with 0xFFFF reads the port as unsigned 16 bits: a stored -1 becomes 65535. A
        // port of 0 is treated as absent.
        int nPort = (int) (audioDescription.usPort&0xFFFF);
        if(nPort > 0){
            builder.append("Port=" + nPort + "; ");
        }
        if(audioDescription.SupportedAudioCodecList.bitUse){
            String strCodecList = printIEI(audioDescription.SupportedAudioCodecList);
            if(strCodecList.length() > 0) {
                builder.append("SupportedAudioCodecList " + strCodecList + "; ");
            }
        }
        // The priority appears here only when used and positive. The final block repeats it
        // whenever the element is used, even at zero. A used priority of 3 therefore appears
        // twice, and a used priority of 0 appears once at the end.
        if(audioDescription.audioCodecPrio.bitUse && audioDescription.audioCodecPrio.codecListPriority > 0){
            builder.append("AudioCodecListPriority " + audioDescription.audioCodecPrio.codecListPriority + "; ");
        }
        if(audioDescription.AmrParam.bitUse){
            String strAmrParam = printIEI(audioDescription.AmrParam);
            if(strAmrParam.length() > 0) {
                builder.append("AmrParam " + strAmrParam + "; ");
            }
        }
        if(audioDescription.amrWbParam.bitUse){
            String strAmrWbParam = printIEI(audioDescription.amrWbParam);
            if(strAmrWbParam.length() > 0) {
                builder.append("AmrWbParam " + strAmrWbParam + "; ");
            }
        }
        // The EVS part has a leading space in its label, unlike the parts before it.
        if(audioDescription.evsParam.bitUse){
            String strEvsParam = printIEI(audioDescription.evsParam);
            if(strEvsParam.length() > 0) {
                builder.append(" EvsParam " + strEvsParam + "; ");
            }
        }
        if(audioDescription.audioCodecPrio.bitUse){
            builder.append("  AudioCosecPriority " + " " + audioDescription.audioCodecPrio.codecListPriority + " ");
        }
        return builder.toString();
    }

    /**
     * isPortrait is always written; the caller has already checked bitUse.
     */
    private String printIEI(PNAS_IE_VIDEO_ATTRIBUTE videoAttribute){
        StringBuilder builder = new StringBuilder();

        builder.append("isPortrait="+videoAttribute.isPortrait+" ");

        return builder.toString();
    }



    /**
     * Same layout as the audio description: address, port, codec list, priorities, then codec
     * parameters and the video attribute. Each part is included only when used and non-empty, and
     * unlike audio, each priority appears at most once.
     */
    private String printIEI(PNAS_IE_VideoDescription videoDescription){
        StringBuilder builder = new StringBuilder();
        String ip = printIEI(videoDescription.IpAddress);
        if(ip.length() > 0) {
            builder.append("IP " + ip + "; ");
        }
        // The same unsigned 16-bit port reading as for audio: a stored -1 shows as 65535, and 0 is
        // omitted.
        int nPort = (int) (videoDescription.usPort&0xFFFF);
        if(nPort > 0){
            builder.append("Port=" + nPort + "; ");
        }
        if(videoDescription.SupportedVideoCodecList.bitUse){
            String strCodecList = printIEI(videoDescription.SupportedVideoCodecList);
            if(strCodecList.length() > 0) {
                builder.append("SupportedVideoCodecList " + strCodecList + "; ");
            }
        }
        if(videoDescription.videoCodecPrio.bitUse && videoDescription.videoCodecPrio.codecListPriority > 0){
            builder.append("VideoCodecListPriority " + videoDescription.videoCodecPrio.codecListPriority + "; ");
        }
        // The ratio priority is held in the same codecListPriority field name as the codec
        // priority and is shown only when used and positive.
        if(videoDescription.videoRatioPrio.bitUse && videoDescription.videoRatioPrio.codecListPriority > 0){
            builder.append("videoRatioPrio " + videoDescription.videoRatioPrio.codecListPriority + "; ");
        }

        if(videoDescription.H264Parameter.bitUse){
            String strH264Param = printIEI(videoDescription.H264Parameter);
            if(strH264Param.length() > 0) {
                builder.append("H264Param " + strH264Param + "; ");
            }
        }
        if(videoDescription.H265Parameter.bitUse){
            String strH265Param = printIEI(videoDescription.H265Parameter);
            if(strH265Param.length() > 0) {
                builder.append("H265Param " + strH265Param + "; ");
            }
        }

        if(videoDescription.videoAttribute.bitUse){
            String strvideoAttribute = printIEI(videoDescription.videoAttribute);
            if(strvideoAttribute.length() > 0) {
                builder.append("videoAttribute " + strvideoAttribute + "; ");
            }
        }

        return builder.toString();
    }
    private String printIEI(PNAS_IE_Server_URI_Include_URI_Type serverUri)
    {
        // The URI type is always shown, masked to 8 bits. The address part follows only when IPV4
        // is non-empty, for example "usURIType=1 IPType=4 IPV4=a.b.c.d Port=80".
        String strTemp = String.format("usURIType=%d ", serverUri.usURIType & 0xff);
        if(serverUri.IPV4.length() > 0)
        {
            strTemp += String.format("IPType=%d IPV4=%s Port=%d", serverUri.usIPType, serverUri.IPV4, serverUri.usPort);
        }

        return strTemp;
    }
    private String printIEI(PNAS_IE_Server_URI serverUri)
    {
        String strTemp = "";
        // Like the variant with a URI type, but with no type prefix. An empty IPV4 gives empty
        // text and so no log line.
        if(serverUri.IPV4.length() > 0)
        {
            strTemp += String.format("IPType=%d IPV4=%s Port=%d", serverUri.usIPType, serverUri.IPV4, serverUri.usPort);
        }

        return strTemp;
    }

    private String printIEI(PNAS_IE_IpAddress ieiIpAddress)
    {
        String strTemp = "";
        if(ieiIpAddress.IPV4.length() > 0)
        {
            // Type and address only, with no port. Callers inside the audio and video descriptions
            // include it only when the result is non-empty.
            strTemp += String.format("IPType=%d IPV4=%s", ieiIpAddress.usIPType, ieiIpAddress.IPV4);
        }

        return strTemp;
    }

    public PnasLog()
    {
        // Every instance, including the shared one, starts with threshold three. The field is
        // final, so it cannot be changed afterwards.
        logPrintLevel = LOGLEVELTHREE;
    }

    /**
     * Logs the concrete class name, then the header, then one "name:value" line for each public
     * field that formats to non-empty text. The object must be a PNASMsg, or the cast throws
     * ClassCastException before the field loop runs.
     */
    private void printMsg(Object objBody)
    {
        Class cName = objBody.getClass();
        Logger.log(THIS_FILE, cName.getName());

        PNASMsg pnasMsg = (PNASMsg)objBody;
        // A null header would throw here, inside printHeader, before any field is logged.
        printHeader(pnasMsg.header);

        // Numeric fields such as logLevel are boxed by Field.get, match no branch in printBaseIEI
        // and give empty text, so they produce no line.
        Field[] fieldInfo = cName.getFields();
        for(Field field : fieldInfo)
        {
            String fName = field.getName();
            try {
                Object ieiObj = field.get(objBody);
                String strIEIInfo = printBaseIEI(ieiObj);
                if(!"".equals(strIEIInfo))
                {
                    Logger.log(THIS_FILE, fName+":"+strIEIInfo);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 打印消息头
     * @param pnasHeader
     */
    private void printHeader(PNAS_HEADER pnasHeader)
    {
        // The whole header goes into one log call with embedded newlines. The transaction identity
        // comes from getTransactionID rather than a raw field.
        String strInfo = String.format("ProtocolDiscriminator_Spare:0x%x \n", pnasHeader.ProtocolDiscriminator_Spare)+
                String.format("TransactionIdentity:%d \n", pnasHeader.getTransactionID())+
                String.format("MessageType:0x%x \n", pnasHeader.MessageType)+
                String.format("MessageLength:%d", pnasHeader.MessageLength);

        Logger.log(THIS_FILE, strInfo);
    }

    /**
     * Each AMR flag is shown only when it equals exactly 1. This covers the two listed rates, the
     * packet-time choices, the format options and the over-PDCP indicator, in that fixed order.
     */
    private String printIEI(PNAS_IE_AMR_PARAMETER Amr)
    {
        StringBuilder builder = new StringBuilder();

        if(1 == Amr.bitRate4_75){
            builder.append("Rate4_75="+Amr.bitRate4_75+" ");
        }

        if(1 == Amr.bitRate12_2){
            builder.append("Rate12_2="+Amr.bitRate12_2+" ");
        }

        if(1 == Amr.bitPtime20ms){
            builder.append("Ptime20ms="+Amr.bitPtime20ms+" ");
        }
        if(1 == Amr.bitPtime40ms){
            builder.append("Ptime40ms="+Amr.bitPtime40ms+" ");
        }
        if(1 == Amr.bitPtime60ms){
            builder.append("Ptime60ms="+Amr.bitPtime60ms+" ");
        }
        if(1 == Amr.bitPtime80ms){
            builder.append("Ptime80ms="+Amr.bitPtime80ms+" ");
        }

        if(1 == Amr.bitFormatByteAlignment){
            builder.append("FormatByteAlignment="+Amr.bitFormatByteAlignment+" ");
        }

        if(1 == Amr.bitFormatSaveMode){
            builder.append("FormatSaveMode="+Amr.bitFormatSaveMode+" ");
        }

        if(1 == Amr.bitAmrOverPdcpInd){
            builder.append("AmrOverPdcpInd="+Amr.bitAmrOverPdcpInd+" ");
        }

        return builder.toString();
    }

    /**
     * Same exactly-1 rule as AMR, but the rate labels keep the "bitRate" prefix. The nine AMR-WB
     * rates come before the packet times and format flags.
     */
    private String printIEI(PNAS_IE_AMR_WB_PARAMETER amrWb){
        StringBuilder builder = new StringBuilder();

        if(1 == amrWb.bitRate6_6){
            builder.append("bitRate6_6="+amrWb.bitRate6_6+" ");
        }

        if(1 == amrWb.bitRate8_85){
            builder.append("bitRate8_85="+amrWb.bitRate8_85+" ");
        }

        if(1 == amrWb.bitRate12_65){
            builder.append("bitRate12_65="+amrWb.bitRate12_65+" ");
        }

        if(1 == amrWb.bitRate14_25){
            builder.append("bitRate14_25="+amrWb.bitRate14_25+" ");
        }


        if(1 == amrWb.bitRate15_85){
            builder.append("bitRate15_85="+amrWb.bitRate15_85+" ");
        }


        if(1 == amrWb.bitRate18_25){
            builder.append("bitRate18_25="+amrWb.bitRate18_25+" ");
        }

        if(1 == amrWb.bitRate19_85){
            builder.append("bitRate19_85="+amrWb.bitRate19_85+" ");
        }

        if(1 == amrWb.bitRate23_05){
            builder.append("bitRate23_05="+amrWb.bitRate23_05+" ");
        }

        if(1 == amrWb.bitRate23_85){
            builder.append("bitRate23_85="+amrWb.bitRate23_85+" ");
        }



        if(1 == amrWb.bitPtime20ms){
            builder.append("Ptime20ms="+amrWb.bitPtime20ms+" ");
        }
        if(1 == amrWb.bitPtime40ms){
            builder.append("Ptime40ms="+amrWb.bitPtime40ms+" ");
        }
        if(1 == amrWb.bitPtime60ms){
            builder.append("Ptime60ms="+amrWb.bitPtime60ms+" ");
        }
        if(1 == amrWb.bitPtime80ms){
            builder.append("Ptime80ms="+amrWb.bitPtime80ms+" ");
        }

        if(1 == amrWb.bitFormatByteAlignment){
            builder.append("FormatByteAlignment="+amrWb.bitFormatByteAlignment+" ");
        }

        if(1 == amrWb.bitFormatSaveMode){
            builder.append("FormatSaveMode="+amrWb.bitFormatSaveMode+" ");
        }

        if(1 == amrWb.bitAmrOverPdcpInd){
            builder.append("AmrOverPdcpInd="+amrWb.bitAmrOverPdcpInd+" ");
        }

        return builder.toString();
    }

    /**
     * Same exactly-1 rule for the twelve EVS rates, five packet times (120 ms included, which the
     * AMR formatters lack) and the over-PDCP indicator. With no flags set, the result is empty,
     * and the audio description then leaves the EVS part out.
     */
    private String printIEI(PNAS_IE_EVS_PARAMETER evsParam)
    {
        StringBuilder builder = new StringBuilder();

        if(1 == evsParam.bitRate5_9){
            builder.append("bitRate5_9="+evsParam.bitRate5_9+" ");
        }
        if(1 == evsParam.bitRate7_2){
            builder.append("bitRate7_2="+evsParam.bitRate7_2+" ");
        }
        if(1 == evsParam.bitRate8){
            builder.append("bitRate8="+evsParam.bitRate8+" ");
        }
        if(1 == evsParam.bitRate9_6){
            builder.append("bitRate9_6="+evsParam.bitRate9_6+" ");
        }
        if(1 == evsParam.bitRate13_2){
            builder.append("bitRate13_2="+evsParam.bitRate13_2+" ");
        }
        if(1 == evsParam.bitRate16_4){
            builder.append("bitRate16_4="+evsParam.bitRate16_4+" ");
        }
        if(1 == evsParam.bitRate24_4){
            builder.append("bitRate24_4="+evsParam.bitRate24_4+" ");
        }
        if(1 == evsParam.bitRate32){
            builder.append("bitRate32="+evsParam.bitRate32+" ");
        }
        if(1 == evsParam.bitRate48){
            builder.append("bitRate48="+evsParam.bitRate48+" ");
        }
        if(1 == evsParam.bitRate64){
            builder.append("bitRate64="+evsParam.bitRate64+" ");
        }
        if(1 == evsParam.bitRate96){
            builder.append("bitRate96="+evsParam.bitRate96+" ");
        }
        if(1 == evsParam.bitRate128){
            builder.append("bitRate128="+evsParam.bitRate128+" ");
        }

        if(1 == evsParam.bitPtime20ms){
            builder.append("Ptime20ms="+evsParam.bitPtime20ms+" ");
        }
        if(1 == evsParam.bitPtime40ms){
            builder.append("Ptime40ms="+evsParam.bitPtime40ms+" ");
        }
        if(1 == evsParam.bitPtime60ms){
            builder.append("Ptime60ms="+evsParam.bitPtime60ms+" ");
        }
        if(1 == evsParam.bitPtime80ms){
            builder.append("Ptime80ms="+evsParam.bitPtime80ms+" ");
        }
        if(1 == evsParam.bitPtime120ms){
            builder.append("Ptime120ms="+evsParam.bitPtime120ms+" ");
        }


        if(1 == evsParam.bitEvsOverPdcpInd){
            builder.append("EvsOverPdcpInd="+evsParam.bitEvsOverPdcpInd+" ");
        }

        return builder.toString();
    }
}
