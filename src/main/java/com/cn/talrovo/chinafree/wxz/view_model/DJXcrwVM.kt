/*
 * Loads a paged list of Xcrw records through ApiClient and lets the user change a record's status
 * or submit feedback on it. loadData resets the page and loadMore advances it before calling the
 * base class's getData, which passes that page to loadDate. Network calls run inside
 * viewModelScope.netLaunch, and feedback with attachments uploads the files first.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.model.SizeFilterList
import com.cn.talrovo.chinafree.wxz.model.Xcrw
import com.cn.talrovo.chinafree.wxz.model.XgXcrwzt
import com.cn.talrovo.chinafree.wxz.model.XzXcrwfk
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.haoge.easyandroid.easy.EasyToast
import java.io.File

class DJXcrwVM : BaseListViewModel<Xcrw>() {
    private var page = 1
    override suspend fun loadDate(page: Int): List<Xcrw> {
        return ApiClient.api.GetXcrw(SizeFilterList().apply {
            current = page
        }).data
    }

    fun loadMore() {
        page += 1
        getData(page)
    }

    fun loadData() {
        page = 1
        getData(page)
    }

    fun xgrwzt(data: Xcrw, zt: Int,ztmc: String,success:((Xcrw)->Unit)?=null) {
        // If the record already holds the target status, for example status "2" with zt 2, no
        // request is sent.
        if(data.status==zt.toString()){
            return
        }
        viewModelScope.netLaunch {
            ApiClient.api.XgXcrwzt(XgXcrwzt(data.id?:"",zt))
            // The local record changes only after the request returns, so the list shows the new
            // status without a reload.
            data.status = zt.toString()
            data.statusMc = ztmc
            success?.invoke(data)
        }
    }

    /**
     * 巡查反馈
     */
    fun xzXcrwfk(data: Xcrw,nr: String?,fj:List<File>?,lat:Double?,lng:Double?,dz:String?) {
        if (nr.isNullOrBlank()) return
        if (data.id.isNullOrBlank()) return
        if (fj.isNullOrEmpty()) {
            _xzXcrwfk(data,nr,null,lat,lng,dz)
        } else {
            uploadFile(fj) {
                val xczps = getZps(it)
                _xzXcrwfk(data,nr,xczps,lat,lng,dz)
            }
        }
    }

    /**
     * Joins the paths with commas and no trailing separator, so ["a","b"] gives "a,b"; a null or
     * empty list gives an empty string.
     */
    private fun getZps(xczps: List<String>?): String {
        var str = ""
        if (!xczps.isNullOrEmpty()) {
            for ((index, item) in xczps.withIndex()) {
                str += item
                if (index < xczps.size - 1) {
                    str += ","
                }
            }
        }
        return str
    }

    private fun _xzXcrwfk(data: Xcrw,nr: String?,xczps:String?,lat:Double?,lng:Double?,dz:String?) {
        if (nr.isNullOrBlank()) return
        if (data.id.isNullOrBlank()) return
        viewModelScope.netLaunch {
            ApiClient.api.XzXcrwfk(XzXcrwfk(data.id!!,nr).apply{
                fkfj=xczps
                // Longitude goes into gis_x and latitude into gis_y.
                gis_x=lng
                gis_y=lat
                this.dz=dz
            })
            requestEnd(true)
            EasyToast.DEFAULT.show("反馈成功")
        }
    }
}
