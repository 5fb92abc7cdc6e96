/*
 * Transaction record carrying a trunking register request, created by newRegisterTransaction.
 */
package com.syvivel.pnas.agent.session.message;

import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;

public class RegisterTransaction extends TransactionRecord {
    public PNAS_TRUNKING_REGISTER_REQUEST registerRequest;
}
