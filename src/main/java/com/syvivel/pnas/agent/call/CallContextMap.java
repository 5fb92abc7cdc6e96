/*
 * Keeps up to eight CallSession objects in a fixed array whose slot index is the call ID. add
 * picks a slot round-robin, starting after the last slot it filled, stamps the session's ID and
 * start time, and returns the ID. get looks a session up by ID, the list methods return snapshots,
 * and clear empties every slot.
 */
package com.syvivel.pnas.agent.call;

import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * uniform call ID as index for array
 *
 */
public final class CallContextMap {

	private final int capacity = 8;

	private final CallSession[] calls = new CallSession[capacity];

	/**
	 * -1 means nothing has been added since construction or clear, so the next add starts at slot
	 * 0.
	 */
	private int lastIndex = -1;

	/**
	 * add new call to map
	 * @param callSession call to insert
	 * @return call id, -1 if failed
	 */
	public synchronized int add(CallSession callSession) {
        // Starts just after the last slot used: with lastIndex 7, (7 + 1) % 8 gives 0.
        int index = (lastIndex + 1) % capacity;
        while (index != lastIndex) {
            if(null !=calls[index]){
                // Only slots holding a video-capable session are skipped; an empty slot, or one
                // whose session is not video-capable, is taken and its session replaced.
                if(calls[index].isVideoCapable()){
                    index = (index + 1) % capacity;
                    continue;
                }
            }
            break;
        }
        // The slot filled by the previous add is never chosen, so wrapping back to it reports full
        // even if that slot could be replaced.
        if (index == lastIndex) {
            Logger.error("CallContextMap", "callMap is full");
            return -1;
        }

        callSession.callId = index;
        callSession.callStart = System.currentTimeMillis();
        calls[index] = callSession;

        lastIndex = index;
        Logger.debug("CallContextMap", "input call " + index + "to callMap");

		return index;
	}

    /**
     * find call context from callMap
     * @param callId call ID to find
     * @return related call context or null
     */
    public CallSession get(int callId) {
        // Valid IDs are 0 to 7, and an empty slot also yields null. This method takes no lock.
        if (capacity <= callId || callId < 0) {
            Logger.error("CallContextMap", "invalid call id");
            return null;
        }
        Logger.debug("CallContextMap", "get call" + callId);
        return calls[callId];
    }

    public List<CallSession> getActiveCalls() {

        List<CallSession> outList = new ArrayList<>();
        // Locks the array itself, a different monitor from the one add and clear hold.
        synchronized (calls) {
            CallSession callElement = null;
            for (int i = 0; i < capacity; i++) {
                callElement = calls[i];
                if (null != callElement && callElement.isVideoCapable()) {
                    outList.add(callElement);
                }
            }
        }
        return outList;
    }

    public List<CallSession> getAllCalls() {

        List<CallSession> outList = new ArrayList<>();
        synchronized (calls) {
            CallSession callElement = null;
            for (int i = 0; i < capacity; i++) {
                callElement = calls[i];
                if (null != callElement) {
                    outList.add(callElement);
                }
            }
        }
        return outList;
    }

    /**
	 * clear up all information in map
	 */
	public synchronized void clear() {

        int i = 0;

		if (null != calls) {

			for (i = 0; i < capacity; ++i) {

				if (null != calls[i]) {
					calls[i] = null;
				}
			}
		}

		lastIndex = -1;

		Logger.debug("CallContextMap", "clear callMap");
	}

}
