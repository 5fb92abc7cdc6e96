package com.dream.api.manager.common;

import com.dream.api.infc.LedVibrationManager;

/**
 * The radio has no LedVibrationManager here: the stand-in holds nothing.
 */
class LedVibrationManagerImpl_Default implements LedVibrationManager {
}
