/*
 * Reports whether a call comes within 500 ms of the last accepted click; only a call that returns
 * false moves the shared timestamp.
 */
package com.syvivel.utils;

/**
 * 防抖动点击工具。
 */

public final class ClickDebouncer {

    /** 上一次点击的时间戳 */
    private static long lastClickTime = 0;

    /**
     * 当前时刻是否处于快速点击状态。
     *
     * @return true: 快速点击；false: 非快速点击
     */
    public static boolean isRapidClick() {

        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 500) {
            return true;
        }

        lastClickTime = System.currentTimeMillis();

        return false;
    }

    private static long lastTime = 0;

}
