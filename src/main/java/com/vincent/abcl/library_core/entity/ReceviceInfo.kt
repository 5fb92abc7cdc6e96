/*
 * Bundles one received item; only status stays reassignable after construction.
 */
package com.vincent.abcl.library_core.entity

import org.json.JSONObject

data class ReceviceInfo (val type: Int, val id: String, val title: String, val content: String, val time: String?, var status: Int, val jsonObject: JSONObject?)
