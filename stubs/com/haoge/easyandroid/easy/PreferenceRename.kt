// Stand-in for EasyAndroid's PreferenceRename (com.haoge.easyandroid), which no registry serves: names the
// SharedPreferences file that a PreferenceSupport class is kept in.
package com.haoge.easyandroid.easy

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceRename(val value: String)
