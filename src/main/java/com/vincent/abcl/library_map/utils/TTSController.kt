package com.vincent.abcl.library_map.utils

//tts播发状态
private const val TTS_PLAY = 1

//tts是否播报结束
private const val CHECK_TTS_PLAY = 2
