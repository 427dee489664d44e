/*
 * Turns an AccountInfo into the native put calls ObjectBox uses to store a row. The store creates
 * cursors through Factory. put reads every field through the entity's getters and tags each with
 * the property id cached from AccountInfo_. It passes them to the inherited collect methods, and
 * the final call returns the row id, which is then set on the entity.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Writes AccountInfo objects in two collect calls: four strings first, then the fifth string, the
 * password bytes and the scalars.
 */
public final class AccountInfoCursor extends Cursor<AccountInfo> {
    /**
     * The store calls createCursor with the open transaction and its native cursor handle.
     */
    @Internal
    public static final class Factory implements CursorFactory<AccountInfo> {
        @Override
        public Cursor<AccountInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AccountInfoCursor(tx, cursor, boxStore);
        }
    }

    private static final AccountInfo_.AccountInfoIdGetter ID_GETTER = AccountInfo_.__ID_GETTER;

    /**
     * These property ids are read once, when the class loads, from the AccountInfo_ model; put
     * tags each value with one of them.
     */
    private static final int __ID_userId = AccountInfo_.userId.id;
    private static final int __ID_account = AccountInfo_.account.id;
    private static final int __ID_password = AccountInfo_.password.id;
    private static final int __ID_avatar = AccountInfo_.avatar.id;
    private static final int __ID_nickname = AccountInfo_.nickname.id;
    private static final int __ID_openId = AccountInfo_.openId.id;
    private static final int __ID_loginToken = AccountInfo_.loginToken.id;
    private static final int __ID_loginTime = AccountInfo_.loginTime.id;
    private static final int __ID_mobile = AccountInfo_.mobile.id;

    public AccountInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AccountInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AccountInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * PUT_FLAG_FIRST opens the put and PUT_FLAG_COMPLETE on the second call finishes it. A null
     * string or password passes property id 0, so nothing is written for it.
     */
    @Override
    public final long put(AccountInfo entity) {
        String account = entity.getAccount();
        int __id3 = account != null ? __ID_account : 0;
        String avatar = entity.getAvatar();
        int __id5 = avatar != null ? __ID_avatar : 0;
        String nickname = entity.getNickname();
        int __id6 = nickname != null ? __ID_nickname : 0;
        String openId = entity.getOpenId();
        int __id7 = openId != null ? __ID_openId : 0;

        // The row id goes as 0 here, since the id is given and returned only by the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, account, __id5, avatar, __id6, nickname, __id7, openId);

        String loginToken = entity.getLoginToken();
        int __id8 = loginToken != null ? __ID_loginToken : 0;
        byte[] password = entity.getPassword();
        int __id4 = password != null ? __ID_password : 0;

        // Unused slots pass property id 0 with null or 0. For a new entity getId() is 0 and the
        // store assigns a fresh id; an entity already put carries its id, so its row is
        // overwritten. The boolean mobile is sent as int 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, loginToken,
                0, null,
                0, null,
                __id4, password,
                __ID_loginTime, entity.getLoginTime(),
                0, 0,
                0, 0,
                __ID_userId, entity.getUserId(),
                __ID_mobile, entity.getMobile() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);

        // Store the assigned id so the next put updates this row instead of inserting.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
