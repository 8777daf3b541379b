// Stand-in for ObjectBox's DataTransformer, used only on Arm, where ObjectBox's native library isn't served
// (pom.xml, profile objectbox-standin). Written for this project from the app's callers.
package io.objectbox.reactive;

public interface DataTransformer<FROM, TO> {
    TO transform(FROM source) throws Exception;
}
