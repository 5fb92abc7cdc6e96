package com.dream.api.utils;

import com.dream.api.infc.LimitDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Hands out a manager behind its interface; a call to a method that is limited to other models is logged.
 */
public class ProxyFactory {

    public static ProxyFactory newInstance() {
        return new ProxyFactory();
    }

    @SuppressWarnings("unchecked")
    public <T> T getProxyManager(final Object manager, Class<T> infc) {
        return (T) Proxy.newProxyInstance(infc.getClassLoader(), new Class<?>[]{infc}, (proxy, method, args) -> {
            LimitDevice limit = method.getAnnotation(LimitDevice.class);
            if (limit != null && !Arrays.asList(limit.value()).contains(PropUtil.getDeviceMode())) {
                LogUtil.e(method.getName() + " is made for " + Arrays.toString(limit.value()) + ", not " + PropUtil.getDeviceMode());
            }
            try {
                return method.invoke(manager, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
