package com.syvivel.hidefunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.syvivel.callsupport.DeviceModels;
import com.syvivel.pnaslibrary.R;

public class HideFunctionSelectActivity extends Activity {

	private String funcName;
    String[] funcValues = null;
    int selectedValue = 0;
    private int initialValue = 0;
    int selectTag = 0;
    int funcType = -1;
 
    BaseAdapter adapter;
    
    
    private Button closeButton;
    private ListView listView;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hide_function_select_activity);

		Intent intent = getIntent();

		funcName = intent.getStringExtra("funcName");
		funcValues = intent.getStringArrayExtra("funcValues");
		selectedValue = intent.getIntExtra("selectValue", 0);
		selectTag = intent.getIntExtra("selectTag", 0);
		funcType = intent.getIntExtra("funcType", 1);
		initialValue = selectedValue;

        /**
         * Navigation title for hide navigation function setting
         * TYPE: TextView
         * VALIDATION: N/A
         * EVENT: N/A
         */
		TextView title = (TextView) findViewById(R.id.hide_select_tag);
		title.setText(funcName);

        /**
         * Navigation return button for hide navigation function setting
         * TYPE: Button
         * VALIDATION: N/A
         * EVENT: user click button, finish activity
         */
        closeButton = (Button)findViewById(R.id.hide_close);

        if(selectTag > 0) {
            closeButton.setText("Save");
        }

		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(funcType == 1) {
					setResult(-1);
				}else if(funcType == 2) {
					setResult(selectedValue == initialValue? -1:selectedValue);
				}
	
				finish();

			}
		});

        if(DeviceModels.isPnc370() || DeviceModels.isPnc380()){
            closeButton.setVisibility(View.GONE);
        }

		/**
         * Selection menu for hide navigation function setting
         * TYPE: ListView
         * VALIDATION: N/A
         * EVENT: user select the state of function and set it
         */
		listView = (ListView) findViewById(R.id.hide_func_list);

		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return funcValues.length;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewGroup viewGroup = null;
				String value = funcValues[position];
				RadioButton selectedItem = null;
				
				if(funcType == 2) {
					
					// items whose bit is set in selectTag are shown as switches
					if ((selectTag & (1 << position)) > 0) {

						viewGroup = (ViewGroup) getLayoutInflater().inflate(
								R.layout.hide_function_list_item_2, null);
						TextView textView = (TextView) viewGroup
								.findViewById(R.id.hide_list_item_tag);

						textView.setText(value);

						Switch    sw = (Switch) viewGroup.findViewById(R.id.hide_list_item_switch);
						sw.setChecked(((1 << position) & selectedValue) > 0);
						
						return viewGroup;
					}
					
					viewGroup = (ViewGroup) getLayoutInflater().inflate(
							R.layout.hide_function_select_list_item, null);
					selectedItem = (RadioButton) viewGroup
							.findViewById(R.id.hide_list_item_tag);
					selectedItem.setText(value);
					
					selectedItem.setChecked(((1<< position)&selectedValue) >0 );
					
				} else if(funcType == 1) {
					
					viewGroup = (ViewGroup) getLayoutInflater().inflate(
							R.layout.hide_function_select_list_item, null);
					selectedItem = (RadioButton) viewGroup
							.findViewById(R.id.hide_list_item_tag);
					selectedItem.setText(value);
					
					selectedItem.setChecked(selectedValue == position);
				}

				return viewGroup;
			}
		};

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				if(funcType == 1) {

					if(selectedValue != position) {
						selectedValue = position;
                        setResult(position);

                        /** refresh Adapter **/
                        adapter.notifyDataSetChanged();
                    }

                    else
                        setResult(-1);

                    finish();
					
				} else if(funcType == 2) {

                    int selectedPosition = (1 << position);

                    if ((selectTag & selectedPosition) > 0) {
                        if ((selectedValue & (selectedPosition)) > 0)
                            selectedValue &= (~selectedPosition); 
                        else 
                            selectedValue |= selectedPosition; 
                    } else {
                        selectedValue = (selectTag&selectedValue)|selectedPosition; 
                    }

                    /** refresh Adapter **/
                    adapter.notifyDataSetChanged();
						
				}
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getRepeatCount() == 0) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_SOFT_LEFT:
				break;
			case KeyEvent.KEYCODE_BACK:
				
				if(funcType == 1) {
					setResult(-1);
				}else if(funcType == 2) {
					setResult(selectedValue == initialValue? -1:selectedValue);
				}
				
				finish();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
