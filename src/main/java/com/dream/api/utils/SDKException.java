package com.dream.api.utils;

/**
 * Thrown when this device has no implementation of a manager.
 */
public class SDKException extends RuntimeException {
    public SDKException(String message) {
        super(message);
    }
}
