package com.dream.api.manager.common;

import com.dream.api.infc.TFCardManager;

/**
 * The radio has no TFCardManager here: the stand-in holds nothing.
 */
class TFCardManagerImpl_Default implements TFCardManager {
}
