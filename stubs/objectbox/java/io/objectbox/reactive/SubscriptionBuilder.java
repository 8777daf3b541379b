// Stand-in for ObjectBox's SubscriptionBuilder, used only on Arm, where ObjectBox's native library isn't served
// (pom.xml, profile objectbox-standin). Written for this project from the app's callers: DbUtils, whose
// subscriptions are all single(). observer() delivers each item once, on the store's thread, through the
// transformer; what the transformer throws goes to the error observer.
package io.objectbox.reactive;

import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SubscriptionBuilder<T> {
    private final Executor thread;
    private final List<?> items;
    private DataTransformer transformer;
    private ErrorObserver errorObserver;

    public SubscriptionBuilder(Executor thread, List<T> items) {
        this.thread = thread;
        this.items = items;
    }

    public <TO> SubscriptionBuilder<TO> transform(DataTransformer<T, TO> transformer) {
        this.transformer = transformer;
        return (SubscriptionBuilder<TO>) this;
    }

    public SubscriptionBuilder<T> onError(ErrorObserver errorObserver) {
        this.errorObserver = errorObserver;
        return this;
    }

    public SubscriptionBuilder<T> single() {
        return this;
    }

    public void observer(DataObserver<T> observer) {
        thread.execute(() -> {
            for (Object item : items) {
                try {
                    observer.onData((T) (transformer == null ? item : transformer.transform(item)));
                } catch (Exception e) {
                    if (errorObserver == null) {
                        throw new RuntimeException(e);
                    }
                    errorObserver.onError(e);
                }
            }
        });
    }
}
