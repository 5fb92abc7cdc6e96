/*
 * Shows a popup list of vehicles or personnel that the server returns page by page, with a search
 * box that restarts the query on each edit. Tapping a row passes that row to a callback and closes
 * the popup. onCreate wires the list, the search field and the load-more listener, then asks the
 * inner DataProvider for page 1. DataProvider keeps the current page and keyword, picks the
 * vehicle or personnel endpoint from type, and sends results back through onLoadData or
 * onLoadDataFailed. In-flight requests sit in one CompositeDisposable, which is cleared on each
 * new search and when the view leaves the window.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import io.reactivex.disposables.CompositeDisposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * Nothing checks T against type: rows are cast to T unchecked, so with TYPE_CAR the callback gets
 * EquipmentVehicleBean objects, and with any other type it gets PersonnelBean objects.
 */
class ChooseCarPopupView<T: ProviderMultiEntity>(
    context: Context,
    val deptId: String?,
    val type: Int
) : BasePopupView(context) {

    companion object {
        /**
         * Only TYPE_CAR picks the vehicle query; any other value, not just TYPE_PERSONAL, picks
         * the personnel query.
         */
        const val TYPE_CAR = 0
        const val TYPE_PERSONAL = 1
    }

    private var inputView: EditText? = null
    /**
     * Invoked with the tapped row just before dismiss; when null, a tap only closes the popup.
     */
    var onChoose: ((T) -> Unit)? = null

    private val dataProvider = DataProvider(deptId = deptId, type = type)

    override fun getPopupLayoutId(): Int = R.layout._xpopup_choose_car

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing disposes pending requests, so their callbacks no longer reach the adapter of a
        // detached popup.
        dataProvider.cancel()
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter its loadMoreModule. Rows show the
     * plate number, or a placeholder with the vehicle type name when it is empty; for people they
     * show the name, or a placeholder with the phone number.
     */
    private val mAdapter by lazy {
        object: BaseQuickAdapter<ProviderMultiEntity, BaseViewHolder>(R.layout.item_car_num), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: ProviderMultiEntity) {
                if (item is EquipmentVehicleBean) {
                    holder.setText(R.id.ret_txcl, if(StringUtils.isEmpty(item.cphm)) "未知车牌号码（${item.cllxmc}）" else item.cphm)
                }
                if (item is PersonnelBean) {
                    holder.setText(R.id.ret_txcl, if(StringUtils.isEmpty(item.xm)) "未知人员姓名（${item.yddh}）" else item.xm)
                }

                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows.
                holder.getView<View>(R.id.car_num_root).setOnClickListener {
                    EasyLog.DEFAULT.e("item click")
                    onChoose?.invoke(item as T)
                    dismiss()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.car_list).apply {
            layoutManager = LinearLayoutManager(this@ChooseCarPopupView.context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        inputView = findViewById(R.id.tv_search)
        // The field takes no focus until it is tapped; the first tap makes it focusable, focuses
        // it and asks for the soft keyboard.
        inputView?.isFocusable = false
        inputView?.setOnClickListener {
            inputView?.isFocusableInTouchMode = true
            inputView?.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(inputView, 0)
        }
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including deleting back to empty, restarts from page 1 with the
                // whole current text; an empty field searches with keyword "".
                val text: String = inputView!!.text.toString()
                dataProvider.startSearch(text)
            }
        })
        inputView?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only hides the keyboard, because the query already ran on the
                // last text change.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput()
                    true
                } else false
            }
        })
        // A tap outside the content area closes the popup.
        findViewById<View>(R.id.root).setOnClickListener {
            dismiss()
        }
        // Swallows clicks so they don't reach the dismissing root
        findViewById<View>(R.id.content).setOnClickListener {

        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            dataProvider.loadNextPageData()
        }
        // With this false, load-more does not fire when the first page does not fill the list.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // The first load uses the empty keyword.
        dataProvider.refreshData()
    }

    private inner class DataProvider(
        val deptId: String?,
        val type: Int
    ) {
        /**
         * Pre-incremented in loadNextPageData: starting from 1, the first load-more requests page
         * 2.
         */
        private var page: Int = 1
        private var searchText: String = ""
        private val mCompositeDisposable = CompositeDisposable()
        private val userEntity = EasySharedPreferences.load(UserEntity::class.java)

        fun cancel() {
            mCompositeDisposable.clear()
        }

        fun startSearch(text: String) {
            page = 1
            searchText = text
            // Disposing earlier requests drops replies for the old keyword, so a late reply cannot
            // overwrite the new results.
            mCompositeDisposable.clear()
            getData(page)
        }

        /**
         * Unlike startSearch, this keeps the current keyword and leaves pending requests running.
         */
        fun refreshData() {
            page = 1
            getData(page)
        }

        fun loadNextPageData() {
            getData(++page)
        }

        private fun getData(page: Int) {
            if (type == TYPE_CAR) {
                queryEquipmentVehicle(page)
            } else {
                queryPersonnel(page)
            }
        }

        /**
         * Sends a JSON object with current, size (100 unless given), isall "true" and keyword; for
         * example, page 2 of a search asks for rows 101 to 200.
         */
        private fun queryEquipmentVehicle(
            current: Int = 1,
            size: Int = 100
        ) {

            EasyLog.DEFAULT.e("current = $current  size = $size    deptId = $deptId     searchText = $searchText  ")
            val request = FreeApi.api().queryEquipmentVehicle(
                body = createBody(hashMapOf(
                    Pair("current", current),
                    Pair("size", size),
                    Pair("isall", "true"),
                    Pair("keyword", searchText)
                ))
            )

            val disposable = RefreshTokenRequest.request(request, object : ResultCallback<List<EquipmentVehicleBean>>() {
                override fun onSuccess(code: Int, data: List<EquipmentVehicleBean>?) {
                    // An empty page ends load-more and shows a toast; on page 1 it also clears the
                    // previous keyword's rows.
                    if (data == null || data.isEmpty()) {
                        if (current == 1) mAdapter.setList(null)
                        onLoadDataFailed("未查询到相应数据信息")
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        onLoadData(data as List<T>, current)
                    }
                }

                // A failure resets the load-more state and shows a toast with empty text.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryEquipmentVehicle onFailed $msg")
                    onLoadDataFailed("")
                }
            })

            mCompositeDisposable.add(disposable)
        }


        /**
         * Unlike the vehicle query, the body has no isall. An empty page shows an empty toast, and
         * a failure shows the server's message.
         */
        fun queryPersonnel(
            current: Int = 1,
            size: Int = 100
        ) {
            val request = FreeApi.api().queryPerson(
                body = createBody(hashMapOf(
                    Pair("current", current),
                    Pair("size", size),
                    Pair("keyword", searchText)
                ))
            )

            val disposable = RefreshTokenRequest.request(request, object : ResultCallback<List<PersonnelBean>>() {

                override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                    if (data == null || data.isEmpty()) {
                        if (current == 1) mAdapter.setList(null)
                        onLoadDataFailed("")
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        onLoadData(data as List<T>, current)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("queryPersonnel onFailed $msg")
                    onLoadDataFailed(msg)
                }
            })

            mCompositeDisposable.add(disposable)
        }


        /**
         * Gson turns the map into a JSON string, sent with the application/json media type.
         */
        fun createBody(data: Any): RequestBody {
            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                Gson().toJson(data)
            )
        }
    }

    /**
     * Page 1 replaces the list, for example after a new search; later pages are appended.
     * loadMoreComplete lets the next scroll to the end trigger another load.
     */
    fun onLoadData(data: List<T>, page: Int) {
        if (page == 1) {
            mAdapter.setList(data)
        } else {
            mAdapter.addData(data)
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Completes rather than ends load-more, so scrolling to the end again asks for more.
     */
    fun onLoadDataFailed(msg: String?) {
        mAdapter.loadMoreModule.loadMoreComplete()
        EasyToast.DEFAULT.show(msg)
    }

    /**
     * 隐藏键盘
     */
    fun hideInput() {
        closeKeybord(inputView, context)
    }

    /**
     * 关闭键盘事件
     */
    fun closeKeybord(mEditText: EditText?, mContext: Context?) {
        // Does nothing when either argument is null.
        if (mContext == null || mEditText == null) return
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }
}
