/*
 * Writes ShutupUser objects to ObjectBox in one collect call. The call carries the roomId string
 * and the shutupTimeMillis long, keyed by the entity's public id field. The Factory creates the
 * cursor for each transaction, and the property ids come from ShutupUser_.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class ShutupUserCursor extends Cursor<ShutupUser> {
    @Internal
    public static final class Factory implements CursorFactory<ShutupUser> {
        @Override
        public Cursor<ShutupUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShutupUserCursor(tx, cursor, boxStore);
        }
    }

    private static final ShutupUser_.ShutupUserIdGetter ID_GETTER = ShutupUser_.__ID_GETTER;

    private static final int __ID_roomId = ShutupUser_.roomId.id;
    private static final int __ID_shutupTimeMillis = ShutupUser_.shutupTimeMillis.id;

    public ShutupUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShutupUser_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ShutupUser entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ShutupUser entity) {
        String roomId = entity.roomId;
        // A null roomId is sent with property id 0 and is skipped.
        int __id2 = roomId != null ? __ID_roomId : 0;

        // Flag 3 starts and completes the write in one call. shutupTimeMillis is sent
        // unconditionally in the first long slot, so a 0 is stored as 0 rather than skipped. The
        // returned id goes straight into the field, so an object with id 0 comes back holding its
        // new id.
        entity.id = collect313311(cursor, entity.id, 3,
                __id2, roomId,
                0, null,
                0, null,
                0, null,
                __ID_shutupTimeMillis, entity.shutupTimeMillis,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        return entity.id;
    }
}
