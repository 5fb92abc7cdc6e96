/*
 * Wraps a USBMonitor so a USB camera can serve as a camera source. initUVCCamera creates and
 * registers the monitor and makes this object its connect listener; it must run before openCamera,
 * which otherwise returns -1, and release undoes it. onConnect and onDettach push camera
 * availability to the plugin state callback. Once capture starts, each onFrame copies a frame of
 * the expected size, passes it through SemiPlanarConverter.swapUvPairs and hands the result to the
 * OnFrameCallback. mIsRegister gates initialisation and both device callbacks.
 */
package com.dradarex.videoplugin.modules.uvc;

import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.dradarex.videoplugin.callback.OnFrameCallback;
import com.dradarex.videoplugin.callback.UVCPluginsStateCallback;
import com.dradarex.videoplugin.modules.CameraController;
import com.dradarex.videoplugin.videoengine.VideoCallEngine;
import com.dradarex.videoplugin.yuv.SemiPlanarConverter;

import java.nio.ByteBuffer;

import org.uvccamera.usb.IFrameCallback;
import org.uvccamera.usb.OnDeviceConnectListener;
import org.uvccamera.usb.USBMonitor;
import org.uvccamera.usb.UsbControlBlock;

public class UVCCameraManager extends CameraController implements IFrameCallback, OnDeviceConnectListener {
    private static final String TAG = "UVCCameraManager";

    private USBMonitor mUSBMonitor;

    /**
     * Set only by onConnect and cleared by onDettach; isUVCInUsed also checks the monitor.
     */
    private boolean mIsUVCInUsed = false;
    private UVCPluginsStateCallback mPluginsStateCallback;
    /**
     * The size requested from startCapture; openCamera replaces it with the size the monitor
     * reports, and onFrame uses it to check frame length.
     */
    private int mPreviewWidth = 352;
    private int mPreviewHeight = 288;

    private OnFrameCallback mOnFrameCallback;
    /**
     * Defaults to true; when false, initUVCCamera, onConnect and onDettach return at once.
     */
    private boolean mIsRegister = true;

    /**
     * Returns 0 after starting capture, or -1 when there is no monitor, meaning initUVCCamera was
     * never called or release has run.
     */
    @Override
    public int openCamera(int cameraId, int enableVF) {
        if (mUSBMonitor != null) {

            mUSBMonitor.setLock(true);
            mUSBMonitor.connectCamera();
            // The frame callback is attached before capture starts, so frames from the stream
            // started next arrive in onFrame.
            mUSBMonitor.setIFrameCallback(UVCCameraManager.this);
            mUSBMonitor.startCapture(mPreviewWidth, mPreviewHeight, 0);

            // The camera may pick a different resolution than requested
            mPreviewWidth = mUSBMonitor.getWidth();
            mPreviewHeight = mUSBMonitor.getHeight();
            // A successful open sets state 0; closeCamera sets state 1.
            setCurState(0);
            return 0;
        } else {
            Log.e(TAG, "openCamera mUSBMonitor is null.");
        }
        return -1;
    }

    /**
     * Reverses openCamera in the opposite order: stops capture, unlocks, then releases the camera;
     * the monitor itself stays registered.
     */
    @Override

    public void closeCamera() {
        if (mUSBMonitor != null) {
            Log.d(TAG, "Close uvc camera.");

            mUSBMonitor.stopCapture();
            mUSBMonitor.setLock(false);
            mUSBMonitor.releaseCamera();

            setCurState(1);
        } else {
            Log.d(TAG, "mUSBMonitor is null");
        }
    }

    public USBMonitor getUSBMonitor() {
        return mUSBMonitor;
    }

    public boolean getUVCCameraConnect() {
        if (mUSBMonitor != null) {
            return mUSBMonitor.getUsbCameraConnect();
        }
        return false;
    }

    /**
     * Reuses an existing monitor but calls register and adds this listener on every call.
     */
    public void initUVCCamera(UVCPluginsStateCallback pluginsStateCallback) {
        if (!mIsRegister) {
            Log.d(TAG, "initUVCCamera return.");
            return;
        }

        mPluginsStateCallback = pluginsStateCallback;

        if (mUSBMonitor == null) {
            mUSBMonitor = new USBMonitor(VideoCallEngine.getInstance().getContext());
        }
        mUSBMonitor.register();
        mUSBMonitor.addOnDeviceConnectListener(this);
        Log.i(TAG, "initUVCCamera.");
        mUSBMonitor.initCheckUVCState(this);
    }

    public boolean isRegister() {
        return mIsRegister;
    }

    /**
     * True only when onConnect has run since the last detach, the monitor exists and it reports a
     * connected camera.
     */
    public boolean isUVCInUsed() {
        return mIsUVCInUsed && mUSBMonitor != null && mUSBMonitor.getUsbCameraConnect();
    }

   /**
    * Nulling the monitor makes later openCamera calls return -1 until initUVCCamera creates a new
    * one.
    */
   public void release() {
       if (mPluginsStateCallback != null) {
           mPluginsStateCallback = null;
       }
       if(mUSBMonitor != null){
           mUSBMonitor.removeOnDeviceConnectListener(this);
           mUSBMonitor.unregister();
           mUSBMonitor = null;
       }
    }

    @Override
    public void onAttach(UsbDevice device) {

    }

    @Override
    public void onConnect(UsbDevice device, UsbControlBlock ctrlBlock) {
        Log.d(TAG, "onConnect...");
        if (!mIsRegister) {
            Log.d(TAG, "uvc onConnect return.");
            return;
        }
        // Marks the camera in use before notifying, so callbacks that query isUVCInUsed already
        // see true.
        mIsUVCInUsed = true;
        if (mPluginsStateCallback != null) {
            mPluginsStateCallback.changeUeCapacity((byte) 7);
            mPluginsStateCallback.changeVM220Logout(true);
            mPluginsStateCallback.changeVM220Connect(true);
            mPluginsStateCallback.handleVideoCall();
            mPluginsStateCallback.setCameraId(7);
            mPluginsStateCallback.addExternalCameraId(7);
            mPluginsStateCallback.setUVCCameraManager(this);
        }
    }

    @Override
    public void onDettach(UsbDevice device) {
        Log.d(TAG, "onDettach...");
        if (!mIsRegister) {
            Log.d(TAG, "uvc onDettach return.");
            return;
        }
        // onDettach mirrors onConnect: it clears the flag, sends capacity 0 and camera id 0,
        // removes external id 7 and drops this manager from the callback.
        mIsUVCInUsed = false;
        if (mPluginsStateCallback != null) {
            mPluginsStateCallback.changeUeCapacity((byte) 0);
            mPluginsStateCallback.changeVM220Logout(true);
            mPluginsStateCallback.changeVM220Connect(false);
            mPluginsStateCallback.handleVideoCall();
            mPluginsStateCallback.setCameraId(0);
            mPluginsStateCallback.removeExternalCameraId(7);
            mPluginsStateCallback.setUVCCameraManager(null);
        }
    }

    @Override
    public void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock) {

    }

    @Override
    public void onCancel(UsbDevice device) {

    }

    @Override
    public void onFrame(ByteBuffer frame) {
        Log.e(TAG, "onFrame: frame.remaining()" + frame.remaining());
        try{

            // Only full YUV 4:2:0 frames are forwarded
            if(frame.remaining() == (mPreviewWidth * mPreviewHeight * 3)/2){
                // With the default 352x288, a frame must hold 352*288*3/2 = 152064 bytes; after
                // openCamera the check uses the width and height the monitor reported.
                int size = frame.remaining();
                byte[] frameBytes = new byte[size];
                // Reading advances the buffer position, so the frame's bytes are consumed from the
                // ByteBuffer.
                frame.get(frameBytes,0,size);

                byte[] swappedFrame = new byte[size];
                // Forwards the converted copy in swappedFrame, never the raw bytes read from the
                // buffer.
                SemiPlanarConverter.swapUvPairs(frameBytes,0,swappedFrame,mPreviewWidth,mPreviewHeight);
                // With no frame callback set, the converted frame is discarded.
                if(mOnFrameCallback != null)
                    mOnFrameCallback.onFrameCallback(swappedFrame,mPreviewWidth,mPreviewHeight,size,0);
            }else{
                Log.e(TAG, "frame length error" );
            }
        }catch (Exception e){
            // Any exception during copy or conversion drops only that frame; capture continues.
            e.printStackTrace();
            Log.e(TAG, " ByteBuffer write error");
        }
    }

    public void setIsRegister(boolean isRegister) {
        this.mIsRegister = isRegister;
    }

    public void setOnFrameCallback(OnFrameCallback onFrameCallback){
        mOnFrameCallback = onFrameCallback;
    }

    @Override
    public void onFirstReceiver() {

    }

    @Override
    public void onStartPreview() {

    }

    @Override
    public void onStopPreview() {

    }
}
