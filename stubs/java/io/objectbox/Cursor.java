// Stand-in for ObjectBox's native-backed Cursor: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox;

/**
 * Base of the generated *Cursor classes: the constructor and the collect calls their put() makes.
 * The in-memory {@link Box} stores entities itself and never calls a Cursor, so the collect calls
 * write nothing; each returns the key it was given, which is the id the Cursor writes back.
 */
public abstract class Cursor<T> {

    /** Marks the first collect call of one put. */
    protected static final int PUT_FLAG_FIRST = 1;
    /** Marks the collect call that completes one put. */
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBytes, byte[] valueBytes,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return keyIfComplete;
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2,
            int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return keyIfComplete;
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return keyIfComplete;
    }
}
