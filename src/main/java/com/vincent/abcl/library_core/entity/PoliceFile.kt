package com.vincent.abcl.library_core.entity

/**
 * 警情文件
 */

data class PoliceFile(
    // 报警录音
    val bjlys: List<RecordAudio>,
    // 现场图片
    val xctp: List<String>,
    val yagl: String
)
