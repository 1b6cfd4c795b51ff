package no.zentevik.android.utils;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so subclasses override only what they need. An error is handed
 * on to onError(Throwable, Class) with the subscriber's own class, which logs it.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onError(e, getClass());
    }

    /**
     * Subclasses that override this overload also receive the errors of the stream.
     */
    public void onError(Throwable e, Class<? extends DefaultSubscriber> subscriberClass) {
        Logger.e(e, "Error in %s", subscriberClass.getSimpleName());
    }

    @Override
    public void onNext(T t) {

    }
}
