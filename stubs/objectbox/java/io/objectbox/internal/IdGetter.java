// Stand-in for ObjectBox's IdGetter, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
