/*
 * Describes the UserCard entity to ObjectBox: its entity id, database name, cursor factory, six
 * property descriptors and an id getter, all returned through the EntityInfo methods. Static
 * fields initialize in declaration order. The instance is therefore built before the properties
 * that point at it, and the property array is filled in the static block only after every property
 * field holds a value.
 */
package com.welvidor.ivp.core.data;

import com.welvidor.ivp.core.util.ListConverter;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

import java.util.List;

/**
 * Properties for entity "UserCard". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserCard_ implements EntityInfo<UserCard> {

// @formatter:off
    public static final Class<UserCard> __ENTITY_CLASS = UserCard.class;

    public static final String __DB_NAME = "UserCard";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "UserCard";

    public static final CursorFactory<UserCard> __CURSOR_FACTORY = new UserCardCursor.Factory();

    // Must be created before the properties below, which reference it.
    public static final UserCard_ __INSTANCE = new UserCard_();

    public static final Property<UserCard>[] __ALL_PROPERTIES;
    /**
     * The third argument is the model property id and the second is the ordinal, and they differ:
     * id has ordinal 0 but property id 6, while age has ordinal 2 and id 2. The true flag marks
     * this property as the entity id.
     */
    public static final Property<UserCard> id =
            new Property<>(__INSTANCE, 0, 6, long.class, "id", true, "id");

    public static final Property<UserCard> targetId =
            new Property<>(__INSTANCE, 1, 7, String.class, "targetId");

    public static final Property<UserCard> age =
            new Property<>(__INSTANCE, 2, 2, int.class, "age");

    public static final Property<UserCard> location =
            new Property<>(__INSTANCE, 3, 3, String.class, "location");

    /**
     * The column type is String, while the converter and List class passed last let the entity
     * keep a List. ListConverter turns that List into the stored String on write and back into a
     * List on read.
     */
    public static final Property<UserCard> photoList =
            new Property<>(__INSTANCE, 4, 4, String.class, "photoList", false, "photoList", ListConverter.class, List.class);

    public static final Property<UserCard> signature =
            new Property<>(__INSTANCE, 5, 5, String.class, "signature");
// @formatter:on

    @SuppressWarnings("unchecked")
    @Override
    public Property<UserCard>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final Property<UserCard> __ID_PROPERTY = id;

    static {
        // Runs after all six property fields are initialized and lists them in ordinal order, so
        // each property's index in the array equals its ordinal.
        __ALL_PROPERTIES = new Property[]{
                id,
                targetId,
                age,
                location,
                photoList,
                signature
        };
    }

    @Override
    public Property<UserCard> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserCard> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<UserCard> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final UserCardIdGetter __ID_GETTER = new UserCardIdGetter();

    @Internal
    public static final class UserCardIdGetter implements IdGetter<UserCard> {
        @Override
        public long getId(UserCard object) {
            // Reads the id through the entity's getter, whereas User_'s getter reads the id field
            // directly.
            return object.getId();
        }
    }

    @Override
    public IdGetter<UserCard> getIdGetter() {
        return __ID_GETTER;
    }
}
