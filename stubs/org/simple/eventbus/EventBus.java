// A stand-in for the org.simple.eventbus event bus: calls the @Subscriber methods whose tag matches, on the posting thread.
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    /** 订阅者 -> 它的 @Subscriber 方法 */
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> entries;
        synchronized (mSubscribers) {
            entries = new ArrayList<>(mSubscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> e : entries) {
            for (Method m : e.getValue()) {
                if (!m.getAnnotation(Subscriber.class).tag().equals(tag)
                        || (event != null && !m.getParameterTypes()[0].isInstance(event))) {
                    continue;
                }
                synchronized (mSubscribers) {
                    // 前一个订阅者处理事件时可能注销了这个
                    if (!mSubscribers.containsKey(e.getKey())) break;
                }
                try {
                    // The method runs directly on the posting thread, unlike the real
                    // org.simple.eventbus library, whose @Subscriber also carries a thread mode
                    // (main thread by default) that this stub's annotation does not have.
                    m.invoke(e.getKey(), event);
                } catch (InvocationTargetException ex) {
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
    }
}
