package com.cn.talrovo.chinafree.ui.warn.command

internal object DeleteBiaoHuiDialogAction : () -> Unit {
    /**
     * Does nothing. Callers get a valid delete-dialog callback with no action.
     */
    override fun invoke() {
        // no-op callback for the delete dialog
    }
}
