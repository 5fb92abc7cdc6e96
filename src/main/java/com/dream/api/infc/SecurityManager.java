package com.dream.api.infc;

public interface SecurityManager {
}
