package com.vincent.abcl.library_core.entity

data class VMResponse<T>(val status: Status, val data: T, val msg: String?) {

    companion object {

        /**
         * 成功请求响应对象
         */
        fun <T> success(data: T?): VMResponse<T> {
            // Success carries no message, so msg is always null here; its data may be null (the observer checks).
            return VMResponse(Status.SUCCESS, data as T, null)
        }

        /**
         * 失败请求响应对象
         */
        fun <T> failed(data: T? = null, msg: String? = null): VMResponse<T> {
            // Failure may lack both data and message; its type is the observer's VMResponse<T>, so its
            // data is read only on success.
            return VMResponse(Status.FAILED, data as T, msg)
        }

        /**
         * 请求中响应对象
         */
        fun <T> loading(data: T? = null, msg: String? = null): VMResponse<T> {
            // Loading uses the same shape as failure, letting one observer type handle all three
            // states.
            return VMResponse(Status.LOADING, data as T, msg)
        }

    }

}
