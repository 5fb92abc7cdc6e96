package com.syvivel.pnas.agent.session.message;

/**
 * Base for a pending request, matched on transactionId when removed.
 */
public abstract class TransactionRecord {
    public int requestId;
    public int transactionId;
    public byte[] payload;
    /** The server's answer to this request, once one came. */
    public Object lastResponse;
}
