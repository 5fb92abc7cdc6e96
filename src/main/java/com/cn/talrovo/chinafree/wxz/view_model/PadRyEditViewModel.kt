/*
 * Holds the editable fields of a Ryxx record as LiveData and writes them back to the server.
 * bindOldRyxx fills the fields from a passed record at once, then fetches details by id and binds
 * them again over the same fields. submit validates the required fields and builds a new Ryxx. Zd
 * fields contribute only their key. If a new local photo was chosen, it is uploaded first. save
 * then reports the outcome through requestEnd.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.exptensions.checkNull
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.IdBean
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.uploadFile
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FileBean

class PadRyEditViewModel : BaseViewModel() {
    val mc = MutableLiveData("")
    val xb = MutableLiveData<Zd>()
    val sfzh = MutableLiveData("")
    val mz = MutableLiveData<Zd>()
    val csrq = MutableLiveData("")
    val zzmm = MutableLiveData<Zd>()
    val jg = MutableLiveData<Zd>()
    val rdsj = MutableLiveData("")
    val zjlx = MutableLiveData<Zd>()
    val zjhm = MutableLiveData("")
    val xl = MutableLiveData<Zd>()
    val xw = MutableLiveData<Zd>()
    val zy = MutableLiveData<Zd>()
    val hyzk = MutableLiveData<Zd>()

    val ryzt = MutableLiveData<Zd>()
    val zwqk = MutableLiveData<Zd>()
    val lxdh = MutableLiveData("")
    val lxdh2 = MutableLiveData("")
    val lxdh3 = MutableLiveData("")
    val dh = MutableLiveData("")
    val txdz = MutableLiveData("")

    val zj = MutableLiveData(false)
    val zjly = MutableLiveData<Zd>()
    val zyjn = MutableLiveData<Zd>()

    /**
     * Photo state. A null file means the url is already on the server. A non-null file marks a
     * newly picked local image that submit must upload before saving.
     */
    val zp = MutableLiveData<FileBean?>(null)

    /**
     * Only its id is reused, so submit creates a new record when no old one was bound.
     */
    private var oldRyxx: Ryxx? = null

    private fun loadRyxq(id: String) {
        netLaunch(viewModelScope) {
            val ryxx = ApiClient.api.GetRyxq(IdBean(id))
            bindRyxx(ryxx)
        }
    }

    private fun bindRyxx(ryxx: Ryxx) {
        mc.value = ryxx.mc ?: ""
        xb.value = Zd.create(ryxx.xb, ryxx.xbmc)
        sfzh.value = ryxx.sfzh.toNoNull()
        mz.value = Zd.create(ryxx.mz, ryxx.mzmc)
        csrq.value = ryxx.csrq.toNoNull()
        zzmm.value = Zd.create(ryxx.zzmm, ryxx.zzmmmc)
        jg.value = Zd.create(ryxx.jgdm, ryxx.jgmc)
        rdsj.value = ryxx.rdsj.toNoNull()
        zjlx.value = Zd.create(ryxx.zjlx, ryxx.zjlxmc)
        zjhm.value = ryxx.zjhm.toNoNull()
        xl.value = Zd.create(ryxx.xl, ryxx.xlmc)
        xw.value = Zd.create(ryxx.xw, ryxx.xwmc)
        zy.value = Zd.create(ryxx.zy, ryxx.zymc)
        hyzk.value = Zd.create(ryxx.hyzk, ryxx.hyzkmc)
        ryzt.value = Zd.create(ryxx.zt, ryxx.ztmc)
        zwqk.value = Zd.create(ryxx.zwqk, ryxx.zwqkmc)
        lxdh.value = ryxx.lxdh.toNoNull()
        lxdh2.value = ryxx.lxdh2.toNoNull()
        lxdh3.value = ryxx.lxdh3.toNoNull()
        dh.value = ryxx.dh.toNoNull()
        txdz.value = ryxx.txdz.toNoNull()

        zj.value = ryxx.isZj()
        zjly.value = Zd.create(ryxx.zjly, ryxx.zjlymc)
        zyjn.value = Zd.create(ryxx.zyjn, ryxx.zyjnmc)

        // A blank ryzp leaves zp as it was. The null file marks the photo as already uploaded, so
        // submit skips the upload step.
        ryxx.ryzp.let {
            if (!it.isNullOrBlank()) {
                zp.value = FileBean(null, FileUtils.getUploadFormatUrl(it), 0)
            }
        }
    }

    /**
     * Binding the passed record first fills the form without waiting; the fetched details then
     * overwrite it. A null id is sent as an empty string.
     */
    fun bindOldRyxx(ryxx: Ryxx) {
        oldRyxx = ryxx
        bindRyxx(ryxx)
        loadRyxq(ryxx.id ?: "")
    }

    fun toast(text: String?) {
        if (!text.isNullOrBlank()) {
            EasyToast.DEFAULT.show(text)
        }
    }

    /**
     * The first failing checkNull ends the check: its NullPointerException message is toasted and
     * false is returned, so submit does nothing.
     */
    private fun checkParams(): Boolean {
        try {
            mc.checkNull("请输入姓名")

            lxdh.checkNull("请输入联系电话")
            ryzt.checkNull("请选择人员状态")
            zwqk.checkNull("请选择在位情况")

            // zjly and zyjn are required only when zj is true.
            if (zj.value == true) {
                zjly.checkNull("请选择专家领域")
                zyjn.checkNull("请选择专业技能")
            }
        } catch (e: NullPointerException) {
            toast(e.message)
            return false
        }
        return true
    }

    fun submit() {
        if (!checkParams()) {
            return
        }
        val ryxx = Ryxx(oldRyxx?.id)

        ryxx.mc = mc.value
        ryxx.xb = xb.value?.key
        ryxx.sfzh = sfzh.value
        ryxx.mz = mz.value?.key
        ryxx.csrq = csrq.value
        ryxx.zzmm = zzmm.value?.key
        ryxx.jgdm = jg.value?.key
        ryxx.rdsj = rdsj.value
        ryxx.zjlx = zjlx.value?.key
        ryxx.zjhm = zjhm.value
        ryxx.xl = xl.value?.key
        ryxx.xw = xw.value?.key
        ryxx.zy = zy.value?.key
        ryxx.hyzk = hyzk.value?.key
        ryxx.zt = ryzt.value?.key
        ryxx.zwqk = zwqk.value?.key
        ryxx.lxdh = lxdh.value
        ryxx.lxdh2 = lxdh2.value
        ryxx.lxdh3 = lxdh3.value
        ryxx.dh = dh.value
        ryxx.txdz = txdz.value

        // zj is sent as the string "1" or "0"; null counts as "0".
        ryxx.sfzj = if (zj.value == true) "1" else "0"
        ryxx.zjly = zjly.value?.key
        ryxx.zyjn = zyjn.value?.key

        // Defaults to the current url; it is replaced below when a new file is uploaded.
        ryxx.ryzp = zp.value?.url

        if (zp.value?.file == null) {
            save(ryxx)
        } else {
            uploadFile(this, arrayListOf(zp.value!!.file!!)) {
                // An empty or null upload result toasts and aborts without saving. Otherwise only
                // the first returned path is stored.
                if (it.isNullOrEmpty()) {
                    toast("上传照片失败，请重试")
                } else {
                    ryxx.ryzp = it[0]
                    save(ryxx)
                }
            }
        }
    }

    /**
     * requestEnd receives 1 after XgRyxx returns and -1 when the call fails.
     */
    private fun save(ryxx: Ryxx) {
        netLaunch(viewModelScope, {
            ApiClient.api.XgRyxx(ryxx)
            requestEnd(1)
        }, {
            requestEnd(-1)
            false
        })
    }
}
