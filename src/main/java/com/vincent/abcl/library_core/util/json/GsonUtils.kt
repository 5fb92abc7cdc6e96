package com.vincent.abcl.library_core.util.json

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

/**
 * Lets numbers that the server sends as empty or odd text read as 0 rather than fail the answer.
 */
object GsonUtils {
    fun initOfInteger(builder: GsonBuilder): GsonBuilder {
        val read = JsonDeserializer { json, _, _ -> json.asString.toDoubleOrNull()?.toInt() ?: 0 }
        return builder.registerTypeAdapter(Int::class.java, read).registerTypeAdapter(Int::class.javaObjectType, read)
    }

    fun initOfLong(builder: GsonBuilder): GsonBuilder {
        val read = JsonDeserializer { json, _, _ -> json.asString.toDoubleOrNull()?.toLong() ?: 0L }
        return builder.registerTypeAdapter(Long::class.java, read).registerTypeAdapter(Long::class.javaObjectType, read)
    }
}
