// Stand-in for ObjectBox's Box, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: the local repositories and
// DbUtils. Objects are kept in memory as their values by property id, in id order, and read back into new
// entities through the no-argument constructor and the fields the properties name.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the entity through its generated cursor; an id of 0 gets the next free id, set on the entity. */
    public synchronized long put(T entity) {
        long handle = Cursor.open(this);
        try {
            return info.getCursorFactory().createCursor(new Transaction(), handle, store).put(entity);
        } finally {
            Cursor.close(handle);
        }
    }

    synchronized long write(long id, Map<Integer, Object> values) {
        if (id == 0) {
            id = lastId + 1;
        }
        lastId = Math.max(lastId, id);
        values.put(info.getIdProperty().id, id);
        objects.put(id, values);
        return id;
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map<Integer, Object> values : objects.values()) {
            all.add(read(values));
        }
        return all;
    }

    public synchronized boolean remove(long id) {
        return objects.remove(id) != null;
    }

    public synchronized void removeAll() {
        objects.clear();
    }

    /** Nothing is held for a thread here. */
    public void closeThreadResources() {
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    private T read(Map<Integer, Object> values) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = values.get(property.id);
                if (value != null) {
                    Field field = info.getEntityClass().getDeclaredField(property.name);
                    field.setAccessible(true);
                    boolean isInt = field.getType() == int.class || field.getType() == Integer.class;
                    field.set(entity, isInt ? (Object) ((Number) value).intValue() : value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName(), e);
        }
    }
}
