/*
 * Callback that hands a title and text to the view model as a new template.
 */
package com.cn.talrovo.chinafree.ui.me

class AddTemplateHandler(private val activity: TemplateActivity): (String, String, Boolean) -> Unit {
    override fun invoke(title: String, info: String, isEdit: Boolean) {
        activity.viewModel.addTemplate(title, info)
    }
}
