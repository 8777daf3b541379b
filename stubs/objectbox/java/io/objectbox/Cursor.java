// Stand-in for ObjectBox's Cursor, used only on Arm, where ObjectBox's native library isn't served (pom.xml,
// profile objectbox-standin). Written for this project from the app's callers: the generated cursors, whose put
// hands the entity's id and its values, by property id, to collect313311. The cursor handle names the box the
// values go to while Box.put runs.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Box<?>> OPEN = new ConcurrentHashMap<>();

    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    static long open(Box<?> box) {
        long handle = HANDLES.incrementAndGet();
        OPEN.put(handle, box);
        return handle;
    }

    static void close(long handle) {
        OPEN.remove(handle);
    }

    protected abstract long getId(T entity);

    /** @return the id the entity is stored under */
    public abstract long put(T entity);

    /**
     * Stores one entity whole (the generated cursors always pass flags 3, first and complete): three strings, a
     * byte array, three longs, three ints, a float and a double, each after its property id; id 0 leaves a value
     * out. A key of 0 asks for a new id.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Object[] pairs = {idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idBA1, valueBA1,
                idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1, idInt2, valueInt2,
                idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1};
        Map<Integer, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if ((Integer) pairs[i] != 0) {
                values.put((Integer) pairs[i], pairs[i + 1]);
            }
        }
        return OPEN.get(cursor).write(keyIfComplete, values);
    }
}
