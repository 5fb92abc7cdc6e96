/*
 * Tracks the register and deregister transactions of one registration, together with a
 * PnasRegStateMachine and the most recently created record. Each new transaction is built by
 * TransactionFactory and gets the manager's transactionId as its requestId and an ID from
 * TransactionIDManage as its transactionId. It is then appended to the inherited entries list and
 * remembered as lastEntry, and removeEntry drops records by transaction ID.
 */
package com.syvivel.pnas.agent.registration;

import com.syvivel.pnas.agent.session.message.DeregisterTransaction;
import com.syvivel.pnas.agent.session.message.RegisterTransaction;
import com.syvivel.pnas.agent.session.message.TransactionFactory;
import com.syvivel.pnas.agent.session.message.TransactionRecord;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.statemachine.PnasRegStateMachine;

public final class RegistrationSession extends TransactionManager {
    public TransactionRecord lastEntry;
    public int registerState;
    public int status;
    private int lastTransactionId = 0;
    private TransactionFactory transactionFactory = new TransactionFactory();
    public PnasRegStateMachine stateMachine = new PnasRegStateMachine("Registration");

    public RegisterTransaction newRegisterTransaction() {
        RegisterTransaction result = TransactionFactory.createRegister(RegisterTransaction.class);
        result.requestId = transactionId;
        // Reuses the ID in use for kind 1 unless TransactionIDManage reports -1, in which case it
        // asks for a fresh one.
        lastTransactionId = TransactionIDManage.getUsingTransactionIDValue(1) == -1 ? TransactionIDManage.getTransactionIDValue(1) : TransactionIDManage.getUsingTransactionIDValue(1);
        result.transactionId = lastTransactionId;
        entries.add(result);
        lastEntry = result;
        return result;
    }

    @Override
    public void removeEntry(final int id) {
        // Removes only the first record with a matching ID and leaves lastEntry unchanged, even if
        // it pointed at that record.
        for (int i = 0; i < entries.size(); ++i) {
            if (id == entries.get(i).transactionId) {
                entries.remove(i);
                return;
            }
        }
    }

    public DeregisterTransaction newDeregisterTransaction() {
        DeregisterTransaction result = TransactionFactory.createDeregister(DeregisterTransaction.class);
        result.requestId = transactionId;
        // Same ID selection as for registers, with kind 5.
        lastTransactionId = TransactionIDManage.getUsingTransactionIDValue(5) == -1 ? TransactionIDManage.getTransactionIDValue(5) : TransactionIDManage.getUsingTransactionIDValue(5);
        result.transactionId = lastTransactionId;
        entries.add(result);
        lastEntry = result;

        return result;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds a new session and copies fields by reference, so the copy shares the entries
        // list, factory and state machine with this one, while registerState and status start at
        // 0.
        RegistrationSession session = new RegistrationSession();
        session.version = this.version;
        session.transactionId = this.transactionId;
        session.counter = this.counter;
        session.mode = this.mode;
        session.entries = this.entries;
        session.transactionFactory = this.transactionFactory;
        session.stateMachine = this.stateMachine;
        session.lastEntry = this.lastEntry;
        session.lastTransactionId = this.lastTransactionId;

        return session;
    }
}
