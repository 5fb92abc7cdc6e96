/*
 * Deletes the template at the captured adapter position, looked up when invoked, by its id.
 */
package com.cn.talrovo.chinafree.ui.me

class DeleteTemplateAction(private val activity: TemplateActivity, private val position: Int): () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteTemplate(activity.adapter.getItem(position).id!!)
    }
}
