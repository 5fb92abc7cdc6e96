/*
 * Holds one comma-separated list of configuration type names, set to a fixed default.
 */
package com.cn.talrovo.chinafree.wxz.model

class ConfigType {
    var configType = "jcj_pmqEnum,appServerUrl,appFunConfig,sjglpt_whxx,appParame,znzh_pmqEnum.ZNZH_TB_Cmd,localConfig,serverUrl,pmqMsgGroupType"

}
