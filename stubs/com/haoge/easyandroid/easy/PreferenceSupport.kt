// Stand-in for EasyAndroid's PreferenceSupport (com.haoge.easyandroid), which no registry serves: an object whose
// fields are kept in SharedPreferences; EasySharedPreferences.load reads it, apply() writes it back.
package com.haoge.easyandroid.easy

abstract class PreferenceSupport {

    /** Writes every field of this object into its SharedPreferences file (asynchronously, as Editor.apply). */
    fun apply() {
        EasySharedPreferences.save(this)
    }
}
