/*
 * Describes the AccountInfo entity to ObjectBox: its names, its entity id, ten Property
 * descriptors, the cursor factory that writes rows, and a getter that reads an object's id. The
 * single __INSTANCE is what every Property points back to and what MyObjectBox.builder()
 * registers, and the instance methods hand out the same static fields. Ordinals and property ids
 * here must agree with the AccountInfo entity declared in MyObjectBox's model.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Metadata for AccountInfo, entity id 2: the id, five strings, the password bytes, the login time,
 * the user id and the mobile flag.
 */
public final class AccountInfo_ implements EntityInfo<AccountInfo> {
    /**
     * Name of the entity in the store; MyObjectBox declares the entity under this same string.
     */
    public static final String __DB_NAME = "AccountInfo";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "AccountInfo";

    public static final Class<AccountInfo> __ENTITY_CLASS = AccountInfo.class;

    // Must be initialized before the properties, which reference it.
    public static final AccountInfo_ __INSTANCE = new AccountInfo_();

    /**
     * The numbers are the ordinal (position in __ALL_PROPERTIES) and then the model property id.
     * The trailing true marks this as the id property.
     */
    public static final Property<AccountInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, model id 2; the model types it Int with NOT_NULL, matching the primitive int.
     */
    public static final Property<AccountInfo> userId = new Property<>(__INSTANCE, 1, 2, int.class, "userId");

    public static final Property<AccountInfo> account = new Property<>(__INSTANCE, 2, 3, String.class, "account");

    /**
     * byte[] corresponds to the ByteVector type in the model, where, like the String properties
     * and unlike the primitives, it has no NOT_NULL flag.
     */
    public static final Property<AccountInfo> password = new Property<>(__INSTANCE, 3, 4, byte[].class, "password");

    public static final Property<AccountInfo> avatar = new Property<>(__INSTANCE, 4, 5, String.class, "avatar");

    public static final Property<AccountInfo> nickname = new Property<>(__INSTANCE, 5, 6, String.class, "nickname");

    public static final Property<AccountInfo> openId = new Property<>(__INSTANCE, 6, 7, String.class, "openId");

    public static final Property<AccountInfo> loginToken = new Property<>(__INSTANCE, 7, 8, String.class, "loginToken");

    public static final Property<AccountInfo> loginTime = new Property<>(__INSTANCE, 8, 9, long.class, "loginTime");

    public static final Property<AccountInfo> mobile = new Property<>(__INSTANCE, 9, 10, boolean.class, "mobile");

    /**
     * Ten entries, one per model property of AccountInfo; a new field needs a Property here with
     * the next ordinal and a matching property in MyObjectBox.
     */
    public static final Property<AccountInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            account,
            password,
            avatar,
            nickname,
            openId,
            loginToken,
            loginTime,
            mobile
    };

    public static final Property<AccountInfo> __ID_PROPERTY = id;

    /**
     * AccountInfoCursor.Factory builds the cursor ObjectBox uses to put AccountInfo objects.
     */
    public static final CursorFactory<AccountInfo> __CURSOR_FACTORY = new AccountInfoCursor.Factory();

    @Internal
    public static final AccountInfoIdGetter __ID_GETTER = new AccountInfoIdGetter();

    /**
     * Gives ObjectBox an object's id by calling its getId().
     */
    @Internal
    public static final class AccountInfoIdGetter implements IdGetter<AccountInfo> {
        @Override
        public long getId(AccountInfo object) {
            return object.getId();
        }
    }

    /**
     * Returns the static array itself, not a copy.
     */
    @Override
    public Property<AccountInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AccountInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AccountInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Literal duplicates __DB_NAME; change both together.
        return "AccountInfo";
    }

    @Override
    public int getEntityId() {
        // Literal duplicates __ENTITY_ID (2); keep them equal.
        return 2;
    }

    @Override
    public Class<AccountInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<AccountInfo> getIdGetter() {
        return __ID_GETTER;
    }
}
