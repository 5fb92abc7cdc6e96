package accessory.rvm.playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    private void write(File sd, String path, int size) throws IOException {
        File f = new File(sd, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
    }

    @Before
    public void setUp() throws IOException {
        File sd = tmp.newFolder("sd");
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
    public void jsonClientWalksEveryDirectory() throws Exception {
        activity.streamType = 0;
        activity.refreshContent();

        List<String> paths = listedPaths(3);
        paths.sort(null);
        assertEquals("[/SD/Event/E0001.MP4 mp4 4096, /SD/Normal/F0001.MP4 mp4 2048, /SD/Normal/F0002.MP4 mp4 1024]",
                paths.toString());
    }
}
