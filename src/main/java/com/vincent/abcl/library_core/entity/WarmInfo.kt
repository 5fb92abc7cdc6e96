/*
 * Groups a list of FeedbackBean items under a groupId that may be null.
 */
package com.vincent.abcl.library_core.entity

data class WarmInfo(val groupId: String?, val list: List<FeedbackBean>)
