package com.dream.api.infc;

public interface LedVibrationManager {
}
