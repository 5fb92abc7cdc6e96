package com.dream.api.manager.common;

import com.dream.api.infc.AccessoryManager;

/**
 * The radio has no AccessoryManager here: the stand-in holds nothing.
 */
class AccessoryManagerImpl_Default implements AccessoryManager {
}
