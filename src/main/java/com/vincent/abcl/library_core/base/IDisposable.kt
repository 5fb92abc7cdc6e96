/*
 * A contract for holders of a CompositeDisposable that collect subscriptions and release them
 * together.
 */
package com.vincent.abcl.library_core.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface IDisposable {
    var mCompositeDisposable: CompositeDisposable?
    fun addDispose(disposable: Disposable)
    fun dispose()
}
