// Stand-in for ObjectBox's Query, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: the local repositories and RxQuery.
// It keeps the box's objects, in id order, whose fields equal the values asked for.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query<T> {
    private final Box<T> box;
    private final Map<Property<T>, Long> equal;

    Query(Box<T> box, Map<Property<T>, Long> equal) {
        this.box = box;
        this.equal = equal;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (matches(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** @return the one match, or null when there is none */
    public T findUnique() {
        List<T> found = find();
        if (found.size() > 1) {
            throw new IllegalStateException("Query does not have a unique result: " + found.size() + " objects match");
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(T entity) {
        try {
            for (Map.Entry<Property<T>, Long> condition : equal.entrySet()) {
                Field field = entity.getClass().getDeclaredField(condition.getKey().name);
                field.setAccessible(true);
                Object value = field.get(entity);
                if (!(value instanceof Number) || ((Number) value).longValue() != condition.getValue()) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
