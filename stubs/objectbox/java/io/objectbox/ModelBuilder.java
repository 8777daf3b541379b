// Stand-in for ObjectBox's ModelBuilder, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: MyObjectBox. The model it builds
// names the defined entities, one a line; the in-memory store needs none of the ids, uids and flags.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder entities = new StringBuilder();

    public void lastEntityId(int id, long uid) {
    }

    public void lastIndexId(int id, long uid) {
    }

    public void lastRelationId(int id, long uid) {
    }

    public EntityBuilder entity(String name) {
        entities.append(name).append('\n');
        return new EntityBuilder();
    }

    public byte[] build() {
        return entities.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public void entityDone() {
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
