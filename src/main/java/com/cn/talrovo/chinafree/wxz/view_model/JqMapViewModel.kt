/*
 * Holds map-marker state for DjCJXX items as LiveData. That state is the full marker list,
 * one-shot batches of added and removed items, the selection, marker visibility, a route flag, the
 * last changed item and an expand flag. Replacing the list clears the selection. Adding and
 * removing change the stored list in place and publish only the batch, so observers of markerJqs
 * are not notified of those edits.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.view_model.liveData.NoStickyLiveData
import com.vincent.abcl.library_core.base.BaseViewModel

class JqMapViewModel : BaseViewModel() {

    val markerJqs = MutableLiveData<ArrayList<DjCJXX>>()
    val addMarkerJqs = NoStickyLiveData<ArrayList<DjCJXX>>()

    val removeMarkerJqs = NoStickyLiveData<ArrayList<DjCJXX>>()
    val selectedJq = MutableLiveData<DjCJXX?>()

    val isVisibleJqMarkers = MutableLiveData(false)

    var isShowRoute = MutableLiveData(false)

    val changedJqInfo = MutableLiveData<DjCJXX?>()

    fun setJqMarkers(cjxxs: List<DjCJXX>) {
        markerJqs.value = ArrayList(cjxxs)
        selectedJq(null)
    }

    fun setJqMarkerVisibility(isVisible: Boolean) {
        isVisibleJqMarkers.value = isVisible
    }

    fun addJqMarkers(cjxxs: List<DjCJXX>) {
        if (cjxxs.isEmpty()) {
            return
        }
        // With no current list, the new items become the whole list and no added batch is sent.
        // Otherwise they are appended in place and only addMarkerJqs fires.
        val isEmpty = markerJqs.value.isNullOrEmpty()
        if (isEmpty) {
            markerJqs.value = ArrayList(cjxxs)
        } else {
            markerJqs.value!!.addAll(cjxxs)
            addMarkerJqs.value = ArrayList(cjxxs)
        }
    }

    fun removeJqMarkers(cjxxs: List<DjCJXX>) {
        for (cjxx in cjxxs) {
            // Matching uses DjCJXX equality. The removed batch is published even if nothing
            // matched or no list exists.
            markerJqs.value?.remove(cjxx)
        }
        removeMarkerJqs.value = ArrayList(cjxxs)
    }

    fun selectedJq(cjxx: DjCJXX?) {
        selectedJq.value = cjxx
    }

    fun planJqRoute() {
        isShowRoute.value = true
    }

    fun clearRoute() {
        isShowRoute.value = false
    }

    fun refreshJqInfo(data: DjCJXX?) {
        if (data != null) {
            //refresh markerJqs
            markerJqs.value?.let { jqs ->
                for (jq in jqs) {
                    if (jq.id == data.id) {
                        // Every item with the same id is updated in place without re-emitting
                        // markerJqs. changedJqInfo is set afterwards, even when data is null.
                        jq.copyValueFrom(data)
                    }
                }
            }
        }
        changedJqInfo.value = data
    }


    val isExpand = MutableLiveData<Boolean>(true)

    fun setExpand(isExpand: Boolean) {
        this.isExpand.value = isExpand
    }

}
