// Stand-in for ObjectBox's BoxStoreBuilder, used only on Arm, where ObjectBox's native library isn't served
// (pom.xml, profile objectbox-standin). Written for this project from the app's callers: MyObjectBox and the
// application's onCreate.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxStoreBuilder {
    private final List<String> model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
    }

    public void entity(EntityInfo<?> entityInfo) {
        if (!model.contains(entityInfo.getDbName())) {
            throw new IllegalArgumentException("Entity " + entityInfo.getDbName() + " is not in the model");
        }
        entities.add(entityInfo);
    }

    /** The store is kept in memory, so it needs no files folder from the context. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
