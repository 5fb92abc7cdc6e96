package com.cn.talrovo.chinafree.wxz.im

/**
 * Every entry is a var, not a const val, so any caller can reassign a code at runtime, and all
 * readers of this object see the change.
 */
object PmqEnum {
    //园区端 查验验证
    var ZQXX_SAVE = "buz_ZqxxSave" //载 签信息


    var BUZ_MHDW_LINK = "buz_MhdwLink" //模后点位


    /**
     * The value keeps mixed case; the casing differs from entry to entry, so copy each string
     * exactly rather than deriving it from the property name.
     */
    var BUZ_ZZBH_SET = "buz_ZzbhSet"


    var TB_ZZBH_BHJL = "tb_ZZBH_BHJL" //制证变化记录


    var ZNZH_SJSP = "znzh_sjsp"//送检审批
    /**
     * Shares the znzh_ prefix with ZNZH_SJSP above; the value is all lower case even though the
     * property name is upper case.
     */
    var ZNZH_ZQDJSJ = "znzh_zqdjsj"//载签登记时间

    //车辆状态
    var CLZT_SAVE = "buz_ClztSet" //车辆状态

    //行程信息保存
    var XCXX_SAVE = "buz_XcxxSave"


    //设置点保存
    var BUZ_SZD_SAVE = "buz_SzdSave"


    //安保事件
    var ZYXX_SAVE = "buz_ZyxxSave"


    //违缺陷维修
    var BUZ_XW_SAVE = "BUZ_XW_SAVE"


    //输血回保存
    var SXH_SAVE = "buz_SxhSave"


    //运维作业排行
    var YJFD_SAVE = "buz_ClztSetYjfd"


    //风车报警器修理
    var FCJQ_SAVE = "buz_ClztSetFcjq"


    //读取危化品信息
    var BUZ_ZQXX_UPXY = "buz_ZqxxUpxy"


    //异常情况保存
    var CHAT_SAVE = "chat_ChatMsg"

    //读取信息

    var BUZ_ZQXX_CD = "buz_ZqxxCd" //载签信息（事业部）


    //新风控指令任务列表
    var ZHZX_RWZL = "ZHZX_RWZL"


    //风电事业部车辆实时状态
    var BUZ_CLZT_FDFC = "BUZ_CLZT_FDFC" //监控态势，人员态势，风车态势


    //光照等传感器态势
    var BUZ_CLZT_TZ = "BUZ_CLZT_TZ"


    var BUZ_HGXX = "BUZ_HGXX"


    var BUZ_CLBBXX = "BUZ_CLBBXX"


    var BUZ_CZCS = "BUZ_CZCS" //操作词


    var APP_ZBWHXX = "APP_ZBWHXX" //作业维护信息


    //智慧中心车辆-指掌夹事件推送
    var ZHZX_SZTJ = "ZHZX_SZTJ"


    //送检审核
    var ZNZH_SJHS = "znzh_sjhs"


    //检后信息
    var ZNZH_HCJK = "znzh_hcjk"
    //输液返排
    var ZNZH_SYFP = "znzh_syfp"


    //送排审核
    var ZNZH_SPYJ = "znzh_spyj"


    /*************移动（车辆）指掌夹指令******************/



    var ZNZH_ZZZL = "znzh_zzzl"

    var ZNZH_LDSP = "znzh_ldsp"




    /*******************断电***************/


    var ZDDW_GLYA = "ZDDW_GLYA" //断电管理页暗

    //正在安检测 ZZAQTX_ZBANJC
    //安览管控标签 ZZAQTX_AQGKMB

    var ZZAQTX_ZBANJC = "ZZAQTX_ZBANJC"
    var ZZAQTX_AQGKMB = "ZZAQTX_AQGKMB"

    //数据传给app <!-- COMMON_ALERT_MSG_FOR_APP -->
    var COMMON_ALERT_MSG_FOR_APP = "COMMON_ALERT_MSG_FOR_APP"

    //发风电作业点保存 APP_ZBTXXX
    var APP_ZBTXXX = "APP_ZBTXXX"

    //MQTT给APP app_to_app_zbsb
    var APP_TO_APP_ZBSB = "APP_TO_APP_ZBSB"
    /**
     * The value is the lower-case form of the property name, unlike the neighbouring APP_ entries
     * whose values match their names exactly.
     */
    var BUZ_JQDJPDTX = "buz_jqdjpdtx"


    //无线上返到移动电子 code: 兼期端巡单的

    var WXXFZ_ZQXX = "buz_zqxx_to_wxxfz";


    //无线上返到移动电子 code: 读二维码信息

    var WXXFZ_ECDW = "buz_wx_ecdw";


    //无线上返到移动电子 code: 读动物信息

    var WXXFZ_DMXX = "buz_wx_dmxx";


    //无线上返到移动电子 code: 读放疫苗信息

    var WXXFZ_REDMXX = "buz_wx_re_dmxx";


    //通过无线台账设备信息给小程序发消息,请大小写转去写 车辆状态字段
    var BUZ_UPWZZZZT = "BUZ_UPWZZZZT";

    //到场报告XCRW_ZTBG
    var XCRW_ZTBG = "XCRW_ZTBG";

    //下站信息告XCRW_XZXG
    var XCRW_XZXG = "XCRW_XZXG";
}
