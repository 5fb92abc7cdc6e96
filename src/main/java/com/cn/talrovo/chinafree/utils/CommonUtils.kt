/*
 * Holds app-wide state and helpers. Organization, administrative-region and designated-person data
 * are fetched through a BaseViewModel. The organization and region trees are converted into
 * SecondNode trees kept in shared lists, which the selection popups and the id-to-name lookups
 * then read. The query methods must succeed before the dialogs and lookups find anything; until
 * then the dialogs show a toast and the name lookups return the code they were given. Permission
 * helpers read role flags from mRoleFunBean, while the leader and recording checks match against
 * fixed lists and the fetched designated-person list. The last part builds P2S system parameters
 * (user, IP or coordinates, token header) for POST bodies and GET query strings when the server
 * address or a config flag calls for them.
 */
package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.librarybase.base.BaseApplication
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseDataBean
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CorpsAddressBookBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.RoleFunBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_map.data.iconByAjlx
import com.vincent.abcl.library_map.data.iconByAjlxBig
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import per.goweii.rxhttp.kt.request.ResultCallback

object CommonUtils {

    //用户信息
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)

    //全部机构
    var dataAllList = arrayListOf<RootNode>()
    //当前用户所属机构及下级机构
    var dataList = arrayListOf<RootNode>()
    //行政区划
    var xzqhDataList = arrayListOf<RootNode>()
    //指挥中心指定人员
    var zdryDataList: List<CorpsAddressBookBean> = emptyList()
    //领导职务集合
    val leaderZw = arrayListOf("支队长", "副支队长","政治委员", "副政治委员", "主任", "一级督导员")
    /**
     * Stays null until assigned from outside this file; while null, every executeCollectData*
     * check takes the negative callback.
     */
    var mRoleFunBean: RoleFunBean? = null
    //指挥中心指定人员ID
    val zhzxRyId = arrayListOf("15804bb1527cfb913301695703968525"
        ,"1d85824256231132d1c1689836697059"
        ,"231a5a4699b37e551be1689836766498"
        ,"21a3966f1a7f2717c611699583315542")


    //p2s参数
    val ROLE_INFO_QQZHB = "qqzhb"
    /**
     * systemCode and systemName are read at call time by both P2S builders, so a new value
     * assigned before a request is the one that gets sent.
     */
    var systemCode = "YOUR_SYSTEM_CODE"
    var systemName = "成都两智一图"

    /**
     * 传递deptId获取对应的机构及其下级机构
     */
    fun getCurrentDepts(data:List<BaseJgxxBean>?,deptId: String,isAll:Boolean = false):List<BaseJgxxBean>?{
        // Depth-first search: each node is compared before its subtree is searched, so the first
        // match in pre-order wins. Returns a one-element list holding the matched node, or null if
        // no node in the whole tree has deptId.
        data?.apply {
            for(jqxx in this){
                if(deptId == jqxx.id){
                    // The matched node is changed in place: its children are replaced by the
                    // filtered list, so the caller's tree loses the dropped branches as well.
                    jqxx.children = getDeptChild(jqxx.children,isAll)
                    return mutableListOf(jqxx)
                }
                getCurrentDepts(jqxx.children,deptId,isAll)?.apply {
                    return this
                }
            }
        }
        return null
    }
    /**
     * 筛选下级机构：只保留机构属性代码"jgxzdm"以05或09开头的机构（0501除外）
     * @param isAll:true          直接返回所有子级，不做筛选
     */
    fun getDeptChild(data:List<BaseJgxxBean>?,isAll:Boolean = false):List<BaseJgxxBean>?{
        // When isAll is true, the same list object that was passed in is returned, not a filtered
        // copy.
        val result = arrayListOf<BaseJgxxBean>()
        if(isAll){
            //显示所有节点
            return data
        }
        data?.apply {
            for(jqxx in this){
                jqxx.jgxzdm?.apply {
                    // For example: "0501" is skipped; "0502" and "0901" are kept; "1001" is
                    // dropped. A null code is skipped too, because the ?.apply block never runs.
                    if(isNullOrEmpty()||this == "0501"){
                        //跳过空值与0501
                        return@apply
                    }else if(startsWith("05") || startsWith("09")){
                        // The recursion uses the default isAll = false, so every level is
                        // filtered. A dropped node takes its whole subtree with it, even
                        // descendants whose codes would pass.
                        jqxx.children = getDeptChild(jqxx.children)
                        result.add(jqxx)
                    }
                }
            }
        }
        return result
    }
    /**
     * 传递dictKey获取对应等级的类型
     */
    fun getCurrentDict(data:List<DictEntity>?,dictKey:String):List<DictEntity>?{
        // The same pre-order search as getCurrentDepts, matched on dict_key. The matched node is
        // returned as it is; its children are not filtered or changed.
        data?.apply {
            for(jqxx in this){
                if(dictKey == jqxx.dict_key){
                    return mutableListOf(jqxx)
                }
                getCurrentDict(jqxx.children,dictKey)?.apply {
                    return this
                }
            }
        }
        return null
    }


    /**
     * 获取机构信息
     */
    fun queryJgxxList(baseViewModel: BaseViewModel, callback: (ArrayList<RootNode>) -> Unit) {
        // 查询机构信息
        baseViewModel.add(
            RefreshTokenRequest.request(
                FreeApi.api().getBaseJgxx(createBody(hashMapOf("istree" to "true"))),
                object : ResultCallback<List<BaseJgxxBean>>() {
                    // Runs only when the request succeeds. A null data list skips all processing,
                    // so neither field changes and the callback is not invoked.
                    override fun onSuccess(code: Int, data: List<BaseJgxxBean>?) {
                        data?.apply {
                            //所有下级机构
                            val allData = arrayListOf<BaseJgxxBean>()
                            for(jg in this){
                                allData.add(jg)
                            }
                            // The list returned by getMultData, not the one passed in, becomes the
                            // new value. Each success therefore replaces the previous full tree
                            // instead of adding to it.
                            dataAllList = getMultData(allData,dataAllList,0)
                            // Users with an empty code or a code starting with 05 or 09 get the
                            // subtree under their own dept_id. All other users get the first
                            // top-level organization with its children filtered.
                            val userDepts = if(userEntity?.jgxzdm.isNullOrEmpty() || userEntity?.jgxzdm?.startsWith("05") == true || userEntity?.jgxzdm?.startsWith("09") == true){
                                // If dept_id is not found anywhere in the tree, the whole
                                // unfiltered response is used instead.
                                getCurrentDepts(this,userEntity.dept_id,false)?: this
                            }else{
                                //其他机构属性：取第一个机构并筛选其下级
                                val jgxx = this[0]
                                // Filters the first entry's children in place, with the same 05/09
                                // rule used by getDeptChild.
                                jgxx.children = this@CommonUtils.getDeptChild(jgxx.children,false)
                                mutableListOf(jgxx)
                            }
                            dataList = getMultData(userDepts,dataList,0)
                            // Only the user's own subtree is passed to the callback; the full tree
                            // stays in dataAllList for showAllJgDialog.
                            callback.invoke(dataList)
                        }
                    }

                    // Failures are ignored: the callback is not called and the stored lists keep
                    // their earlier contents.
                    override fun onFailed(code: Int, msg: String) {
                    }
                }))
        //查询指定人员集合
        queryZdryList(baseViewModel)
    }

    /**
     * 获取行政区划结构
     */
    fun queryXzqhList(baseViewModel: BaseViewModel, callback: (ArrayList<RootNode>) -> Unit) {
        // A null xzqdm, or one shorter than two chars, falls back to
        // "51", which is also the first two digits of "510000".
        var xzqbh: String = userEntity?.xzqdm?.takeIf { it.length >= 2 }?.substring(0,2)?: "51"
        // 查询区划信息
        baseViewModel.add(
            RefreshTokenRequest.request(
                FreeApi.api().getBaseXzqh(createBody(hashMapOf("xzqbh" to xzqbh,"tree" to "true"))),
                object : ResultCallback<List<BaseDataBean>>() {
                    override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                        data?.apply {
                            // Regions use the same conversion as organizations, except that no
                            // list besides the returned one is filled.
                            xzqhDataList = getXzqhMultData(this,xzqhDataList,0)
                            callback.invoke(xzqhDataList)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                }))
    }
    /**
     * 获取行政区划结构：结点等
     */
    fun queryXzqhJdList(baseViewModel: BaseViewModel, callback: (ArrayList<RootNode>) -> Unit) {
        // Unlike queryXzqhList, the full xzqdm is sent, and an empty string is sent when it is
        // null.
        var xzqbh: String = userEntity?.xzqdm?: ""
        // 查询区划信息
        baseViewModel.add(
            RefreshTokenRequest.request(
                FreeApi.api().getBaseXzqhJd(createBody(hashMapOf("xzqbh" to xzqbh,"tree" to "true"))),
                object : ResultCallback<List<BaseDataBean>>() {
                    override fun onSuccess(code: Int, data: List<BaseDataBean>?) {
                        data?.apply {
                            // This writes the same xzqhDataList as queryXzqhList, so whichever
                            // request completes last decides what showXzqhDialog shows.
                            xzqhDataList = getXzqhMultData(this,xzqhDataList,0)
                            callback.invoke(xzqhDataList)
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                }))
    }
    /**
     * 查询指定人员信息
     */
    fun queryZdryList(baseViewModel: BaseViewModel){
        baseViewModel.add(
            RefreshTokenRequest.request(
                FreeApi.api().queryZdryPerson(createBody(hashMapOf("deptId" to userEntity?.dept_id.toString(),"type" to "jg"))),
                object : ResultCallback<List<CorpsAddressBookBean>>() {
                    override fun onSuccess(code: Int, data: List<CorpsAddressBookBean>?) {
                        data?.apply {
                            // Replaced wholesale. isCanListenRecording reads this list, so its
                            // result depends on whether this request has completed.
                            zdryDataList = this
                        }
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                }))
    }

    /**
     * 弹出机构选择dialog
     * @param isMultiChoice 是否多选
     * @param callback 选择完成回调
     */
    fun showJgDialog(context: Context, isMultiChoice :Boolean = false, callback: (String,String) -> Unit){
        // dataList is only filled by a successful queryJgxxList. Before that, the toast is shown
        // and the callback never fires.
        if (dataList.isNullOrEmpty()){
            EasyToast.DEFAULT.show("未获取到下级机构信息，不可选择")
        }else{
            // The popup is capped at 80% of screen height and 90% of window width. It receives the
            // shared list itself, cast to MutableList<BaseNode>, rather than a copy.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(context) * .9f).toInt())
                .asCustom(SelectJigouPopupView(context, "选择机构单位", dataList as MutableList<BaseNode>,false,isMultiChoice,callback)).show()
        }
    }

    /**
     * 弹出全部机构选择dialog
     * @param isMultiChoice 是否多选
     * @param callback 选择完成回调
     */
    fun showAllJgDialog(context: Context, isMultiChoice :Boolean = false, callback: (String,String) -> Unit){
        if (dataAllList.isNullOrEmpty()){
            EasyToast.DEFAULT.show("未获取到下级机构信息，不可选择")
        }else{
            // Same popup as showJgDialog, but built from the full organization tree, with true
            // instead of false as the fourth argument.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(context) * .9f).toInt())
                .asCustom(SelectJigouPopupView(context, "选择机构单位", dataAllList as MutableList<BaseNode>,true,isMultiChoice,callback)).show()
        }
    }

    /**
     * 弹出行政区划选择dialog
     * @param isHaveData 传给选择弹窗的是否需要数据标志
     * @param callback 选择完成回调
     */
    fun showXzqhDialog(context: Context, isHaveData :Boolean = false, callback: (String,String) -> Unit){
        if (xzqhDataList.isNullOrEmpty()){
            EasyToast.DEFAULT.show("未获取到机构信息")
        }else{
            // The region popup always passes false for multi-choice, so only isHaveData varies
            // between callers.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(context) * .9f).toInt())
                .asCustom(SelectJigouPopupView(context, "选择行政区划", xzqhDataList as MutableList<BaseNode>, isHaveData,false,callback)).show()
        }
    }

    /**
     * 递归封装机构信息
     */
    private fun  getMultData(rootNodes: List<BaseJgxxBean>, dataList:ArrayList<RootNode>?,jjType:Int):ArrayList<RootNode>{
        // Builds one SecondNode per bean and recurses into children. jjType is the depth: 0 for
        // top-level nodes, 1 for their children, 2 below that, and so on. The original bean is
        // kept as sourceData for the lookups.
        val listSubItem: ArrayList<RootNode> = ArrayList()
        for (rootNode in rootNodes) {
            val titleEntity = SecondNode(rootNode.id,rootNode.dept_name,jjType,rootNode.parent_id,rootNode)
            if (!rootNode.children.isNullOrEmpty()) {
                //递归调用，返回子节点添加到数据集中
                titleEntity.setChildNode(getMultData(rootNode.children!!,null,jjType+1) as MutableList<BaseNode>)
            }
            listSubItem.add(titleEntity)
            if(rootNode.parent_id == "0"){
                // Nodes whose parent_id is "0" are also appended to the passed list. Recursive
                // calls pass null there, so this line expects such nodes only at the top level.
                dataList!!.add(titleEntity)
            }
        }
        return listSubItem
    }
    /**
     * 递归封装行政区划信息
     */
    private fun getXzqhMultData(rootNodes: List<BaseDataBean>, dataList:ArrayList<RootNode>?,jjType:Int):ArrayList<RootNode>{
        val listSubItem: ArrayList<RootNode> = ArrayList()
        for (rootNode in rootNodes) {
            // Regions use dict_key as the node id and parent_key as the parent, so the region
            // lookups below match on dict_key.
            val titleEntity = SecondNode(rootNode.dict_key,rootNode.dict_value,jjType,rootNode.parent_key,rootNode)
            if (!rootNode.children.isNullOrEmpty()) {
                //递归调用，返回子节点添加到数据集中
                titleEntity.setChildNode(getXzqhMultData(rootNode.children!!,null,jjType+1) as MutableList<BaseNode>)
            }
            listSubItem.add(titleEntity)
        }
        return listSubItem
    }
    /**
     * 通过机构ID获取机构name
     */
    fun getDeptNameByDeptId(deptId:String):String{
        // Falls back to returning deptId itself when no node matches, so the caller always gets a
        // non-null string.
        return getJgxxByDeptId(deptId)?.dept_name?: deptId
    }

    /**
     * 通过机构ID获取机构信息
     */
    fun getJgxxByDeptId(deptId:String):BaseJgxxBean?{
        try {
            // Only dataList (the user's subtree) is searched, so an id that exists only in
            // dataAllList returns null here.
            dataList.forEach {
                //判断第一级是否匹配
                if(it.id == deptId){
                    return it.sourceData as BaseJgxxBean
                }
                if(it.childNode?.size?:0>0){
                    recursionNodeJgxx(deptId,it.childNode as MutableList<RootNode>)?.apply {
                        return this
                    }
                }
            }
        } catch (e: Exception) {
            // A sourceData that is not a BaseJgxxBean raises ClassCastException, including one
            // from deep in the recursion. It is caught here, and the method returns null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 通过行政区划代码获取行政区划name
     */
    fun getXzqhmcByXzqhdm(xzqhdm: String):String{
        // Answered without the loaded tree, so this code resolves even before any region query has
        // completed.
        if(xzqhdm == "510000"){
            return "四川省"
        }
        return getXzqhxxByXzqhdm(xzqhdm)?.dict_value?: xzqhdm
    }
    /**
     * 通过行政区划代码获取行政区划信息
     */
    fun getXzqhxxByXzqhdm(xzqhdm:String):BaseDataBean?{
        // Same two-step search as getJgxxByDeptId, over xzqhDataList, with the same catch for a
        // failed cast.
        try {
            xzqhDataList.forEach {
                //判断第一级是否匹配
                if(it.id == xzqhdm){
                    return it.sourceData as BaseDataBean
                }
                if(it.childNode?.size?:0>0){
                    recursionNodeXzqh(xzqhdm,it.childNode as MutableList<RootNode>)?.apply {
                        return this
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 递归循环查找机构信息
     */
    private fun recursionNodeJgxx(deptId: String, nodeList: List<RootNode>?): BaseJgxxBean? {
        // Pre-order recursion: a node's id is checked before its children. The first hit is passed
        // back up through each level's ?.apply { return this }.
        nodeList?.forEach {
            if(it.id == deptId){
                return it.sourceData as BaseJgxxBean
            }
            if((it.childNode?.size?:0)>0){
                recursionNodeJgxx(deptId, it.childNode as MutableList<RootNode>)?.apply {
                    return this
                }
            }
        }
        return null
    }

    /**
     * 递归循环查找行政区划信息
     */
    private fun recursionNodeXzqh(xzqhdm: String, nodeList: List<RootNode>?): BaseDataBean? {
        nodeList?.forEach {
            if(it.id == xzqhdm){
                return it.sourceData as BaseDataBean
            }
            if((it.childNode?.size?:0)>0){
                recursionNodeXzqh(xzqhdm, it.childNode as MutableList<RootNode>)?.apply {
                    return this
                }
            }
        }
        return null
    }

    ///////////////////////////////////////////////////////////////////////
    //////////////////////////用户功能权限处理////////////////////////////
    ///////////////////////////////////////////////////////////////////////

    fun createBody(data: Any): RequestBody = RequestBody.create("application/json".toMediaTypeOrNull(),
        Gson().toJson(data))
    /**
     * 角色信息
     */
    fun getRoleInfo():String{
        var role = ""
        try {
            userEntity.real_name
            role = "test"
        } catch (e: Exception) {
        }
        return role
    }
    /**
     * 根据角色信息进行催办，目前统一执行强制催办
     * @param forceCallback 强制催办
     * @param weakCallback 弱提催办
     * @param noCallback 不催办
     */
    fun executeRemindByRoleInfo(mCJXXData: CJXXData,forceCallback : (String)->Unit,weakCallback : (String)->Unit,noCallback : (String) -> Unit){
        forceCallback.invoke("")
    }
    /**
     * 根据角色信息控制收集信息添加菜单显示
     * @param positiveCallback 符合条件：具备添加权限
     * @param negativeCallback 不符合条件
     */
    fun executeCollectDataByRoleInfo(positiveCallback : (String)->Unit,negativeCallback : (String) -> Unit){
        // Only the exact string "true" passes; "TRUE", "1", null or a missing bean all go to
        // negativeCallback. Either callback receives the raw value.
        var roleInfo = mRoleFunBean?.cf_tc_syjbxx_add ?: ""
        if(roleInfo == "true"){
            positiveCallback.invoke(roleInfo)
        }else{
            negativeCallback.invoke(roleInfo)
        }
    }
    /**
     * 根据角色信息编辑菜单显示
     * @param positiveCallback 符合条件
     * @param negativeCallback 不符合条件
     */
    fun executeCollectDataEditeByRoleInfo(positiveCallback : (String)->Unit,negativeCallback : (String) -> Unit){
        // Same rule as the add check, applied to the edit flag.
        var roleInfo = mRoleFunBean?.cf_tc_syjbxx_edit ?: ""
        if(roleInfo == "true"){
            positiveCallback.invoke(roleInfo)
        }else{
            negativeCallback.invoke(roleInfo)
        }
    }
    /**
     * 根据角色信息删除菜单显示
     * @param positiveCallback 符合条件
     * @param negativeCallback 不符合条件
     */
    fun executeCollectDataDeleteByRoleInfo(positiveCallback : (String)->Unit,negativeCallback : (String) -> Unit){
        // Same rule, applied to the delete flag.
        var roleInfo = mRoleFunBean?.cf_tc_syjbxx_delete ?: ""
        if(roleInfo == "true"){
            positiveCallback.invoke(roleInfo)
        }else{
            negativeCallback.invoke(roleInfo)
        }
    }
    /**
     * 根据角色信息审核菜单显示
     * @param positiveCallback 符合条件
     * @param negativeCallback 不符合条件
     */
    fun executeCollectDataShByRoleInfo(positiveCallback : (String)->Unit,negativeCallback : (String) -> Unit){
        // Same rule, applied to the review flag.
        var roleInfo = mRoleFunBean?.cf_tc_syjbxx_sh ?: ""
        if(roleInfo == "true"){
            positiveCallback.invoke(roleInfo)
        }else{
            negativeCallback.invoke(roleInfo)
        }
    }

    /**
     *  条件判断是否为领导
     */
    fun isLeaderByMultipleConditions(zw: String? = "", id: String? = "", name: String? = ""):Boolean{
        // Only zw is examined; id and name have no effect on the result. The loop does not stop
        // early, but once isLeader is true it stays true.
        var isLeader = false
        leaderZw.forEach {
            zw?.apply {
                if(isNullOrEmpty()){
                    //空值跳过
                    return@apply
                }
                // This is a substring test: "副支队长" matches through "支队长" as well as its own entry,
                // and any title containing "主任" counts.
                if(contains(it)){
                    isLeader = true
                }
            }
        }
        return isLeader
    }

    /**
     * 条件判断是否能听取录音：指定人员或指挥中心的指定人员
     */
    fun isCanListenRecording(ryid: String? = ""):Boolean{
        var isResult = false
        // ryid is tested for containing each fixed id, so a string that joins several ids still
        // matches if any one of them is present.
        zhzxRyId.forEach{
            ryid?.apply {
                if(isNullOrEmpty()){
                    //空值跳过
                    return@apply
                }
                if(ryid.contains(it)){
                    isResult = true
                }
            }
        }
        // The second pass widens the match to fetched designated persons. A true result from the
        // first pass is never reset.
        zdryDataList.forEach {
            ryid?.apply {
                //指挥中心的指定人员
                if(isNullOrEmpty()){
                    //空值跳过
                    return@apply
                }
                if(it.id?.isNullOrEmpty() == false){
                    // The organ_name must contain "指挥中心"; a null or empty
                    // organ_name does not pass. Until queryZdryList succeeds, zdryDataList is empty
                    // and only the fixed ids apply.
                    if(ryid.contains(it.id ?: "") && it.organ_name?.contains("指挥中心") == true){
                        isResult = true
                    }
                }
            }
        }
        return isResult
    }
    //针对业务类型获取对应图标，isBig为true时返回大图标，未匹配的类型使用第6个图标
    fun getIconByAjlx(ajlx: String?,isBig:Boolean = false):Int{
        // For example, "30000" gives index 2, while null or "60000" gives index 5. Both icon
        // arrays therefore need at least six entries.
        var index = when(ajlx){
            "10000" ->0
            "20000" ->1
            "30000" ->2
            "40000" ->3
            "50000" ->4
            else -> 5
        }
        return if(isBig) iconByAjlxBig[index] else iconByAjlx[index]
    }
    /**
     * 针对业务类型获取对应颜色
     */
    fun getColorByAjlx(ajlx: String?):Int{
        // Uses the same five codes as getIconByAjlx, so a type's icon and colour stay paired; null
        // and unknown codes get the fallback colour.
        return when(ajlx){
            "10000" -> R.color.ajlx_color_hzpj
            "20000" -> R.color.ajlx_color_qxjy
            "30000" -> R.color.ajlx_color_fkpb
            "40000" -> R.color.ajlx_color_gwzq
            "50000" -> R.color.ajlx_color_shjz
            else -> R.color.ajlx_color_qt
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //////////////////////////p2s网络判断处理/////////////////////////////
    ///////////////////////////////////////////////////////////////////////


    /**
     * 判断当前网络是连接的WIFI还是移动网络，并获取对应的ip地址
     */
    fun getIpAddress(context: Context?): String {
        // A null context yields an empty string, which getLocationOrIp treats as "no IP" and then
        // tries coordinates instead.
        if (context == null) {
           return ""
        }
        val conMann = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //移动网络
        val mobileNetworkInfo = conMann.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        //wifi
        val wifiNetworkInfo = conMann.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        //移动网络使用getLocalIpAddress()获取ip地址
        return if (mobileNetworkInfo?.isConnected == true) {
            // Mobile is checked first, so when both mobile and Wi-Fi report connected, the
            // interface scan is used instead of the Wi-Fi manager.
            getLocalIpAddress()
        } else if (wifiNetworkInfo?.isConnected == true) {
            getWifiAddress(context)
        } else ""
    }

    /**
     * 获取第一个非回环的IPv4地址
     */
    private fun getLocalIpAddress(): String {
        try {
            // Interfaces are walked in the order the system reports them, and the first
            // non-loopback IPv4 address on any of them is returned.
            val nilist = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in nilist) {
                val ialist = Collections.list(ni.getInetAddresses())
                for (address in ialist) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.getHostAddress()
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 获取WIFI的IP
     */
    private fun getWifiAddress(context: Context?): String {
        if (context == null) {
           return  ""
        }
        val wifiManager: WifiManager =
            context!!.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = wifiInfo.ipAddress
        return intToIp(ipAddress)
    }

    private fun intToIp(ipInt: Int): String {
        val sb: StringBuilder = StringBuilder()
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }

    private fun getLocationOrIp():String{
        val context = BaseApplication.getInstance()
        // Prefers the device IP; coordinates are a fallback only.
        var location = getIpAddress(context?.applicationContext)
        //如果没有ip地址，使用经纬度当作地址
        if (location.isEmpty() && WeatherHolder.x != 0.0 && WeatherHolder.y != 0.0) {
            // Used only when both stored coordinates are non-zero. The converter is given y first,
            // then x.
            val latlng = Converter.toGCJ02Point(WeatherHolder.y, WeatherHolder.x)
            latlng?.apply {
                // The format is "longitude,latitude". If the converter returns null, location
                // stays empty.
                location = "${this.longitude},${this.latitude}"
            }
        }
        return location
    }

    /**
     * 给post方法增加p2s系统参数
     */
    fun getP2SParamsForPost(): HashMap<String, Any> {
        val map = hashMapOf<String,Any>()
        // When the switch is off, an empty map is returned, so callers can merge it into every
        // request without checking.
        if(!isNeedAddP2SSystemParams()){
            return map
        }
        try {
            map.put("systemCode",systemCode)
            map.put("systemName", systemName)
            map.put("location", getLocationOrIp())
            map.put("optionUser", CommonUtils.userEntity?.real_name ?: "")
            map.put("optionIdc", CommonUtils.userEntity?.yddh ?: "")
            map.put("optionPhone", CommonUtils.userEntity?.yddh ?: "")
            map.put("terminalType", "1")

            //把headers转成json串
            val headers = hashMapOf<String, String>()
            // The token stored under access_token is preferred; the user's own token is the
            // default, and "" is used when there is no user.
            headers.put(
                "XFAuth",
                EasySharedPreferences.getSPValue("access_token", CommonUtils.userEntity?.token ?: "")
            )
            // The header map is sent as a JSON string under __headers. As a side effect, the GET
            // form is rebuilt into IMSConfig, so location is looked up a second time.
            val jsonData = Gson().toJson(headers)
            map.put("__headers", jsonData)
            //get方法使用拼接的参数字符串
            IMSConfig.sysParamsForGetUploadUrl = getP2SParamsForGet()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    /**
     * 给get方法增加p2s系统参数
     */
    fun getP2SParamsForGet(): String {
        // The same switch as the POST builder, so the GET and POST forms are either both filled or
        // both empty.
        if(!isNeedAddP2SSystemParams()){
            return ""
        }
        try {
            val location = getLocationOrIp()
            val optionUser =  CommonUtils.userEntity?.real_name ?: ""
            val optionIdc =  CommonUtils.userEntity?.yddh ?: ""
            val optionPhone =  CommonUtils.userEntity?.yddh ?: ""
            val terminalType =  "1"
            // The fields are joined with & in a fixed order, and the values are inserted as they
            // are. An exception falls through to the empty-string return below.
            return "systemCode=${CommonUtils.systemCode}&systemName=${CommonUtils.systemName}&location=${location}&optionUser=${optionUser}&optionIdc=${optionIdc}&optionPhone=${optionPhone}&terminalType=$terminalType"
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 是否需要添加p2s系统参数
     * 指定服务器地址时直接添加，否则由FunConfigConstant中的sFXBP2S开关决定
     */
    fun isNeedAddP2SSystemParams():Boolean{
        //域名配置
        var serverUrl = FreeApi.Config.serverUrl?:""
        // For a server URL containing this fixed address, parameters are always added; for any
        // other URL, SFXBP2S alone decides.
        if(serverUrl.contains("https://server.example:8925")) return true
        return FunConfigConstant.SFXBP2S;
    }
    /** A level: its code (type) and its text (name). */
    data class Grade(val type: String, val name: String)

    /** 警情等级: the incident levels, 一级 to 五级. */
    fun getReportFormGrade(): List<Grade> =
        com.cn.talrovo.chinafree.wxz.base.Constant.ZQDJ.toSortedMap().map { Grade(it.key, it.value) }

    /** 预案等级: the plan levels, as the incident levels they answer. */
    fun getYaDjStringList(): List<Grade> = getReportFormGrade()

    /** 是否启用: 否 (0) or 是 (1), by position. */
    fun getAlarmState(): List<String> = listOf("否", "是")
}
