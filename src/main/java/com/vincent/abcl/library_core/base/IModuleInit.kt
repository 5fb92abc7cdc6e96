/*
 * A two-stage initialization contract, each stage receiving the Application instance.
 */
package com.vincent.abcl.library_core.base

import android.app.Application

interface IModuleInit {

    fun onInitAhead(application: Application)

    fun onInitLow(application: Application)

}
