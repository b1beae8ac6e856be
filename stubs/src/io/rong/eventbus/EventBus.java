/*
 * Replacement for RongCloud's io.rong.eventbus.EventBus: an in-process event bus. A registered
 * subscriber receives every posted event in its public one-argument methods whose parameter type
 * accepts the event: onEvent (on the posting thread), onEventMainThread (on the main thread),
 * onEventBackgroundThread (on a background thread when posted from the main thread, else on the
 * posting thread) and onEventAsync (always on a separate thread).
 */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    /** Log tag of the bus. */
    public static final String TAG = "EventBus";

    private static final String ON_EVENT = "onEvent";
    private static final String MAIN_THREAD = "onEventMainThread";
    private static final String BACKGROUND_THREAD = "onEventBackgroundThread";
    private static final String ASYNC = "onEventAsync";

    private static volatile EventBus defaultInstance;

    /** Subscriber to its event methods, in registration order. */
    private final Map<Object, List<Method>> subscriptions = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterTypes().length == 1 && (name.equals(ON_EVENT) || name.equals(MAIN_THREAD)
                    || name.equals(BACKGROUND_THREAD) || name.equals(ASYNC))) {
                method.setAccessible(true);
                methods.add(method);
            }
        }
        synchronized (subscriptions) {
            // Registering the same subscriber again silently replaces its method list here,
            // whereas greenrobot-style EventBus throws an EventBusException for an already
            // registered subscriber.
            subscriptions.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.remove(subscriber);
        }
    }

    public void post(Object event) {
        List<Map.Entry<Object, List<Method>>> snapshot;
        synchronized (subscriptions) {
            snapshot = new ArrayList<>(subscriptions.entrySet());
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        boolean delivered = false;
        for (Map.Entry<Object, List<Method>> entry : snapshot) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), method, event, onMainThread);
                    delivered = true;
                }
            }
        }
        if (!delivered) {
            // This stub only logs when nothing matched; greenrobot-style EventBus also posts a
            // NoSubscriberEvent.
            Log.d(TAG, "No subscribers registered for event " + event.getClass());
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object event, boolean onMainThread) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(subscriber, method, event);
            }
        };
        String name = method.getName();
        if (name.equals(MAIN_THREAD)) {
            if (onMainThread) {
                call.run();
            } else {
                mainHandler.post(call);
            }
        } else if (name.equals(BACKGROUND_THREAD)) {
            if (onMainThread) {
                backgroundExecutor.execute(call);
            } else {
                call.run();
            }
        } else if (name.equals(ASYNC)) {
            asyncExecutor.execute(call);
        } else {
            call.run();
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (subscriptions) {
            // A subscriber unregistered after the post was queued no longer receives it.
            if (!subscriptions.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // A throwing subscriber is only logged here, while greenrobot-style EventBus also
            // posts a SubscriberExceptionEvent.
            Log.e(TAG, "Subscriber " + subscriber.getClass() + " failed on " + event.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Subscriber method not reachable: " + method, e);
        }
    }
}
