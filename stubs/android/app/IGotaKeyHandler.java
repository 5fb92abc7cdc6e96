/* Stand-in for the key-handler callback of the Gota radio terminals' key monitor (a vendor addition
   to android.app); no such device here. */
package android.app;

import android.os.RemoteException;

public interface IGotaKeyHandler {
    void onPTTKeyDown() throws RemoteException;

    void onPTTKeyUp() throws RemoteException;

    void onSOSKeyDown() throws RemoteException;

    void onSOSKeyUp() throws RemoteException;

    /** Base of a handler that lives in this process. */
    abstract class Stub implements IGotaKeyHandler {
    }
}
