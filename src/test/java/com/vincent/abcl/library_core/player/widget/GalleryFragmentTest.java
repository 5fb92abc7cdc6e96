package com.vincent.abcl.library_core.player.widget;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vincent.abcl.library_core.R;
import com.vincent.abcl.library_core.player.data.PreImageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The picture gallery opens at the given picture and tells its number and name. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    @Test
    public void galleryOpensAtTheGivenPicture() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        ArrayList<PreImageEntity> images = new ArrayList<>(Arrays.asList(
                new PreImageEntity("/sdcard/a.png", "现场一"),
                new PreImageEntity("/sdcard/b.png", "现场二"),
                new PreImageEntity("/sdcard/c.png", "现场三")));

        GalleryFragment fragment = GalleryFragment.Companion.create(1, images);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("2/3", ((TextView) fragment.requireView().findViewById(R.id.gallery_image_position)).getText().toString());
        assertEquals("现场二", ((TextView) fragment.requireView().findViewById(R.id.gallery_image_name)).getText().toString());
    }
}
