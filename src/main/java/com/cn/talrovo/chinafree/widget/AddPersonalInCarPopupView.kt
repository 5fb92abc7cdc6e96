/*
 * Shows a popup for picking people from a searchable, paged list of the user's department, with a
 * checkbox per row and a line naming everyone picked. The inner DataProvider sends paged queries
 * and hands the results to onLoadData or onLoadDataFailed, which fill the adapter and settle the
 * load-more state. checkedRyData is the shared selection: it starts from the constructor list,
 * checkbox changes add to it or remove from it, and formatP reads it to mark fetched rows. The
 * confirm button passes checkedRyData to onChoose and dismisses, and detaching from the window
 * drops pending requests.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.entity.OutPersonInfo
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import io.reactivex.disposables.CompositeDisposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

class AddPersonalInCarPopupView(context: Context, checkedRyIds: List<OutPersonInfo>?) :
    BasePopupView(context) {

    private var inputView: EditText? = null
    private val dataProvider: DataProvider = DataProvider()
    var onChoose: ((List<OutPersonInfo>) -> Unit)? = null
    /**
     * A new list, so adding and removing entries here leaves the caller's list untouched; entries
     * are matched by ryid, not by object.
     */
    val checkedRyData = ArrayList<OutPersonInfo>().also { it.addAll(checkedRyIds ?: listOf()) }

    /**
     * Joins the selected names in selection order and hides the text view when nothing is
     * selected; for example, A, B and C give "A、B、C". It runs once in onCreate and after every
     * checkbox change.
     */
    fun setNames() {
        val sb = StringBuilder()
        if (checkedRyData.isEmpty()) {
            findViewById<TextView>(R.id.names).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.names).visibility = View.VISIBLE
            checkedRyData.forEachIndexed { index, outPersonInfo ->
                sb.append(outPersonInfo.xm)
                // The separator goes only between entries, so with three names it follows index 0
                // and index 1 only.
                if (index < checkedRyData.size - 1) {
                    sb.append("、")
                }
            }
            findViewById<TextView>(R.id.names).text = sb.toString()
        }
    }

    override fun getPopupLayoutId(): Int {
        return R.layout._xpopup_add_personal_in_car
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears pending queries so that no callback reaches the adapter after the popup has left
        // the window.
        dataProvider.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.car_list)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = mAdapter
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets 200 px of space below it, which leaves room at the end of
                // the list.
                if (parent.getChildAdapterPosition(view) == mAdapter.itemCount - 1) {
                    outRect.bottom = 200
                }
            }
        })
        inputView = findViewById(com.cn.talrovo.chinafree.wxz.R.id.tv_search)
        // The field does not take focus at this point, so the keyboard does not pop up as soon as
        // the popup opens. It becomes focusable once the user touches it.
        inputView?.isFocusable = false
        // Returning false lets the touch go on to the EditText, so it still gains focus and the
        // caret.
        inputView?.setOnTouchListener { v, _ ->
            v.isFocusableInTouchMode = true
            false
        }
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit restarts the search from page 1 with the whole current text.
            override fun afterTextChanged(s: Editable) {
                val inputText = inputView!!.text.toString()
                dataProvider.startSearch(inputText)
            }
        })
        inputView?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only hides the keyboard, because the search has already run as
                // the text changed.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput()
                    true
                } else {
                    false
                }
            }
        })
        findViewById<View>(com.talrovo.pnas.R.id.root).setOnClickListener { dismiss() }
        // The empty handler consumes clicks inside the content, so they do not reach root, which
        // dismisses the popup.
        findViewById<View>(R.id.content).setOnClickListener { }
        mAdapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            dataProvider.loadNextPageData()
        })
        // Stops load-more from firing when the first page does not fill the list.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Loads the first page with an empty keyword as soon as the popup is created.
        dataProvider.refreshData()
        findViewById<RadiusTextView>(R.id.sure).setOnClickListener {
            onChoose?.invoke(checkedRyData)
            dismiss()
        }
        setNames()
    }

    /**
     * Marks a fetched person as selected when its id equals the ryid of an entry in checkedRyData,
     * so picks survive paging and new searches.
     */
    private fun formatP(p: PersonnelBean): OutPersonInfo {
        val isChecked = checkedRyData.firstOrNull { it.ryid == p.id } != null
        return OutPersonInfo.newInstance(p).also { it.isSelect = isChecked }
    }

    /**
     * Page 1 replaces the rows and later pages append to them, so a new search shows only its own
     * results.
     */
    fun onLoadData(data: List<PersonnelBean>, page: Int) {
        if (page == 1) {
            this.mAdapter.setList(data.map { formatP(it) })
        } else {
            this.mAdapter.addData(data.map { formatP(it) })
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    fun onLoadDataFailed(msg: String?) {
        // Uses loadMoreComplete rather than loadMoreEnd, so load-more stays available after a
        // failure; the message is shown as a toast.
        mAdapter.loadMoreModule.loadMoreComplete()
        EasyToast.DEFAULT.show(msg)
    }

    // 关闭软键盘方法
    fun hideInput() {
        closeKeybord(inputView, context)
    }

    /**
     * 隐藏系统键盘
     */
    fun closeKeybord(mEditText: EditText?, mContext: Context?) {
        if (mContext != null && mEditText != null) {
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
    }

    /**
     * Created on first use in onCreate; implementing LoadMoreModule is what provides
     * loadMoreModule.
     */
    private val mAdapter: BaseQuickAdapter<OutPersonInfo, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<OutPersonInfo, BaseViewHolder>(R.layout.item_add_personal_in_car), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: OutPersonInfo) {
                val checkBox = holder.getView<CheckBox>(R.id.ret_txcl)
                checkBox.text = item.xm
                // Keeps checkedRyData in step with the box: checking adds the item unless its ryid
                // is already present, and unchecking removes whichever entry has that ryid.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelect = isChecked
                    if (isChecked) {
                        checkedRyData.firstOrNull { it.ryid == item.ryid } ?: checkedRyData.add(item)
                    } else {
                        checkedRyData.firstOrNull { it.ryid == item.ryid }?.let { checkedRyData.remove(it) }
                    }
                    setNames()
                }
                // The state is set after this item's listener is attached, so if a recycled
                // checkbox changes state, the callback updates this item and not the old one.
                checkBox.isChecked = item.isSelect == true
            }
        }
    }

    /**
     * Holds the keyword and the page counter; each request goes into the composite disposable, so
     * cancel and startSearch can drop it.
     */
    inner class DataProvider {
        private val mCompositeDisposable = CompositeDisposable()
        private val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        private var searchText = ""
        private var page = 1
        fun cancel() {
            mCompositeDisposable.clear()
        }

        fun startSearch(text: String) {
            page = 1
            searchText = text
            // Drops requests still in flight, so results for an older keyword cannot arrive after
            // the new search starts.
            mCompositeDisposable.clear()
            getData(page)
        }

        fun refreshData() {
            page = 1
            getData(page)
        }

        fun loadNextPageData() {
            // The counter goes up before the request, so the page sent is the one onLoadData
            // receives as current.
            page++
            getData(page)
        }

        private fun getData(page: Int) {
            queryPersonnel(page)
        }

        /**
         * 查询组织部门人员
         */
        fun queryPersonnel(current: Int = 1, size: Int = 100) {
            // Sends the page number, a page size of 100, the stored user's dept_id and the current
            // keyword as a JSON body.
            val request = FreeApi.api().queryPerson(
                createBody(
                    hashMapOf(
                        "current" to current,
                        "size" to size,
                        "deptId" to userEntity.dept_id,
                        "keyword" to searchText
                    )
                )
            )
            val disposable = RefreshTokenRequest.request(request, object : ResultCallback<List<PersonnelBean>?>() {
                override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
                    // A null or empty page means there is nothing more to load, so load-more is
                    // ended.
                    if (data?.isNotEmpty() == true) {
                        onLoadData(data, current)
                    } else {
                        // An empty first page clears the rows, so rows from the previous search do
                        // not linger.
                        if (current == 1) mAdapter.setList(null)
                        mAdapter.loadMoreModule.loadMoreEnd()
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
         * Serializes any object with Gson and sends it with an application/json media type.
         */
        fun createBody(data: Any): RequestBody {
            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                Gson().toJson(data)
            )
        }
    }
}
