/*
 * Abstract base fragment for chat screens. getLayout sets the resize mode, and onActivityCreated
 * runs parseIntent. parseIntent binds the views and copies the arguments into fields, two of them
 * static. It then builds the Container, InputPanel, MessageListProxy and image viewer, registers
 * listeners and starts an automatic refresh. Paging flows from onRefresh, which bumps DEFAULT_PAGE
 * and calls the subclass's loadData(int). MessageListProxy then reports back through
 * onRefreshFinish or onRefreshError. Chat-room sessions also observe a ChatRoomViewModel to fill
 * the header banner. Subclasses supply getActions and loadData(int).
 */
package com.galsafen.imlibrary.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.library.fast.manager.RxJavaManager;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.event.ClickImageEvent;
import com.galsafen.imlibrary.core.proxy.MessageListProxy;
import com.galsafen.imlibrary.core.proxy.ModuleProxy;
import com.galsafen.imlibrary.core.session.Container;
import com.galsafen.imlibrary.enums.SessionTypeEnum;
import com.galsafen.imlibrary.function.input.panelaction.BaseAction;
import com.galsafen.imlibrary.function.input.proxy.InputPanel;
import com.galsafen.imlibrary.function.input.proxy.PanelListener;
import com.galsafen.imlibrary.listener.ChatRefreshListener;
import com.galsafen.imlibrary.model.ChatRoomViewModel;
import com.galsafen.imlibrary.util.GlideSimpleLoader;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vincent.abcl.library_core.util.SpannableStringUtil;
import com.vincent.abcl.librarybase.base.BaseApplication;
import com.lxj.xpopup.XPopup;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天室或单聊的fragment基类，里面包含
 * 代理模式将聊天消息操作全权交给{@link MessageListProxy}进行处理
 *
 * 处理输入工具栏的代理，移交工作给{@link InputPanel}设置对应的事件等操作
 *
 * 实现EventBus的点击事件订阅
 */
public abstract class BaseMessageFragment extends BaseFragment implements ModuleProxy,
        EasyPermissions.PermissionCallbacks, OnRefreshListener, PanelListener, ChatRefreshListener, MessageListProxy.CallBackMessage {

    protected RecyclerView chatRecyclerView;// 聊天内容
    protected LinearLayout llZqxx;
    protected TextView tvDescribe;
    protected SmartRefreshLayout refreshLayout; // 下拉刷新
    protected InputPanel inputPanel;// 滑出面板
    public MessageListProxy messageListProxy; // 消息列表代理
    private ImageWatcherHelper iwHelper; // 图片查看工具
    protected SessionTypeEnum sessionType; // session类型
    private ChatRoomViewModel viewModel;
    /**
     * The current history page. It starts at 0 and each refresh increments it before loading.
     */
    protected int DEFAULT_PAGE = 0;
    protected int DEFAULT_PAGE_SIZE = 10; // 默认每次获取历史数据量
    protected String sessionName;
    /**
     * Static, so whichever fragment last ran parseIntent sets it for every instance and every
     * other reader of the field.
     */
    public static String sessionId = "";
    public static String disasterId = "";

    public SpeechRecognizer mIat = null;
    private List<String> cjxxIds = null;


    @Override
    protected int getLayout() {
        // Adjust-resize makes the window shrink when the soft keyboard opens, so the input bar
        // stays above it.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.layout_fragment_chat;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All view lookups and helper setup happen in parseIntent, which subclasses may override.
        parseIntent();
    }

    protected void parseIntent() {
        chatRecyclerView = mContentView.findViewById(R.id.rv_chat_content);
        tvDescribe = mContentView.findViewById(R.id.tv_describe);
        llZqxx = mContentView.findViewById(R.id.ll_zqxx);
        Log.e(TAG, "parseIntent: " + tvDescribe.getText().toString());
        RecyclerView.ItemAnimator itemAnimator = chatRecyclerView.getItemAnimator();
        // Throws if the list has no animator, and the cast below requires a DefaultItemAnimator.
        // Turning off change animations stops items from flashing when they are updated in place.
        Objects.requireNonNull(itemAnimator);
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        refreshLayout = mContentView.findViewById(R.id.refreshLayout);
        WaterDropHeader header = new WaterDropHeader(getContext());
        header.setBackgroundColor(Color.WHITE);
        refreshLayout.setRefreshHeader(header);
        // Without arguments, sessionId and disasterId keep whatever earlier values the static
        // fields hold, and sessionType stays null.
        if (getArguments() != null) {

            // getString returns null for a missing key, which is why disasterId is null-checked
            // before the info request below.
            disasterId = getArguments().getString("disasterId");//聊天室监听

            sessionId = getArguments().getString("account");
            sessionName = getArguments().getString("accountName");
            sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        }

        // The Container, the proxy and later callbacks all read the same sessionId and
        // sessionType, so these must be set first.
        Container container = new Container(getActivity(), sessionId, sessionType, this);
        inputPanel = new InputPanel(container, mContentView, getActions(), this);
        // mIat is passed as it stands at this moment; the field starts as null.
        messageListProxy = new MessageListProxy(getActivity(), chatRecyclerView, sessionType, sessionId, disasterId, this,mIat);
        iwHelper = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader());
        refreshLayout.setOnRefreshListener(this);
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onChatScrolled(recyclerView, dx, dy);

            }
        });
        // After 300 ms this triggers onRefresh, so the automatic first load goes through the same
        // page increment as a manual pull.
        refreshLayout.autoRefresh(300);
        if (sessionType == SessionTypeEnum.ChatRoom) {

            // The ViewModel is scoped to the activity, so fragments in the same activity share one
            // instance and its data.
            viewModel = ViewModelProviders.of(getActivity()).get(ChatRoomViewModel.class);
            if (disasterId != null) {
                viewModel.getBasicInfo(disasterId);
            }

            // The observer is tied to the fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            viewModel.getMBasicInfo().observe(getViewLifecycleOwner(),
                    cjxxData -> {
                        // A null value hides the banner.
                        if (cjxxData==null){
                            llZqxx.setVisibility(View.GONE);
                        }else {
                            tvDescribe.setText("");
                            llZqxx.setVisibility(View.VISIBLE);
                            String zqInfo = viewModel.getZqInfo();
                            // Text longer than 20 characters is condensed to the bjsj time, the
                            // sfdz address and a "查看更多" link that opens the full text in a confirm
                            // popup. Text of 20 characters or fewer is shown as it is.
                            if (zqInfo.length()>20){
                                String bjsj = viewModel.getMBasicInfo().getValue().getBjsj();
                                String timeBjsj="";
                                // bjsj must be a number of milliseconds; a null or blank value is
                                // skipped and a non-numeric value throws on parse.
                                if (bjsj != null && !TextUtils.isEmpty(bjsj.trim())) {
                                    timeBjsj = getDate(Long.valueOf(bjsj.trim()));
                                }
                                String detailAdress = viewModel.getMBasicInfo().getValue().getSfdz();
                                SpannableStringUtil s = new SpannableStringUtil(BaseApplication.getInstance(),timeBjsj+" "+detailAdress+" 查看更多")
                                        .first("查看更多")
                                        .textColor(R.color.main_color)
                                        .onClick(tvDescribe, new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                new XPopup.Builder(getContext())
                                                        .asConfirm("警情详情", zqInfo,
                                                                null, "确定",
                                                                () -> {
                                                                }, null, true)
                                                        .show();
                                                return null;
                                            }
                                        });
                                tvDescribe.setText(s);
                            }else {
                                tvDescribe.setText(zqInfo);
                            }
                        }
                    });
        } else {
            llZqxx.setVisibility(View.GONE);
        }

    }

    /**
     * Formats epoch milliseconds in the device's default time zone, so the same value can print
     * differently on different devices.
     */
    public String getDate(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(time);
        return format.format(d);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // inputPanel is created in parseIntent, so results arriving before that point would fail
        // here.
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the outcome to onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // getActions() is called anew, and every action whose permission code equals requestCode
        // is notified, so actions sharing a code all receive it.
        for (BaseAction action : getActions()) {
            if (requestCode == action.getPermissionCode()) {
                action.onPermissionsDenied(requestCode, perms);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        for (BaseAction action : getActions()) {
            if (requestCode == action.getPermissionCode()) {
                action.onPermissionsGranted(requestCode, perms);
            }
        }
    }

    /**
     * Not an override. The host must forward touches here so the panel can toggle on taps outside
     * the input.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        inputPanel.toggleInput(event);
    }


    protected abstract List<BaseAction> getActions();

    /**
     * 加载数据
     *
     * @param page
     */
    protected abstract void loadData(int page);

    /**
     * 下拉刷新时用
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Incrementing first means a pull-to-refresh never reloads page 0; for example, the first
        // refresh loads page 1.
        DEFAULT_PAGE += 1;
        loadData(DEFAULT_PAGE);
    }

    @Override
    protected void loadData() {
        // Loads the current page without advancing it.
        loadData(DEFAULT_PAGE);
    }

    @Override
    public void onPanelHide() {
        chatRecyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onPanelShow() { //展开面板自动滚动到底部
        chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
        // Adds 60 pixels of bottom padding while the panel is open; onPanelHide resets it to 0.
        chatRecyclerView.setPadding(0, 0, 0, 60);
    }

    /**
     * 后退包含暂停播放视频
     *
     * @return
     */
    public boolean onBackPress() {
        // 视频播放
        if (JCVideoPlayer.backPress()) {
            // A true result from backPress means the video player consumed the key. This method
            // returns true only when neither the player nor the image viewer handled it.
            return false;
        }
        // 关闭图片
        return !iwHelper.handleBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player on pause, so playback does not continue off screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // mIat must be non-null by this point, because cancel and destroy are called on it without
        // a check.
        messageListProxy.onDestroy();
        mIat.cancel();
        mIat.destroy();
        tvDescribe.setText("");
        super.onDestroy();
    }

    /**
     * Empty hook called from the scroll listener registered in parseIntent; subclasses override it
     * to react to scrolling.
     */
    public void onChatScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * EventBus收到点击事件时的订阅处理
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clickImage")
    public void onClickImage(ClickImageEvent event) {
        if (event==null)
            return;
        ImageView imageView = event.imageView; // 必须是原view,后面是点击这个
        SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();
        imageViewSparseArray.put(0,imageView);
        List<Uri> uriList = new ArrayList<>();
        // Backslashes are turned into forward slashes before parsing, for example "a\\b.jpg"
        // becomes "a/b.jpg". The viewer then opens this single image at index 0.
        Uri uri = Uri.parse(event.url.replace("\\", "/"));
        uriList.add(uri);
        iwHelper.show(imageView, imageViewSparseArray, uriList);
    }

    /**
     * 刷新失败
     */
    @Override
    public void onRefreshError() {
        // DEFAULT_PAGE keeps its increment, so the next pull asks for the following page, not the
        // one that failed.
        refreshLayout.finishRefresh(100);
        Toast.makeText(mContext, "获取历史消息错误,请稍候再试!", Toast.LENGTH_SHORT).show();
    }

    /**
     * 刷新结束
     *
     * @param canLoadMore
     */
    @Override
    public void onRefreshFinish(boolean canLoadMore) {
        if (!canLoadMore) {
            // Once no more pages remain, pull-to-refresh is turned off, and nothing in this class
            // turns it back on.
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.finishRefresh(100);
        // The scroll to the newest message after a 400 ms timer happens only while DEFAULT_PAGE is
        // still 0.
        if (DEFAULT_PAGE == 0){
            RxJavaManager.getInstance().setTimer(400L, new RxJavaManager.OnRxLifeListener() {
                @Override
                public void onRxTimerListener() {
                    chatRecyclerView.smoothScrollToPosition(messageListProxy.getLastPoisition());
                }
            });
        }
    }

}
