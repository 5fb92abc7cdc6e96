package com.cn.talrovo.chinafree.ui.chat.fragment

import java.io.File

/**
 * The message list adapter's owner: a conversation's settings saved in ZoneDialog go to MessageViewModel, whose
 * result (resultGroupSz) reloads the list.
 */
class GroupInfoSaveCallback(private val fragment: MessageFragment) : ZoneDialog.OnTZGroupInfoCallback {
    override fun onTZGroupInfo(gid: String, name: String, file: File?) {
        fragment.viewModel.saveChartsSz(gid, name, file)
    }
}
