package com.dream.api.manager.common;

import com.dream.api.infc.BatteryManager;

/**
 * The radio has no BatteryManager here: the stand-in holds nothing.
 */
class BatteryManagerImpl implements BatteryManager {
}
