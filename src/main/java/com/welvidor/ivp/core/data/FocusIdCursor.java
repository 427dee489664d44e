/*
 * ObjectBox cursor for FocusId. The Factory makes one for each transaction, and put writes the
 * entity's userId and id through the native collect call. It then stores the id the store returns
 * back on the entity.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class FocusIdCursor extends Cursor<FocusId> {
    @Internal
    public static final class Factory implements CursorFactory<FocusId> {
        @Override
        public Cursor<FocusId> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FocusIdCursor(tx, cursor, boxStore);
        }
    }

    private static final FocusId_.FocusIdIdGetter ID_GETTER = FocusId_.__ID_GETTER;

    private static final int __ID_userId = FocusId_.userId.id;

    public FocusIdCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FocusId_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FocusId entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FocusId entity) {
        String userId = entity.getUserId();
        // A null userId passes property id 0, so no value is written for that column.
        int __id2 = userId != null ? __ID_userId : 0;

        // An entity id of 0 makes the store assign a new id; a nonzero id writes over the record
        // with that id.
        long __insertedId = collect313311(cursor, entity.getId(), 3,
                __id2, userId,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Afterwards the entity carries its stored id, so a later put updates the same record
        // instead of adding a new one.
        entity.setId(__insertedId);

        return __insertedId;
    }
}
