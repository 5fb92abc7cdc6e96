/*
 * Transaction record carrying a trunking deregister request, created by newDeregisterTransaction.
 */
package com.syvivel.pnas.agent.session.message;

import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_REQUEST;

public class DeregisterTransaction extends TransactionRecord {
    public PNAS_TRUNKING_DEREGISTER_REQUEST deregisterRequest;
}
