package com.dream.calljar.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one callback that DrmCallApi registers with the call service; it holds the app's listeners of each kind.
 */
public class DrmCallListenerStub extends IDrmCallListener.Stub {
    private final List<IDmrCListener> dmrCListeners = new CopyOnWriteArrayList<>();
    private final List<ICallListListener> callListListeners = new CopyOnWriteArrayList<>();
    private final List<IUiModeListener> uiModeListeners = new CopyOnWriteArrayList<>();
    private final List<IEmgAlarmListener> emgAlarmListeners = new CopyOnWriteArrayList<>();
    private final List<IPttEventListener> pttEventListeners = new CopyOnWriteArrayList<>();
    private final List<IPttStatusListener> pttStatusListeners = new CopyOnWriteArrayList<>();
    private final List<IAudioModeListener> audioModeListeners = new CopyOnWriteArrayList<>();

    public void addDmrCListener(IDmrCListener l) {
        dmrCListeners.add(l);
    }

    public void removeDmrCListener(IDmrCListener l) {
        dmrCListeners.remove(l);
    }

    public void addCallListListener(ICallListListener l) {
        callListListeners.add(l);
    }

    public void removeCallListListener(ICallListListener l) {
        callListListeners.remove(l);
    }

    public void addUiModeListener(IUiModeListener l) {
        uiModeListeners.add(l);
    }

    public void removeUiModeListener(IUiModeListener l) {
        uiModeListeners.remove(l);
    }

    public void addEmgAlarmListener(IEmgAlarmListener l) {
        emgAlarmListeners.add(l);
    }

    public void removeEmgAlarmListener(IEmgAlarmListener l) {
        emgAlarmListeners.remove(l);
    }

    public void addPttEventListener(IPttEventListener l) {
        pttEventListeners.add(l);
    }

    public void removePttEventListener(IPttEventListener l) {
        pttEventListeners.remove(l);
    }

    public void addPttStatusListener(IPttStatusListener l) {
        pttStatusListeners.add(l);
    }

    public void removePttStatusListener(IPttStatusListener l) {
        pttStatusListeners.remove(l);
    }

    public void addAudioModeListener(IAudioModeListener l) {
        audioModeListeners.add(l);
    }

    public void removeAudioModeListener(IAudioModeListener l) {
        audioModeListeners.remove(l);
    }
}
