/*
 * Shows three spinners for photo settings (resolution, quality and stamp display) and turns each
 * pick into a number held in a field. onCreateView inflates the layout into rootView, and
 * onViewCreated builds each list and adapter once and makes this fragment the one selection
 * listener for all three spinners. On every resume, onResume empties the resolution list and moves
 * the other two spinners back to their blank last row. onItemSelected turns a chosen row into
 * width and height, quality 0 to 2 or stampMode 0 to 4, with -1 for the blank row. Each lifecycle
 * step uses fields set by the one before, in the order onCreateView, onViewCreated, onResume.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照信息界面
 */

public class RVMTakePhotoInfoFragment extends Fragment implements AdapterView.OnItemSelectedListener{
    /** FragmentView */
    private View rootView = null;

    // save user selection
    int width = 0;
    /**
     * Width and height hold the last parsed resolution pick; quality is 0, 1 or 2 for the normal,
     * fine and sfine strings and stampMode is 0 to 4 for the five stamp strings, both -1 for any
     * other row.
     */
    int height = 0;
    int quality = 0;
    int stampMode = 0;


    /**
     * Backs resolutionAdapter; onItemSelected only parses entries written as "width*height" text.
     */
    List<String> resolutions;
    private ArrayAdapter<String> resolutionAdapter;
    private Spinner resolutionSpinner;

    private List<String> qualityItems;
    private ArrayAdapter<String> qualityAdapter;
    private Spinner qualitySpinner;

    private List<String> stampItems;
    private ArrayAdapter<String> stampAdapter;
    private Spinner stampSpinner;

    /**
     * These three and the three Changed flags are all cleared together by resetFlags.
     */
    boolean resolutionLoaded = false;
    boolean qualityLoaded = false;
    boolean stampLoaded = false;

    boolean resolutionChanged = false;
    boolean qualityChanged = false;
    boolean stampChanged = false;

    final void resetFlags(){
        resolutionChanged = false;
        qualityChanged = false;
        stampChanged = false;

        resolutionLoaded = false;
        qualityLoaded = false;
        stampLoaded = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves all three spinners, so the view id decides which list the position
        // indexes and which field is updated; an id matching none of them changes nothing.
        int parentId = parent.getId();
        if (parentId == R.id.takephoto_resolution_spin) {
            String selected = resolutions.get(position);
            // A pick such as "1280*720" splits into "1280" and "720", giving width 1280 and height
            // 720; the star is escaped because split takes a regex. An entry without a star leaves
            // both values as they were, and a side that is not a number makes parseInt throw
            // NumberFormatException.
            if (!selected.isEmpty() && selected.contains("*")) {
                String[] vect = selected.split("\\*");
                width = Integer.parseInt(vect[0]);
                height = Integer.parseInt(vect[1]);
            }
        } else if (parentId == R.id.pic_quality_spin) {
            String selected = qualityItems.get(position);
            // Rows are matched by their shown text, not their index, so the mapping follows the
            // string resources; the blank row at index 3 falls through to -1.
            if (selected.equals(getResources().getString(R.string.rvm_quality_normal))) {
                quality = 0;
            } else if (selected.equals(getResources().getString(R.string.rvm_quality_fine))) {
                quality = 1;
            } else if (selected.equals(getResources().getString(R.string.rvm_quality_sfine))) {
                quality = 2;
            }else {
                quality = -1;
            }
        } else if (parentId == R.id.stampDisplay_spin) {
            String selected = stampItems.get(position);
            // Same text matching as for quality: the five stamp strings give 0 to 4 and the blank
            // sixth row gives -1.
            if (selected.equals(getString(R.string.rvm_stamp_list1))) {
                stampMode = 0;
            } else if (selected.equals(getString(R.string.rvm_stamp_list2))) {
                stampMode = 1;
            } else if (selected.equals(getString(R.string.rvm_stamp_list3))) {
                stampMode = 2;
            } else if (selected.equals(getString(R.string.rvm_stamp_list4))) {
                stampMode = 3;
            }else if (selected.equals(getString(R.string.rvm_stamp_list5))){
                stampMode = 4;
            }else {
                stampMode = -1;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in rootView because onViewCreated finds the spinners through it.
        rootView = inflater.inflate(R.layout.rvm_take_photo_info, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter wraps this same list, so clearing it and calling notifyDataSetChanged leaves
        // the resolution spinner empty on every resume.
        resolutions.clear();
        resolutionAdapter.notifyDataSetChanged();

        // size()-1 is the blank row (index 3 here, 5 for stamps), so each resume shows no quality
        // or stamp choice; when the spinner reports that row, onItemSelected sets the field to -1.
        qualitySpinner.setSelection(qualityItems.size()-1);
        qualityAdapter.notifyDataSetChanged();

        stampSpinner.setSelection(stampItems.size()-1);
        stampAdapter.notifyDataSetChanged();

        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.logGetPhotoQuality();
        ContactSyncManager.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resolutionSpinner = rootView.findViewById(R.id.takephoto_resolution_spin);
        qualitySpinner = rootView.findViewById(R.id.pic_quality_spin);
        stampSpinner = rootView.findViewById(R.id.stampDisplay_spin);
        // 分辨率
        if (resolutions == null) {
            // Lists and adapters are built only when null, so if the view is made again while this
            // instance lives, the existing objects are reused rather than rebuilt.
            resolutions = new ArrayList<String>();
        }
        if (resolutionAdapter == null) {
            resolutionAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.rvm_spinner_item, resolutions);
        }

        // 质量
        if (qualityItems == null) {
            qualityItems = new ArrayList<String>();
            qualityItems.add(getResources().getString(R.string.rvm_quality_normal));
            qualityItems.add(getResources().getString(R.string.rvm_quality_fine));
            qualityItems.add(getResources().getString(R.string.rvm_quality_sfine));
            // Blank fourth row that stands for no choice; it must stay last because onResume
            // selects size()-1.
            qualityItems.add("");
        }
        if (qualityAdapter == null) {
            qualityAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.rvm_spinner_item, qualityItems);
        }

        // 戳子显示
        if (stampItems == null) {
            stampItems = new ArrayList<String>();
            stampItems.add(getString(R.string.rvm_stamp_list1));
            stampItems.add(getString(R.string.rvm_stamp_list2));
            stampItems.add(getString(R.string.rvm_stamp_list3));
            stampItems.add(getString(R.string.rvm_stamp_list4));
            stampItems.add(getString(R.string.rvm_stamp_list5));
            // Placeholder at index 5, so stampSpinner.setSelection(size()-1) shows a blank entry.
            stampItems.add("");
        }
        if (stampAdapter == null) {
            stampAdapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.rvm_spinner_item, stampItems);
        }

        // Each adapter is set before setSelection so that the index asked for exists in the
        // spinner's data.
        resolutionSpinner.setAdapter(resolutionAdapter);

        qualitySpinner.setAdapter(qualityAdapter);
        // Index 3 is the blank quality row, the same row onResume picks with size()-1.
        qualitySpinner.setSelection(3);
        stampSpinner.setAdapter(stampAdapter);
        stampSpinner.setSelection(stampItems.size() - 1);

        resolutionSpinner.setOnItemSelectedListener(this);
        qualitySpinner.setOnItemSelectedListener(this);
        stampSpinner.setOnItemSelectedListener(this);

        Logger.log("rvmtest", "RVMTakePhotoInfoFragment onViewCreated");

    }
}
