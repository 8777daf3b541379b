// Stand-in for ObjectBox's RxQuery, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: DocumentLocalRepositoryImpl.
package io.objectbox.rx;

import io.objectbox.query.Query;
import io.reactivex.Flowable;

public abstract class RxQuery {
    /** Runs the query on subscription, emits each result on its own and completes. */
    public static <T> Flowable<T> flowableOneByOne(Query<T> query) {
        return Flowable.defer(() -> Flowable.fromIterable(query.find()));
    }
}
