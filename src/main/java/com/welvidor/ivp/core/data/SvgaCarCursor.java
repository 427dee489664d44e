/*
 * Writes SvgaCar objects to ObjectBox in a single collect call. It takes the property ids for tips
 * and carSn from SvgaCar_, and its ID_GETTER from SvgaCar_.__ID_GETTER. The Factory builds a
 * cursor for each transaction.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class SvgaCarCursor extends Cursor<SvgaCar> {
    @Internal
    public static final class Factory implements CursorFactory<SvgaCar> {
        @Override
        public Cursor<SvgaCar> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SvgaCarCursor(tx, cursor, boxStore);
        }
    }

    private static final SvgaCar_.SvgaCarIdGetter ID_GETTER = SvgaCar_.__ID_GETTER;

    private static final int __ID_carSn = SvgaCar_.carSn.id;
    private static final int __ID_tips = SvgaCar_.tips.id;

    public SvgaCarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SvgaCar_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SvgaCar entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SvgaCar entity) {
        String tips = entity.getTips();
        // A null tips is sent with property id 0, so nothing is written for it.
        int __id2 = tips != null ? __ID_tips : 0;

        // Flag 3 starts and completes the write at once. tips takes the first string slot and
        // carSn the first long slot, with the current id as key, where 0 asks the store for a new
        // id.
        long __insertedId = collect313311(cursor, entity.getId(), 3,
                __id2, tips,
                0, null,
                0, null,
                0, null,
                __ID_carSn, entity.getCarSn(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Copying the returned id back turns a later put of this object into an update.
        entity.setId(__insertedId);

        return __insertedId;
    }
}
