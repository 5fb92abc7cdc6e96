package com.dradarex.videoplugin.modules.uvc.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dradarex.videoplugin.render.yuv.YuvRenderHelper;
import com.dradarex.videoplugin.modules.uvc.UVCCameraManager;
import com.dradarex.videoplugin.videoengine.VideoCallEngine;

/**
 * Shows what the USB (UVC) camera sees, outside a call.
 */
public class LocalUVCPreviewActivity extends Activity implements SurfaceHolder.Callback {
    private final UVCCameraManager mUVCCameraManager = new UVCCameraManager();
    private YuvRenderHelper mRenderHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
        if (VideoCallEngine.getInstance().getContext() == null) {
            VideoCallEngine.getInstance().setContext(getApplicationContext());
        }
        mUVCCameraManager.initUVCCamera(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRenderHelper = new YuvRenderHelper(holder.getSurface(), VideoCallEngine.LAUNCH_LOCAL_VIDEO);
        mUVCCameraManager.setOnFrameCallback((data, width, height, size, direction) -> {
            mRenderHelper.setSize(width, height);
            mRenderHelper.feedData(data, size, 0, 0);
        });
        mUVCCameraManager.openCamera(0, 0);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mUVCCameraManager.closeCamera();
        mRenderHelper.destroy();
    }

    @Override
    protected void onDestroy() {
        mUVCCameraManager.release();
        super.onDestroy();
    }
}
