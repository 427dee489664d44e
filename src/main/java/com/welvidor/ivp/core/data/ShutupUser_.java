/*
 * Describes the ShutupUser entity, entity id 9, to ObjectBox. Its properties are the object id, a
 * roomId string and a shutupTimeMillis long, in that order, plus the factory for ShutupUserCursor
 * and an id getter. The getter and the cursor both read the entity's public id field directly, and
 * the cursor also writes the stored id back into that field.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class ShutupUser_ implements EntityInfo<ShutupUser> {
    public static final String __DB_NAME = "ShutupUser";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "ShutupUser";

    public static final Class<ShutupUser> __ENTITY_CLASS = ShutupUser.class;

    // Must be initialized before the properties, which reference it.
    public static final ShutupUser_ __INSTANCE = new ShutupUser_();

    /**
     * Position 0 and property id 1, flagged as the object id with store name id.
     */
    public static final Property<ShutupUser> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<ShutupUser> roomId = new Property<>(__INSTANCE, 1, 2, String.class, "roomId");

    /**
     * Position 2 and property id 3; ShutupUserCursor sends this id together with the long value.
     */
    public static final Property<ShutupUser> shutupTimeMillis = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "shutupTimeMillis");

    /**
     * The array order equals each property's position argument, 0 to 2.
     */
    public static final Property<ShutupUser>[] __ALL_PROPERTIES = new Property[]{
            id,
            roomId,
            shutupTimeMillis
    };

    public static final Property<ShutupUser> __ID_PROPERTY = id;

    public static final CursorFactory<ShutupUser> __CURSOR_FACTORY = new ShutupUserCursor.Factory();

    @Internal
    public static final ShutupUserIdGetter __ID_GETTER = new ShutupUserIdGetter();

    @Internal
    public static final class ShutupUserIdGetter implements IdGetter<ShutupUser> {
        @Override
        public long getId(ShutupUser object) {
            // Reads the public field; ShutupUserCursor.getId delegates here.
            return object.id;
        }
    }

    @Override
    public Property<ShutupUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShutupUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ShutupUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Repeats __DB_NAME as a literal, and getEntityId repeats __ENTITY_ID as 9, so keep each
        // pair in step.
        return "ShutupUser";
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public Class<ShutupUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<ShutupUser> getIdGetter() {
        return __ID_GETTER;
    }
}
