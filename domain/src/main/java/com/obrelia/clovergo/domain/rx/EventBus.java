/*
 * Process-wide event bus: post pushes items through one shared serialized PublishProcessor, and
 * getFlowable or getObservable hand out that same processor for subscribing. Items posted while
 * nobody is subscribed are dropped, since a PublishProcessor replays nothing to later subscribers.
 */
package com.obrelia.clovergo.domain.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public final class EventBus {

    /**
     * Serialized so that onNext may be called from several threads at once.
     */
    private static FlowableProcessor<EventBusItem> publishProcessor = PublishProcessor.<EventBusItem>create().toSerialized();

    public static void post(EventBusItem eventBusItem) {
        reSpawn();
        publishProcessor.onNext(eventBusItem);
    }

    public static Flowable<EventBusItem> getFlowable() {
        return publishProcessor;
    }

    public static Observable<EventBusItem> getObservable() {
        return publishProcessor.toObservable();
    }

    public static boolean hasSubscribers() {
        return publishProcessor.hasSubscribers();
    }

    // Replaces a completed processor so that posting keeps working
    private static synchronized void reSpawn() {
        if(publishProcessor.hasComplete()) {
            publishProcessor = PublishProcessor.<EventBusItem>create().toSerialized();
        }
    }

    public interface EventBusItem {

    }
}
