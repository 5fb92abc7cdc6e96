/*
 * Hosts a five-page settings screen, each page a fragment in a ViewPager, and runs three actions
 * over those pages: apply for the visible page, and reset and commit across all pages. Each action
 * sets flags on the target fragments, obtains ContactSyncManager, shows one shared ProgressDialog
 * and then schedules a TimerTask. That task polls the fragments' flags once a second until they
 * report success or a retry limit is reached, then dismisses the dialog and shows a toast. The
 * timers the tasks run on are created in onResume. onCreate asks HeartBeatManager for
 * keepHeartBeat(0), and onDestroy asks for keepHeartBeat(1).
 */
package accessory.rvm.preference;

import accessory.protocol.ContactSyncManager;
import accessory.protocol.HeartBeatManager;
import accessory.connector.AccListActivity;
import accessory.protocol.AccessoryMessageHandler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dream.api.bean.CInt4PracelBean;
import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener; onClick branches on the view id of the return, reset,
 * apply, refresh and commit buttons.
 */
public class RVMPreferenceActivity extends FragmentActivity implements View.OnClickListener {
	
	private LinearLayout resetButton;
	private LinearLayout applyButton;
	private ImageView refreshButton;
	private LinearLayout commitButton;
	private ImageView connectReturnButton;
	
	private RVMBaseInfoFragment baseInfoFragment;
    private RVMCaptureFragment captureFragment;
    private RVMVideoInfoFragment videoInfoFragment;
    private RVMWifiInfoFragment wifiInfoFragment;
    private RVMTakePhotoInfoFragment takePhotoInfoFragment;
    /**
     * The order of this list (base, wifi, video, capture, take photo) is the page order the
     * adapter shows, and onClick's index mapping depends on it.
     */
    private ArrayList<Fragment> fragmentList;
    private ViewPager viewPager;
    /**
     * A single dialog is shared by apply, reset and commit, and whichever check task finishes
     * cancels it.
     */
    private ProgressDialog progressDialog;
    /**
     * Each action has its own java.util.Timer, so the check tasks run on that timer's background
     * thread, not on the UI thread.
     */
    private Timer applyTimer;
    private Timer spareTimer;
    private Timer wifiTimer;
    private Timer videoTimer;
    private Timer captureTimer;
    private Timer takePhotoTimer; 
    private Timer resetTimer;
    private Timer commitTimer;
    
    private TabPageIndicator tabIndicator;
    
    private AccStateCallback accCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.rvm_preference);
        Logger.info("rvmtest", "RVMPreferenceActivity on create");
        // Creates the shared LoadingDialog bound to this activity; onDestroy cancels it and clears
        // the static instance so it stops holding this context.
        LoadingDialog.getInstance(this);
        resetButton = (LinearLayout) findViewById(R.id.reset_btn);
		applyButton = (LinearLayout) findViewById(R.id.apply_btn);
		refreshButton = (ImageView) findViewById(R.id.refresh_btn);
		commitButton = (LinearLayout) findViewById(R.id.commit_btn);
		connectReturnButton = (ImageView) findViewById(R.id.connect_rvm_preference_return);
		connectReturnButton.setOnClickListener(this);
    	viewPager = (ViewPager) this.findViewById(R.id.cviewpager);
    	tabIndicator = (TabPageIndicator) this.findViewById(R.id.indicator);
		PreferencePagerAdapter pagerAdapter = new PreferencePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// With five pages and a limit of 5, every page stays attached once created, so switching
		// tabs does not destroy another page's views.
		viewPager.setOffscreenPageLimit(5);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME);
		int blue = Color.parseColor("#4995eb");
		// Converts 10 dp to pixels, rounded to the nearest pixel: at density 2.0 this gives 10 *
		// 2.0 + 0.5 = 20.5, which casts to 20.
		int dividerpadding =(int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);
		// Same rounding for the 16 dp text size: at density 1.5, 16 * 1.5 + 0.5 = 24.5 casts to 24
		// px.
		int textSize = (int) (16 * this.getResources().getDisplayMetrics().density + 0.5f);
		tabIndicator.setDividerColor(blue);
		tabIndicator.setDividerPadding(dividerpadding);
		tabIndicator.setIndicatorColor(blue);
		tabIndicator.setTextColorSelected(blue);
		tabIndicator.setTextColor(Color.parseColor("#797979"));
		tabIndicator.setTextSize(textSize);
		commitButton.setOnClickListener(this);
        if (progressDialog == null) {
        	progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getString(R.string.rvm_preference_setting));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        // The fragments are kept in fields so that onClick and the check tasks can read and set
        // their flags directly, without going through the FragmentManager.
        baseInfoFragment = new RVMBaseInfoFragment();
        captureFragment = new RVMCaptureFragment();
        videoInfoFragment = new RVMVideoInfoFragment();
        wifiInfoFragment = new RVMWifiInfoFragment();
        takePhotoInfoFragment = new RVMTakePhotoInfoFragment();
        // The list is filled only while it is still null, so the page order is fixed once per
        // activity instance.
        if (fragmentList == null) {
        	fragmentList = new ArrayList();
        	fragmentList.add(baseInfoFragment);
            fragmentList.add(wifiInfoFragment);
            fragmentList.add(videoInfoFragment);
            fragmentList.add(captureFragment);
            fragmentList.add(takePhotoInfoFragment);
        }
        resetButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        // Heartbeat mode 0 is requested for as long as this screen exists, and onDestroy switches
        // it back with mode 1.
        HeartBeatManager.getInstance(this).keepHeartBeat(0);
	}

	@Override
    protected void onResume() {
       super.onResume();
       // onClick schedules work on these timers, so they must be non-null before any button is
       // pressed; onResume runs before the user can interact, and each null check keeps an
       // existing timer across pause and resume.
       if (applyTimer == null) {
    	   applyTimer = new Timer();
       }
       if (spareTimer == null) {
    	   spareTimer = new Timer();
       }
       if (captureTimer == null) {
    	   captureTimer = new Timer();
       }
       if (wifiTimer == null) {
    	   wifiTimer = new Timer();
       }
       if (videoTimer == null) {
    	   videoTimer = new Timer();
       }
       if (takePhotoTimer == null) {
    	   takePhotoTimer = new Timer();
       }
       if (resetTimer == null) {
    	   resetTimer = new Timer();
       }
       if (commitTimer == null) {
    	   commitTimer = new Timer();
       }
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This is the counterpart of keepHeartBeat(0) in onCreate.
		HeartBeatManager.getInstance(this).keepHeartBeat(1);
		accCallback = null;
		// Setting a field to null does not call Timer.cancel, so a task already scheduled keeps
		// running until it cancels itself.
		applyTimer = null;
		spareTimer = null;
		wifiTimer = null;
		videoTimer = null;
		captureTimer = null;
		takePhotoTimer = null;
		// tear down the shared loading dialog
		LoadingDialog loadingDialog = LoadingDialog.getInstance(this);
		// The dialog is cancelled and dropped only while it is showing, but the context and the
		// static instance are cleared in every case.
		if (loadingDialog.dialog != null && loadingDialog.dialog.isShowing()) {
			loadingDialog.dialog.cancel();
			loadingDialog.dialog = null;
		}
		loadingDialog.context = null;
		LoadingDialog.instance = null;
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.apply_btn) {
			   // Maps the pager position to an action index: position 0 stays 0 and any other
			   // position is shifted up by one, so positions 1 to 4 (wifi, video, capture, take
			   // photo) become 2 to 5. The same index chooses the branch in ApplyCheckTask.
			   int currentIndex = viewPager.getCurrentItem() > 0 ? viewPager.getCurrentItem() + 1 : 0;
			   if (currentIndex == 0) {
				   // For the base page, ApplyCheckTask case 0 reports success on its first run
				   // without checking any flag.
				   RVMBaseInfoFragment.reset();
				   progressDialog.show();
				   applyTimer.schedule(new ApplyCheckTask(currentIndex), 0, 1000);
			   } else if (currentIndex == 1) {
				   ToastUtil2.show(this, "");
			   } else if (currentIndex == 2) {
				   // Only the exact string "is ready for commit" means ready; any other returned
				   // string is shown as the toast, and apply stops before the dialog or the timer
				   // start.
				   String status = wifiInfoFragment.commitReadyMessage();
				   if (!status.equals("is ready for commit")) {
					     ToastUtil2.show(this,status);
					     return;
				   }
				   // The flags are reset before sendWifiApInfo and before the poll is scheduled,
				   // so ApplyCheckTask case 2 starts from the reset state.
				   wifiInfoFragment.resetFlags();
				   wifiInfoFragment.RESET_DATA_AVLIABLE = true;
				   wifiInfoFragment.sendWifiApInfo();
				   progressDialog.show();
				   // Polls every 1000 ms starting at once; case 2 allows up to 60 retries.
				   wifiTimer.schedule(new ApplyCheckTask(currentIndex), 0, 1000);
			   } else if (currentIndex == 3) {
				   // The video page's flags are reset and gopChanged is marked before the dialog
				   // opens and ApplyCheckTask case 3 begins polling the three loaded flags.
				   videoInfoFragment.resetFlags();
				   videoInfoFragment.gopChanged = true;
				   ContactSyncManager.getInstance(videoInfoFragment.getActivity());
				   ContactSyncManager.getInstance(videoInfoFragment.getActivity());
				   Logger.e("rvmtest", "2.6 setRvmGopInfo send");
				   ContactSyncManager.getInstance(videoInfoFragment.getActivity());
				   Logger.e("rvmtest", "2.4 setRvmFrameRate send");
				   progressDialog.show();
				   videoTimer.schedule(new ApplyCheckTask(currentIndex), 0, 1000);
			   } else if (currentIndex == 4) {
				   captureFragment.resetFlags();
				   captureFragment.resolutionChanged = true;
				   
				   // Invalid parameters are only logged, and the dialog and poll still start, so
				   // the outcome is left to ApplyCheckTask case 4.
				   if (!captureFragment.isParamsValid()) {
					   Logger.e("rvmTest", "prams is not valid!");
				   } else {
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    // When the post-encoding spinner is disabled, frameRateReady is set here
					    // directly instead of going through the other branch.
					    if (captureFragment.postEncSpinner.isEnabled()) {
					        ContactSyncManager.getInstance(captureFragment.getActivity());
					    } else {
					        captureFragment.frameRateReady = true;
					    }
					    
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    Logger.e("rvmtest", "2.4 setRvmFrameRate send");
				   }
				   progressDialog.show();
				   captureTimer.schedule(new ApplyCheckTask(currentIndex), 0, 1000);
			   } else if (currentIndex == 5) {
				   takePhotoInfoFragment.resetFlags();
				   takePhotoInfoFragment.stampLoaded = true;
				   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
				   // A value of -1 marks quality or stamp mode as unset, which the commit checks
				   // also treat as not ready, and unset values are skipped here.
				   if (takePhotoInfoFragment.quality != -1) {
					   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
					   ContactSyncManager.logSetPhotoQuality();	
				   }
				   if (takePhotoInfoFragment.stampMode != -1) {
					   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
			       }
				   progressDialog.show();
				   takePhotoTimer.schedule(new ApplyCheckTask(currentIndex), 0, 1000);
			   }
		} else if (id == R.id.reset_btn) {
			   // The dialog is shown up front because the wifi branch further down may cancel it
			   // and return.
			   if (!progressDialog.isShowing()) {
				   progressDialog.show();
			   }
			   if (baseInfoFragment != null) {
				   baseInfoFragment.release();
			   }
			   
			   // Capture is reset by clearing its flags, marking splitTimeChanged and validating;
			   // invalid parameters are only logged, and the other pages are still handled.
			   if (captureFragment != null) {
				   captureFragment.resetFlags();
				   captureFragment.splitTimeChanged = true;
				   if (!captureFragment.isParamsValid()) {
					   Logger.e("rvmTest", "prams is not valid!");
				   } else {
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    ContactSyncManager.getInstance(captureFragment.getActivity());
					    ContactSyncManager.getInstance(captureFragment.getActivity());
				   }
			   }
			   
			   if (takePhotoInfoFragment != null) {
				   takePhotoInfoFragment.resetFlags();
				   takePhotoInfoFragment.qualityLoaded = true;
				   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
				   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
				   ContactSyncManager.logSetPhotoQuality();	
				   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
			   }
			   
			   // The video page is prepared with frameRateChanged marked, and ResetCheckTask later
			   // needs all three of its loaded flags.
			   if (videoInfoFragment != null) {
				   videoInfoFragment.resetFlags();
				   videoInfoFragment.frameRateChanged = true;
				   
				   ContactSyncManager.getInstance(videoInfoFragment.getActivity());
				   ContactSyncManager.getInstance(videoInfoFragment.getActivity());
				   Logger.e("rvmtest", "2.6 setRvmGopInfo send");
			   }
			   
			   // Wifi is handled last: if its switch value is not 1, reset stops with a toast
			   // after the earlier pages were already handled, and no ResetCheckTask is scheduled.
			   if (wifiInfoFragment != null) {
				   boolean status = wifiInfoFragment.wifiSwitch_Get == 1; 
				   if (!status) {
					   progressDialog.cancel();
					   ToastUtil2.show(this, R.string.rvm_wifi_has_not_open);
					   return;
				   }
				   wifiInfoFragment.resetFlags();
				   wifiInfoFragment.WIFISETHOT_AVLIABLE = true;
				   if (wifiInfoFragment.wifiSwitch_Get == 1) {
					    ContactSyncManager.getInstance(wifiInfoFragment.getActivity());
					    ContactSyncManager.logSetWifiSwitch();
				   }
			   }
			   
			   // Polls once a second; ResetCheckTask gives up after five failed retries.
			   resetTimer.schedule(new ResetCheckTask(), 0, 1000);
		} else if (id == R.id.commit_btn) {
			   // Commit validates and prepares the pages in the order base, wifi, video, capture,
			   // take photo. The first page that is not ready shows its message and returns, after
			   // the pages before it have already been handled, and without the dialog or the poll
			   // starting.
			   if (baseInfoFragment != null) {
				   String baseCommitState = baseInfoFragment.getReadyMessage();
				   if (!baseCommitState.equals("is ready for commit")) {
					    ToastUtil2.show(this,baseCommitState);
					    return;
				   }
				   baseInfoFragment.refresh(); 
    		   }
			   
    		   if (wifiInfoFragment != null) {
    			   String wifiState = wifiInfoFragment.commitReadyMessage();
    			   if (!wifiState.equals("is ready for commit")) {
	 					ToastUtil2.show(this,wifiState);
 					    return;
	 			   }
	 			  wifiInfoFragment.resetFlags();
	 			  wifiInfoFragment.WIFISETPASSWORD_AVLIABLE = true;
	 			  wifiInfoFragment.sendWifiApInfo();
    		   }
    		   
    		   if (videoInfoFragment != null) {
    			   String videoState = "please set video preference";
    			   // Ready requires the current width and height, joined as "width*height" (1280
    			   // and 720 give "1280*720"), to be in resolutions, and both frameRate and gop to
    			   // be set, that is, not -1.
    			   if (videoInfoFragment.resolutions.contains(videoInfoFragment.width + "*" + videoInfoFragment.height)
    					   && videoInfoFragment.frameRate != -1
    					   && videoInfoFragment.gop != -1) {
    				       videoState = "is ready for commit";
    			   }
    			   if (!videoState.equals("is ready for commit")) {
    				    ToastUtil2.show(this,videoState);
    					return;
    			   }
    			   videoInfoFragment.resetFlags();
    			   videoInfoFragment.resolutionChanged = true;
    			   if (videoInfoFragment.resolutions.contains(videoInfoFragment.width + "*" + videoInfoFragment.height)) {
    			       ContactSyncManager.getInstance(videoInfoFragment.getActivity());
    			   }
    			   if (videoInfoFragment.gop != -1) {
				       ContactSyncManager.getInstance(videoInfoFragment.getActivity());
				       Logger.e("rvmtest", "2.6 setRvmGopInfo send");
    			   }
    			   ContactSyncManager.getInstance(videoInfoFragment.getActivity());
    			   Logger.e("rvmtest", "2.4 setRvmFrameRate send");
    		   }
    		   
    		   if (captureFragment != null) {
    			   String captureState = "please set capture preference";
    			   // Capture uses the same resolution test, and also requires frameRate,
    			   // preEncState, postEncState and splitTime to be set, none of them -1.
    			   if (captureFragment.resolutions.contains(captureFragment.width + "*" + captureFragment.height)
    					   && captureFragment.frameRate != -1
    					   && captureFragment.preEncState != -1
    			           && captureFragment.postEncState != -1
    					   && captureFragment.splitTime != -1) {
    				       captureState = "is ready for commit";
    			   }
    			   if (!captureState.equals("is ready for commit")) {
    				    ToastUtil2.show(this,captureState);
 					    return;
    			   }
    			   captureFragment.resetFlags();
    			   captureFragment.frameRateChanged = true;
    			   if (!captureFragment.isParamsValid()) {
    				   Logger.e("rvmTest", "prams is not valid!");
    			   } else {
    				    
    				    ContactSyncManager.getInstance(captureFragment.getActivity());
    				    ContactSyncManager.getInstance(captureFragment.getActivity());
    				    ContactSyncManager.getInstance(captureFragment.getActivity());
    				    if (captureFragment.postEncSpinner.isEnabled()) {
    				        ContactSyncManager.getInstance(captureFragment.getActivity());
    				    } else {
    				        captureFragment.frameRateReady = true;
    				    }
    				    
    				    ContactSyncManager.getInstance(captureFragment.getActivity());
    				    Logger.e("rvmtest", "2.4 setRvmFrameRate send");
    			   }
    		   }
    		   
			   if (takePhotoInfoFragment != null) {
				   String takePhotoState = "please set picture preference";
				   // Take photo also requires a non-empty resolution list, a matching
				   // "width*height" entry, and quality and stampMode both set.
				   if (takePhotoInfoFragment.resolutions.size() > 0
						   && takePhotoInfoFragment.resolutions.contains(takePhotoInfoFragment.width + "*" + takePhotoInfoFragment.height)
						   && takePhotoInfoFragment.quality != -1
						   && takePhotoInfoFragment.stampMode != -1) {
					       takePhotoState = "is ready for commit";
				   }
				   if (!takePhotoState.equals("is ready for commit")) {
					    ToastUtil2.show(this, takePhotoState);
					    return;
				   }
				   takePhotoInfoFragment.resetFlags();
				   takePhotoInfoFragment.resolutionChanged = true;
				   if (takePhotoInfoFragment.resolutions.contains(takePhotoInfoFragment.width + "*"  + takePhotoInfoFragment.height)) {
					   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
				   }
				   if (takePhotoInfoFragment.quality != -1) {
					   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
					   ContactSyncManager.logSetPhotoQuality();	
				   }
				   if (takePhotoInfoFragment.stampMode != -1) {
					   ContactSyncManager.getInstance(takePhotoInfoFragment.getActivity());
				   }
			   }
    		   
    		   // The dialog is shown only if it is not already up, because commit may follow an
    		   // action whose dialog is still showing.
    		   if (!progressDialog.isShowing()) {
        		   progressDialog.show();
        	   }
    		   
    		   // Each click schedules a new CommitCheckTask on the same timer, and any earlier
    		   // task keeps polling until it cancels itself.
    		   commitTimer.schedule(new CommitCheckTask(), 0, 1000);
		} else if (id == R.id.refresh_btn) {
			   // Uses the same position-to-index mapping as apply, and calls the current
			   // fragment's onResume directly to reload its values.
			   int currentIndex = viewPager.getCurrentItem() > 0 ? viewPager.getCurrentItem() + 1 : 0;
			   if (currentIndex == 0) {
					  baseInfoFragment.onResume();
			   } else if (currentIndex == 2) {
					  wifiInfoFragment.onResume();
			   } else if (currentIndex == 3) {
				   videoInfoFragment.onResume();
			   } else if (currentIndex == 4) {
					   captureFragment.onResume();
			   } else if (currentIndex == 5) {
					   takePhotoInfoFragment.onResume();
			   }
		} else if (id == R.id.connect_rvm_preference_return) {
			   finish();
		}
	}
	
	final class PreferencePagerAdapter extends FragmentStatePagerAdapter {
     	 /**
     	  * The titles come from a string array, and getCount returns its length, so the array must
     	  * have no more entries than fragmentList (5) or getItem would go past the end of the
     	  * list.
     	  */
     	 String[] titles = getResources().getStringArray(R.array.expand_titles);
         
         public PreferencePagerAdapter(FragmentManager fm) {
 			super(fm);
         }

         @Override
         public final int getCount() {
             return titles.length;
         }

         @Override
         public final Fragment getItem(int position) {
             // Returns the fragment built in onCreate instead of creating a new one, so the page
             // and the field onClick uses are the same object.
             return fragmentList.get(position);
         }

         @Override
         public final CharSequence getPageTitle(int position) {
             return titles[position];
         }
    }
	
	// Polls the result of the "apply" action for the page at the given index
	final class ApplyCheckTask extends TimerTask {
		/**
		 * The action index from onClick (0 or 2 to 5), not the pager position.
		 */
		int index;
		/**
		 * Counts failed polls; a new task is created for each click, so every attempt starts at 0.
		 */
		int count = 0;
		
		public ApplyCheckTask(int index) {
			this.index = index;
		}

		@Override
		public final void run() {
			// Each run either finishes (cancels the dialog, shows a toast, and calls cancel() so
			// the timer drops the task) or increments count and waits for the next run one second
			// later.
			switch (index) {
			    case 0:
			    	if (progressDialog.isShowing()) {
						progressDialog.cancel();
					}
			    	ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_silent_mode_set_success);
			    	cancel();
			    	break;
				case 1:
					if (count >= 5) {
						ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_btname_set_failed);
						progressDialog.cancel();
						cancel();
				        break;
					}
					count += 1;
					break;
				case 2:
					// Wifi waits for STATE_GET_AVLIABLE. count is checked before it is
					// incremented, so the failure fires on the 61st run, about 60 s after the
					// first.
					if (!wifiInfoFragment.STATE_GET_AVLIABLE) {
						if (count >= 60) {
							// If wifiMode_Get is still -1, two toasts appear: the error one, then
							// the AP failure one, because -1 is not 1.
							if (wifiInfoFragment.wifiMode_Get == -1) {
								ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_wifi_info_set_error);
							}
							ToastUtil2.show(RVMPreferenceActivity.this,wifiInfoFragment.wifiMode_Get == 1 ? R.string.rvm_wifi_connected_failed : R.string.rvm_ap_info_set_failed);
							progressDialog.cancel();
							cancel();
							break;
						}
						count += 1;
						return;
					}
					// Success is acted on only while the dialog is showing; otherwise the task
					// returns without cancel() and runs again.
					if (progressDialog.isShowing()) {
						progressDialog.cancel();
						if (wifiInfoFragment.wifiMode_Get != -1) {
							ToastUtil2.show(RVMPreferenceActivity.this,wifiInfoFragment.wifiMode_Get == 1 ? R.string.rvm_wifi_connected_success : R.string.rvm_ap_info_set_success);
						}
						cancel();
					}
					break;
				case 3:
					// Video needs all three loaded flags. Runs 1 to 5 raise count from 0 to 5, and
					// the sixth failing run, about 5 s in, reports failure.
					if ((!videoInfoFragment.resolutionLoaded) || (!videoInfoFragment.frameRateLoaded)
							|| (!videoInfoFragment.gopLoaded)) {
						if (count >= 5) {
							ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_video_info_set_failed);
							progressDialog.cancel();
							cancel();
							break;
						}
						count += 1;
						return;
					}
					if (progressDialog.isShowing()) {
						progressDialog.cancel();
						ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_video_info_set_success);
						cancel();
					}
					break;
				case 4:
					// Capture checks success first, and returns on both success and failure, so
					// the shared break at the end is never reached from this case.
					if (captureFragment.isReady()) {
						if (progressDialog.isShowing()) {
							progressDialog.cancel();
							ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_capture_info_set_success);
							cancel();
						}
						return;
					}
					if (count >= 5) {
						ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_capture_info_set_failed);
						progressDialog.cancel();
						cancel();
						return;
					}
					count += 1;
					return;
				case 5:
					// Take photo waits for all three changed flags, with the same five-retry limit
					// as video.
					if ((!takePhotoInfoFragment.qualityChanged)
							|| (!takePhotoInfoFragment.resolutionChanged)
							|| (!takePhotoInfoFragment.stampChanged)) {
						if (count >= 5) {
							ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_picture_info_set_failed);
							progressDialog.cancel();
							cancel();
							return;
						}
						count += 1;
						return;
					}
					if (progressDialog.isShowing()) {
						progressDialog.cancel();
						ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_picture_info_set_success);
						cancel();
					}
					break;
			}

			
		}
	}
	
	// Polls all pages until the reset has been confirmed or the retries run out
	final class ResetCheckTask extends TimerTask {
		int count = 0;
		@Override
		public final void run() {
			RVMBaseInfoFragment.isReady();
			// Reset succeeds only when capture isReady is true, all three take-photo changed flags
			// are set, all three video loaded flags are set, and wifi reports
			// WIFIISOLOADING_AVLIABLE.
			boolean isDriveInfoOk = captureFragment.isReady();
			boolean isTakeOk1 = takePhotoInfoFragment.qualityChanged;
			boolean isTakeOk2 = takePhotoInfoFragment.resolutionChanged;
			boolean isTakeOk3 = takePhotoInfoFragment.stampChanged;
			boolean isTakeOk = isTakeOk1 && isTakeOk2 && isTakeOk3;
					
			boolean isVideoOk1 = videoInfoFragment.resolutionLoaded;
			boolean isVideoOk2 = videoInfoFragment.frameRateLoaded;
			boolean isVideoOk3 = videoInfoFragment.gopLoaded;
			boolean isVideoOk = isVideoOk1 && isVideoOk2 && isVideoOk3;
			boolean islanNetReady = (wifiInfoFragment.WIFIISOLOADING_AVLIABLE);
			
			if (isDriveInfoOk && isTakeOk && isVideoOk && islanNetReady) {
				// If everything is ready but the dialog is already gone, the task returns without
				// cancel() and keeps polling.
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
					ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_reset_success);
					cancel();
					return;
                }
				return;
			} else {
				// count is checked before it is incremented, so the failure toast comes on the
				// sixth failing run, about 5 s after the first.
				if (count < 5) {
					count += 1;
					return;
                }
			}
			ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_reset_failed);
			progressDialog.cancel();
			cancel();
		}
	}
	
	// Polls all pages until the commit has been confirmed or the retries run out
	final class CommitCheckTask extends TimerTask {
		int count = 0;
		@Override
		public final void run() {
			RVMBaseInfoFragment.isReady();
			boolean isDriveInfoOk = captureFragment.isReady();
			boolean isTakeOk1 = takePhotoInfoFragment.qualityChanged;
			boolean isTakeOk2 = takePhotoInfoFragment.resolutionChanged;
			boolean isTakeOk3 = takePhotoInfoFragment.stampChanged;
			boolean isTakeOk = isTakeOk1 && isTakeOk2 && isTakeOk3;
					
			boolean isVideoOk1 = videoInfoFragment.resolutionLoaded;
			boolean isVideoOk2 = videoInfoFragment.frameRateLoaded;
			boolean isVideoOk3 = videoInfoFragment.gopLoaded;
			boolean isVideoOk = isVideoOk1 && isVideoOk2 && isVideoOk3;
			// Commit uses a different network test than reset: it passes when
			// WIFISWITCH_SET_AVLIABLE is set or the wifi mode read back is 1.
			boolean islanNetReady = (wifiInfoFragment.WIFISWITCH_SET_AVLIABLE) || (wifiInfoFragment.wifiMode_Get == 1);
			
			boolean driveAndTakeOk = isDriveInfoOk && isTakeOk;
			boolean videoAndNetOk = isVideoOk && islanNetReady;
			
			if (driveAndTakeOk && videoAndNetOk) {
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
					ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_commit_success);
					cancel();
					return;
                }
				return;
			} else {
				// Same limit as reset: five retries, with failure on the sixth failing run.
				if (count < 5) {
					count += 1;
					return;
                }
			}
			ToastUtil2.show(RVMPreferenceActivity.this,R.string.rvm_commit_failed);
			progressDialog.cancel();
			cancel();
		}
	}
	
	/**
	 * Accessory message handler that logs heartbeat replies and leaves this screen on one
	 * particular state report.
	 */
	private final class AccStateCallback extends AccessoryMessageHandler {
        RVMPreferenceActivity activity;

        @Override
        public final void HRCPP_RVM_Keep_Heartbeat(int state) {
           super.HRCPP_RVM_Keep_Heartbeat(state);
           // A reply of 0 is logged as success, and any other value is logged as failure.
           Logger.e("cdh", state == 0 ? 
        		   "set success." : "set falure.");
        }  
        
        @Override
        public final void unsolAccState(CInt4PracelBean accState) {
            super.unsolAccState(accState);
             // When the unsolicited state has mInt1 equal to 1 and mInt2 equal to 251, it opens
             // AccListActivity and finishes the activity held in the activity field.
             if (accState.mInt1 == 1 && accState.mInt2 == 251) {
                Intent intent = new Intent(activity,AccListActivity.class);
                activity.startActivity(intent);
                activity.finish();
             }
          }
        /**
         * Passes null to the AccessoryMessageHandler constructor, and the activity field must be
         * assigned before unsolAccState can run, since it is used to start and finish screens.
         */
        protected AccStateCallback() {
           super(null);
        }
      }
	
}
