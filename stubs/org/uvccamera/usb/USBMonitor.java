// Stand-in for UVCCamera's USBMonitor (org.uvccamera.usb, not served by a registry). It watches Android's USB
// attach and detach broadcasts and the attached devices for a video-class (UVC) camera and reports it to the
// listeners. Capturing needs the library's native UVC driver, which can't be had: startCapture delivers no frames.
package org.uvccamera.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class USBMonitor {
    private final Context mContext;
    private final List<OnDeviceConnectListener> mListeners = new CopyOnWriteArrayList<>();
    private UsbDevice mCamera;
    private boolean mLocked;
    private IFrameCallback mFrameCallback;
    private int mWidth;
    private int mHeight;
    private BroadcastReceiver mReceiver;

    public USBMonitor(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized void register() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device == null || !isCamera(device)) {
                    return;
                }
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                    connect(device);
                } else if (device.equals(mCamera)) {
                    mCamera = null;
                    for (OnDeviceConnectListener l : mListeners) {
                        l.onDisconnect(device, new UsbControlBlock(device));
                        l.onDettach(device);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mReceiver, filter);
    }

    public synchronized void unregister() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public void addOnDeviceConnectListener(OnDeviceConnectListener listener) {
        mListeners.add(listener);
    }

    public void removeOnDeviceConnectListener(OnDeviceConnectListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Reports a camera that is attached already.
     */
    public void initCheckUVCState(OnDeviceConnectListener listener) {
        UsbManager manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (isCamera(device)) {
                connect(device);
                return;
            }
        }
    }

    private void connect(UsbDevice device) {
        mCamera = device;
        for (OnDeviceConnectListener l : mListeners) {
            l.onAttach(device);
            l.onConnect(device, new UsbControlBlock(device));
        }
    }

    private static boolean isCamera(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                return true;
            }
        }
        return false;
    }

    public boolean getUsbCameraConnect() {
        return mCamera != null;
    }

    public void setLock(boolean lock) {
        mLocked = lock;
    }

    public void connectCamera() {
    }

    public void setIFrameCallback(IFrameCallback callback) {
        mFrameCallback = callback;
    }

    public void startCapture(int width, int height, int format) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void stopCapture() {
    }

    public void releaseCamera() {
        mFrameCallback = null;
    }
}
