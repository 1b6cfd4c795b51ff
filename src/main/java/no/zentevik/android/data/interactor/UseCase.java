/*
 * Base for the interactors: subclasses supply the stream through buildUseCaseObservable, and
 * build() only forwards to it. getPreparedObservable can wrap a stream with cache() and keep it in
 * an LRU map keyed by class. Later callers who ask for the cached copy then share one replayed
 * result until clearCache empties the map.
 */
package no.zentevik.android.data.interactor;

import android.util.LruCache;

import rx.Observable;

public abstract class UseCase {

    protected LruCache<Class<?>, Observable<?>> cachedObservables;

    protected UseCase() {
        //intentionally empty
    }

    protected abstract Observable buildUseCaseObservable();

    public Observable build() {
        return buildUseCaseObservable();
    }


    public Observable<?> getPreparedObservable(Observable<?> preparedObservable, Class<?> cacheClass, boolean cacheObservable, boolean useCached) {

        if (cachedObservables == null) {
            // Created on first use with room for 10 entries, so storing an eleventh distinct class
            // evicts the least recently used one.
            cachedObservables = new LruCache<>(10);
        }

        Observable<?> toReturn = null;

        if (useCached) {
            toReturn = cachedObservables.get(cacheClass);
        }

        if (toReturn != null) {
            return toReturn;
        }

        toReturn = preparedObservable;

        if (cacheObservable) {
            toReturn = toReturn.cache();
            cachedObservables.put(cacheClass, toReturn);
        }

        return toReturn;
    }

    public void clearCache() {

        if (cachedObservables == null) {
            return;
        }

        if (cachedObservables.size() == 0) {
            return;
        }

        cachedObservables.evictAll();

    }
}
