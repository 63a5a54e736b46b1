/*
 * Walks a page's class chain from its runtime class up to, but not including, the given base and
 * reports whether any class in between declares a @Subscribe method or an onEvent method taking
 * exactly one MessageEvent.
 */
package cn.com.gallelia.ml.common.app;

import cn.com.gallelia.ml.common.event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 判断页面是否订阅 EventBus：自己声明了 @Subscribe 方法，或重写了基类的 onEvent(MessageEvent)
 */
class Events {

    static boolean subscribes(Object page, Class<?> base) {
        for (Class<?> c = page.getClass(); c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)
                        || (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0] == MessageEvent.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
