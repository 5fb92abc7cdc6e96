package com.dream.api.manager.common;

import com.dream.api.infc.SecurityManager;

/**
 * The radio has no SecurityManager here: the stand-in holds nothing.
 */
class SecurityManagerImpl_Default implements SecurityManager {
}
