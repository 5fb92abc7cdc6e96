package com.cn.talrovo.chinafree.ui.me

// No-op callback for item deletion
object DelItemDataCallback : () -> Unit {
	/**
	 * Does nothing; stands in where a deletion callback is required but no follow-up is needed.
	 */
	override fun invoke() {

	}

}
