package com.vincent.abcl.library_core.http

import per.goweii.rxhttp.kt.request.base.BaseResponse

/**
 * The envelope of every API answer: a code (200 is success), a message and the payload.
 */
open class ResponseBean<T> : BaseResponse<T> {
    override var code: Int = 0
    override var msg: String = ""
    override var data: T? = null
}
