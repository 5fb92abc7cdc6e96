/*
 * Pairs one nullable expert-type string with its nullable list of ExpertBean entries.
 */
package com.vincent.abcl.library_core.entity

data class ZJKtypeBean(
        //专家数据
        val data:List<ExpertBean>?,
        //专家类型
        val zjlx: String?)
