package com.dream.api.manager.common;

import com.dream.api.infc.SettingManager;

/**
 * The radio has no SettingManager here: the stand-in holds nothing.
 */
class SettingManagerImpl_Default implements SettingManager {
}
