/*
 * Lets the user pick group and favorite local contacts and hands the choice to
 * Send2BluetoothActivity. Two lists share one confirm button, with one adapter over the global
 * group list and one over the global favorites list. Picks live in the public static
 * selectedGroups and selectedLocals. The send button checks them (at least one, at most 20 in
 * total) and passes them as extras; select-all replaces them with copies of every contact. Both
 * selections are cleared when the activity is destroyed.
 */
package accessory.motoAcc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:显示联系人列表供用户选取发送目标
 */

public class GetContactActivity extends Activity implements View.OnClickListener {

    private Context context = this;
    private ContactSelectionAdapter groupAdapter, localAdapter;
    private TextView titleView;
    private List<TrunkingGroupContact> groupContacts;
    private List<TrunkingGroupContact> myGroupContacts = new ArrayList<TrunkingGroupContact>();
    private List<TrunkingLocalContact> localContacts = new ArrayList<TrunkingLocalContact>();
    /**
     * Static, so picks are shared by every instance and last beyond one screen until onDestroy
     * clears them.
     */
    public static List<TrunkingGroupContact> selectedGroups = new ArrayList<TrunkingGroupContact>();
    public static List<TrunkingLocalContact> selectedLocals = new ArrayList<TrunkingLocalContact>();

    private ITrunkingService trunkingService;

    @Override
    public void onClick(View clickView) {
        Intent it;
        int viewId = clickView.getId();
        if (viewId == R.id.btn_send) {
            if (selectedGroups.isEmpty() && selectedLocals.isEmpty()) {
                ToastUtil2.show(context, R.string.check_at_least_one);
            } else if (selectedLocals.size() + selectedGroups.size() > 20) {
                ToastUtil2.show(context, R.string.check_less_than_20);
            } else {
                it = new Intent(GetContactActivity.this,
                        Send2BluetoothActivity.class);
                // The casts pick putExtra's Serializable overload; within this class both lists
                // are only ever assigned ArrayLists.
                it.putExtra("grouplist", (Serializable) selectedGroups);
                it.putExtra("locallist", (Serializable) selectedLocals);
                startActivity(it);
            }
        } else if (viewId == R.id.btn_selectall) {
            // Checks every available contact, not the current picks, so select-all is refused
            // whenever more than 20 contacts exist.
            if (myGroupContacts.size() + localContacts.size() > 20) {
                ToastUtil2.show(context, R.string.check_less_than_20);
            } else {
                // 复制一份，避免onDestroy清空选择时清掉全局联系人列表
                selectedGroups = new ArrayList<TrunkingGroupContact>(myGroupContacts);
                selectedLocals = new ArrayList<TrunkingLocalContact>(localContacts);
                it = new Intent(GetContactActivity.this,
                        Send2BluetoothActivity.class);
                it.putExtra("grouplist", (Serializable) selectedGroups);
                it.putExtra("locallist", (Serializable) selectedLocals);
                startActivity(it);
            }
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.activity_get_contact);
        titleView = (TextView) findViewById(R.id.tvMotoContact);
        titleView.setText(R.string.choose_moto_contact);
        // These fields now refer to the global lists themselves, not copies, and the adapters
        // below read them directly.
        myGroupContacts = TrunkingGroupContact.myGroupList;
        groupContacts = myGroupContacts;
        localContacts = TrunkingLocalContact.FavoriteContactList;

        ListView groupContactsView;
        ListView localContactsView;
        Button confirmBtn;
        Button allSelectBtn;
        groupContactsView = (ListView) findViewById(R.id.contact_list);
        localContactsView = (ListView) findViewById(R.id.contact_list2);
        confirmBtn = (Button) findViewById(R.id.btn_send);
        allSelectBtn = (Button) findViewById(R.id.btn_selectall);
        confirmBtn.setOnClickListener(GetContactActivity.this);
        allSelectBtn.setOnClickListener(GetContactActivity.this);
        if (groupAdapter == null) {
            groupAdapter = new ContactSelectionAdapter("group", myGroupContacts, this);
            groupAdapter.confirmButton = confirmBtn;
        }
        groupContactsView.setAdapter(groupAdapter);

        if (localAdapter == null) {
            localAdapter = new ContactSelectionAdapter("local", localContacts, this);
            localAdapter.confirmButton = confirmBtn;
        }
        localContactsView.setAdapter(localAdapter);
        Logger.debug("wxj", "get contact oncreate");
    }

    @Override
    protected void onDestroy() {
        // Because the lists are static, a later instance would otherwise start with these picks;
        // clearing happens before super.onDestroy.
        selectedLocals.clear();
        selectedGroups.clear();
        trunkingService = null;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.error("wxj", "getcontact  onnewintent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.error("wxj", "getcontact  onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These overrides only log and defer to the framework; nothing is saved to or restored
        // from the bundle here.
        Logger.error("wxj", "getcontact  onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

}
