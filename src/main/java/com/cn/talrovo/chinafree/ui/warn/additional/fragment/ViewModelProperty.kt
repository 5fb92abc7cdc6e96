/*
 * Returns a reference to the fragment's viewModel property without reading its value.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

internal fun PoliceSummaryFragment.viewModelProperty() = ::viewModel
