package accessory.rvm.preview;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the preview's native renderer (an RTSP/H.264 and raw YUV decoder drawing through
 * OpenGL): there is no decoder here, so startRender only records the stream and the surface stays
 * black. The GL side is real: the surface is cleared on each frame, and takePicture reads the next
 * frame's pixels into the bitmap that getScreenshot gives.
 */
public class GLRenderer implements GLSurfaceView.Renderer {

    /** What the renderer reports to its screen. */
    public interface RenderListener {
        void changeCodec(String confignameformt);
        void initOrientation();
        void renderThreadFinish(int result_code);
        void setProgressRate(int present);
        void setProgressRateFull();
        void setProgressDuration(long duration);
        void setProgressDTS(long DTS);
        void showLoading();
        void hideLoading();
        void setTimeBase(double base_time);
        void showIFrameDTS(long DTS, int index);
    }

    private final GLSurfaceView surface;
    private RenderListener listener;
    private String url;
    private int width;
    private int height;
    private volatile boolean pictureRequested;
    private volatile Bitmap screenshot;

    public GLRenderer(GLSurfaceView surface) {
        this.surface = surface;
    }

    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        listener = null;
    }

    public void startRender(boolean isYUV, String url, int yuvWidth, int yuvHeight, int yuvPixelType,
                            int fps, boolean isStreamMedia, int rotate) {
        this.url = url;
        surface.requestRender();
    }

    public void stopRender() {
        url = null;
    }

    public void takePicture() {
        screenshot = null;
        pictureRequested = true;
        surface.requestRender();
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (pictureRequested && width > 0 && height > 0) {
            pictureRequested = false;
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(pixels);
            screenshot = bitmap;
        }
    }
}
