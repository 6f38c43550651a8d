package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ParseLiveQuery-Android's SubscriptionHandling (JitPack only): one subscription of
 * a ParseLiveQueryClient and the callbacks registered for its events.
 */
public class SubscriptionHandling<T extends ParseObject> {

    /** Live query events; the lower-case name is the server's "op". */
    public enum Event { CREATE, ENTER, UPDATE, LEAVE, DELETE }

    /** Called on the client's background thread for each event of a subscription. */
    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    /** Called on the client's background thread once the server has dropped a subscription. */
    public interface HandleUnsubscribeCallback<T extends ParseObject> {
        void onUnsubscribe(ParseQuery<T> query);
    }

    public final ParseQuery<T> query;
    public final int requestId;
    /**
     * Callbacks are kept per single event only; this stub has no handleEvents for all events and
     * no handleError, both of which the library's class offers.
     */
    private final Map<Event, List<HandleEventCallback<T>>> handlers = new ConcurrentHashMap<>();
    private final List<HandleUnsubscribeCallback<T>> unsubscribeHandlers = new CopyOnWriteArrayList<>();

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        List<HandleEventCallback<T>> list = handlers.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            handlers.put(event, list);
        }
        list.add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleUnsubscribe(HandleUnsubscribeCallback<T> callback) {
        unsubscribeHandlers.add(callback);
        return this;
    }


    void didReceive(Event event, T object) {
        List<HandleEventCallback<T>> list = handlers.get(event);
        if (list != null) {
            for (HandleEventCallback<T> callback : list) {
                callback.onEvent(query, object);
            }
        }
    }

    void didUnsubscribe() {
        for (HandleUnsubscribeCallback<T> callback : unsubscribeHandlers) {
            callback.onUnsubscribe(query);
        }
    }
}
