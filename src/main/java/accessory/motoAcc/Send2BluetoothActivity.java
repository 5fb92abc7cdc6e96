/*
 * Shows the chosen group and local contacts in two drag lists. On the send button it merges them
 * into at most 20 contacts and hands them to ContactSyncManager in pages of up to five. Selections
 * arrive through onNewIntent as serialized extras and are rendered from the static name lists by
 * the static adapters. Sending shows a progress dialog and posts a 10-second timeout message.
 * ActivityHandler dismisses the dialog and clears the lists on timeout (message 0) or a repeated
 * send (message 2), and finishes the screen on message 1.
 */
package accessory.motoAcc;

import accessory.connector.BaseActivity;
import accessory.protocol.ContactSyncManager;
import accessory.protocol.TlvMessage;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingContact;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class Send2BluetoothActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so the name lists and their adapters outlive one instance of this activity; the
	 * name lists are shared with any later one.
	 */
	static List<String> groupNames = new ArrayList<String>();
	/**
	 * Same format for local contacts: each entry is the UDN and name joined by a comma, e.g.
	 * "205,Unit A".
	 */
	static List<String> localNames = new ArrayList<String>();
	private DragListView groupList;
	private DragListView localList;
	/**
	 * Created anew in initAdapter for each instance, so the adapter holds the context of the
	 * current instance.
	 */
	private static StringListAdapter groupAdapter;
	private static StringListAdapter localAdapter;
	private Button button_send;

	
  /**
   * Contact objects behind the name lists; onNewIntent replaces them with the deserialized extras,
   * which may be null, and onClick reads and trims them.
   */
  List<TrunkingGroupContact> groupContacts = new ArrayList<TrunkingGroupContact>();
  List<TrunkingLocalContact> localContacts = new ArrayList<TrunkingLocalContact>();
	/**
	 * Filled by serviceConnection once the bound service connects; null before that.
	 */
	private ITrunkingService trunkingService;

	private Singleton instance;

	/**
	 * Created in initViews, so onDestroy, which dismisses it without a null check, depends on
	 * initViews having run.
	 */
	private ProgressDialog progressDialog;

	private TextView tv_nothing;
	private ImageView left_selection;
	private TextView moto_contact_set;

	private TextView textview_tvBack;

	/**
	 * refreshList rebuilds the name and contact lists from this when it is non-null.
	 */
	private List<TrunkingContact> contacts;
	@Override
	protected final void initViews() {
		tv_nothing = (TextView) findViewById(R.id.tv_nothing);

		moto_contact_set = (TextView) findViewById(R.id.tvMotoContact);
		moto_contact_set.setText(R.string.moto_acc_contact_set);
		textview_tvBack = (TextView) findViewById(R.id.tvBack);
		textview_tvBack.setText(R.string.go_back);
		textview_tvBack.setOnClickListener(this);

		groupList = (DragListView) findViewById(R.id.send_list);
		localList = (DragListView) findViewById(R.id.send_list2);

		button_send = (Button) findViewById(R.id.btn_send_2bluetooth);
		button_send.setOnClickListener(this);
		left_selection = (ImageView) findViewById(R.id.add_contact);
		left_selection.setVisibility(View.VISIBLE);
		left_selection.setOnClickListener(this);
		// Touching outside the dialog does not cancel it; after a send the handler messages
		// dismiss it.
		progressDialog = new ProgressDialog(Send2BluetoothActivity.this);
		progressDialog.setCanceledOnTouchOutside(false);

	}
	@Override
	protected final void initAdapter() {
		// Each call builds adapters bound to this instance and sets them on the new list views.
		groupAdapter = new ContactListAdapter(groupNames, Send2BluetoothActivity.this, "group");
		groupList.setAdapter(groupAdapter);
		// The row image id is passed as the drag view id for both lists.
		groupList.setDragViewId(R.id.choose_group_contact_image);

		localAdapter = new ContactListAdapter(localNames, Send2BluetoothActivity.this, "local");
		localList.setAdapter(localAdapter);
		localList.setDragViewId(R.id.choose_group_contact_image);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected final void refreshList() {
		// Reading Holder.instance loads the holder class, which creates the Singleton on first
		// access.
		instance = Singleton.Holder.instance;
		if (instance != null) {
		   contacts = null;
		}
		if (contacts == null) {
			Logger.e("wxj", "receive nothing");
			tv_nothing.setVisibility(View.VISIBLE);
		} else {
			// Clears the static lists before refilling, so adapters bound to any instance see only
			// the rebuilt content.
			groupNames.clear();
			localNames.clear();
			groupContacts.clear();
			localContacts.clear();
			for (int i = 0; i < contacts.size(); i++) {
				// Splits by runtime type: group contacts go to the group lists, and every other
				// contact is cast to TrunkingLocalContact, throwing ClassCastException for any
				// other subtype; e.g. GDN "1001" with name "Fire" gives "1001,Fire".
				if(contacts.get(i) instanceof TrunkingGroupContact)
				{  
				  groupNames.add(((TrunkingGroupContact)contacts.get(i)).getGroupGdn()+","+((TrunkingGroupContact)contacts.get(i)).getGroupName());
				  groupContacts.add(((TrunkingGroupContact)contacts.get(i)));
				}
				else
				{
				  localNames.add(((TrunkingLocalContact)contacts.get(i)).getUdn()+","+((TrunkingLocalContact)contacts.get(i)).getName());
				  localContacts.add(((TrunkingLocalContact)contacts.get(i)));
				}
							
			}
	}
  }
	@Override
	public final int getLayoutId() {
		return R.layout.activity_send2_bluetooth;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_send_2bluetooth) {
			try {
				int groupsize = groupContacts.size();
				int localsize = localContacts.size();
				int totalsize = groupsize + localsize;
				int whichMethodToCall = 0;
				if (totalsize/5 == 0) {
					whichMethodToCall = 0;
				} else if (totalsize/5 == 1) {
					if (totalsize == 5) {
						whichMethodToCall = 0;
					}
					else whichMethodToCall = 1;
				} else if (totalsize/5 == 2) {
					if (totalsize == 10) {
						whichMethodToCall = 1;
					}
					else whichMethodToCall = 2;
				} else if (totalsize/5 == 3) {
					if (totalsize == 15) {
						whichMethodToCall = 2;
					}
					else whichMethodToCall = 3;
				} else if (totalsize/5 == 4) {
					whichMethodToCall = 3;
				}

				// An empty selection stops here with a toast, before any callback is installed or
				// dialog shown.
				if (localContacts.isEmpty() && groupContacts.isEmpty()) {
					ToastUtil2.show(Send2BluetoothActivity.this,
							R.string.check_at_least_one);
					return;
				}

				// The callback is a field of the shared ContactSyncManager, so each click replaces
				// the previous one; this method then invokes it itself below.
				ContactSyncManager.getInstance(Send2BluetoothActivity.this).callback = new ContactSyncManager.SyncCallback() {

					@Override
					public void onSuccess() {
						if (instance != null) {
						}
					}

					@Override
					public void onFailure() {
						// Message 2 is queued with no delay and runs after onClick returns, so it
						// also removes the timeout message this click posts further down.
						if (handler != null) {
							handler.sendMessageDelayed(
									handler.obtainMessage(2), 0);
						}
						ToastUtil2.show(getApplicationContext(),
								R.string.send_same);

					}
				};
				ContactSyncManager syncManager = ContactSyncManager.getInstance(Send2BluetoothActivity.this);
				List mergedList = new ArrayList(20);
				List<TrunkingGroupContact> backgroundGroups = new ArrayList<TrunkingGroupContact>();
				Logger.debug("HRCPPProtocol", "group contact:" + groupContacts.size());
				for (int i = 0; i < groupContacts.size(); i++) {
					TrunkingGroupContact contact = groupContacts.get(i);
					// Groups with attribute 1 are logged as background and left out of the send.
					if (contact.getGroupAttribute() == 1) {
						Logger.debug("HRCPPProtocol", "remove background groupcontact:" + contact.getGroupGdn());
						backgroundGroups.add(contact);
					}
				}
				Logger.debug("HRCPPProtocol", "background group contact:" + backgroundGroups.size());
				// removeAll trims the field list itself, so these groups also stay out of any
				// later send from this instance.
				groupContacts.removeAll(backgroundGroups);
				Logger.debug("HRCPPProtocol", "after delete background group contact:" + groupContacts.size());
				// at most 20 contacts are sent, groups first
				if (groupContacts.size() >= 20) {
					// Example: with 25 groups only the first 20 are sent, and no locals.
					for (int i = 0; i < 20; i++) {
						mergedList.add(groupContacts.get(i));
					}
				} else {
					// Example: with 18 groups and 5 locals, all 18 groups and then the first 2
					// locals fill the 20 slots.
					mergedList.addAll(groupContacts);
					if (localContacts.size() > 20 - groupContacts.size()) {
						for (int i = 0; i < 20 - groupContacts.size(); i++) {
							// Appending after the groups keeps the locals in their chosen order.
							mergedList.add(localContacts.get(i));
						}
					} else {
						// The index equals the list's current size here, so all locals are
						// appended after the groups.
						mergedList.addAll(groupContacts.size(), localContacts);
					}
				}
				// List.equals compares element by element in order, so sending the same contacts
				// in the same order again takes the failure path without encoding.
				if (mergedList.equals(syncManager.contacts)) {
					syncManager.callback.onFailure();
				} else {
					// Stored before encoding, so the next click compares against this list.
					syncManager.contacts = mergedList;
					Logger.debug("HRCPPProtocol", "merge list:" + mergedList.size());
					List paramList = new ArrayList();
					// blockCount is size/5, and the exact-multiple checks below step back one
					// page, giving ceil(size/5) messages: 0-5 contacts use one, 6-10 two, 11-15
					// three, 16-20 four; e.g. 12 gives 12/5 = 2 and is not 10, so three.
					int blockCount = mergedList.size() / 5;
					TlvMessage message1 = new TlvMessage();
					TlvMessage message2 = new TlvMessage();
					TlvMessage message3 = new TlvMessage();
					TlvMessage message4 = new TlvMessage();
					if (blockCount == 0) {
						ContactSyncManager.encodeContacts(mergedList, paramList, message1);
					} else if (blockCount == 1) {
						if (mergedList.size() == 5) {
							ContactSyncManager.encodeContacts(mergedList, paramList, message1);
						}
						else ContactSyncManager.encodeContactsTwoPages(mergedList, paramList, message1, message2);
					} else if (blockCount == 2) {
						if (mergedList.size() == 10) {
							ContactSyncManager.encodeContactsTwoPages(mergedList, paramList, message1, message2);
						}
						else ContactSyncManager.encodeContactsThreePages(mergedList, paramList, message1, message2, message3);
					} else if (blockCount == 3) {
						if (mergedList.size() == 15) {
							ContactSyncManager.encodeContactsThreePages(mergedList, paramList, message1, message2, message3);
						}
						else ContactSyncManager.encodeContactsFourPages(mergedList, paramList, message1, message2, message3, message4);
					} else if (blockCount == 4) {
						ContactSyncManager.encodeContactsFourPages(mergedList, paramList, message1, message2, message3, message4);
					}
					ContactSyncManager.logResults(paramList);
					Logger.debug("HRCPPProtocol", "param list:" + paramList.size());
					// short pause per parameter block
					for (int i = 0; i < paramList.size(); i++) {
						try {
							// onClick runs on the main thread, so e.g. 8 entries hold it for about
							// 80 ms.
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// Invoked synchronously right after encoding.
					syncManager.callback.onSuccess();
				}

				// Shown on both paths; after a repeated send the queued message 2 dismisses it
				// again.
				progressDialog.setMessage(getString(R.string.sending_message));
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
				// run() is called directly rather than scheduled on a Timer, so it only posts
				// message 0 to arrive in 10 seconds.
				timeoutTask.run();

			} catch (Exception e) {
				// Any exception in the send path is printed and swallowed, leaving the screen as
				// it is.
				e.printStackTrace();

			}
		} else if (id == R.id.add_contact) {
			Intent intent = new Intent(Send2BluetoothActivity.this,
					GetContactActivity.class);
			// Starts GetContactActivity, whose static selection lists ContactSelectionAdapter
			// fills.
			startActivity(intent);
		} else if (id == R.id.tvBack) {
			finish();
		}
	}
	/**
	 * Runs on the looper of the thread that built it, here the main thread, because the field
	 * initializer runs during activity construction; it holds the activity weakly so delayed
	 * messages do not keep a finished activity reachable.
	 */
	private static final class ActivityHandler extends Handler {
		WeakReference<Send2BluetoothActivity> activityRef;

		ActivityHandler(Send2BluetoothActivity activity) {
			activityRef = new WeakReference<Send2BluetoothActivity>(activity);
		}

		@Override
		public void handleMessage(Message m) {
			Send2BluetoothActivity m_activity = activityRef.get();

			super.handleMessage(m);
			// Messages that arrive after the activity has been collected are dropped.
			if (m_activity == null) {
				return;
			}
			// Message 1 cancels the pending timeout, then dismisses the dialog and finishes the
			// screen; finish runs only when the dialog exists.
			if (m.what == 1) {
				if (m_activity.timeoutTask != null) {
					m_activity.timeoutTask.cancel();
					m_activity.timeoutTask = null;
				}
				if (m_activity.handler != null) {
					m_activity.handler.removeMessages(0);
				}
				if (m_activity.progressDialog != null) {
					m_activity.progressDialog.dismiss();
					m_activity.finish();
				}
			}
			// Message 0 is the 10-second timeout: it empties the static name lists shown by both
			// adapters and reports failure.
			if (m.what == 0) {
				if (m_activity.progressDialog != null) {
					m_activity.progressDialog.dismiss();
				}
				groupNames.clear();
				localNames.clear();
				// The adapters are static, so this notifies the pair set by the most recent
				// initAdapter call.
				groupAdapter.notifyDataSetChanged();
				localAdapter.notifyDataSetChanged();
				ToastUtil2.show(m_activity,
						R.string.moto_message_send_failed);
			}
			// Message 2 follows a repeated send: the same cleanup as the timeout plus cancelling
			// it, with no toast here because onFailure showed its own.
			if (m.what == 2) {
				if (m_activity.progressDialog != null) {
					m_activity.progressDialog.dismiss();
				}
				if (m_activity.handler != null) {
					m_activity.handler.removeMessages(0);
				}
				groupNames.clear();
				localNames.clear();
				groupAdapter.notifyDataSetChanged();
				localAdapter.notifyDataSetChanged();

			}
		}
	}

	/**
	 * Created with the activity; the timeout task and the failure callback both post to it.
	 */
	ActivityHandler handler = new ActivityHandler(this);
	TimerTask timeoutTask = new TimerTask() {
		// Each call posts one more message 0 with a 10000 ms delay.
		public void run() {
			handler.sendMessageDelayed(handler.obtainMessage(0), 10000);
		}
	};
  private final ServiceConnection serviceConnection = new ServiceConnection() {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
      // Stub.asInterface wraps the binder as the AIDL interface, returning a proxy when the
      // service runs in another process.
      trunkingService = ITrunkingService.Stub.asInterface(service);

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
  };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("wxj", "send2bluetooth oncreate");
		
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so the dialog window is not left attached to the
		// destroyed activity.
		progressDialog.dismiss();
		super.onDestroy();

	}

    /**
     * Inner rather than static, so it holds the activity; renders the "id,name" strings with a
     * group or local icon chosen by mode.
     */
    private final class ContactListAdapter extends StringListAdapter {
        /**
         * Keeps the list given at construction; getCount and getView read this field, not the base
         * items field, so reassigning items does not change what is shown.
         */
        private final List<String> contacts;
        private final Context context;
        private final String mode;
        public ContactListAdapter(List<String> items, Context activity, String type) {
            super(items);
            this.contacts =items;
            this.context = activity;
            this.mode =  type;
        }

        @Override
		public int getCount() {
			return contacts.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows have no item object, so callers get null.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View contactView, ViewGroup parent) {
			// Both branches inflate the same layout and differ only in the icon they set.
			ViewHolder holder;
			if("group".equals(mode)){
				if (contactView == null) {
					holder = new ViewHolder();
					contactView = View.inflate(context,
							R.layout.bluetooth_list_item, null);
					holder.dragView = (TextView) contactView
							.findViewById(R.id.tvDrag);
					holder.nameView = (TextView) contactView
							.findViewById(R.id.tvName);
					holder.imageView = (ImageView) contactView
							.findViewById(R.id.choose_group_contact_image);
					contactView.setTag(holder);
				} else {
					holder = (ViewHolder) contactView.getTag();
				}
				
					holder.nameView.setText(contacts.get(position));
					holder.imageView.setImageResource(R.drawable.group_contact_view);
			}
			else{
				if (contactView == null) {
					holder = new ViewHolder();
					contactView = View.inflate(context,
							R.layout.bluetooth_list_item, null);
					holder.dragView = (TextView) contactView
							.findViewById(R.id.tvDrag);
					holder.nameView = (TextView) contactView
							.findViewById(R.id.tvName);
					holder.imageView = (ImageView) contactView
							.findViewById(R.id.choose_group_contact_image);
					contactView.setTag(holder);
				} else {
					holder = (ViewHolder) contactView.getTag();
				}
				holder.nameView.setText(contacts.get(position));
					holder.imageView.setImageResource(R.drawable.local_contact_online);
			}
						
			return contactView;
		}
	    private final class ViewHolder {
	        TextView dragView;
		    TextView nameView;
		    ImageView imageView;
	    }
	}
  @Override
  protected void onNewIntent(Intent intent) {
    Logger.e("wxj", "send2  onnewintent");
    // Unless reassigned, items are the static name lists passed in initAdapter, so these calls
    // empty groupNames and localNames.
    groupAdapter.items.clear();
    localAdapter.items.clear();
    // A missing extra makes the field null; onResume, which follows onNewIntent, then shows the
    // empty notice.
    groupContacts = (List<TrunkingGroupContact>) intent.getSerializableExtra("grouplist");
    localContacts = (List<TrunkingLocalContact>) intent.getSerializableExtra("locallist");

    // If either list is null, both name lists stay empty.
    if(groupContacts==null||localContacts==null)
    {
      Logger.e("wxj", "receive nothing");
      tv_nothing.setVisibility(View.VISIBLE);
    }
    else{
      for (int i=0; i<groupContacts.size();i++)
  	{
  		  // Same "id,name" format that refreshList builds.
  		  groupNames.add(groupContacts.get(i).getGroupGdn()+","+(groupContacts.get(i)).getGroupName());
  	}
	    for (int i=0; i<localContacts.size();i++)
	  	{
	  		 localNames.add(localContacts.get(i).getUdn()+","+(localContacts.get(i)).getName());
	  	}
	    localAdapter.items = localNames;
	    groupAdapter.items = groupNames;
	      groupAdapter.notifyDataSetChanged();
	      localAdapter.notifyDataSetChanged();
	    	super.onNewIntent(intent);	
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume();
	Intent onIntent = new Intent(Send2BluetoothActivity.this, TrunkingService.class);
	// Bound on each resume and unbound in onStop; the connection fills trunkingService once
	// connected.
	bindService(onIntent, serviceConnection, BIND_AUTO_CREATE);
	// Sets the empty notice from the current lists, hiding it once onNewIntent has delivered both.
	if(groupContacts==null||localContacts==null)
	{
	  Logger.e("wxj", "receive nothing");
	  tv_nothing.setVisibility(View.VISIBLE);
	}

	else tv_nothing.setVisibility(View.GONE);	

  }
  @Override
  protected void onStop() {
    super.onStop();
    unbindService(serviceConnection);
  }	
}
