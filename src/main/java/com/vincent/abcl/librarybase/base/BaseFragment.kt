package com.vincent.abcl.librarybase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * The fragment sibling of BaseActivity: initParam in onCreate, the layout of initContentView, then
 * initView and initData once the view is made.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(initContentView(savedInstanceState), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    open fun initParam() {}

    abstract fun initView()

    open fun initData() {}
}
