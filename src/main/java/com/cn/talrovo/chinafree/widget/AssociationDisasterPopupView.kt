/*
 * Shows a centred popup that lists CJXXData records from the SentimentViewModel, with
 * pull-to-refresh and paged load-more. The user can answer with one of three buttons, or pick a
 * record to link to yqid. initPopupContent wires the buttons, the list and two LiveData observers,
 * then starts the first load. Pages come back through mCJXXInfoList, and the end of each request
 * is signalled through mRequestEnd. pageIndex is shared state: a refresh sets it to 1, and each
 * page that arrives sets it to that page's current value.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.tool.sentiment.SentimentViewModel
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.librarybase.utils.AppManager

class AssociationDisasterPopupView(
    context: Context,
    private val yqid: String,
    private val mViewModel: SentimentViewModel,
    private val callback: ((String) -> Unit)
) : CenterPopupView(context) {

    /**
     * Holds the last page shown. It starts at 1, so the first request and a refresh both ask for
     * page 1.
     */
    private var pageIndex = 1

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_association_disaster
    }

    override fun initPopupContent() {
        super.initPopupContent()


        // Each button passes its own code to callback before dismissing: "-1" for close, "1" for
        // sure and "2" for cancel.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke("-1")
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback.invoke("1")
            dismiss()
        }

        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback.invoke("2")
            dismiss()
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.main_color
            )
        )
        // A refresh asks for page 1 again. The observer then replaces the list instead of
        // appending, because current equals 1.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            pageIndex = 1
            mViewModel.getJqxxList(pageIndex)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // The popup is dismissed first, so the confirm dialog is built on
        // AppManager.currentActivity() rather than on this view. Only accepting that dialog calls
        // submit with yqid and the tapped item's id, and the toast is shown from submit's
        // completion lambda.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            val bean = mAdapter.getItem(position)
            XPopup.Builder(AppManager.currentActivity()).asConfirm("温馨提示", "是否关联该警情？") {
                mViewModel.submit(yqid, bean.id) {
                    EasyToast.DEFAULT.show("操作成功")
                }
            }.show()
        }
        // With this off, a first page that does not fill the list does not trigger another load by
        // itself.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The next page is requested without moving the counter. The counter moves only when
            // that page arrives, so a failed load can be retried.
            mViewModel.getJqxxList(pageIndex + 1)
        }


        mViewModel.mCJXXInfoList.observeForever { it ->
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            // An empty page clears the list and turns load-more off. The empty view is set only
            // when total is zero or less.
            if (it.data.isNullOrEmpty()) {
                mAdapter.setNewInstance(ArrayList())
                if (it.total <= 0) {
                    mAdapter.setEmptyView(EmptyView(context))
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // The counter follows the server's current value, so the next load-more asks for
                // current + 1.
                pageIndex = it.current.toInt()
                if (it.current == 1) {
                    mAdapter.setNewInstance(it.data!!.toMutableList())
                } else {
                    mAdapter.addData(it.data!!.toMutableList())
                }
                // Load-more stays on while the rows covered so far are fewer than total. For
                // example, with size 10 and total 25, page 2 gives 20 < 25 (on), and page 3 gives
                // 30 ≥ 25 (off).
                mAdapter.loadMoreModule?.isEnableLoadMore = it.current * it.size < it.total
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        // Every request end stops the refresh spinner, including failed ones. A second value of -1
        // marks the pending load-more as failed, which leaves it available to retry.
        mViewModel.mRequestEnd.observeForever {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        // The spinner is shown by hand because the first load is not started by a swipe.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = true
        mViewModel.getJqxxList(pageIndex)
    }

    /**
     * Built lazily on first access, which happens in initPopupContent. Mixing in LoadMoreModule
     * gives the adapter the loadMoreModule that the paging code uses.
     */
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<CJXXData, BaseViewHolder>(R.layout.item_history),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: CJXXData) {
                // The description joins up to three parts. The ajlxmc part appears only when
                // ajlxmc is not empty. The rybks and rsmj parts each appear only when the value is
                // non-null and not zero. For example, rybks 3 with rsmj null adds only the rybks
                // part.
                helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.sfdz, item.cf_zqxx_id) + "  ")
                    .setText(
                        R.id.tv_address,
                        if (item.bz.isNullOrEmpty()) "无定位数据" else item.bz
                    ).setText(
                        R.id.tv_describe,
                        (if (StringUtils.isEmpty(item.ajlxmc)) "" else "发生" + item.ajlxmc) + (if (item.rybks != null && item.rybks?.toInt() != 0) ",被困人数" + item.rybks + "人" else "") + (if (item.rsmj != null && item.rsmj?.toInt() != 0) ",燃烧面积" + item.rsmj + "㎡" else "")
                    ).setText(R.id.tv_type, item.bjsj)
                    .setText(R.id.tv_level, Constant.JQLX.get(item.ajlx))
                // Both branches set the icon and the margin, because recycled rows keep the
                // previous item's state. The margin is 34 dp when the icon is shown and 10 dp when
                // it is gone. It changes only when tv_level has LinearLayout.LayoutParams.
                if (item.zy == true) {
                    helper.setVisible(R.id.iv_reinforcements, true)
                    val lp = helper.getView<View>(R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
                    lp?.leftMargin = EasyDimension.withDIP(34f).toPX().toInt()
                    helper.getView<View>(R.id.tv_level).layoutParams = lp
                } else {
                    helper.setGone(R.id.iv_reinforcements, true)
                    val lp = helper.getView<View>(R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
                    lp?.leftMargin = EasyDimension.withDIP(10f).toPX().toInt()
                    helper.getView<View>(R.id.tv_level).layoutParams = lp
                }

                helper.itemView.findViewById<ImageView>(R.id.iv_ajlx).setImageResource(CommonUtils.getIconByAjlx(item.ajlx))
                // The tv_level stroke and text colour are picked by czzt group: grey for the first
                // group, main_color for the second and orange for the third. A czzt matching none
                // of these flags leaves the colours unchanged.
                when (item.czzt) {
                    Constant.LocationType.AJZT_RETURN_TEAM.flag,
                    Constant.LocationType.AJZT_CLOSE_CASE.flag,
                    Constant.LocationType.AJZT_OTHER.flag -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate.setStrokeColor(Color.parseColor("#C1C1C1"))
                            .setTextColor(Color.parseColor("#C1C1C1"))
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }

                    Constant.LocationType.AJZT_SET_OUT.flag,
                    Constant.LocationType.AJZT_BE_PRESENT.flag,
                    Constant.LocationType.AJZT_OPEN.flag,
                    Constant.LocationType.AJZT_WATER_START.flag,
                    Constant.LocationType.AJZT_CONTROL.flag,
                    Constant.LocationType.AJZT_EXTINGUISH.flag,
                    Constant.LocationType.AJZT_CLEAN_SITE.flag,
                    Constant.LocationType.AJZT_RETURN.flag -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate.setStrokeColor(ContextCompat.getColor(context, R.color.main_color))
                            .setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }

                    Constant.LocationType.AJZT_RECEIVE_ALARM.flag,
                    Constant.LocationType.AJZT_RELEASE.flag -> {
                        helper.getView<RadiusTextView>(R.id.tv_level).delegate.setStrokeColor(Color.parseColor("#FF7800"))
                            .setTextColor(Color.parseColor("#FF7800"))
                        helper.getView<RadiusTextView>(R.id.tv_level).requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Caps the popup at 80% of screen height, so a 2000 px screen gives 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    /**
     * Caps the width at 90% of window width, so a 1080 px window gives 972 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }
}
