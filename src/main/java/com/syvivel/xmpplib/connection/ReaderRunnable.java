/*
 * Does one read of up to 512 characters from the connection's reader, trims trailing NUL
 * characters, logs the text and hands it to handleIncoming, then to the optional listener. At end
 * of stream, where read returns -1, nothing happens. An IOException goes to handleReadError, and
 * any other exception is logged and reported through onReaderFailure.
 */
package com.syvivel.xmpplib.connection;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.io.IOException;

final class ReaderRunnable implements Runnable {
    final TcpConnection.ReaderTask task;

    ReaderRunnable(TcpConnection.ReaderTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TcpConnection.ReaderTask task = this.task;
        char[] charArray = new char[512];
        try {
            if (task.connection.reader.read(charArray) != -1) {
                // Trim the unfilled NUL characters at the end of the buffer
                int index;
                // The scan stops at index 0, so a buffer of all NULs still yields one character.
                // For a fresh buffer holding "abc", index stops at 2 and length is 3.
                for (index = charArray.length - 1; index > 0 && charArray[index] == '\0'; index--) ;
                int length = index + 1;
                char[] resultChars = new char[length];
                System.arraycopy(charArray, 0, resultChars, 0, length);
                String readString = String.valueOf(resultChars);
                CollectionUtils.logError("SMACK_recv: ", readString);
                com.syvivel.xmpplib.util.Logger.getInstance().write("xmpp_recv: " + readString);
                // The connection processes the text before the optional listener is told of it.
                task.connection.handleIncoming(readString);
                if (task.connection.listener != null) {
                    task.connection.listener.onReceived(readString);
                }
            }
        } catch (IOException e) {
            task.connection.handleReadError(e);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("RedirectConnection", e.toString());
            task.connection.onReaderFailure();
        }
    }
}
