/*
 * Shows a connected device's media in three swipeable pages (video, photo, audio) and lets the
 * user open, stream and delete entries. Data arrives by one of two routes chosen by streamType: 0
 * builds a StreamClient whose replies come back through onMessage, and 1 runs PlaybackTasks jobs
 * against the host over HTTP. All page work goes through currentFragment, which the adapter and
 * the page listener keep pointing at the visible page. Downloads, the requestFile chain and
 * deletions coordinate through shared flags and progress dialogs. A view intent skips all of this
 * and is forwarded straight to RTSPClientActivity.
 */
package accessory.rvm.playback;

import accessory.protocol.ContactSyncManager;
import accessory.protocol.HeartBeatManager;
import accessory.rvm.playback.json.JsonFileBrowser;
import accessory.rvm.playback.json.PlaybackCallback;
import accessory.rvm.playback.json.StreamClient;
import accessory.rvm.playback.utils.FileKeys;
import accessory.rvm.playback.utils.MediaTypes;
import accessory.rvm.playback.xml.PageResult;
import accessory.rvm.preview.RTSPClientActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts both as the StreamClient's message listener and as the ActionMode callback for
 * multi-selection, so transfer replies and selection state are handled on the same instance and
 * share its fields.
 */
public class PlaybackActivity extends AppCompatActivity implements PlaybackCallback.OnMessageListener, ActionMode.Callback {

    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    PlaybackBaseFragment currentFragment;
    /**
     * Only picks which of two failure toasts isReady shows when hostAddress is missing; nothing in
     * this class changes it from true.
     */
    private boolean apMode = true;
    Toolbar toolbar;
    /**
     * -1 means no transport is known yet; refreshContent, openMedia and the delete dialog act only
     * on 0 (StreamClient) or 1 (HTTP tasks) and do nothing for any other value.
     */
    public int streamType = -1;
    int position = 0;
    /**
     * Set by the first type-1 refresh and never cleared, so later refreshes cancel running tasks
     * first and a rebuilt options menu restarts the spinner.
     */
    boolean configRequested = false;
    ImageView rotateView;
    Animation rotateAnimation;
    /**
     * Non-null only while the selection action bar is open; onCreateActionMode uses it to refuse a
     * second one and onDestroyActionMode clears it.
     */
    ActionMode actionMode;
    private BroadcastReceiver wifiReceiver;
    /**
     * Set true only when a connectivity change reports a connected WiFi network, and false only
     * when WiFi is switched off; other network changes leave it unchanged.
     */
    private boolean wifiConnected;
    private boolean ready;
    /**
     * Set to 3 before the StreamClient is built and passed to it as its operation mode.
     */
    int mode;
    /**
     * Stays null until the device answers; every readiness check, the poll timer and the Config
     * URL depend on it. This class only reads it.
     */
    String hostAddress;
    StreamClient streamClient;
    private Timer pollTimer;
    String macAddress;
    /**
     * Replaced by a fresh browser on message 17, fed JSON chunks by message 5, and read by message
     * 42 and by refreshContent once its finished flag is set.
     */
    JsonFileBrowser downloadList;
    /**
     * True from the start of a type-0 download until message 514 or the progress dialog's Cancel;
     * onDestroy cancels currentUrl while it is set.
     */
    boolean downloading;
    /**
     * pendingDelete marks a requestFile chain in progress for pendingUrl; whenever that chain is
     * cancelled, skipNextDelete is set so the next 519 message is ignored once.
     */
    boolean pendingDelete;
    String pendingUrl;
    boolean skipNextDelete;
    private ProgressDialog streamProgressDialog;
    private ProgressDialog deleteProgressDialog;
    /**
     * Set by the delete progress dialog's Cancel button and checked by deleteSelected before each
     * entry; reset whenever a new delete dialog is shown or a deletion completes.
     */
    private boolean deleteCancelled;
    MediaPlayer mediaPlayer;
    private AlertDialog.Builder dialogBuilder;
    private TextView deleteText;
    /**
     * currentUrl is the last entry passed to openMedia and is what cancelDownload receives;
     * cachedFile is its local cache path, also read by the 513 and 514 handlers and by the
     * download Cancel button.
     */
    String currentUrl;
    File cachedFile;
    /**
     * Byte total announced by message 512; the 513 handler treats -1 as an unknown size.
     */
    private long totalSize;
    EditText urlInput;
    /**
     * Handles to the running HTTP jobs for type 1; a repeated refresh cancels configTask and
     * pendingTask before replacing configTask.
     */
    PlaybackTasks.ListLoadTask configTask;
    PlaybackTasks.DownloadTask fileTask;
    PlaybackTasks.ListAppendTask pendingTask;
    PlaybackTasks.DeleteTask deleteTask;

    /**
     * Builds the toolbar title prefix from the current page's media type: 0 video, 1 photo, 2
     * audio; no page yet or any other type gives an empty prefix.
     */
    private String getTypeTitle() {
        if (currentFragment == null) {
            return "";
        }
        switch (currentFragment.getMediaType()) {
            case 0:
                return getResources().getString(R.string.rvm_playback_string_by_type_video);
            case 1:
                return getResources().getString(R.string.rvm_playback_string_by_type_photo);
            case 2:
                return getResources().getString(R.string.rvm_playback_string_by_type_audio);
        }
        return "";
    }

    /**
     * Goes through the adapter's getItem, so it creates the fragment for that page if it does not
     * exist yet and gives null for positions outside 0 to 2.
     */
    public PlaybackBaseFragment getFragment(int position) {
        return (PlaybackBaseFragment) pagerAdapter.getItem(position);
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Ending the selection as soon as a swipe settles keeps a selection made on one page
            // from being applied to the next page's items.
            if (state == ViewPager.SCROLL_STATE_SETTLING && actionMode != null) {
                actionMode.finish();
            }
        }

        @Override
        public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Switches every later operation to the new page and reloads its list only when fully
            // ready; passing false keeps swipes from raising toasts.
            currentFragment = (PlaybackBaseFragment) pagerAdapter.getItem(position);
            if (isReady(false)) {
                refreshContent();
            }
        }
    };

    /**
     * Keeps one fragment per page for the activity's lifetime. Because getItem appends to the
     * list, pages must first be requested in ascending order: a fragment lands at its position's
     * index only when all lower positions already exist.
     */
    private final class PlaybackPagerAdapter extends FragmentPagerAdapter {

        List<PlaybackBaseFragment> fragments = new ArrayList<PlaybackBaseFragment>();

        public PlaybackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is fixed at three, matching the three fragment types getItem creates.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Fragments are created on first request and then reused. Only position 0 also
                    // makes its fragment the current one when none is set yet, so the first page is
                    // current before any page-change event.
                    if (fragments.size() <= position) {
                        fragments.add(new PlaybackVideoFragment());
                    }
                    if (currentFragment == null) {
                        currentFragment = fragments.get(position);
                    }
                    break;
                case 1:
                    if (fragments.size() <= position) {
                        fragments.add(new PlaybackPhotoFragment());
                    }
                    break;
                case 2:
                    if (fragments.size() <= position) {
                        fragments.add(new PlaybackAudioFragment());
                    }
                    break;
                default:
                    return null;
            }
            return fragments.get(position);
        }
    }

    /**
     * A view intent is handed to RTSPClientActivity and this activity finishes at once, leaving no
     * pager, receiver or timer set up; only other launches build the pager, register the WiFi
     * receiver and start polling.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri originalUri = intent.getData();
            String default_url = originalUri.getPath();
            Logger.debug("playback", "default_url: " + default_url);
            // Compares the last four characters of the URI path without case, so a path ending in
            // .YUV or .yuv also gets the isYUV extra.
            if (".yuv".equals(default_url.substring(default_url.length() - 4).toLowerCase())) {
                Intent yuvIntent = new Intent();
                yuvIntent.setClass(this, RTSPClientActivity.class);
                yuvIntent.putExtra("input_url", default_url);
                yuvIntent.putExtra("isDefault", true);
                yuvIntent.putExtra("isYUV", true);
                startActivity(yuvIntent);
                finish();
                return;
            }
            Intent playIntent = new Intent();
            playIntent.setClass(this, RTSPClientActivity.class);
            playIntent.putExtra("input_url", default_url);
            playIntent.putExtra("isDefault", true);
            startActivity(playIntent);
            finish();
            return;
        }
        setContentView(R.layout.rvm_playback_activity_list);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new PlaybackPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // If no page fragment has been created yet, getTypeTitle adds an empty prefix to this
        // first title.
        toolbar.setTitle(getTypeTitle() + getResources().getString(R.string.rvm_playback_actionbar_title_normal));
        wifiReceiver = new WifiState();
        // These strings are the WiFi network-state, connectivity and WiFi on/off broadcasts;
        // WifiState acts only on the last two, so the network-state broadcast is received and
        // ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        registerReceiver(wifiReceiver, intentFilter);
        // Called for its effect with the result discarded; the timer, the receiver and the refresh
        // button repeat the same call while nothing about the device is known.
        ContactSyncManager.getInstance(this);
        Logger.e("rvmtest", "1.3 accGetWIFIMode send");
        // Keep asking for the WiFi mode until the host address is known
        pollTimer = new Timer();
        // The task runs on the Timer's own thread, first after 5 s and then every 6 s; once
        // hostAddress is set it cancels its timer and clears the field, so onDestroy finds nothing
        // left to stop.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (hostAddress == null) {
                    ContactSyncManager.getInstance(PlaybackActivity.this);
                    Logger.e("rvmtest", "1.3 accGetWIFIMode send");
                    return;
                }
                pollTimer.cancel();
                pollTimer = null;
            }
        }, 5000, 6000);
        HeartBeatManager.getInstance(this).keepHeartBeat(4);
    }

    /**
     * Reacts to WiFi coming up by either asking for the device again, when no transport is known,
     * or reloading the list, when everything is ready.
     */
    public class WifiState extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI && netInfo.isConnected()) {
                    Logger.e("playback", "Wifi Connected");
                    wifiConnected = true;
                    // The else branch still goes through isReady(true), so when some piece is
                    // missing the user gets toasts instead of a refresh.
                    if (!ready && streamType == -1) {
                        ContactSyncManager.getInstance(PlaybackActivity.this);
                    } else if (isReady(true)) {
                        refreshContent();
                    }
                }
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equalsIgnoreCase(intent.getAction())) {
                // Only the disabled state clears wifiConnected; the enabling, enabled and
                // disabling states do nothing here.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    wifiConnected = false;
                    Logger.e("playback", "Wifi Lost");
                }
            }
        }
    }

    /**
     * Reloads the visible page by whichever route streamType selects; any other value does
     * nothing. For type 0 the first call only builds the StreamClient and asks for the list, whose
     * answers arrive later in onMessage as 17, 5 and 42; later calls reuse the client and copy
     * from the finished browser. For type 1 each call fetches Config.cgi through a new
     * ListLoadTask.
     */
    public void refreshContent() {
        switch (streamType) {
            case 0:
                if (streamClient == null) {
                    // Starts the spinner and makes it unclickable; message 42 stops it and makes
                    // it clickable again.
                    toolbar.setTitle(getTypeTitle() + getResources().getString(R.string.rvm_playback_actionbar_title_request));
                    if (rotateView != null) {
                        rotateView.setClickable(false);
                        rotateView.setAnimation(rotateAnimation);
                        rotateView.startAnimation(rotateAnimation);
                    }
                    mode = 3;
                    macAddress = "00:00:00:00:00:00";
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    streamClient = new StreamClient(this);
                    streamClient.setOnMessageListener(this);
                    streamClient.setMac(macAddress);
                    streamClient.setOperationMode(mode);
                    // getSSID wraps UTF-8 network names in double quotes, which are stripped
                    // before the name is handed to the client.
                    final String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
                    final int ip = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
                    // getIpAddress returns the IPv4 address with its first octet in the lowest
                    // byte, so bytes a, b, c, d from low to high become the string a.b.c.d.
                    final String ipAddress = String.format("%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
                    streamClient.setSSID(ssid);
                    streamClient.setIP(ipAddress);
                    streamClient.setHostAddress(hostAddress);
                    // The client is marked configured directly, after all its settings are in
                    // place and before the list request that needs them.
                    streamClient.configured = true;
                    // Leaves the page untouched; the listing is filled in later by the message
                    // handlers.
                    streamClient.requestFileList();
                    break;
                }
                // An unfinished requestFile chain is cancelled before the list is rebuilt, and
                // skipNextDelete makes the 519 handler ignore the next such message.
                if (pendingDelete) {
                    streamClient.cancelDownload(pendingUrl);
                    skipNextDelete = true;
                    pendingDelete = false;
                }
                // Only a finished browser is copied: the page's list is replaced by the files of
                // its own media type, sorted by PlaybackItem's natural order, and the count is
                // shown; an unfinished browser leaves the page as it is.
                if (downloadList != null && downloadList.finished) {
                    int type = currentFragment.getMediaType();
                    currentFragment.getItems().clear();
                    currentFragment.getItems().addAll(downloadList.getFileList(type));
                    Collections.sort(currentFragment.getItems());
                    currentFragment.refreshList();
                    toolbar.setTitle(getTypeTitle()
                            + getResources().getString(R.string.rvm_playback_actionbar_title_completed_download)
                            + " " + downloadList.getFileList(type).size()
                            + getResources().getString(R.string.rvm_playback_actionbar_title_unit));
                    break;
                }
                break;
            case 1:
                try {
                    // Both branches start the same Config.cgi request; only later calls first
                    // cancel the running config and list tasks so their older results are
                    // abandoned before a new request starts.
                    if (!configRequested) {
                        configRequested = true;
                        // The task holds the activity only through a WeakReference, so a running
                        // request does not keep a finished activity reachable.
                        configTask = new PlaybackTasks.ListLoadTask(new WeakReference<PlaybackActivity>(this));
                        configTask.execute(new PageResult(new URL("http://" + hostAddress + "/cgi-bin/Config.cgi")));
                        break;
                    } else {
                        if (configTask != null) {
                            configTask.cancel(true);
                        }
                        if (pendingTask != null) {
                            pendingTask.cancel(true);
                        }
                        configTask = new PlaybackTasks.ListLoadTask(new WeakReference<PlaybackActivity>(this));
                        configTask.execute(new PageResult(new URL("http://" + hostAddress + "/cgi-bin/Config.cgi")));
                        break;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    break;
                }
        }
    }

    /**
     * True while a type-0 download or a requestFile chain is in progress.
     */
    public boolean isBusy() {
        return downloading || pendingDelete;
    }

    /**
     * Opens a listing entry, preferring a cached copy: the cache name is the FileKeys prefix, an
     * underscore and the suffix, resolved by the current page. A cache hit opens at once;
     * otherwise type 0 downloads through the StreamClient, reported back by messages 512 to 514,
     * and type 1 downloads over HTTP.
     */
    public void openMedia(String url, int index) {
        currentUrl = url;
        String fileSuffix, filePrefix;
        fileSuffix = FileKeys.getSuffix(url);
        filePrefix = FileKeys.getPrefix(url);
        cachedFile = new File(currentFragment.getFilePath(filePrefix + "_" + fileSuffix));
        if (cachedFile.exists()) {
            currentFragment.openFile(cachedFile.getPath());
            return;
        }
        switch (streamType) {
            case 0:
                downloading = true;
                // Any pending requestFile chain is cancelled first, the same way refreshContent
                // does it, so it is not left running beside the download.
                if (pendingDelete) {
                    streamClient.cancelDownload(pendingUrl);
                    skipNextDelete = true;
                    pendingDelete = false;
                }
                streamClient.openMedia(url, index);
                break;
            case 1:
                String fileUrl;
                fileUrl = "http://" + hostAddress + url;
                try {
                    fileTask = new PlaybackTasks.DownloadTask(new WeakReference<PlaybackActivity>(this));
                    fileTask.execute(new URL(fileUrl));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both toasts can appear together and neither changes the result. The && chain stops at the
     * first false term, so currentFragment is dereferenced only once WiFi, host and ready all
     * hold.
     */
    public boolean isReady(final boolean showToast) {
        if (showToast) {
            if (!wifiConnected) {
                ToastUtil2.show(this, R.string.rvm_preview_activity_toast_wifi_lost);
            }
            if (hostAddress == null) {
                ToastUtil2.show(this, apMode ? R.string.rvm_playback_activity_toast_accGetWIFIMode_failed_ap : R.string.rvm_playback_activity_toast_accGetWIFIMode_failed_sta);
            }
        }
        return wifiConnected && (hostAddress != null) && ready && currentFragment.hasAdapter();
    }

    /**
     * The first menu item is replaced by a custom rotating image that serves as the refresh
     * button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rvm_playback_menu_main_normal, menu);
        rotateView = (ImageView) getLayoutInflater().inflate(R.layout.rvm_playback_menu_rotate, null);
        menu.getItem(0).setActionView(rotateView);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.menu_rotate);
        rotateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap stops the spinner, then either repeats the initial device request when
                // nothing is known yet, or, when ready, disconnects and drops the StreamClient so
                // refreshContent takes its build branch and asks for a completely new list.
                if (rotateView != null) {
                    rotateView.clearAnimation();
                }
                if (!ready && streamType == -1) {
                    ContactSyncManager.getInstance(PlaybackActivity.this);
                    return;
                }
                if (isReady(true)) {
                    if (streamClient != null) {
                        streamClient.disconnect();
                        streamClient.setOnMessageListener(null);
                        streamClient = null;
                    }
                    refreshContent();
                }
            }
        });
        // The menu may be built after a type-1 refresh has already started, so the spinner is
        // restarted here to reflect that request.
        if (configRequested) {
            rotateView.setAnimation(rotateAnimation);
            rotateView.startAnimation(rotateAnimation);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Only one selection mode can exist; returning false for a second start tells the
        // framework not to create it.
        if (actionMode == null) {
            actionMode = mode;
            getMenuInflater().inflate(R.menu.rvm_playback_menu_main_long_click, menu);
            return true;
        }
        return false;
    }

    /**
     * Handles the two selection actions: delete opens a confirmation listing the chosen entries,
     * and select all toggles between every item and the explicit selection.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.rvm_playback_dialog_delete_title);
            LayoutInflater li = getLayoutInflater();
            View dialogView = li.inflate(R.layout.rvm_playback_dialog_delete, null);
            deleteText = (TextView) dialogView.findViewById(R.id.deleteText);
            String deleteSelectedPath = "";
            // In select-all mode every item is listed, otherwise only the selected positions.
            // Stream entries show their full path, others only the part after the last slash, so
            // /DCIM/a.mp4 is listed as a.mp4.
            if (currentFragment.isSelectMode()) {
                for (int i = 0; i < currentFragment.getItems().size(); ++i) {
                    if (MediaTypes.isStreamMedia(currentFragment.getItems().get(i).name)) {
                        deleteSelectedPath += currentFragment.getItems().get(i).path;
                    } else {
                        deleteSelectedPath += currentFragment.getItems().get(i).path.substring(currentFragment.getItems().get(i).path.lastIndexOf("/") + 1);
                    }
                    deleteSelectedPath += "\n";
                }
            } else {
                for (Integer i : currentFragment.getSelectedPositions()) {
                    if (MediaTypes.isStreamMedia(currentFragment.getItems().get(i).name)) {
                        deleteSelectedPath += currentFragment.getItems().get(i).path;
                    } else {
                        deleteSelectedPath += currentFragment.getItems().get(i).path.substring(currentFragment.getItems().get(i).path.lastIndexOf("/") + 1);
                    }
                    deleteSelectedPath += "\n";
                }
            }
            deleteText.setText(deleteSelectedPath);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setPositiveButton(R.string.rvm_playback_dialog_delete_positive_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The positive button passes false, the neutral button true. For type 0, false
                    // removes the entries from the list together with cached copies, while true
                    // also deletes local files and removes remote entries from the device.
                    switch (streamType) {
                        case 0:
                            showDeleteProgress();
                            deleteSelected(false);
                            break;
                        case 1:
                            // Inside this listener mode is the ActionMode parameter of
                            // onActionItemClicked, which shadows the int field of the same name,
                            // so the task receives the action mode.
                            deleteTask = new PlaybackTasks.DeleteTask(new WeakReference<PlaybackActivity>(PlaybackActivity.this), mode);
                            deleteTask.execute(false);
                            break;
                    }
                }
            });
            dialogBuilder.setNegativeButton(R.string.rvm_playback_dialog_delete_negative_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.setNeutralButton(R.string.rvm_playback_dialog_delete_neutral_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    switch (streamType) {
                        case 0:
                            showDeleteProgress();
                            deleteSelected(true);
                            break;
                        case 1:
                            deleteTask = new PlaybackTasks.DeleteTask(new WeakReference<PlaybackActivity>(PlaybackActivity.this), mode);
                            deleteTask.execute(true);
                            break;
                    }
                }
            });
            // getButton returns the buttons only after the dialog is shown, so their colors are
            // set after show.
            final Dialog deleteDialog = dialogBuilder.show();
            Button positiveButton = ((AlertDialog) deleteDialog).getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.customBlue));
            Button negativeButton = ((AlertDialog) deleteDialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.lightgray));
            return true;
        }
        if (item.getItemId() == R.id.action_select_all) {
            // With no action mode open this item does nothing but still reports the click as
            // handled.
            if (actionMode != null) {
                // Select mode stands for every item being selected without listing them; leaving
                // it goes back to the explicit positions, whose count becomes the title.
                if (!currentFragment.isSelectMode()) {
                    currentFragment.setSelectMode(true);
                    actionMode.setTitle(getResources().getString(R.string.rvm_playback_actionbar_title_selected_all) + currentFragment.getItemCount()
                            + getResources().getString(R.string.rvm_playback_actionbar_title_unit));
                } else {
                    currentFragment.setSelectMode(false);
                    actionMode.setTitle(currentFragment.getSelectedPositions().size() + getResources().getString(R.string.rvm_playback_actionbar_title_selected));
                }
                currentFragment.refreshList();
            }
            return true;
        }
        return false;
    }

    /**
     * Always builds a fresh non-cancelable dialog with one tick per entry to delete, dismissing
     * any earlier one; its Cancel button only raises deleteCancelled and leaves stopping to
     * deleteSelected.
     */
    void showDeleteProgress() {
        if (deleteProgressDialog != null && deleteProgressDialog.isShowing()) {
            deleteProgressDialog.dismiss();
        }
        deleteCancelled = false;
        deleteProgressDialog = new ProgressDialog(this);
        deleteProgressDialog.setTitle(R.string.rvm_playback_dialog_deletetask_title);
        deleteProgressDialog.setMessage(getResources().getString(R.string.rvm_playback_dialog_deletetask_message));
        deleteProgressDialog.setCancelable(false);
        if (currentFragment.isSelectMode()) {
            deleteProgressDialog.setMax(currentFragment.getItems().size());
        } else {
            deleteProgressDialog.setMax(currentFragment.getSelectedPositions().size());
        }
        deleteProgressDialog.setProgress(0);
        deleteProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        deleteProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                deleteCancelled = true;
            }
        });
        deleteProgressDialog.show();
    }

    /**
     * Called for a tap on an entry during selection. If every item was selected implicitly, the
     * selection is first turned into explicit positions so toggling one entry leaves the others
     * selected.
     */
    public void toggleSelection(int position) {
        if (currentFragment.isSelectMode()) {
            for (int i = 0; i < currentFragment.getItemCount(); ++i) {
                currentFragment.getSelectedPositions().add(i);
            }
            currentFragment.setSelectMode(false);
        }
        if (currentFragment.getSelectedPositions().contains(position)) {
            currentFragment.getSelectedPositions().remove(position);
        } else {
            currentFragment.getSelectedPositions().add(position);
        }
        // Deselecting the last entry closes the action mode, whose onDestroyActionMode clears and
        // redraws the list; otherwise only the title and the list are updated.
        if (currentFragment.getSelectedPositions().size() == 0) {
            if (actionMode != null) {
                actionMode.finish();
            }
        } else {
            if (actionMode != null) {
                actionMode.setTitle(currentFragment.getSelectedPositions().size() + " "
                        + getResources().getString(R.string.rvm_playback_actionbar_title_selected));
            }
            currentFragment.refreshList();
        }
    }

    /**
     * Processes the same entries the confirmation listed. Each handled entry is set to null rather
     * than removed, so positions still to be visited keep pointing at the right items; the nulls
     * are purged after the loop. A cancel stops before the next entry and leaves the rest in the
     * list.
     */
    void deleteSelected(boolean deleteFromDevice) {
        File file;
        String path;
        String nameSuffix;
        String namePrefix;
        if (currentFragment.isSelectMode()) {
            for (int i = 0; i < currentFragment.getItems().size(); ++i) {
                if (deleteCancelled) {
                    break;
                }
                // A local entry's file is deleted only when deleting from the device, each such
                // deletion advancing the dialog at once; a remote entry always loses its cached
                // file, and with deleteFromDevice the client is also asked to remove it.
                if (currentFragment.getItems().get(i).local) {
                    if (deleteFromDevice) {
                        path = currentFragment.getItems().get(i).path;
                        file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        deleteProgressDialog.setProgress(deleteProgressDialog.getProgress() + 1);
                    }
                } else {
                    path = currentFragment.getItems().get(i).path;
                    nameSuffix = FileKeys.getSuffix(path);
                    namePrefix = FileKeys.getPrefix(path);
                    file = new File(currentFragment.getFilePath(namePrefix + "_" + nameSuffix));
                    if (file.exists()) {
                        file.delete();
                    }
                    if (deleteFromDevice) {
                        streamClient.removeFromList(currentFragment.getItems().get(i).path);
                    }
                }
                currentFragment.getItems().set(i, null);
            }
        } else {
            for (int i : currentFragment.getSelectedPositions()) {
                if (deleteCancelled) {
                    break;
                }
                if (currentFragment.getItems().get(i).local) {
                    if (deleteFromDevice) {
                        path = currentFragment.getItems().get(i).path;
                        file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        deleteProgressDialog.setProgress(deleteProgressDialog.getProgress() + 1);
                    }
                } else {
                    path = currentFragment.getItems().get(i).path;
                    nameSuffix = FileKeys.getSuffix(path);
                    namePrefix = FileKeys.getPrefix(path);
                    file = new File(currentFragment.getFilePath(namePrefix + "_" + nameSuffix));
                    if (file.exists()) {
                        file.delete();
                    }
                    if (deleteFromDevice) {
                        streamClient.removeFromList(currentFragment.getItems().get(i).path);
                    }
                }
                currentFragment.getItems().set(i, null);
            }
        }
        // indexOf finds the first remaining null each time, so the loop ends once none are left;
        // with nulls at 1 and 3 it removes index 1, then the other one, now at 2.
        while (true) {
            int index = currentFragment.getItems().indexOf(null);
            if (index == -1) {
                break;
            }
            currentFragment.getItems().remove(index);
        }
        // Without device deletion the work ends here; with it the dialog stays open and the
        // message 6 handler closes it once progress reaches its maximum.
        if (!deleteFromDevice) {
            deleteProgressDialog.dismiss();
            deleteProgressDialog = null;
            deleteCancelled = false;
            actionMode.finish();
            toolbar.setTitle(getTypeTitle() + getResources().getString(R.string.rvm_playback_actionbar_title_completed_download)
                    + " " + currentFragment.getItems().size() + getResources().getString(R.string.rvm_playback_actionbar_title_unit));
        }
    }

    /**
     * While a MediaPlayer exists, back only stops and releases it and the activity stays; the next
     * back finishes it. stop can throw IllegalStateException in some player states, which is
     * caught so release still runs.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        finish();
    }

    /**
     * Cancels the type-0 download and requestFile chain still tracked, then disconnects the
     * client. The null checks matter because the view-intent path in onCreate returns before the
     * receiver and the timer exist.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (streamType == 0 && streamClient != null) {
            if (downloading) {
                streamClient.cancelDownload(currentUrl);
                downloading = false;
            }
            if (pendingDelete) {
                streamClient.cancelDownload(pendingUrl);
                skipNextDelete = true;
                pendingDelete = false;
            }
            streamClient.disconnect();
            streamClient.setOnMessageListener(null);
            streamClient = null;
        }
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Runs whenever the action mode ends, whether through finish() in this class or by the user,
     * and drops select-all and every explicit selection so the page redraws without marks.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        currentFragment.setSelectMode(false);
        currentFragment.getSelectedPositions().clear();
        currentFragment.refreshList();
    }

    /**
     * Only the stream-media item opens a dialog; every item, handled or not, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_stream_media) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.rvm_playback_dialog_stream_media_title);
            LayoutInflater li = getLayoutInflater();
            View dialogView = li.inflate(R.layout.rvm_playback_dialog_stream_media, null);
            urlInput = (EditText) dialogView.findViewById(R.id.urlText);
            // The last accepted URL is kept under stream_media_url in the private user preferences
            // and shown again next time, with the cursor placed at its end.
            final SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
            String url = sharedPreferences.getString("stream_media_url", "rtsp://192.168.1.131/liveRTSP/av4");
            urlInput.setText(url);
            urlInput.setSelection(urlInput.getText().toString().length());
            dialogBuilder.setView(dialogView);
            dialogBuilder.setPositiveButton(R.string.rvm_playback_dialog_stream_media_positive_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    String url = urlInput.getText().toString();
                    long time = new Date().getTime();
                    int schemeEnd = url.indexOf("://");
                    String suffix = schemeEnd < 0 ? "" : url.substring(0, schemeEnd).toLowerCase();
                    Logger.debug("playback", "stream_media_url_header: " + suffix);
                    if (schemeEnd >= 0 && MediaTypes.isStreamMedia(suffix)) {
                        // An accepted URL is saved, inserted at the top of the current page as a
                        // local entry stamped with the current time, and played in
                        // RTSPClientActivity.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("stream_media_url", url);
                        editor.commit();
                        PlaybackItem item = new PlaybackItem(url, suffix, time);
                        item.local = true;
                        currentFragment.getItems().add(0, item);
                        currentFragment.refreshList();
                        Intent videoPlayIntent = new Intent();
                        videoPlayIntent.setClass(PlaybackActivity.this, RTSPClientActivity.class);
                        videoPlayIntent.putExtra("input_url", url);
                        videoPlayIntent.putExtra("isStreamMedia", true);
                        startActivity(videoPlayIntent);
                    } else {
                        // Rejected input shows a toast and clears the field, leaving the saved URL
                        // unchanged.
                        ToastUtil2.show(PlaybackActivity.this, R.string.rvm_playback_dialog_stream_media_toast_positive_input_failed);
                        urlInput.setText("");
                    }
                }
            });
            dialogBuilder.setNegativeButton(R.string.rvm_playback_dialog_stream_media_negative_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            final Dialog streamDialog = dialogBuilder.show();
            Button positiveButton = ((AlertDialog) streamDialog).getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.customBlue));
            Button negativeButton = ((AlertDialog) streamDialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.lightgray));
        }
        return true;
    }

    /**
     * May be called from any thread; all handling is posted to the UI thread, which is why msgId
     * and param are final.
     */
    @Override
    public void onMessage(final int msgId, final Object param) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Logger.debug("playback", "type: " + msgId);
                // Upper bits select the channel: 0 = command, 512 = data, 1024 = stream
                switch (msgId & 0x7fffff00) {
                    // The mask clears the low eight bits and the sign bit, so 42 maps to 0 and 513
                    // to 512 before the exact id is matched below.
                    case 0:
                        Logger.debug("playback", "CMD_CHANNEL_MSG");
                        switch (msgId) {
                            // downloadList must already exist from a 17 message. The count in the
                            // title is taken before this chunk is loaded, so it shows the files
                            // known so far.
                            case 5:
                                toolbar.setTitle(getTypeTitle() + getResources().getString(R.string.rvm_playback_actionbar_title_uncompleted_download)
                                        + " " + downloadList.getFileList(currentFragment.getMediaType()).size() + getResources().getString(R.string.rvm_playback_actionbar_title_unit));
                                downloadList.loadListing((JSONObject) param);
                                break;
                            case 40:
                                streamClient.sendPreviewRequest();
                                break;
                            case 17:
                                // Clears the page and starts a new browser bound to the current
                                // client, which the following 5 and 42 messages fill and read.
                                currentFragment.getItems().clear();
                                currentFragment.refreshList();
                                downloadList = new JsonFileBrowser(streamClient);
                                break;
                            case 6:
                                // Advances the delete dialog by one per entry the device handles;
                                // reaching the maximum closes the dialog and the action mode, as
                                // deleteSelected does when no device deletion was asked for.
                                deleteProgressDialog.setProgress(deleteProgressDialog.getProgress() + 1);
                                if (deleteProgressDialog.getProgress() == deleteProgressDialog.getMax()) {
                                    deleteProgressDialog.dismiss();
                                    deleteProgressDialog = null;
                                    deleteCancelled = false;
                                    actionMode.finish();
                                    toolbar.setTitle(getTypeTitle() + getResources().getString(R.string.rvm_playback_actionbar_title_completed_download)
                                            + " " + currentFragment.getItems().size() + getResources().getString(R.string.rvm_playback_actionbar_title_unit));
                                }
                                break;
                            case 42:
                                // Appends without clearing, since the page was emptied by the
                                // earlier 17 message; the spinner is stopped and made clickable
                                // again here.
                                int type = currentFragment.getMediaType();
                                currentFragment.getItems().addAll(downloadList.getFileList(type));
                                Collections.sort(currentFragment.getItems());
                                currentFragment.refreshList();
                                toolbar.setTitle(getTypeTitle()
                                        + getResources().getString(R.string.rvm_playback_actionbar_title_completed_download)
                                        + " " + currentFragment.getItems().size() + getResources().getString(R.string.rvm_playback_actionbar_title_unit));
                                if (rotateView != null) {
                                    rotateView.clearAnimation();
                                    rotateView.setClickable(true);
                                }
                                break;
                        }
                        break;
                    case 512:
                        Logger.debug("playback", "DATA_CHANNEL_MSG");
                        switch (msgId) {
                            case 512:
                                // param is the download's total size as a Long. Any earlier
                                // progress dialog is replaced; the new Cancel stops the download
                                // for currentUrl, deletes the partial cache file and clears
                                // downloading.
                                totalSize = (Long) param;
                                if (streamProgressDialog != null && streamProgressDialog.isShowing()) {
                                    streamProgressDialog.dismiss();
                                }
                                streamProgressDialog = new ProgressDialog(PlaybackActivity.this);
                                streamProgressDialog.setTitle(R.string.rvm_playback_dialog_downloadtask_title);
                                streamProgressDialog.setMessage(getResources().getString(R.string.rvm_playback_dialog_downloadtask_message));
                                streamProgressDialog.setCancelable(false);
                                streamProgressDialog.setMax(100);
                                streamProgressDialog.setProgress(0);
                                streamProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                streamProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        streamClient.cancelDownload(currentUrl);
                                        if (cachedFile.exists()) {
                                            cachedFile.delete();
                                        }
                                        downloading = false;
                                    }
                                });
                                streamProgressDialog.show();
                                break;
                            case 513:
                                // param is the bytes received so far as an Integer, scaled
                                // together with the total to one unit. A total of 5,000,000 with
                                // 2,500,000 received gives 4882 and 2441 KB after the first
                                // division, then 4 and 2 MB, shown as 2/4 MB; a total of 800 stays
                                // in Bytes. Without a progress dialog nothing happens.
                                if (streamProgressDialog != null) {
                                    long totalInNumber = totalSize;
                                    long progressInNumber = ((Integer) param).intValue();
                                    streamProgressDialog.setTitle(R.string.rvm_playback_dialog_downloadtask_title);
                                    streamProgressDialog.setMessage(cachedFile.getName());
                                    String unit = "KB";
                                    if (totalInNumber != -1) {
                                        if (totalInNumber > 1024) {
                                            totalInNumber = totalInNumber / 1024;
                                            progressInNumber = progressInNumber / 1024;
                                        } else {
                                            unit = "Bytes";
                                        }
                                        if (totalInNumber > 1024) {
                                            totalInNumber = totalInNumber / 1024;
                                            progressInNumber = progressInNumber / 1024;
                                            unit = "MB";
                                        }
                                    } else {
                                        // Total size unknown: keep the bar at half of a doubled maximum
                                        progressInNumber = progressInNumber / 1024 / 1024;
                                        // For 3,145,728 bytes received this gives a progress of 3
                                        // out of a maximum of 6.
                                        totalInNumber = progressInNumber * 2;
                                    }
                                    Logger.debug("Progress", "Progress " + progressInNumber);
                                    streamProgressDialog.setMax((int) totalInNumber);
                                    streamProgressDialog.setProgress((int) progressInNumber);
                                    // The dialog fills this format with progress and maximum in
                                    // that order, followed by the chosen unit.
                                    streamProgressDialog.setProgressNumberFormat("%1d/%2d " + unit);
                                }
                                break;
                            case 514:
                                // Completion: the file is opened from cachedFile in the page given
                                // by streamClient.fragmentIndex rather than in currentFragment.
                                downloading = false;
                                if (streamProgressDialog != null) {
                                    streamProgressDialog.dismiss();
                                    streamProgressDialog = null;
                                }
                                getFragment(streamClient.fragmentIndex).refreshList();
                                getFragment(streamClient.fragmentIndex).openFile(cachedFile.getPath());
                                break;
                            case 519:
                                // One message is dropped after a cancelled chain, as arranged by
                                // skipNextDelete.
                                if (skipNextDelete) {
                                    skipNextDelete = false;
                                    break;
                                }
                                // param is a thumbnail path. The matching entry is found by
                                // building each item's thumbnail path from its FileKeys prefix and
                                // suffix; the next remaining checked position, if any, is then
                                // requested, so the set drains by one entry per message.
                                String thumbPath = (String) param;
                                List<PlaybackItem> items = getFragment(streamClient.fragmentIndex).getItems();
                                Set<Integer> checkedItemPositions = getFragment(streamClient.fragmentIndex).getCheckedPositions();
                                int foundIndex = -1;
                                for (int i = 0; i < items.size(); ++i) {
                                    String prefix = FileKeys.getPrefix(items.get(i).path);
                                    String suffix = FileKeys.getSuffix(items.get(i).path);
                                    String entryThumbPath = getFragment(streamClient.fragmentIndex).getThumbPath(prefix + "_" + suffix);
                                    if (thumbPath.equals(entryThumbPath)) {
                                        foundIndex = i;
                                        break;
                                    }
                                }
                                if (foundIndex != -1) {
                                    // Set.remove receives the index boxed as a value, so the
                                    // position itself is taken out of the checked set.
                                    checkedItemPositions.remove(foundIndex);
                                    getFragment(streamClient.fragmentIndex).refreshItem(foundIndex);
                                }
                                // With no checked positions left the chain ends and pendingDelete
                                // is cleared.
                                if (checkedItemPositions.iterator().hasNext()) {
                                    PlaybackItem next = items.get(checkedItemPositions.iterator().next());
                                    pendingUrl = next.path;
                                    streamClient.requestFile(next.path, streamClient.fragmentIndex);
                                } else {
                                    pendingDelete = false;
                                }
                                break;
                        }
                        break;
                    case 1024:
                        // Stream-channel messages are only logged.
                        Logger.debug("playback", "STREAM_CHANNEL_MSG");
                        break;
                }
            }
        });
    }
}
