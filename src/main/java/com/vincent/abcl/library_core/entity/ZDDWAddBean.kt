package com.vincent.abcl.library_core.entity

// 主动联系联系单位实体类
data class ZDDWAddBean(//ID,单位名称,单位简拼,单位地址,GIS坐标,法人,法人身份证,
                       var id: String,
                       var dwmc: String?,
                       var dwpyjc: String?,
                       var dwdz: String?,
                       var gis_x: String?,
                       var gis_y: String?,
                       var fr: String?,
                       var frsfz: String?,
                       var frdbdh: String?,
                       var cslxdm: String?,
                       var xzqy: String?,
                       var dept_id: String?,
                       var dwdh: String?)
