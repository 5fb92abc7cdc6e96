/*
 * Holds the app's fixed code tables, which map short string codes to Chinese display labels for
 * disaster levels, alarm types, water sources, and task and rescue states. It also holds a
 * disaster-type dictionary list that is filled at runtime. Several tables come in pairs, where a
 * second map holds the reverse (label to code), so both halves must be edited together. The
 * disaster-type list is shared state: szlxList's setter replaces its contents, and the two lookup
 * functions only return dictionary text after that setter has run. The LocationType enum carries
 * desc/flag pairs that the state-text and daily-state functions check in fixed order.
 */
package com.cn.talrovo.chinafree.wxz.base

import com.vincent.abcl.library_core.entity.DictEntity

/**
 * As an object, every map and list here is one process-wide mutable instance, so a change made
 * anywhere is seen everywhere. Maps built with mutableMapOf keep insertion order when iterated,
 * and those built with hashMapOf do not.
 */
object Constant {

    /**
     * 灾情等级
     */
    val ZQDJ = hashMapOf(
        "1" to "一级",
        "2" to "二级",
        "3" to "三级",
        "4" to "四级",
        "5" to "五级"
    )


    /**
     * 救援类型
     */
    val JQLX = hashMapOf(
        "10000" to "火灾扑救",
        "20000" to "抢险救援",
        "30000" to "反恐排爆",
        "40000" to "公务执勤",
        "50000" to "社会救助",
        "60000" to "其他"

    )


    /**
     * Maps smoke and fire observation codes to labels, with "99" as the catch-all. Any code
     * outside these seven keys gives null from get.
     */
    val YWQK = hashMapOf(
        "1" to "有烟",
        "2" to "有浓烟",
        "3" to "有火星",
        "4" to "有火光",
        "5" to "有烟有火",
        "6" to "有爆炸声",
        "99" to "其它"

    )

    /**
     * 报警方式
     */
    val BJFS = hashMapOf(
        "0100" to "电话报警",
        "0101" to "固定电话报警",
        "0102" to "移动电话报警",
        "0200" to "短信报警",
        "0300" to "来人报警",
        "0400" to "自动报警",
        "0401" to "有线自动报警",
        "0402" to "无线自动报警",
        "0500" to "网络报警",
        "0600" to "城市消防远程监控中心报警",
        "0700" to "高空瞭望报警",
        "0800" to "定位报警",
        "0900" to "应急中心转来的报警",
        "9900" to "其他"
    )

    /**
     * 建筑结构
     */
    val JZJG = hashMapOf(
        "1" to "木结构",
        "2" to "砖木结构",
        "3" to "砖混结构",
        "4" to "钢筋混凝土（砼）结构",
        "5" to "钢结构",
        "6" to "其他结构"
    )


    /**
     * 预警级别
     */
    val yjLevel = mutableMapOf<String, String>(
        "01" to "蓝色",
        "02" to "黄色",
        "03" to "橙色",
        "04" to "红色",
        "05" to "白色"
    )

    /**
     * 预警颜色
     */
    val yjLevelColor = mutableMapOf<String, String>(
        "01" to "#0481CC",
        "02" to "#FFE400",
        "03" to "#F9A234",
        "04" to "#FF6170",
        "05" to "#B3DBF4"
    )

    /**
     * 预警级别
     */
    val yjjbdm = mutableMapOf<String, String>(
        "1" to "国家级",
        "2" to "省级",
        "3" to "市级",
        "4" to "县级"
    )

    /**
     * 消防水源分类
     */
    val waterXzgs = mutableMapOf<String, String>(
        "市政" to "01",
        "单位" to "02",
        "居民" to "03",
        "其他" to "09"
    )

    /**
     * Unlike the string tables, this maps a label to an Int flag: 不可用 to 0 and 可用 to 1.
     */
    val waterStatus = mutableMapOf<String, Int>(
        "不可用" to 0,
        "可用" to 1
    )

    /**
     * 水源分布形式
     */
    val xfsFzXs = mutableMapOf<String, String>(
        "室外" to "10",
        "地上" to "11",
        "地下" to "12",
        "室内" to "20",
        "其他" to "99"

    )

    /**
     * Runs label to code, like waterXzgs and xfsFzXs: look up the Chinese text chosen in the UI to
     * get the code, with "09" for 其他.
     */
    val xfsJkxs = mutableMapOf<String, String>(
        "卡式" to "01",
        "内扣式" to "02",
        "螺纹式" to "03",
        "其他" to "09"
    )

    /**
     * This is the forward half of a pair, and xfjsGwXs_key below must hold exactly the swapped
     * pairs. For example, 枝状 maps to "02" here and "02" maps to 枝状 there, or a round trip loses
     * the value.
     */
    val xfjsGwXs = mutableMapOf<String, String>(
        "环状" to "01",
        "枝状" to "02",
        "其他" to "09"
    )
    val xfjsGwXs_key = mutableMapOf<String, String>(
        "01" to "环状",
        "02" to "枝状",
        "09" to "其他"
    )

    /**
     * 水源是否有标识
     */
    val xfMtYwSb = mutableMapOf<String, Int>(
        "无" to 0,
        "有" to 1
    )

    /**
     * 任务状态
     */
    val RWDT = hashMapOf(
        "91" to "出动",
        "92" to "到场",
        "93" to "处置",
        "94" to "返队"
    )

    /**
     * Must be the exact inverse of RWDT, and the same rule holds for SZDJ_KEY, JYZT_KEY and
     * SZLX_KEY below. Converting a code to its label with one map and back with the other must
     * return the original code.
     */
    val RWDT_KEY = hashMapOf(
        "出动" to "91",
        "到场" to "92",
        "处置" to "93",
        "返队" to "94"
    )

    /**
     * 伤者程度
     */
    val SZDJ = hashMapOf(
        "01" to "一般",
        "02" to "较严重",
        "03" to "严重",
        "04" to "非常严重"
    )

    /**
     * For example, "02" maps to 较严重 in SZDJ, and 较严重 maps back to "02" here.
     */
    val SZDJ_KEY = hashMapOf(
        "一般" to "01",
        "较严重" to "02",
        "严重" to "03",
        "非常严重" to "04"
    )

    /**
     * 救援状态
     */
    val JYZT = hashMapOf(
        "0" to "未开始",
        "1" to "已完成",
        "2" to "进行中"
    )

    /**
     * JYZT codes are unpadded single digits from "0" to "2", unlike the two-digit tables around
     * them.
     */
    val JYZT_KEY = hashMapOf(
        "未开始" to "0",
        "已完成" to "1",
        "进行中" to "2"
    )

    /**
     * 受灾类型
     */
    val SZLX = hashMapOf(
        "01" to "房屋开裂",
        "02" to "房屋倒塌",
        "03" to "山体崩塌",
        "04" to "山体滑坡",
        "05" to "堰塞湖",
        "06" to "泥石流",
        "07" to "地面塌陷",
        "08" to "地面沉降",
        "09" to "地面开裂",
        "99" to "其它"
    )

    /**
     * This static reverse table is not what getSzlxmcBySzlxdm reads, because that function only
     * searches SZLX_LIST.
     */
    val SZLX_KEY = hashMapOf(
        "房屋开裂" to "01",
        "房屋倒塌" to "02",
        "山体崩塌" to "03",
        "山体滑坡" to "04",
        "堰塞湖" to "05",
        "泥石流" to "06",
        "地面塌陷" to "07",
        "地面沉降" to "08",
        "地面开裂" to "09",
        "其它" to "99"
    )

    /**
     * 救援中心任务执情况
     */
    val JQZJ_RWSSQK = mutableMapOf<String, String>(
        "到场处理" to "01",
        "到场待命" to "02",
        "中途返回" to "03"
    )

    /**
     * 电子战斗
     */
    val DZZD = hashMapOf(
        "TXZD" to "通讯",
        "GSZD" to "供水",
        "GDZD" to "电力",
        "RQZD" to "燃气",
        "DLZD" to "道路",
        "QLZD" to "桥梁",
        "ZYZD" to "资源"
    )

    /**
     * 字典：受灾类型
     */
    val SZLX_LIST = mutableListOf<DictEntity>()

    /**
     * 警情字典：报警类型（车辆、人员、交通管制)
     */
    val BH_BHDXLXDM_CAR = "100115"
    val BH_BHDXLXDM_PERSON = "100133"
    val BH_BHDXLXDM_TRAFFIC_CONTROL = "100125"
    val BH_BHDXLXDM_POLYGON_ARROW = "100404"
    val BH_BHDXLXDM_BROKEN_LINE_ARROW = "100207"
    val BH_BHDXLXDM_POLYGON = "100142"
    val BH_BHDXLXDM_XHS = "100146"

    /**
     * The getter returns the shared list itself, not a copy. Assigning a list clears SZLX_LIST and
     * then copies the new elements into it, so any held reference to SZLX_LIST sees the new
     * contents.
     */
    var szlxList: MutableList<DictEntity>
        get() = SZLX_LIST
        set(list) {
            SZLX_LIST.clear()
            SZLX_LIST.addAll(list)
        }

    /**
     * Collects the labels of the loaded types in list order, skipping the entry whose dict_key is
     * "100". A null dict_value becomes "" rather than being dropped. Before the setter has run,
     * the result is an empty array.
     */
    fun getSzlxmcArray(): Array<String> {
        val list = mutableListOf<String>()
        SZLX_LIST.forEach { dictEntity ->
            if (dictEntity.dict_key != "100") list.add(dictEntity.dict_value ?: "")
        }
        return list.toTypedArray()
    }

    /**
     * Returns the dict_value of the first entry whose dict_key equals szlxdm. For example, with an
     * entry ("05", "堰塞湖"), the code "05" gives 堰塞湖, while an unmatched code such as "42" comes
     * back unchanged as "42". A match with a null dict_value gives "".
     */
    fun getSzlxmcBySzlxdm(szlxdm: String): String {
        var result = szlxdm
        for (dictEntity in SZLX_LIST) {
            if (dictEntity.dict_key == szlxdm) {
                result = dictEntity.dict_value ?: ""
                break
            }
        }
        return result
    }

    /**
     * 警力状态
     */
    enum class LocationType(var desc: String, var flag: String) {
        /**
         * Case-progress states use two-digit flags "01" to "13" plus "99". A desc can repeat
         * across groups (出动 is "03" here and "0300" for vehicles), so identify states by flag, not
         * by desc.
         */
        AJZT_RECEIVE_ALARM("接警", "01"),//接警
        AJZT_RELEASE("下达", "02"),//下达

        AJZT_SET_OUT("出动", "03"),//出动
        AJZT_BE_PRESENT("到场", "04"),//到场
        AJZT_OPEN("展开", "05"),//展开
        AJZT_WATER_START("出水", "06"),//出水
        AJZT_CONTROL("控制", "07"),//控制


        AJZT_EXTINGUISH("熄灭", "08"),//熄灭
        AJZT_CLEAN_SITE("清理现场", "09"),//清理现场
        AJZT_RETURN("返回", "10"), // 返回
        AJZT_RETURN_TEAM("归队", "11"),//归队
        AJZT_CLOSE_CASE("结案", "12"),//结案
        AJZT_TRANSITION("过渡", "13"),//过渡
        AJZT_OTHER("其他", "99"),//其他


        /**
         * "21" is not among the flags getPoliceStateTextByCode checks, so that function returns ""
         * for it.
         */
        AJZT_OLD_SYSTEM("老系统", "21"),//老系统

        //车辆状态
        CAR_NOTICE("通知", "0100"),//通知
        /**
         * Vehicle flags have four digits. Codes "0301" to "0308" fall under 出动 "0300", and
         * "0901"/"0902" fall under 故障 "0900". Numeric order does not follow declaration order: 返回
         * is "0308" but is declared before 返队 "0305".
         */
        CAR_AWAIT_ORDERS("待命", "0200"),//待命
        CAR_SET_OUT("出动", "0300"),//出动
        CAR_EN_ROUTE("途中", "0301"),//途中
        CAR_BE_PRESENT("到场", "0302"),//到场
        CAR_WATER_START("出水", "0303"),//出水
        CAR_WATER_STOP("停水", "0304"),//停水
        CAR_RETURN("返回", "0308"),//返回
        CAR_RETURN_TEAM("返队", "0305"),//返队
        CAR_BE_ON_DUTY("执勤", "0306"),//执勤
        CAR_GARRISON("驻防", "0307"),//驻防
        CAR_TRAIN("训练", "0400"),//训练
        CAR_FUEL_FILL("加油", "0500"),//加油
        CAR_TEST_RUN("试车", "0600"),//试车
        CAR_ACCEPTANCE_CHECK("验收", "0700"),//验收
        CAR_OFFICIAL_BUSINESS("公务", "0800"),//公务
        CAR_FAULT("故障", "0900"),//故障
        CAR_REPAIR("维修", "0901"),//维修
        CAR_MAINTAIN("保养", "0902"),//保养
        CAR_SCRAP("报废", "1000"),//报废
        CAR_DRILL("演练", "1100"),//演练
        CAR_OTHER("其他", "9900"),//其他

        //地图图标（警情点的flag为警情类型）
        ICON_DISASTER("警情", ""),
        /**
         * The map-icon entries have an empty flag, so no code checked by the state-text functions
         * matches them.
         */
        ICON_AROUND_WATER("周边水源", ""),
        ICON_CAR("车辆", "")
    }

    /**
     * Compares zt with each case-progress flag in turn and returns the first matching desc. For
     * example, "06" gives 出水, while vehicle codes, "21" and unknown text give "".
     */
    fun getPoliceStateTextByCode(zt: String) =
        if (zt == LocationType.AJZT_RECEIVE_ALARM.flag) LocationType.AJZT_RECEIVE_ALARM.desc else if (zt == LocationType.AJZT_RELEASE.flag) LocationType.AJZT_RELEASE.desc else if (zt == LocationType.AJZT_SET_OUT.flag) LocationType.AJZT_SET_OUT.desc else if (zt == LocationType.AJZT_BE_PRESENT.flag) LocationType.AJZT_BE_PRESENT.desc else if (zt == LocationType.AJZT_OPEN.flag) LocationType.AJZT_OPEN.desc else if (zt == LocationType.AJZT_WATER_START.flag) LocationType.AJZT_WATER_START.desc else if (zt == LocationType.AJZT_CONTROL.flag) LocationType.AJZT_CONTROL.desc else if (zt == LocationType.AJZT_EXTINGUISH.flag) LocationType.AJZT_EXTINGUISH.desc else if (zt == LocationType.AJZT_CLEAN_SITE.flag) LocationType.AJZT_CLEAN_SITE.desc else if (zt == LocationType.AJZT_RETURN.flag) LocationType.AJZT_RETURN.desc else if (zt == LocationType.AJZT_RETURN_TEAM.flag) LocationType.AJZT_RETURN_TEAM.desc else if (zt == LocationType.AJZT_CLOSE_CASE.flag) LocationType.AJZT_CLOSE_CASE.desc else if (zt == LocationType.AJZT_TRANSITION.flag) LocationType.AJZT_TRANSITION.desc else if (zt == LocationType.AJZT_OTHER.flag) LocationType.AJZT_OTHER.desc else ""


    /**
     * Uses the same chain for vehicle flags: "0301" gives 途中 and "0900" gives 故障. A two-digit case
     * code such as "03" gives "".
     */
    fun getCarStateTextByCode(zt: String) =
        if (zt == LocationType.CAR_NOTICE.flag) LocationType.CAR_NOTICE.desc else if (zt == LocationType.CAR_AWAIT_ORDERS.flag) LocationType.CAR_AWAIT_ORDERS.desc else if (zt == LocationType.CAR_SET_OUT.flag) LocationType.CAR_SET_OUT.desc else if (zt == LocationType.CAR_EN_ROUTE.flag) LocationType.CAR_EN_ROUTE.desc else if (zt == LocationType.CAR_BE_PRESENT.flag) LocationType.CAR_BE_PRESENT.desc else if (zt == LocationType.CAR_WATER_START.flag) LocationType.CAR_WATER_START.desc else if (zt == LocationType.CAR_WATER_STOP.flag) LocationType.CAR_WATER_STOP.desc else if (zt == LocationType.CAR_RETURN.flag) LocationType.CAR_RETURN.desc else if (zt == LocationType.CAR_RETURN_TEAM.flag) LocationType.CAR_RETURN_TEAM.desc else if (zt == LocationType.CAR_BE_ON_DUTY.flag) LocationType.CAR_BE_ON_DUTY.desc else if (zt == LocationType.CAR_GARRISON.flag) LocationType.CAR_GARRISON.desc else if (zt == LocationType.CAR_TRAIN.flag) LocationType.CAR_TRAIN.desc else if (zt == LocationType.CAR_FUEL_FILL.flag) LocationType.CAR_FUEL_FILL.desc else if (zt == LocationType.CAR_TEST_RUN.flag) LocationType.CAR_TEST_RUN.desc else if (zt == LocationType.CAR_ACCEPTANCE_CHECK.flag) LocationType.CAR_ACCEPTANCE_CHECK.desc else if (zt == LocationType.CAR_OFFICIAL_BUSINESS.flag) LocationType.CAR_OFFICIAL_BUSINESS.desc else if (zt == LocationType.CAR_FAULT.flag) LocationType.CAR_FAULT.desc else if (zt == LocationType.CAR_REPAIR.flag) LocationType.CAR_REPAIR.desc else if (zt == LocationType.CAR_MAINTAIN.flag) LocationType.CAR_MAINTAIN.desc else if (zt == LocationType.CAR_SCRAP.flag) LocationType.CAR_SCRAP.desc else if (zt == LocationType.CAR_DRILL.flag) LocationType.CAR_DRILL.desc else if (zt == LocationType.CAR_OTHER.flag) LocationType.CAR_OTHER.desc else ""

    /**
     * Builds a fresh list of 14 labels that excludes the en-route, on-scene and water states. Its
     * order matches getCarDailyStateCodeList index for index.
     */
    fun getCarDailyStateTextList(): List<String> = arrayListOf(
        LocationType.CAR_AWAIT_ORDERS.desc, LocationType.CAR_BE_ON_DUTY.desc, LocationType.CAR_OFFICIAL_BUSINESS.desc, LocationType.CAR_TRAIN.desc, LocationType.CAR_FUEL_FILL.desc, LocationType.CAR_DRILL.desc, LocationType.CAR_GARRISON.desc, LocationType.CAR_FAULT.desc, LocationType.CAR_REPAIR.desc, LocationType.CAR_MAINTAIN.desc, LocationType.CAR_SCRAP.desc, LocationType.CAR_TEST_RUN.desc, LocationType.CAR_ACCEPTANCE_CHECK.desc, LocationType.CAR_OTHER.desc
    )

    /**
     * Must stay parallel to getCarDailyStateTextList: changing one list's entries or order without
     * the other pairs labels with the wrong codes. For example, index 0 in both must stay 待命 and
     * "0200".
     */
    fun getCarDailyStateCodeList(): List<String> = arrayListOf(
        LocationType.CAR_AWAIT_ORDERS.flag,
        LocationType.CAR_BE_ON_DUTY.flag,
        LocationType.CAR_OFFICIAL_BUSINESS.flag,
        LocationType.CAR_TRAIN.flag,
        LocationType.CAR_FUEL_FILL.flag,
        LocationType.CAR_DRILL.flag,
        LocationType.CAR_GARRISON.flag,
        LocationType.CAR_FAULT.flag,
        LocationType.CAR_REPAIR.flag,
        LocationType.CAR_MAINTAIN.flag,
        LocationType.CAR_SCRAP.flag,
        LocationType.CAR_TEST_RUN.flag,
        LocationType.CAR_ACCEPTANCE_CHECK.flag,
        LocationType.CAR_OTHER.flag
    )

    /**
     * 审批所属类型及标题
     *
     * @property value
     * @property key
     */
    enum class ExamineApprove(var key: String, var value: String) {
        // key is the type code and value is the title. TYPE_CLCDBB has the key "CL", so match
        // incoming types on key, not on the constant's name.
        TYPE_DDSP("DDSP", "警情调度审批"),
        TYPE_CLCDBB("CL", "车辆出动报备"),
        TYPE_FXYJFB("FXYJFB", "风险预警"),
        TYPE_ZQFXYJFB("ZQFXYJFB", "灾情预警"),
        TYPE_SJSB("SJSB", "突发事件"),
        TYPE_ZQDJSJ("ZQDJSJ", "灾情等级升级")
    }
}
