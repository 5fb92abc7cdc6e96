package com.vincent.abcl.library_core.entity

/**
 * Constants carry no explicit code; ordinal follows declaration order, so reordering changes
 * ordinal values.
 */
enum class FileType {
    IMG, //图片
    VIDEO, //视频
    AUDIO, //音频
    FILE//文件
}
