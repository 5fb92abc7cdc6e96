/*
 * Backs a checkable list of either group or local trunking contacts, with the mode string choosing
 * the list once at construction. getView binds each row from that one list. It also attaches a
 * listener that adds or removes the row's contact in the static selection lists of
 * GetContactActivity, refusing any check that would push groups plus locals past 20. Checked rows
 * are remembered by position in selectedPositions so recycled views show the right state. Each
 * change rewrites the confirm button label with a count out of 20.
 */
package accessory.motoAcc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ContactSelectionAdapter extends BaseAdapter {

	/**
	 * Compared with "group" in every method; any other value, null included, selects the local
	 * list.
	 */
	private final String mode;
	private final Context context;
	/**
	 * Only the list that matches mode is set and the other stays null, so every method branches on
	 * mode before touching either.
	 */
	private List<TrunkingGroupContact> groupContacts;
	private List<TrunkingLocalContact> localContacts;
	/**
	 * Points at the holder of the row bound most recently; getView reassigns it on each call, so
	 * it means something only inside that call.
	 */
	private GroupViewHolder groupHolder = null;
	private LocalViewHolder localHolder = null;
	/**
	 * Package-visible and not assigned in this class; it must be set before any box changes state,
	 * because both check listeners write the count into its label.
	 */
	Button confirmButton;
	/**
	 * Keys are positions of checked rows and values are always true, so only key presence matters;
	 * since state is tied to a position rather than a contact, reordering the list would move
	 * checks to other contacts.
	 */
	private final HashMap<Integer,Boolean> selectedPositions = new HashMap<Integer,Boolean>();
	private final List<TrunkingGroupContact> groupCache = new ArrayList<TrunkingGroupContact>();
	private final List<TrunkingLocalContact> localCache = new ArrayList<TrunkingLocalContact>();

	/**
	 * The raw list is stored without a check; its elements must be TrunkingGroupContact for
	 * "group" and TrunkingLocalContact otherwise, or the typed reads in getView throw
	 * ClassCastException.
	 */
	ContactSelectionAdapter(final String type, final List list, final Context context) {
		this.mode = type;
		this.context = context;
    if ("group".equals(type)) {
      groupContacts = list;
    } else {
      localContacts = list;
    }
	}
	
	
  @Override
	public final int getCount() {
    // A null list given to the constructor makes this throw NullPointerException.
    return "group".equals(mode) ? groupContacts.size() : localContacts.size();
	}

	@Override
	public final Object getItem(final int position) {
    return "group".equals(mode) ? groupContacts.get(position) : localContacts.get(position);
	}


	@Override
	public final long getItemId(final int position) {
		return position;
	}


	 /**
	  * Returns the recycled view when one is passed, otherwise a freshly inflated one tagged with
	  * its holder, then refills text, icon, listener and check state.
	  */
	 @Override public final View getView(final int position, final View contactView, final ViewGroup parent) {
		 if("group".equals(mode)){
			 final TrunkingGroupContact groupContact = groupContacts.get(position);
				View view = contactView;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.layout_bluetooth_contact,	null);
					groupHolder = new GroupViewHolder();
					groupHolder.checkBox = (CheckBox) view.findViewById(R.id.check_contact);
					groupHolder.nameView = (TextView) view.findViewById(R.id.bluetooth_contact);
					groupHolder.numberView = (TextView) view.findViewById(R.id.bluetooth_contact_number);
					groupHolder.imageView = (ImageView) view.findViewById(R.id.choose_group_contact_image);
					view.setTag(groupHolder);
				} else {
					groupHolder = (GroupViewHolder) view.getTag();
				}
				// Only the name view is null-checked; the number, image and box views must exist
				// in the layout or the next lines throw.
				if(groupHolder.nameView!=null)
				{
					groupHolder.nameView.setText(groupContacts.get(position).getGroupName());
				}
			
				groupHolder.numberView.setText(groupContacts.get(position).getGroupGdn());
				groupHolder.imageView.setImageResource(R.drawable.group_contact_view);

		     	// The listener is replaced before setChecked below, so restoring the state fires
		     	// the listener for this position and contact, not one left from the recycled row's
		     	// earlier position.
		     	groupHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
	                @Override
	                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	                	final int num = GetContactActivity.selectedGroups.size() + GetContactActivity.selectedLocals.size();
	                	if(isChecked)
	                    {
	                		selectedPositions.put(position, isChecked);
	                		// Groups may only fill the space left by locals. A box that is refused is
	                		// unchecked again and removed from selectedPositions.
	                		if (!GetContactActivity.selectedGroups.contains(groupContact) && GetContactActivity.selectedGroups.size()<(20-GetContactActivity.selectedLocals.size())) {
	                    		// Example: with 12 locals and 7 groups, 7 < 20 - 12 = 8, so this
	                    		// eighth group is added; a ninth fails 8 < 8.
	                    		GetContactActivity.selectedGroups.add(groupContact);
	                    	} else if(!GetContactActivity.selectedGroups.contains(groupContact)){
	          					// The toast appears when the total of 20 is already reached
	          					// before this click.
	          					ToastUtil2.show(context, R.string.check_less_than_20);
	          					selectedPositions.remove(position);
	          					// setChecked(false) re-enters this listener with isChecked false,
	          					// which runs the else branch and rewrites the label before this
	          					// outer call ends.
	          					buttonView.setChecked(false);
	                    	}
	                    }
		                else
		                {
		                	selectedPositions.remove(position);
		                	// List.remove matches by equals, so an equal contact is removed even
		                	// if it is another instance.
		                	GetContactActivity.selectedGroups.remove(groupContact);
		                }
	                	// The label appends num, the combined size of both selection lists read
	                	// when the listener started, e.g. "(7/20)".
	                	confirmButton.setText(context.getResources().getText(R.string.ok).toString()+"("+num+"/20)");
	                	Logger.debug("wxj", Arrays.toString(GetContactActivity.selectedGroups.toArray()));
	                }         
		        });
		        // Restores the check from selectedPositions; a present key means checked.
		        groupHolder.checkBox.setChecked(selectedPositions != null  && selectedPositions.containsKey(position));
				
		     
				return view;
		}else{
			// Empty, null or too-short local lists give a blank placeholder View instead of a
			// bound row.
			if (localContacts == null || localContacts.size() ==0 || localContacts.size() <= position) {
				return new View(context);
			}
			 // Holds a TrunkingLocalContact despite the variable name; the listener below captures
			 // it.
			 final TrunkingLocalContact groupContact = localContacts.get(position);
			 View view = contactView;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.layout_bluetooth_contact,	null);
				localHolder = new LocalViewHolder();
				localHolder.checkBox = (CheckBox) view.findViewById(R.id.check_contact);
				localHolder.nameView = (TextView) view.findViewById(R.id.bluetooth_contact);
				// The local holder skips the number view, so that text keeps what the layout gives
				// it.
				localHolder.imageView = (ImageView) view.findViewById(R.id.choose_group_contact_image);
				view.setTag(localHolder);
			} else {
				localHolder = (LocalViewHolder) view.getTag();
			}
			if(localContacts!=null && localContacts.size() !=0)
			{
				localHolder.nameView.setText(localContacts.get(position).getName());
			}
		
			localHolder.imageView.setImageResource(R.drawable.local_contact_online);

           	// Mirrors the group listener with the two selection lists swapped: locals may fill
           	// only the room left by groups, within the same total of 20.
           	localHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                	final int num = GetContactActivity.selectedGroups.size() + GetContactActivity.selectedLocals.size();
                	if(isChecked)
                    {
                		selectedPositions.put(position, isChecked);
                		// Example: with 5 groups, 15 locals are accepted; a 16th check fails 15 <
                		// 15 and shows the toast.
                		if (!GetContactActivity.selectedLocals.contains(groupContact) && GetContactActivity.selectedLocals.size()<(20-GetContactActivity.selectedGroups.size())) {
							GetContactActivity.selectedLocals.add(groupContact);
                    } else if(!GetContactActivity.selectedLocals.contains(groupContact)){
      					ToastUtil2.show(context, R.string.check_less_than_20);
      					selectedPositions.remove(position);
      					buttonView.setChecked(false);
                	}
                    }
	                else
	                {
	                selectedPositions.remove(position);
                	GetContactActivity.selectedLocals.remove(groupContact);
	                }
                	confirmButton.setText(context.getResources().getText(R.string.ok).toString()+"("+ num +"/20)");
                	Logger.debug("wxj", Arrays.toString(GetContactActivity.selectedLocals.toArray()));
                }         
	        });
           	// Same restore as the group branch, through the listener just set for this row.
           	localHolder.checkBox.setChecked(selectedPositions != null  && selectedPositions.containsKey(position));
			
          
			return view;
		}
	}

  /**
   * Child views of one group row, kept as the row's tag so a recycled row skips the findViewById
   * lookups.
   */
  public static final class GroupViewHolder {
		public TextView nameView;
		public TextView numberView;
		public CheckBox checkBox;
		public ImageView imageView;
	}

	/**
	 * Like GroupViewHolder without the number view, since local rows show no number.
	 */
	public static final class LocalViewHolder {
		public TextView nameView;
		public CheckBox checkBox;
		public ImageView imageView;

	}
}
