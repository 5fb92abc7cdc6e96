package com.vincent.abcl.library_map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.vincent.abcl.library_core.config.ModuleLifecycleConfig;
import com.vincent.abcl.library_map.R;
import com.vincent.abcl.library_map.data.PickAddress;
import com.vincent.abcl.librarybase.event.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The POI picker lists the located place first; picking it returns it as the result and on RxBus. */
@RunWith(RobolectricTestRunner.class)
public class PoiPickerActivityTest {

    private static PoiPickerActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleLifecycleConfig.INSTANCE.initModuleAhead(app);
        ModuleLifecycleConfig.INSTANCE.initModuleLow(app);
        return Robolectric.buildActivity(PoiPickerActivity.class).setup().visible().get();
    }

    /** A location fix as the AMap location client hands it to its listener. */
    private static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(30.657);
        fix.setLongitude(104.066);
        return fix;
    }

    @Test
    public void locatedPlaceIsPickedAndReturned() {
        PoiPickerActivity activity = open();
        List<PickAddress> posted = new ArrayList<>();
        RxBus.INSTANCE.toObservable(PickAddress.class).subscribe(posted::add);

        AMapLocation fix = fix();
        fix.setCity("成都市");
        fix.setStreet("红星路");
        activity.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(1, posted.size());
        assertEquals("[位置]", posted.get(0).getTitle());
        assertEquals(30.657, posted.get(0).getLp().getLatitude(), 1e-9);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("[位置]", new Gson().fromJson(shadow.getResultIntent().getStringExtra("data"), PickAddress.class).getTitle());
        assertTrue(activity.isFinishing());
    }

    /** The map may settle before the first fix; the picker waits for the fix to list the place. */
    @Test
    public void cameraSettlingBeforeTheFixIsIgnored() {
        PoiPickerActivity activity = open();
        activity.onCameraChangeFinish(new CameraPosition(new LatLng(30.657, 104.066), 15F, 0F, 0F));

        activity.onLocationChanged(fix());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
