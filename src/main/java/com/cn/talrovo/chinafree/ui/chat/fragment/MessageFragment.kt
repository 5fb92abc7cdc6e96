/*
 * Shows the user's chat sessions as a paged list with pull-to-refresh and load-more. It keeps the
 * list in step with live events. Each fetch goes through viewModel.getSessionList(lastTime). The
 * mHistoryEntity observer either replaces the list (page 1) or appends to it, then moves the
 * lastTime cursor to the last row's "lasttime". Every full reload (swipe, empty-view retry, resume
 * with needRefresh, group-settings change) resets page to 1 and lastTime to 0 first. initView must
 * run before initData, because viewModel is a lateinit assigned in initView and initData uses it
 * at once.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.DisasterAlertActivity
import com.cn.talrovo.chinafree.ui.chat.PersonAddressBookActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.MessagePopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.ChatContentType
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.TimeUtils

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_message.*

class MessageFragment : CoreBaseFragment() {

    // When true, each onResume reloads the list from the first page.
    var needRefresh: Boolean = false
    // Paging cursor passed to getSessionList; 0 asks for the newest sessions, and after each
    // result it becomes the "lasttime" of the last row shown.
    var lastTime: Long = 0
    // Running total of unread counts carried over from shown rows during a page-1 reload; it drops
    // by a row's count when that row is reported as read.
    private var num: Int = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_message
    }

    // 1 means the next result replaces the list; anything larger means it is appended. Only
    // load-more raises it.
    var page = 1
    internal val mAdapter by lazy { MessageAdapter(GroupInfoSaveCallback(this), R.layout.item_msg_layout) }

    lateinit var viewModel: MessageViewModel

    // onActivityResult only reacts to results started with this request code.
    private var readMessageRequestCode: Int = 0x01

    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(title_toolbar)
        title_toolbar.title = ""
        ic_add.visibility = View.VISIBLE
        viewModel = ViewModelProviders.of(this).get(MessageViewModel::class.java)
        rv_list.run {
            rv_list.layoutManager = LinearLayoutManager(context)
            // The custom footer must be set before the adapter is attached so load-more uses it.
            mAdapter.loadMoreModule?.run {
                loadMoreView = CustomLoadMoreView()
            }
            rv_list.adapter = mAdapter
            mAdapter.setOnItemClickListener(MessageFragmentItemClickListener(rv_list, this@MessageFragment))
            // A first page that does not fill the screen does not trigger load-more on its own.
            mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule?.setOnLoadMoreListener {
                // Raising page makes the observer append the result; the server position itself
                // comes from lastTime.
                page++
                viewModel.getSessionList(lastTime)
            }
            mAdapter.setEmptyView(EmptyView(context) {
                // Retry from the empty view is a full reload, so both page and cursor reset.
                page = 1
                lastTime = 0
                viewModel.getSessionList(lastTime)
            })
            srf_layout.setColorSchemeColors(Color.rgb(47, 223, 189))
            ic_add.setOnClickListener {
                startActivity(Intent(this@MessageFragment.context, PersonAddressBookActivity::class.java))
            }
            srf_layout.setOnRefreshListener {
                // Resetting both makes the result replace the list instead of being appended to
                // it.
                page = 1
                lastTime = 0
                viewModel.getSessionList(lastTime)
            }
        }

    }

    override fun initData() {
        super.initData()
        // 获取会话列表
        viewModel.getSessionList(lastTime)
        viewModel.mHistoryEntity.observeForever {
            // pages == 0 is also treated as a replacing load. An empty replacing result returns
            // early, so the current rows and the footer state stay as they were.
            if (page == 1 || it.pages == 0) {
                if (it.records!!.isEmpty()) {
                    return@observeForever
                }
                // Carry-over: a loaded record whose id matches a shown row with a nonzero count is
                // swapped for that shown row, keeping its count but taking the loaded ajlx. For
                // example, shown row A has count 3 and the reload has A at index 2: index 2
                // becomes the shown A with count 3, ajlx is refreshed, and num is 3.
                num = 0
                if (mAdapter.data.size > 0) {
                    mAdapter.data.forEachIndexed { index, shownItem ->
                        it.records?.forEachIndexed { loadedIndex, loadedItem ->
                            if (shownItem.id == loadedItem.id && shownItem.count != 0) {
                                num += shownItem.count
                                shownItem.ajlx = loadedItem.ajlx
                                it.records!![loadedIndex] = shownItem
                            }
                        }

                    }
                }
                mAdapter.setNewData(it.records)
            } else {
                // A null records list appends nothing.
                it.records?.run {
                    mAdapter.addData(this)
                }
            }
            // Footer state is decided by whether the cursor moved. With lastTime 1000, a last row
            // with lasttime 1000 gives loadMoreEnd; a last row with 900 gives loadMoreComplete,
            // and lastTime becomes 900.
            mAdapter.data[mAdapter.data.size - 1].run {
                val newLastTime = dataJSONObject.optLong("lasttime", 0)
                if (lastTime == newLastTime) {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule?.loadMoreComplete()
                }
                lastTime = newLastTime
            }

        }
        // Every request end stops the refresh spinner, found by id under the fragment's root view.
        viewModel.mRequestEnd.observeForever {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srf_layout)?.run {
                isRefreshing = false
            }
        }
        // Shows the spinner for the first fetch started above; mRequestEnd clears it.
        srf_layout.isRefreshing = true

        // Fixed alert row above the list; it shows a toast and opens DisasterAlertActivity.
        rl_msg_item.setOnClickListener {
            Toast.makeText(activity, "跳转详情页面!", Toast.LENGTH_SHORT).show()
            val intent = Intent(context, DisasterAlertActivity::class.java)
            startActivity(intent)
        }
        // 收到消息事件
        viewModel.add(RxBus.toObservable(MessageEntity::class.java)
            .subscribe(MessageEntityConsumer(this)))
        // 收到已读消息
        viewModel.add(RxBus.toObservable(MessageItemBean::class.java).subscribe(object : Consumer<MessageItemBean> {
            // A read notice only changes num when its session is already shown, and it leaves that
            // row's count untouched. A session that is not in the list is inserted at the top
            // instead.
            override fun accept(messageData: MessageItemBean) {
                var isItemShow = false
                for (item in mAdapter.data) {
                    if (item.id == messageData.id) {
                        isItemShow = true
                        num -= item.count
                        break
                    }
                }
                if (!isItemShow) {
                    EasyLog.DEFAULT.e(Gson().toJson(messageData))
                    mAdapter.addData(0, messageData)
                }
            }

        }))
        //群设置变更
        viewModel.resultGroupSz.observeForever {
            // A true result reloads from the first page with the spinner showing; false does
            // nothing.
            if (it) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srf_layout).isRefreshing = true
                page = 1
                lastTime = 0
                viewModel.getSessionList(lastTime)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            page = 1
            lastTime = 0
            viewModel.getSessionList(lastTime)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 3 from the read-message screen updates a row; a missing "time" extra
        // falls back to the current time.
        if (requestCode == readMessageRequestCode && resultCode == 3) {
            val groupId = data?.getStringExtra("groupId")
            val time = data?.getLongExtra("time", System.currentTimeMillis())
            val content = data?.getStringExtra("content")
            // Only the first row whose id equals groupId gets the new content and formatted send
            // time; the method returns right after updating it.
            mAdapter.data.forEachIndexed { index, any ->
                if (any.id == groupId) {
                    any.content = content
                    any.sendTime = TimeUtils.timeStamp2Date(time)
                    mAdapter.setData(index, any)
                    mAdapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    // Updates the preview text of the first shown row this incoming message belongs to and returns
    // true, or returns false when no row matches or chatType is neither 1 nor 2. For chatType 1, a
    // message marked "data_from_server" matches on ownerId and any other sender matches on
    // otherId. For chatType 2 it always matches on otherId. Audio, video and image messages show a
    // fixed label; other types show msg.content.
    fun checkAdapterData(msg: MessageEntity): Boolean {
        mAdapter.data.forEachIndexed { index, messageItemBean ->
            if (msg.chatType == 1) {
                if ("data_from_server" == msg.sendUserLy) {
                    if (msg.receiveId == messageItemBean.ownerId) {
                        messageItemBean.content =
                            when (msg.contentType) {
                                ChatContentType.CHAT_CONTENT_AUDIO.type -> "语音消息"
                                ChatContentType.CHAT_CONTENT_VIDEO.type -> "视频消息"
                                ChatContentType.CHAT_CONTENT_IMAGE.type -> "图片"
                                else -> msg.content
                            }
                        mAdapter.notifyItemChanged(index)
                        return true
                    }
                } else {
                    if (msg.receiveId == messageItemBean.otherId) {
                        messageItemBean.content =
                            when (msg.contentType) {
                                ChatContentType.CHAT_CONTENT_AUDIO.type -> "语音消息"
                                ChatContentType.CHAT_CONTENT_VIDEO.type -> "视频消息"
                                ChatContentType.CHAT_CONTENT_IMAGE.type -> "图片"
                                else -> msg.content
                            }
                        mAdapter.notifyItemChanged(index)
                        return true
                    }
                }
            } else if (msg.chatType == 2) {
                if (msg.receiveId == messageItemBean.otherId) {
                    messageItemBean.content =
                        when (msg.contentType) {
                            ChatContentType.CHAT_CONTENT_AUDIO.type -> "语音消息"
                            ChatContentType.CHAT_CONTENT_VIDEO.type -> "视频消息"
                            ChatContentType.CHAT_CONTENT_IMAGE.type -> "图片"
                            else -> msg.content
                        }
                    mAdapter.notifyItemChanged(index)
                    return true
                }
            }
        }
        return false
    }

    // Single tip popup; while it is showing, further calls to showNewMessageTip do nothing.
    private var msgTip: BasePopupView? = null
    fun showNewMessageTip() {
        if (msgTip?.isShow == true)
            return
        // Built on AppManager.currentActivity() rather than this fragment's activity, so the tip
        // appears over whichever screen is current. It dismisses itself after 1500 ms.
        msgTip = XPopup.Builder(AppManager.currentActivity())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .hasShadowBg(false)
            .asCustom(MessagePopupView(AppManager.currentActivity()))
        msgTip?.show()?.delayDismiss(1500)
    }


    // Load-more footer that maps each LoadMoreStatus to one child of the
    // brvah_quick_view_load_more layout. getLoadEndView and getLoadingView return the same view.
    class CustomLoadMoreView : BaseLoadMoreView() {
        override fun getRootView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.brvah_quick_view_load_more, parent, false)
        }

        override fun getLoadComplete(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_complete_view)
        }

        override fun getLoadEndView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadFailView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_fail_view)
        }

        override fun getLoadingView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        /**
         * Complete shows only the complete view and Fail only the fail view. End hides all four
         * children, so nothing is shown once no more pages exist.
         */
        override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
            when (loadMoreStatus) {
                LoadMoreStatus.Complete -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.VISIBLE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.Loading -> {
                    getLoadingView(holder).visibility = View.VISIBLE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.Fail -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.VISIBLE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.End -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE

                }
                else -> {
                }
            }
        }
    }
}
