/*
 * Base for sessions that keep a synchronized list of transaction records plus an ID generated at
 * construction. The constructor draws that ID from a per-instance counter. setTransactionId can
 * replace the ID, and removeEntry drops the first record with a given ID.
 */
package com.syvivel.pnas.agent.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.syvivel.pnas.agent.session.message.TransactionRecord;

public class TransactionManager implements Cloneable {
    public int version;
    int transactionId;
    private final Object lock = new Object();
    long counter = 0L;
    int mode = 3;
    List<TransactionRecord> entries;

    TransactionManager() {
        nextId();
        entries = Collections.synchronizedList(new ArrayList<TransactionRecord>());
    }

    /**
     * Increments counter under the lock, wrapping to 0 once it reaches 10^8, then pads it to eight
     * digits and parses it back; a fresh manager goes from 0 to 1, "00000001", giving 1.
     */
    private void nextId() {
        double maxNumber = Math.pow(10, 8);

        String transIdString = "";

        synchronized (lock) {
            counter++;
            if (counter >= maxNumber) {
                counter = 0;
            }
            transIdString = counter + "";
        }

        while (transIdString.length() < 8) {
            transIdString = "0" + transIdString;
        }

        transactionId = Integer.parseInt(transIdString);
    }

    public void setTransactionId(int id) {
        transactionId = id;
    }

    public void removeEntry(final int id) {
        for (int i = 0; i < entries.size(); ++i) {
            if (id == entries.get(i).transactionId) {
                entries.remove(i);
                return;
            }
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy, so the entries list is shared.
        return super.clone();
    }
}
