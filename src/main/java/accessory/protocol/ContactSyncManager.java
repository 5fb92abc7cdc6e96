/*
 * Builds the paged field lists that carry a contact list to the accessory, and provides log
 * helpers that print expected command bytes. A caller picks one of four encoders by how many pages
 * it needs, passes fresh TlvMessage objects and a results list, and the encoder fills each page in
 * turn and appends it to results in page order. Every page starts with three header fields (total
 * contacts, contacts on this page, zero-based page index), followed by four fields per contact.
 * The singleton also keeps the application context, a contact list, a callback and a main-thread
 * Handler as shared state.
 */
package accessory.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvivel.api.TrunkingContact;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public final class ContactSyncManager {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ContactSyncManager instance;
    Context context;
    /**
     * Public and shared; the encoders take their list as a parameter and do not read this field.
     */
    public List<TrunkingContact> contacts;
    public SyncCallback callback;
    /**
     * Bound to the main looper when the manager is constructed, so anything posted to it runs on
     * the UI thread whichever thread posts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable emptyTask = new Runnable() {
        @Override
        public final void run() {
        }

    };

    /**
     * Only the context from the first call is used; later arguments are ignored because the
     * existing instance is returned.
     */
    public static ContactSyncManager getInstance(Context context) {
        if(instance == null)
            instance = new ContactSyncManager(context);
        return instance;
    }

    private ContactSyncManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only writes a command label and the byte sequence it is to be compared with. No message is
     * built or sent.
     */
    public static void logSetWifiSwitch() {
        Logger.e("rvmtest", "1.1 accSetWIFISwitch send");
        Logger.e("rvmtest", "the compare data is:0,1,0,1,1");
    }

    /**
     * Logs the first add argument and the value bytes of every field of every message. An empty
     * list logs a single notice. A null list throws before the try is reached. A null message
     * inside the list raises an exception that is caught and logged, which ends the loop at that
     * point.
     */
    public static void logResults(List<TlvMessage> results) {
        if (results.size() != 0)
            try {
                for (int i = 0; i < results.size(); i++)
                    for (int j = 0; j < results.get(i).items.size(); j++) {
                        // The label says length because the encoders pass a field width, not a
                        // type code, as the first add argument.
                        Logger.e("HRCPPProtocol", (new StringBuilder("RESULT needlength is :")).append(results.get(i).items.get(j).tag).toString());
                        Logger.e("HRCPPProtocol", (new StringBuilder("RESULT nozerodata is :")).append(Arrays.toString(results.get(i).items.get(j).value)).toString());
                    }

            } catch (Exception exception) {
                Logger.e("HRCPPProtocol", exception.toString());
            }
        else
            Logger.e("HRCPPProtocol", "no result data!");
    }

    /**
     * Puts every contact on one page, so the second header field equals the total and the page
     * index is 0. Nothing here limits the list size. An empty list yields a header of three {0}
     * values and no entries.
     */
    public static void encodeContacts(List<TrunkingContact> trunkingContacts, List<TlvMessage> results, TlvMessage message1) throws UnsupportedEncodingException {
        // The header values are trimmed by intToBytes, so a total of 3 is stored as the single
        // byte {3} under a declared width of 2.
        message1.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message1.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message1.add(2, ByteUtil.intToBytes(0));
        // Entries follow the header in list order, four fields each: a type (width 1), an id
        // (width 4), the name (width equal to its byte count) and a zero (width 2).
        for (int j = 0; j < trunkingContacts.size(); j++) {
            // Group contacts get type 2 and their getGroupGdn value. Any other contact is cast to
            // TrunkingLocalContact and gets type 0 with its getUdn value, so a different
            // TrunkingContact subtype throws ClassCastException.
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message1.add(1, ByteUtil.intToBytes(2));
                // The id string must parse as a decimal int, or Integer.parseInt throws
                // NumberFormatException. For example, "300" becomes {0x01,0x2C} under width 4.
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                // The name is encoded with the unicodebigunmarked charset (UTF-16 big-endian
                // without a byte-order mark), and its byte count becomes its declared width. For
                // example, "Ab" gives 4 bytes and width 4.
                message1.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                // Each entry ends with a zero field of width 2.
                message1.add(2, ByteUtil.intToBytes(0));
            } else {
                message1.add(1, ByteUtil.intToBytes(0));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message1.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            }
        }

        // The page is appended only after all its fields are added, so an exception on any contact
        // leaves results without this page.
        results.add(message1);
    }

    /**
     * Splits the list into two pages: contacts 0 to 4, then contacts 5 to the end. At least five
     * contacts are required, or get throws IndexOutOfBoundsException. With exactly five, the
     * second page declares 0 contacts and carries only its header. For example, 8 contacts give
     * headers (8,5,0) and (8,3,1).
     */
    public static void encodeContactsTwoPages(List<TrunkingContact> trunkingContacts, List<TlvMessage> results, TlvMessage message1, TlvMessage message2) throws UnsupportedEncodingException {
        message1.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        // The first page's count is fixed at 5, whatever the list size.
        message1.add(2, ByteUtil.intToBytes(5));
        message1.add(2, ByteUtil.intToBytes(0));
        for (int j = 0; j < 5; j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message1.add(1, ByteUtil.intToBytes(2));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message1.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            } else {
                message1.add(1, ByteUtil.intToBytes(0));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message1.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            }
        }

        // Page one is appended before page two is built, so a failure on a later contact leaves
        // results holding only the first page.
        results.add(message1);
        message2.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        // The count left after the first five contacts.
        message2.add(2, ByteUtil.intToBytes(trunkingContacts.size()-5));
        // Page indexes count from zero, so the second page is index 1.
        message2.add(2, ByteUtil.intToBytes(1));
        for (int j = 5; j < trunkingContacts.size(); j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message2.add(1, ByteUtil.intToBytes(2));
                message2.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message2.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message2.add(2, ByteUtil.intToBytes(0));
            } else {
                message2.add(1, ByteUtil.intToBytes(0));
                message2.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message2.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message2.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message2);
    }

    /**
     * Three pages: contacts 0 to 4, 5 to 9, then 10 to the end. At least ten contacts are
     * required. For example, 12 contacts give headers (12,5,0), (12,5,1) and (12,2,2).
     */
    public static void encodeContactsThreePages(List<TrunkingContact> trunkingContacts, List<TlvMessage> results, TlvMessage message1, TlvMessage message2, TlvMessage message3) throws UnsupportedEncodingException {
        message1.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message1.add(2, ByteUtil.intToBytes(5));
        message1.add(2, ByteUtil.intToBytes(0));
        for (int j = 0; j < 5; j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message1.add(1, ByteUtil.intToBytes(2));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message1.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            } else {
                message1.add(1, ByteUtil.intToBytes(0));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message1.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message1);
        message2.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message2.add(2, ByteUtil.intToBytes(5));
        message2.add(2, ByteUtil.intToBytes(1));
        // The second page always covers indexes 5 through 9, exactly five entries.
        for (int j = 5; j < 10; j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message2.add(1, ByteUtil.intToBytes(2));
                message2.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message2.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message2.add(2, ByteUtil.intToBytes(0));
            } else {
                message2.add(1, ByteUtil.intToBytes(0));
                message2.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message2.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message2.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message2);
        message3.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        // The last page takes whatever remains beyond the first ten.
        message3.add(2, ByteUtil.intToBytes(trunkingContacts.size()-10));
        message3.add(2, ByteUtil.intToBytes(2));
        for (int j = 10; j < trunkingContacts.size(); j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message3.add(1, ByteUtil.intToBytes(2));
                message3.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message3.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message3.add(2, ByteUtil.intToBytes(0));
            } else {
                message3.add(1, ByteUtil.intToBytes(0));
                message3.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message3.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message3.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message3);
    }

    /**
     * Four pages of five, five, five and the rest. At least fifteen contacts are required. For
     * example, 17 contacts give a last header of (17,2,3). Each page is appended to results as
     * soon as it is complete, in page order.
     */
    public static void encodeContactsFourPages(List<TrunkingContact> trunkingContacts, List<TlvMessage> results, TlvMessage message1, TlvMessage message2, TlvMessage message3, TlvMessage message4) throws UnsupportedEncodingException {
        message1.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message1.add(2, ByteUtil.intToBytes(5));
        message1.add(2, ByteUtil.intToBytes(0));
        for (int j = 0; j < 5; j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message1.add(1, ByteUtil.intToBytes(2));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message1.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            } else {
                message1.add(1, ByteUtil.intToBytes(0));
                message1.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message1.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message1.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message1);
        message2.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message2.add(2, ByteUtil.intToBytes(5));
        message2.add(2, ByteUtil.intToBytes(1));
        for (int j = 5; j < 10; j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message2.add(1, ByteUtil.intToBytes(2));
                message2.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message2.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message2.add(2, ByteUtil.intToBytes(0));
            } else {
                message2.add(1, ByteUtil.intToBytes(0));
                message2.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message2.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message2.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message2);
        message3.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        message3.add(2, ByteUtil.intToBytes(5));
        message3.add(2, ByteUtil.intToBytes(2));
        // The third page covers indexes 10 through 14.
        for (int j = 10; j < 15; j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message3.add(1, ByteUtil.intToBytes(2));
                message3.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message3.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message3.add(2, ByteUtil.intToBytes(0));
            } else {
                message3.add(1, ByteUtil.intToBytes(0));
                message3.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message3.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message3.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message3);
        message4.add(2, ByteUtil.intToBytes(trunkingContacts.size()));
        // The count left after the first fifteen contacts.
        message4.add(2, ByteUtil.intToBytes(trunkingContacts.size()-15));
        message4.add(2, ByteUtil.intToBytes(3));
        // No upper bound is checked, so every contact past the fifteenth goes on this last page.
        for (int j = 15; j < trunkingContacts.size(); j++) {
            if (trunkingContacts.get(j) instanceof TrunkingGroupContact) {
                message4.add(1, ByteUtil.intToBytes(2));
                message4.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupGdn())));
                message4.add(((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked").length, ((TrunkingGroupContact)trunkingContacts.get(j)).getGroupName().getBytes("unicodebigunmarked"));
                message4.add(2, ByteUtil.intToBytes(0));
            } else {
                message4.add(1, ByteUtil.intToBytes(0));
                message4.add(4, ByteUtil.intToBytes(Integer.parseInt(((TrunkingLocalContact)trunkingContacts.get(j)).getUdn())));
                message4.add(((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked").length, ((TrunkingLocalContact)trunkingContacts.get(j)).getName().getBytes("unicodebigunmarked"));
                message4.add(2, ByteUtil.intToBytes(0));
            }
        }

        results.add(message4);
    }

    /**
     * This method and the log methods after it each write a command label and its comparison
     * bytes. None of them builds a message.
     */
    public static void logGetPhotoQuality() {
        Logger.e("rvmtest", "2.7 accGetPhotoQuality send");
        Logger.e("rvmtest", "the compare data is: 0x1, 0x7, 0x0, 0x0");
    }

    public static void logSetPhotoQuality() {
        Logger.e("rvmtest", "2.8 accSetPhotoQuality send");
        Logger.e("rvmtest", "the compare data is: 0x1, 0x8, 0x0, 0x1, 0x0");
    }

    public static void logOperateKey() {
        Logger.e("rvmtest", "1.19 accOperateKey send");
        Logger.e("rvmtest", "the compare data is: 0x0, 0x13, 0x0, 0x2, 0x0, 0x0");
    }

    public static void logSwitchCameraPreview() {
        Logger.e("rvmtest", "2.9 accSwitchCameraPreview send");
        Logger.e("rvmtest", "the compare data is: 0x1, 0x9, 0x0, 0x1, 0x1");
    }

    public static void logGetBaseMachineInfo() {
        Logger.e("rvmtest", "2.10 accGetAccBaseMachineInfo send");
        Logger.e("rvmtest", "the compare data is: 0x1, 0xa, 0x0, 0xb, 0x4, 0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9");
    }

    /**
     * Success and failure notification that a caller can store in the callback field.
     */
    public interface SyncCallback {
        void onSuccess();
        void onFailure();
    }
}
