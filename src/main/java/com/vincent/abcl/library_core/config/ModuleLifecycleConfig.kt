package com.vincent.abcl.library_core.config

import android.app.Application
import com.vincent.abcl.library_core.base.BaseModuleInit
import com.vincent.abcl.library_core.base.IModuleInit

/**
 * Runs the modules' start-up in two phases: ahead (from attachBaseContext) and low (from onCreate).
 */
object ModuleLifecycleConfig {
    private val modules: List<IModuleInit> = listOf(BaseModuleInit())

    fun initModuleAhead(application: Application) = modules.forEach { it.onInitAhead(application) }

    fun initModuleLow(application: Application) = modules.forEach { it.onInitLow(application) }
}
