/*
 * Base of the upgrade messages; each new instance starts at log level 3.
 */
package com.syvivel.pnas.message.pnasupgrade;

import com.syvivel.pnas.message.msg.PNASMsg;

/**
 * 消息的基类
 */
public class PNAS_BASE_UPGRADE extends PNASMsg {
    public PNAS_BASE_UPGRADE() {
        logLevel = 3;//消息的日志等级默认为该值
    }
}
