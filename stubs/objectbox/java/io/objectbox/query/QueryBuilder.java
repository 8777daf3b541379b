// Stand-in for ObjectBox's QueryBuilder, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: the local repositories.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final Map<Property<T>, Long> equal = new LinkedHashMap<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        equal.put(property, value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new LinkedHashMap<>(equal));
    }
}
