package com.dream.api.infc;

import com.dream.api.bean.CInt4PracelBean;

/**
 * Replies and unsolicited reports of an accessory attached to the radio.
 */
public interface AccessoryListener {

	void unsolAccState(CInt4PracelBean accState);

	void getCurrentAccTypeAck(int accResult, CInt4PracelBean accType);

	void HRCPP_NB_ACC_TransparentDataWithAP(int xprtId, int len, byte[] bytes);
}
