/*
 * Writes UserCard objects into an ObjectBox store. put sends targetId, location, the photo list
 * and signature in one collect call flagged PUT_FLAG_FIRST. It then sends age and the id in a
 * second call flagged PUT_FLAG_COMPLETE, whose result is the stored id. Because the photo list
 * goes into a string slot, each cursor keeps its own ListConverter to turn the list into that
 * string first.
 */
package com.welvidor.ivp.core.data;

import com.welvidor.ivp.core.util.ListConverter;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

import java.util.List;

public final class UserCardCursor extends Cursor<UserCard> {

    private final static UserCard_.UserCardIdGetter ID_GETTER = UserCard_.__ID_GETTER;

    private final static int __ID_targetId = UserCard_.targetId.id;
    private final static int __ID_age = UserCard_.age.id;
    private final static int __ID_location = UserCard_.location.id;
    private final static int __ID_photoList = UserCard_.photoList.id;
    private final static int __ID_signature = UserCard_.signature.id;

    /**
     * The converter belongs to this cursor instance and is called only for a non-null list.
     */
    private final ListConverter photoListConverter = new ListConverter();

    @Override
    public final long getId(UserCard entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserCard entity) {
        String targetId = entity.getTargetId();
        int __id = targetId != null ? __ID_targetId : 0;
        String location = entity.getLocation();
        int __id3 = location != null ? __ID_location : 0;
        List<String> photoList = entity.getPhotoList();
        int __id4 = photoList != null ? __ID_photoList : 0;
        String signature = entity.getSignature();
        int __id5 = signature != null ? __ID_signature : 0;
        // A null photoList gives id 0 and a null value, so the converter never sees null. A
        // non-null list, even an empty one, is converted and stored.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, targetId, __id3, location, __id4, __id4 != 0 ? photoListConverter.convertToDatabaseValue(photoList) : null, __id5, signature);
        // age goes through the first numeric pair, and the other three pairs carry id 0 and are
        // skipped. Passing the current id lets 0 stand for a new card.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_age, entity.getAge(), 0, 0, 0, 0, 0, 0);
        // Writing the stored id back makes the next put of this card update it rather than add
        // another.
        entity.setId(id);
        return id;
    }

    public UserCardCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserCard_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<UserCard> {
        @Override
        public Cursor<UserCard> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCardCursor(tx, cursor, boxStore);
        }
    }
}
