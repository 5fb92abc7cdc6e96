// The callback that DrmCallApi registers with the call service.
package com.dream.calljar.listener;

interface IDrmCallListener {
}
