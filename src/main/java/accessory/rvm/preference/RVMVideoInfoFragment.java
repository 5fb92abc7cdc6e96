/*
 * Shows three spinners for video settings (resolution, frame rate and GOP) and stores each pick in
 * a field. onViewCreated finds the spinners in rootView, builds each list and adapter once and
 * registers this fragment as the one listener for all three. onResume empties all three lists, so
 * the spinners show nothing until entries are added to them. onItemSelected parses "width*height"
 * text for resolution and copies frame rate and GOP straight from their Integer lists. Each
 * lifecycle step uses fields set by the one before, in the order onCreateView, onViewCreated,
 * onResume.
 */
package accessory.rvm.preference;

import accessory.protocol.ContactSyncManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 录像信息界面
 */

public class RVMVideoInfoFragment extends Fragment implements AdapterView.OnItemSelectedListener{
    /** FragmentView */
    View rootView = null;

    TextView resolutionText;

    Spinner resolutionSpinner;
    ArrayAdapter<String> resolutionAdapter;
    List<String> resolutions;

    Spinner frameRateSpinner;
    ArrayAdapter<Integer> frameRateAdapter;
    List<Integer> frameRates;

    Spinner gopSpinner;
    ArrayAdapter<Integer> gopAdapter;
    List<Integer> gops;

    // save user selection
    int width = -1;
    /**
     * -1 means no value has been picked yet; each field changes only when its own spinner reports
     * a selection.
     */
    int height = -1;
    int gop = -1;
    int frameRate = -1;

    /**
     * resetFlags clears all six of these flags together.
     */
    boolean resolutionLoaded = false;
    boolean frameRateLoaded = false;
    boolean gopLoaded = false;
    boolean resolutionChanged = false;
    boolean frameRateChanged = false;
    boolean gopChanged = false;


    final void resetFlags(){
        resolutionChanged = false;
        frameRateChanged = false;
        gopChanged = false;

        resolutionLoaded = false;
        frameRateLoaded = false;
        gopLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int parentId = parent.getId();
        // The view id decides which list the position indexes; "640*480" splits into width 640 and
        // height 480, while an entry without a star leaves both unchanged.
        if (parentId == R.id.resolution_spin) {
            String selected = resolutions.get(position);
            if (!selected.isEmpty() && selected.contains("*")) {
                String[] vect = selected.split("\\*");
                width = Integer.parseInt(vect[0]);
                height = Integer.parseInt(vect[1]);
            }
        } else if (parentId == R.id.frameRate_spin) {
            // Unboxes the Integer at that row; these lists hold numbers, so no parsing is needed.
            frameRate = frameRates.get(position);
        } else if (parentId == R.id.gop_spin) {
            gop = gops.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rvm_videoinfo_frag, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters wrap these same lists, so clearing them and then calling
        // notifyDataSetChanged empties each spinner on every resume.
        resolutions.clear();
        frameRates.clear();
        gops.clear();
        resolutionAdapter.notifyDataSetChanged();
        frameRateAdapter.notifyDataSetChanged();
        gopAdapter.notifyDataSetChanged();

        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.getInstance(getActivity());
        Logger.e("rvmtest", "2.5 getRvmGopInfo send");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resolutionText = rootView.findViewById(R.id.resolution_tev);

        resolutionSpinner = rootView.findViewById(R.id.resolution_spin);
        frameRateSpinner = rootView.findViewById(R.id.frameRate_spin);
        gopSpinner = rootView.findViewById(R.id.gop_spin);

        // Built only when null, so a view that is made again reuses the existing lists and
        // adapters.
        if (resolutions == null) {
            resolutions = new ArrayList<String>();
        }
        if (resolutionAdapter == null) {
            resolutionAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.rvm_spinner_item, resolutions);
        }
        resolutionSpinner.setAdapter(resolutionAdapter);
        resolutionSpinner.setOnItemSelectedListener(this);
        // Position -1 is AdapterView.INVALID_POSITION, so no row is asked for; the listener is
        // already attached for when rows are reported.
        resolutionSpinner.setSelection(-1, true);

        if (frameRates == null) {
            frameRates = new ArrayList<Integer>();
        }
        if (frameRateAdapter == null) {
            frameRateAdapter = new ArrayAdapter<Integer>(getActivity(),
                    R.layout.rvm_spinner_item, frameRates);
        }
        frameRateSpinner.setAdapter(frameRateAdapter);
        frameRateSpinner.setOnItemSelectedListener(this);
        frameRateSpinner.setSelection(-1, true);

        if (gops == null) {
            gops = new ArrayList<Integer>();
        }
        if (gopAdapter == null) {
            gopAdapter = new ArrayAdapter<Integer>(getActivity(),
                    R.layout.rvm_spinner_item, gops);
        }

        gopSpinner.setAdapter(gopAdapter);
        gopSpinner.setOnItemSelectedListener(this);
        gopSpinner.setSelection(-1, true);

        Logger.log("rvmtest", "RVMVideoInfoFragment onViewCreated");
        
    }
}
