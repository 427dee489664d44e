/*
 * Writes RemoteIMUser objects into an ObjectBox store through the native collect calls that Cursor
 * provides. RemoteIMUser_ hands out the Factory, which builds a cursor bound to one transaction.
 * The static __ID_ fields copy each property id from RemoteIMUser_ once, and put sends those ids
 * alongside the values. Each collect call has a fixed number of string, long and int slots, so put
 * spreads the seventeen non-id properties over three calls that must run in order on the same
 * cursor.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class RemoteIMUserCursor extends Cursor<RemoteIMUser> {
    @Internal
    public static final class Factory implements CursorFactory<RemoteIMUser> {
        @Override
        public Cursor<RemoteIMUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemoteIMUserCursor(tx, cursor, boxStore);
        }
    }

    private static final RemoteIMUser_.RemoteIMUserIdGetter ID_GETTER = RemoteIMUser_.__ID_GETTER;

    /**
     * These are read from RemoteIMUser_ during class initialization, so a property id changed
     * there is picked up here without renumbering.
     */
    private static final int __ID_userId = RemoteIMUser_.userId.id;
    private static final int __ID_nickname = RemoteIMUser_.nickname.id;
    private static final int __ID_avatar = RemoteIMUser_.avatar.id;
    private static final int __ID_bgAvatar = RemoteIMUser_.bgAvatar.id;
    private static final int __ID_level = RemoteIMUser_.level.id;
    private static final int __ID_richLevel = RemoteIMUser_.richLevel.id;
    private static final int __ID_authentication = RemoteIMUser_.authentication.id;
    private static final int __ID_goodnum = RemoteIMUser_.goodnum.id;
    private static final int __ID_vip = RemoteIMUser_.vip.id;
    private static final int __ID_alias = RemoteIMUser_.alias.id;
    private static final int __ID_targetId = RemoteIMUser_.targetId.id;
    private static final int __ID_closeness = RemoteIMUser_.closeness.id;
    private static final int __ID_cpLevel = RemoteIMUser_.cpLevel.id;
    private static final int __ID_operator = RemoteIMUser_.operator.id;
    private static final int __ID_member = RemoteIMUser_.member.id;
    private static final int __ID_weiXinUser = RemoteIMUser_.weiXinUser.id;
    private static final int __ID_vipType = RemoteIMUser_.vipType.id;

    public RemoteIMUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemoteIMUser_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RemoteIMUser entity) {
        return ID_GETTER.getId(entity);
    }

    // The entity is written in three collect calls; only the last one yields the id.
    @Override
    public final long put(RemoteIMUser entity) {
        String userId = entity.getUserId();
        // A null string is sent with property id 0, which marks the slot as unused, so nothing is
        // written for it; a null nickname, for example, goes out as 0 and null.
        int __id2 = userId != null ? __ID_userId : 0;
        String nickname = entity.getNickname();
        int __id3 = nickname != null ? __ID_nickname : 0;
        String avatar = entity.getAvatar();
        int __id4 = avatar != null ? __ID_avatar : 0;
        String bgAvatar = entity.getBgAvatar();
        // The local is named after bgAvatar's property id, 18, not after its position, 4.
        int __id18 = bgAvatar != null ? __ID_bgAvatar : 0;

        // Flag 1 starts a new write, and the four string slots take userId, nickname, avatar and
        // bgAvatar; no key is needed yet, so 0 is passed.
        collect400000(cursor, 0, 1, __id2, userId, __id3, nickname, __id4, avatar,
                __id18, bgAvatar);

        String targetId = entity.getTargetId();
        int __id11 = targetId != null ? __ID_targetId : 0;

        // Flag 0 continues the same write. targetId takes the first string slot, level, richLevel
        // and authentication fill the three long slots, and goodnum, vip and alias fill the three
        // int slots; every unused slot gets id 0.
        collect313311(cursor, 0, 0,
                __id11, targetId,
                0, null, 0, null,
                0, null,
                __ID_level, entity.getLevel(),
                __ID_richLevel, entity.getRichLevel(),
                __ID_authentication, entity.getAuthentication(),
                __ID_goodnum, entity.getGoodnum(),
                __ID_vip, entity.getVip(),
                __ID_alias, entity.getAlias(),
                0, 0,
                0, 0);

        // Flag 2 completes the write, keyed by the entity's current id. An id of 0 makes the store
        // assign a new one, and the call returns the id it actually used. closeness, cpLevel and
        // operator go in the long slots, and member, weiXinUser and vipType in the int slots.
        long __insertedId = collect313311(cursor, entity.getId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_closeness, entity.getCloseness(),
                __ID_cpLevel, entity.getCpLevel(),
                __ID_operator, entity.getOperator(),
                __ID_member, entity.getMember(),
                __ID_weiXinUser, entity.getWeiXinUser(),
                __ID_vipType, entity.getVipType(),
                0, 0,
                0, 0);

        // Storing the id back makes a later put of the same object update that row instead of
        // inserting another one.
        entity.setId(__insertedId);

        return __insertedId;
    }
}
