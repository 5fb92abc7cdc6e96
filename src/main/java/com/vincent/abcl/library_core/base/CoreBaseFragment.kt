package com.vincent.abcl.library_core.base

import com.vincent.abcl.librarybase.base.BaseFragment

/**
 * Base of the library's screens' fragments, the sibling of CoreBaseActivity.
 */
abstract class CoreBaseFragment : BaseFragment()
