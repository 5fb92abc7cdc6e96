package com.dream.api.manager.common;

import com.dream.api.infc.RadioManager;

/**
 * The radio has no RadioManager here: the stand-in holds nothing.
 */
class RadioManagerImpl_Default implements RadioManager {
}
