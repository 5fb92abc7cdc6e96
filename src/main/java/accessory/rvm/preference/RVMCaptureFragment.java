/*
 * Presents five spinners for capture settings (resolution, frame rate, split time, pre-encoding
 * state and post-encoding state), and onItemSelected turns each selection into an int field.
 * onViewCreated builds each list and adapter only when the field is still null, binds them to
 * spinners found through rootView, and selects the blank last entry of the three fixed lists so no
 * real option starts out chosen. onResume empties the resolution and frame-rate lists and moves
 * the fixed lists back to their blank entry. isParamsValid checks the collected values, isReady
 * checks the five ready flags, and resetFlags clears all the flags.
 */
package accessory.rvm.preference;

import accessory.protocol.ContactSyncManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class RVMCaptureFragment extends Fragment implements AdapterView.OnItemSelectedListener
{
    /**
     * Entries are "width*height" text parsed in onItemSelected; this class adds only one
     * placeholder entry, and onResume clears the list.
     */
    List<String> resolutions;

    private Spinner resolutionSpinner;

    private ArrayAdapter<String> resolutionAdapter;

    private Spinner frameRateSpinner;

    private ArrayAdapter<Integer> frameRateAdapter;

    private List<Integer> frameRates;

    private Spinner splitTimeSpinner;

    private ArrayAdapter<String> splitTimeAdapter;

    private List<String> splitTimes;

    private Spinner preEncSpinner;

    private ArrayAdapter<String> preEncAdapter;

    private List<String> preEncStates;

    Spinner postEncSpinner;

    private ArrayAdapter<String> postEncAdapter;

    private List<String> postEncStates;

    /**
     * Each setting stays -1 until a selection sets it, and isParamsValid treats -1 in any of the
     * six as missing.
     */
    int width = -1;

    int height = -1;

    int frameRate = -1;

    int splitTime = -1;

    int preEncState = -1;

    int postEncState = -1;

    /**
     * Cleared together with the ready flags by resetFlags.
     */
    boolean resolutionChanged = false;

    boolean frameRateChanged = false;

    boolean splitTimeChanged = false;

    /**
     * isReady needs all five ready flags true; resetFlags sets all five back to false.
     */
    private boolean splitTimeReady = false;

    private boolean resolutionReady = false;

    private boolean preEncReady = false;

    private boolean postEncReady = false;

    boolean frameRateReady = false;

    /**
     * Set in onCreateView and used by onViewCreated to look up the spinners, so the view must be
     * inflated first.
     */
    View rootView;

    /**
     * Maps a spinner label back to its position by comparing it with the string resources: isSplit
     * selects the three split-time labels, otherwise the four encoding-state labels are used.
     * Null, empty or unmatched text returns -1, so the blank last entry gives -1. For example, a
     * label equal to rvm_cap_pre_post_list2 returns 2.
     */
    private int toOptionIndex(String option, boolean isSplit)
    {
        if (TextUtils.isEmpty(option))
        {
            return -1;
        }

        if (isSplit)
        {
            if (option.equals(getString(R.string.rvm_cap_split_list0)))
            {
                return 0;
            }

            if (option.equals(getString(R.string.rvm_cap_split_list1)))
            {
                return 1;
            }

            if (option.equals(getString(R.string.rvm_cap_split_list2)))
            {
                return 2;
            }
        }
        else
        {
            if (option.equals(getString(R.string.rvm_cap_pre_post_list0)))
            {
                return 0;
            }

            if (option.equals(getString(R.string.rvm_cap_pre_post_list1)))
            {
                return 1;
            }

            if (option.equals(getString(R.string.rvm_cap_pre_post_list2)))
            {
                return 2;
            }

            if (option.equals(getString(R.string.rvm_cap_pre_post_list3)))
            {
                return 3;
            }
        }

        return -1;
    }

    public final boolean isReady()
    {
        return resolutionReady && splitTimeReady && frameRateReady && postEncReady
            && preEncReady;
    }

    /**
     * After this call isReady returns false until every ready flag is set again.
     */
    final void resetFlags()
    {
        resolutionChanged = false;
        frameRateChanged = false;
        splitTimeChanged = false;
        splitTimeReady = false;
        resolutionReady = false;
        preEncReady = false;
        postEncReady = false;
        frameRateReady = false;
    }

    /**
     * For example, if the split time is still on its blank entry, splitTime stays -1, so this logs
     * an error and returns false.
     */
    final boolean isParamsValid()
    {
        if (width != -1 && height != -1 && splitTime != -1 && frameRate != -1
            && preEncState != -1 && postEncState != -1)
        {
            return true;
        }
        else
        {
            Logger.e("rvmTest", "prams is not valid!");
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        // Inflating with a null parent means no layout params from container are applied; the view
        // is kept in rootView for onViewCreated.
        rootView = inflater.inflate(R.layout.rvm_capture_frag, null);
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
        long id)
    {
        // One listener serves all five spinners, and the spinner's view id decides which setting
        // to update.
        int spinnerId = parent.getId();

        if (spinnerId == R.id.capture_resolution_spin)
        {
            String setting = resolutions.get(position);
            // Only text containing '*' is parsed, so the placeholder entry leaves width and height
            // unchanged. "1280*720" is split on a literal star (escaped because split takes a
            // regex) into width 1280 and height 720. parseInt throws if either side is not a
            // number.
            if (!setting.isEmpty() && setting.contains("*"))
            {
                String[] values = setting.split("\\*");
                width = Integer.parseInt(values[0]);
                height = Integer.parseInt(values[1]);
                ContactSyncManager.getInstance(getActivity());
                Logger.e("rvmtest", "2.3 getRvmFrameRate send");
            }
        }
        else if (spinnerId == R.id.capFrameRate_spin)
        {
            // The frame-rate list holds the numbers themselves, so the value is taken directly
            // rather than mapped to an index.
            frameRate = frameRates.get(position);
        }
        else if (spinnerId == R.id.videoSplitTime_spin)
        {
            // The setting is stored as the option's index, not its text; the blank last entry
            // gives -1.
            splitTime = toOptionIndex(splitTimes.get(position), true);
        }
        else if (spinnerId == R.id.preEncState_spin)
        {
            preEncState = toOptionIndex(preEncStates.get(position), false);

            // A blank pre-encoding choice gives -1, which leaves the post-encoding spinner
            // enabled.
            postEncSpinner.setEnabled(preEncState == 0 ? false : true);
            // 预编码状态为0时，禁用后编码选择.
            postEncAdapter.notifyDataSetChanged();
        }
        else if (spinnerId == R.id.postEncState_spin)
        {
            // The post-encoding list has one more option than the pre-encoding list, so values 0
            // to 3 are possible here.
            postEncState = toOptionIndex(postEncStates.get(position), false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // 重置status
        resolutions.clear();
        // These adapters wrap the same list objects, so notifying after the clear empties the
        // resolution and frame-rate spinners. Both were built in onViewCreated, which runs before
        // onResume.
        resolutionAdapter.notifyDataSetChanged();
        frameRates.clear();
        frameRateAdapter.notifyDataSetChanged();

        // The last entry is blank, so each fixed spinner returns to a state that toOptionIndex
        // maps to -1 when it is reported.
        splitTimeSpinner.setSelection(splitTimes.size() - 1);
        splitTimeAdapter.notifyDataSetChanged();

        preEncSpinner.setSelection(preEncStates.size() - 1);
        preEncAdapter.notifyDataSetChanged();

        postEncSpinner.setSelection(postEncStates.size() - 1);
        postEncAdapter.notifyDataSetChanged();
        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.getInstance(getActivity());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        resolutionSpinner = (Spinner)rootView
            .findViewById(R.id.capture_resolution_spin);
        frameRateSpinner = (Spinner)rootView
            .findViewById(R.id.capFrameRate_spin);
        splitTimeSpinner = (Spinner)rootView
            .findViewById(R.id.videoSplitTime_spin);
        preEncSpinner = (Spinner)rootView.findViewById(R.id.preEncState_spin);
        postEncSpinner = (Spinner)rootView
            .findViewById(R.id.postEncState_spin);

        // The null checks keep lists and adapters across view recreation, so earlier entries
        // survive and only the spinners are looked up again.
        if (null == resolutions)
        {
            resolutions = new ArrayList<String>();
            // 测试
            resolutions.add("no implement");
        }
        if (null == resolutionAdapter)
        {
            // The adapter shows the list it was given, so later changes to resolutions appear
            // after notifyDataSetChanged.
            resolutionAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.rvm_spinner_item, resolutions);
        }
        resolutionSpinner.setAdapter(resolutionAdapter);
        resolutionSpinner.setOnItemSelectedListener(this);

        if (null == frameRates)
        {
            frameRates = new ArrayList<Integer>();
        }
        if (null == frameRateAdapter)
        {
            frameRateAdapter = new ArrayAdapter<Integer>(getActivity(),
                R.layout.rvm_spinner_item, frameRates);
        }

        frameRateSpinner.setAdapter(frameRateAdapter);
        frameRateSpinner.setOnItemSelectedListener(this);
        if (null == splitTimes)
        {
            splitTimes = new ArrayList<String>();
            splitTimes.add(getString(R.string.rvm_cap_split_list0));
            splitTimes.add(getString(R.string.rvm_cap_split_list1));
            splitTimes.add(getString(R.string.rvm_cap_split_list2));
            // This blank entry means nothing is chosen; it is selected below and maps to -1 in
            // toOptionIndex.
            splitTimes.add("");
        }
        if (null == splitTimeAdapter)
        {
            splitTimeAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.rvm_spinner_item, splitTimes);
        }
        splitTimeSpinner.setAdapter(splitTimeAdapter);
        splitTimeSpinner.setOnItemSelectedListener(this);
        splitTimeSpinner.setSelection(splitTimes.size() - 1);

        if (null == preEncStates)
        {
            preEncStates = new ArrayList<String>();
            preEncStates.add(getString(R.string.rvm_cap_pre_post_list0));
            preEncStates.add(getString(R.string.rvm_cap_pre_post_list1));
            preEncStates.add(getString(R.string.rvm_cap_pre_post_list2));
            preEncStates.add("");
        }
        if (null == preEncAdapter)
        {
            preEncAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.rvm_spinner_item, preEncStates);
        }
        preEncSpinner.setAdapter(preEncAdapter);
        preEncSpinner.setOnItemSelectedListener(this);
        preEncSpinner.setSelection(preEncStates.size() - 1);

        if (null == postEncStates)
        {
            postEncStates = new ArrayList<String>();
            postEncStates.add(getString(R.string.rvm_cap_pre_post_list0));
            postEncStates.add(getString(R.string.rvm_cap_pre_post_list1));
            postEncStates.add(getString(R.string.rvm_cap_pre_post_list2));
            // The post-encoding list gets a fourth option that the pre-encoding list lacks.
            postEncStates.add(getString(R.string.rvm_cap_pre_post_list3));
            postEncStates.add("");
        }
        if (null == postEncAdapter)
        {
            postEncAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.rvm_spinner_item, postEncStates);
        }
        postEncSpinner.setAdapter(postEncAdapter);
        postEncSpinner.setOnItemSelectedListener(this);
        postEncSpinner.setSelection(postEncStates.size() - 1);

        Logger.log("rvmtest", "RVMCaptureFragment onViewCreated");
    }
}
