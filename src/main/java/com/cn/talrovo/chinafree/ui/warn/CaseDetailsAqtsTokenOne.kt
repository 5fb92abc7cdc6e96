/*
 * Declares a Gson type token for deserializing a list of CzznBean.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.CzznBean

class CaseDetailsAqtsTokenOne: TypeToken<List<CzznBean>>() {

}
