/*
 * Base for resolving a phone number into caller details, with a lazily created
 * DefaultCallerInfoProvider as the shared instance. The flags are bit masks.
 */
package com.syvivel.utils.caller;

import com.syvivel.models.CallerInfo;

/**
 * 呼叫者信息解析器
 */
public abstract class CallerInfoProvider {

    public static int FLAG_NAME = 0x01;
    public static int FLAG_NUMBER = 0x02;
    public static int FLAG_PHOTO = 0x04;

    /**
     * This is 1 | 2 | 4 = 7, every flag set.
     */
    public static int FLAG_ALL = FLAG_NAME | FLAG_NUMBER | FLAG_PHOTO;

    private static CallerInfoProvider INSTANCE;

    /**
     * 构造一个呼叫者解析器
     */
    protected CallerInfoProvider() {

    }

    /**
     * 获得解析器实例
     *
     * @return 解析器实例
     */
    public static CallerInfoProvider getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (INSTANCE == null) {
            INSTANCE = new DefaultCallerInfoProvider();
        }

        return INSTANCE;
    }

    /**
     * 创建一个新的呼叫者实例
     *
     * @return 新的呼叫者实例
     */
    public abstract CallerInfo createCallerInfo();

    /**
     * 解析呼叫者
     *
     * @param number 号码
     * @return 呼叫者
     */
    public abstract CallerInfo resolveCaller(String number);

}
