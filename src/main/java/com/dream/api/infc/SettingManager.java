package com.dream.api.infc;

public interface SettingManager {
}
