// Stand-in for ObjectBox's BoxStore, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: an in-memory store, one box an
// entity class, with a thread of its own for subscriptions.
package io.objectbox;

import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BoxStore implements Closeable {
    private final Map<Class<?>, Box<?>> boxes = new LinkedHashMap<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ObjectBox stand-in");
        t.setDaemon(true);
        return t;
    });

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), new Box<>(this, info));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return box;
    }

    /** Subscribes to the store's entity classes; each is delivered on the store's thread. */
    @SuppressWarnings("rawtypes")
    public SubscriptionBuilder<Class> subscribe() {
        return new SubscriptionBuilder<>(thread, new ArrayList<Class>(boxes.keySet()));
    }

    @Override
    public void close() {
        thread.shutdown();
    }

    /** Drops every box's objects, which is all that the in-memory store holds. */
    public boolean deleteAllFiles() {
        for (Box<?> box : boxes.values()) {
            box.removeAll();
        }
        return true;
    }
}
