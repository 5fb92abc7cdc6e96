package com.dradarex.videoplugin.videoengine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dradarex.videoplugin.callback.VideoCallEngineCallback;
import com.dradarex.videoplugin.mark.water.WaterMarkUtil;
import com.dradarex.videoplugin.modules.CameraController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCallEngineTest {
    private final List<String> frames = new ArrayList<>();

    @Test
    public void capturedFramesOfAVoiceCallReachTheCallServiceUnmarked() {
        Application app = ApplicationProvider.getApplicationContext();
        VideoCallEngine engine = VideoCallEngine.getInstance();
        engine.init(app, 1);
        engine.setVideoCallEngineCallback(new Recorder());

        engine.waterMarkUpdateInfo("Zhang San", "8001");
        engine.waterMarkUpdateGps(30.5, 114.3);
        engine.waterMarkUpateCalltype(WaterMarkUtil.CALLTYPE_HALF_DUPLEX_VOICE);
        engine.onFrameCallback(new byte[12], 4, 2, 12, 90);

        assertEquals(List.of("frame 4x2"), frames);
    }

    @Test
    public void aSwitchToAnAbsentUsbCameraKeepsTheBackCameraRunning() throws Exception {
        VideoCallEngine engine = VideoCallEngine.getInstance();
        engine.init(ApplicationProvider.getApplicationContext(), 1);
        engine.setVideoCallEngineCallback(new Recorder());
        engine.setCameraId(0);
        engine.createVideoProgress(1, 640, 480);
        // A switch within 2 s of the device's start is refused as too frequent: the device has run a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        int result = engine.switchCamera(7);
        Field manager = VideoCallEngine.class.getDeclaredField("mCameraManager");
        manager.setAccessible(true);
        int state = ((CameraController) manager.get(engine)).getCurState();
        engine.releaseVideoProgress(1);

        assertEquals(-2, result);
        assertEquals(0, engine.getCameraId());
        assertEquals(CameraController.OPENED, state);
    }

    @Test
    public void theUserNameStaysInTheWatermarkWhenAnElevenDigitNumberIsSetAgainAndAgain() throws Exception {
        VideoCallEngine engine = VideoCallEngine.getInstance();
        for (int i = 0; i < 4; i++) {
            engine.waterMarkUpdateInfo("Zhang San", "13800138000");
        }

        Field info = WaterMarkUtil.class.getDeclaredField("mUserInfo");
        info.setAccessible(true);
        assertEquals("\nZhang San   13800138000", info.get(WaterMarkUtil.getInstance()));
    }

    @Test
    public void aProfileWithoutANameLeavesTheWatermarkAndLaterUpdatesStillTakeEffect() throws Exception {
        VideoCallEngine engine = VideoCallEngine.getInstance();
        engine.waterMarkUpdateInfo(null, "8001");
        engine.waterMarkUpdateInfo("Li Si", "8002");

        Field info = WaterMarkUtil.class.getDeclaredField("mUserInfo");
        info.setAccessible(true);
        assertEquals("\nLi Si   8002", info.get(WaterMarkUtil.getInstance()));
    }

    private class Recorder implements VideoCallEngineCallback {
        @Override public void onDeviceOccupied(int type) { }
        @Override public void onIncomingCaptureFrame(byte[] frameData, int frameType, int offset, int width, int height) {
            frames.add("frame " + width + "x" + height);
        }
        @Override public void onIncomingCaptureFrameWithMark(byte[] frameData, int frameType, int offset, int width, int height,
                                                             byte[] markData, int markWidth, int markHeight, int markX, int markY) {
            frames.add("marked frame");
        }
        @Override public int openVM680(int callId, int cameraId) { return -1; }
        @Override public int changeRvmDev(int callId, int cameraId) { return -1; }
    }
}
