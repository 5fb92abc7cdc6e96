package com.dream.calljar.listener;

public interface IPttStatusListener {
}
