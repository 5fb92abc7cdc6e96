package accessory.rvm.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import accessory.rvm.playback.utils.FileKeys;

import com.syvivel.pnaslibrary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.rvm.RvmServer;

/** The playback screen lists the mirror's files from its web server (the stand-in's SD folder). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private RvmServer mirror;
    private PlaybackActivity activity;
    private File sd;

    private void write(File sd, String path, int size) throws IOException {
        File f = new File(sd, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
    }

    @Before
    public void setUp() throws IOException {
        sd = tmp.newFolder("sd");
        write(sd, "Normal/F0001.MP4", 2048);
        write(sd, "Normal/F0002.MP4", 1024);
        write(sd, "Event/E0001.MP4", 4096);
        write(sd, "Normal/broken.MP4", 0);
        write(sd, "Photo/P0001.JPG", 512);
        mirror = new RvmServer(sd).start(0);
        activity = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        // What the mirror's WiFi answer gives the screen: its address and the kind of its server.
        activity.hostAddress = "127.0.0.1:" + mirror.port();
    }

    @After
    public void tearDown() {
        mirror.stop();
    }

    private List<String> listedPaths(int expected) throws InterruptedException {
        List<PlaybackItem> items = activity.currentFragment.getItems();
        for (int i = 0; i < 200 && items.size() < expected; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> paths = new ArrayList<>();
        for (PlaybackItem item : items) {
            paths.add(item.path + " " + item.name + " " + item.size);
        }
        return paths;
    }

    @Test
    public void xmlPagesListTheVideosWithSizes() throws Exception {
        activity.streamType = 1;
        activity.refreshContent();

        List<String> paths = listedPaths(3);
        paths.sort(null);
        assertEquals("[/SD/Event/E0001.MP4 mp4 4096, /SD/Normal/F0001.MP4 mp4 2048, /SD/Normal/F0002.MP4 mp4 1024]",
                paths.toString());
    }

    @Test
    public void deletingFromTheMirrorRemovesTheFileThereAndFromTheList() throws Exception {
        activity.streamType = 1;
        activity.refreshContent();
        listedPaths(3);
        PlaybackItem first = activity.currentFragment.getItems().get(0);
        activity.actionMode = activity.startSupportActionMode(activity);
        activity.toggleSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        // What the delete dialog's "also on the device" button does.
        activity.deleteTask = new PlaybackTasks.DeleteTask(new WeakReference<>(activity), activity.actionMode);
        activity.deleteTask.execute(true);
        for (int i = 0; i < 200 && activity.deleteTask != null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(false, new File(sd, first.path.substring("/SD".length())).exists());
        assertEquals(2, activity.currentFragment.getItems().size());
        assertEquals(false, activity.currentFragment.getItems().contains(first));
    }

    @Test
    public void remoteVideoIsDownloadedThenOpened() throws Exception {
        activity.streamType = 1;
        activity.openMedia("/SD/Normal/F0001.MP4", 0);
        for (int i = 0; i < 200 && (activity.fileTask != null || i == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        File copy = new File(activity.currentFragment.getFilePath(FileKeys.getPrefix("/SD/Normal/F0001.MP4") + "_F0001.MP4"));
        assertEquals(2048, copy.length());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(copy), view.getData());
    }

    @Test
    public void aVideoDownloadEndingOnThePhotoPageLeavesThePhotoPageCurrent() throws Exception {
        activity.streamType = 0;
        activity.refreshContent();
        listedPaths(3);
        activity.openMedia("/SD/Normal/F0002.MP4", 0);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        for (int i = 0; i < 200 && activity.downloading; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(false, activity.downloading);
        assertEquals(1, activity.currentFragment.getMediaType());
    }

    @Test
    public void jsonClientWalksEveryDirectory() throws Exception {
        activity.streamType = 0;
        activity.refreshContent();

        List<String> paths = listedPaths(3);
        paths.sort(null);
        assertEquals("[/SD/Event/E0001.MP4 mp4 4096, /SD/Normal/F0001.MP4 mp4 2048, /SD/Normal/F0002.MP4 mp4 1024]",
                paths.toString());
    }

    @Test
    public void jsonClientDeletesTheFileOnTheMirror() throws Exception {
        activity.streamType = 0;
        activity.refreshContent();
        listedPaths(3);
        PlaybackItem first = activity.currentFragment.getItems().get(0);
        File onMirror = new File(sd, first.path.substring("/SD".length()));
        activity.actionMode = activity.startSupportActionMode(activity);
        activity.toggleSelection(0);

        // What the delete dialog's "also on the device" button does on the JSON listing.
        activity.showDeleteProgress();
        activity.deleteSelected(true);
        for (int i = 0; i < 200 && onMirror.exists(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(false, onMirror.exists());
    }

    @Test
    public void jsonClientListsARecordingOver2GB() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(new File(sd, "Normal/F0003.MP4"), "rw")) {
            big.setLength(3L << 30);
        }
        activity.streamType = 0;
        activity.refreshContent();

        assertTrue(listedPaths(4).contains("/SD/Normal/F0003.MP4 mp4 3221225472"));
    }
}
