/*
 * Joins FreeApi.Config.serverUrl and a name into a path ending in a slash, adding a separator
 * slash only when serverUrl lacks one, so "base" or "base/" with name "a" both give "base/a/".
 */
package com.vincent.abcl.library_core.http

internal object NameCall : (String) -> String {
    override fun invoke(name: String): String {
        return if (FreeApi.Config.serverUrl.endsWith("/")) {
            FreeApi.Config.serverUrl + name + "/"
        } else {
            FreeApi.Config.serverUrl + "/" + name + "/"
        }
    }
}
