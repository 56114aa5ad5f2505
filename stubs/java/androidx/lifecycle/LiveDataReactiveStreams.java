// Replacement for LiveDataReactiveStreams of androidx.lifecycle:lifecycle-reactivestreams, which is
// not served here: only fromPublisher, the one call the app makes.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    /**
     * A LiveData that subscribes to the publisher while it has an active observer and posts each
     * item; when the last observer goes inactive the subscription is cancelled. An error from the
     * publisher is rethrown on the main thread, since LiveData has no error channel.
     */
    public static <T> LiveData<T> fromPublisher(final Publisher<T> publisher) {
        return new LiveData<T>() {
            final AtomicReference<ItemSubscriber> current = new AtomicReference<>();

            final class ItemSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
                @Override
                public void onSubscribe(Subscription s) {
                    if (current.get() == this && compareAndSet(null, s)) {
                        s.request(Long.MAX_VALUE);
                    } else {
                        s.cancel();
                    }
                }

                @Override
                public void onNext(T item) {
                    postValue(item);
                }

                @Override
                public void onError(final Throwable ex) {
                    current.compareAndSet(this, null);
                    ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                        throw new RuntimeException("LiveData does not handle errors from its publisher", ex);
                    });
                }

                @Override
                public void onComplete() {
                    current.compareAndSet(this, null);
                }
            }

            @Override
            protected void onActive() {
                ItemSubscriber s = new ItemSubscriber();
                current.set(s);
                publisher.subscribe(s);
            }

            @Override
            protected void onInactive() {
                ItemSubscriber s = current.getAndSet(null);
                Subscription subscription = s == null ? null : s.get();
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        };
    }
}
