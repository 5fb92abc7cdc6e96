/*
 * Loads expert groups through RefreshTokenRequest and turns each group into an ExpertGroupBean
 * node whose children are that group's experts. The node list is posted to mExpertPeople. The
 * request's disposable is kept in mCompositeDisposable. Success and failure both call requestEnd,
 * with -1 on failure.
 */
package com.cn.talrovo.chinafree.ui.tool

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.node.BaseNode
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ExpertGroupBean
import com.vincent.abcl.library_core.entity.ZJKtypeBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 专家库ViewModel
 *
 */
class ExpertDatabaseViewModel : BaseViewModel() {

    val mExpertPeople = MutableLiveData<List<BaseNode>>()

     fun getExpertPeople(){
         val disposable = RefreshTokenRequest.request(
             FreeApi.api().getExpert(),
             object : ResultCallback<List<ZJKtypeBean>>() {
                 override fun onSuccess(code: Int, data: List<ZJKtypeBean>?) {
                     // requestEnd runs before the data checks, so a null or empty list still ends
                     // the loading state but posts nothing, and the displayed list stays as it
                     // was.
                     requestEnd()
                     data?.let {
                         if (it.size > 0 )
                         {
                             val entity = arrayListOf<BaseNode>()//第一个节点数据
                             it.forEach {
                                 val firstNode =
                                     ExpertGroupBean(it.zjlx)
                                 //第二节点需要展示第二组数据
                                 it.data?.let { experts ->
                                     firstNode.childNode?.addAll(
                                         experts
                                     )
                                 }
                                 firstNode.isExpanded = false //默认关闭
                                 entity.add(firstNode)
                             }
                             mExpertPeople.postValue(entity)
                         }
                     }
                 }

                 override fun onFailed(code: Int, msg: String?) {
                     // The failure is logged with its code and message, while the user sees only a
                     // generic toast.
                     EasyLog.DEFAULT.e("getExpertPeople onFailed $code  $msg")
                     EasyToast.DEFAULT.show("请求失败")
                     requestEnd(-1)
                 }
             })
         mCompositeDisposable.add(disposable)
     }

    fun queryExpertPeople() {

    }

}
