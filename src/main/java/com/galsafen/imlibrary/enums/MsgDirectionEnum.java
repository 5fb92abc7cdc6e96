/*
 * Maps message direction to the integer codes 0 for Out and 1 for In.
 */
package com.galsafen.imlibrary.enums;

/**
 * 消息方向
 */
public enum MsgDirectionEnum {

    Out(0),

    In(1);

    private int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static MsgDirectionEnum directionOfValue(int value) {
        for (MsgDirectionEnum direction : values()) {
            if (direction.getValue() == value) {
                return direction;
            }
        }

        // Any unmatched code, such as 5, falls back to Out.
        return Out;
    }
}
