/* Stand-in for the key-monitor system service of the Gota radio terminals (a vendor addition to
   android.app): no such device here, so getSystemService("gotakeymonitor") answers null. */
package android.app;

import android.os.RemoteException;

public interface IGotaKeyMonitor {
    /** Routes the terminal's PTT and SOS keys to the handler; answers the handler replaced. */
    IGotaKeyHandler setHandler(IGotaKeyHandler handler) throws RemoteException;
}
