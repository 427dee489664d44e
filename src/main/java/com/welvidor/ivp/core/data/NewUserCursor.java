package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Writes NewUser objects; its three scalar properties fit in one collect004000 call.
 */
public final class NewUserCursor extends Cursor<NewUser> {
    @Internal
    public static final class Factory implements CursorFactory<NewUser> {
        @Override
        public Cursor<NewUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NewUserCursor(tx, cursor, boxStore);
        }
    }

    private static final NewUser_.NewUserIdGetter ID_GETTER = NewUser_.__ID_GETTER;

    private static final int __ID_userId = NewUser_.userId.id;
    private static final int __ID_registTime = NewUser_.registTime.id;
    private static final int __ID_newUser = NewUser_.newUser.id;

    public NewUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NewUser_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NewUser entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * One call with PUT_FLAG_FIRST | PUT_FLAG_COMPLETE opens and completes the put. The boolean is
     * sent as 1 or 0.
     */
    @Override
    public final long put(NewUser entity) {
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_registTime, entity.registTime,
                __ID_userId, entity.userId,
                __ID_newUser, entity.newUser ? 1 : 0,
                0, 0);
        // Writing the id back lets a later put of the same object update its row.
        entity.id = __assignedId;
        return __assignedId;
    }
}
