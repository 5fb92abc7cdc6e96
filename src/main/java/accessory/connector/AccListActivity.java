/*
 * Lists the accessories the user can open; the only entry it adds is a UVC camera, and only when
 * the bound trunking service reports one present. BaseActivity.onCreate builds the views, binds
 * TrunkingService and fills the list. Once the binding connects, a UVC listener is registered, and
 * each connect report rebuilds accNames on the UI thread and notifies the adapter, which reads
 * that same list. Tapping a row opens the screen that matches its label. On destroy the listener
 * is unregistered and the service unbound.
 */
package accessory.connector;

import accessory.motoAcc.Send2BluetoothActivity;
import accessory.protocol.AccessoryMessageHandler;
import accessory.protocol.ContactSyncManager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradarex.videoplugin.modules.uvc.preview.LocalUVCPreviewActivity;
import com.syvivel.api.ITrunkingService;
import com.syvivel.api.IUVCConnectListener;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: acc列表
 */

public class AccListActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView titleView, notFoundView;
    private ListView accListView;
    private ImageView backBtn;
    private AccListAdapter adapter;
    /**
     * The adapter holds this same list object, so refreshList changes what the list shows; each
     * change must be followed by notifyDataSetChanged.
     */
    private final List<String> accNames = new ArrayList<String>();
    private ConnectorHelper helper;
    private ContactSyncManager accManager;

    /**
     * Empty until onCreate reads it from resources; it is only written to the click log.
     */
    private String rvmBtDevice = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_acc_list;
    }

    /**
     * Null until onServiceConnected and again after a disconnect or onDestroy; refreshList treats
     * null as no camera.
     */
    private ITrunkingService trunkingService;

    @Override
    public void initViews() {
        super.initViews();
        titleView = (TextView) findViewById(R.id.connectTitle);
        titleView.setText(R.string.acc_list_can_use);
        backBtn = (ImageView) findViewById(R.id.ivBack);
        // BaseActivity.onCreate runs initViews before refreshList, so notFoundView must be found
        // here or refreshList would dereference null.
        notFoundView= (TextView) findViewById(R.id.not_found_acc);
        backBtn.setOnClickListener(this);
        accListView = (ListView) findViewById(R.id.acc_list);
    }

    @Override
    protected void bindServices() {
        // BIND_AUTO_CREATE starts the service if needed; the result arrives later through
        // trunkingConnection, not during this call.
        bindService(new Intent(this, TrunkingService.class), trunkingConnection,BIND_AUTO_CREATE);
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        if (adapter == null) {
            adapter = new AccListAdapter(this, accNames);
        }
        accListView.setAdapter(adapter);
    }

    @Override
    public void refreshList() {
        super.refreshList();
        // Rebuilt from scratch on each call. During onCreate the service is not connected yet, so
        // the list starts empty and the not-found text shows until onServiceConnected refreshes
        // it.
        accNames.clear();

        try {
            // A RemoteException from the service query is printed and leaves the list empty, the
            // same as no camera.
            if (trunkingService!=null && trunkingService.getUVCExistedState() && !accNames.contains("UVCCamera")) {
                accNames.add("UVCCamera");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if (accNames.isEmpty()) {
            notFoundView.setVisibility(View.VISIBLE);
        } else {
            notFoundView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        accListView.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rvmBtDevice = getResources().getString(R.string.rvm_bt_device);
        accManager = ContactSyncManager.getInstance(this);
        helper = new ConnectorHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only while a service reference is held. Unregistering has to come before
        // unbindService, since that call goes through the bound interface.
        if (trunkingService != null) {
            try {
                trunkingService.unregisterUVCConnectListener();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            unbindService(trunkingConnection);
            trunkingService = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Logger.info("d32700", "click name:" + accNames.get(position) + ", read TYPE_RVM:" + rvmBtDevice);
        if(null != adapter){
            // Rows are matched by label: RCS01 opens the Bluetooth send screen and closes this
            // one, UVCCamera opens the preview and leaves this list below it, and any other label
            // only shows a toast.
            if("RCS01".equals(adapter.getItem(position))){
                Intent it = new Intent(AccListActivity.this, Send2BluetoothActivity.class);
                startActivity(it);
                finish();
            }else if("UVCCamera".equals(adapter.getItem(position))){
                startActivity(new Intent(this,LocalUVCPreviewActivity.class));
            }else{
                ToastUtil2.show(this, "has no this fuction");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContactSyncManager.getInstance(this);
        Logger.error("rvmtest", "getCurrentAccType");
    }

    /**
     * Called on the main thread after onCreate has returned, so initAdapter has already created
     * the adapter that onServiceConnected notifies.
     */
    private final ServiceConnection trunkingConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            trunkingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trunkingService = ITrunkingService.Stub.asInterface(service);
            try {
                trunkingService.registerUVCConnectListener(uvcListener);
                refreshList();
                adapter.notifyDataSetChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Incoming binder calls run on a binder thread, so the refresh is posted to the UI thread,
     * where accNames and the adapter are touched. The isConnected flag is not read; the list is
     * rebuilt from getUVCExistedState instead.
     */
    private final IUVCConnectListener uvcListener = new IUVCConnectListener.Stub() {

        @Override
        public void onConnect(boolean isConnected) throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshList();
                    adapter.notifyDataSetChanged();

                }
            });
        }
    };

    /**
     * 功能描述: 列表适配器
     */
    private final class AccListAdapter extends BaseAdapter {

        private final Context context;
        private final List<String> names;
        private ViewHolder holder = new ViewHolder();

        public AccListAdapter(final Context context, final List<String> names) {
            this.context = context;
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(final int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            final ViewGroup parent) {
            // With no recycled row, the item layout is inflated and its views are stored in the
            // tag; otherwise the holder is read back from the recycled row's tag. Only the name
            // text is bound per position.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.acc_list_item,
                        null);
                holder.container = ((LinearLayout) convertView
                        .findViewById(R.id.acc_item_container));
                holder.icon = ((ImageView) convertView
                        .findViewById(R.id.acc_item_image));
                holder.nameView = ((TextView) convertView
                        .findViewById(R.id.acc_tvName));
                convertView.setTag(holder);
            } else {
                holder = ((ViewHolder) convertView.getTag());
            }
            holder.nameView.setText(names.get(position));
            return convertView;
        }

        /**
         * 功能描述:acc列表项的ui元素
         */
        private final class ViewHolder {
            LinearLayout container;
            ImageView icon;
            TextView nameView;
        }
    }

    private final class ConnectorHelper extends AccessoryMessageHandler {

        public ConnectorHelper(Context context) {
            super(context);
        }
    }
}
