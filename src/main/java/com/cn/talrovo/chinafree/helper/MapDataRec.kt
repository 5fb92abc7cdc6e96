/*
 * Parallel lists: the code at each index matches the label at the same index.
 */
package com.cn.talrovo.chinafree.helper

val cs_ZT = arrayListOf<String>("HFZHZX", "XCZHB", "YDZHC");
val cs_ZT_STR = arrayListOf<String>("后方指挥中心", "现场指挥部", "移动指挥车");
