/*
 * Describes the NewUser entity to ObjectBox. It holds the store name, the entity id, the four
 * properties in their set order, the id property, the cursor factory that reads and writes rows,
 * and an id getter. Class initialization creates one __INSTANCE, and every Property points back at
 * it. Query and box code can then use fields such as NewUser_.userId as typed handles for the
 * stored values.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class NewUser_ implements EntityInfo<NewUser> {
    public static final String __DB_NAME = "NewUser";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "NewUser";

    public static final Class<NewUser> __ENTITY_CLASS = NewUser.class;

    // Must be initialized before the properties, which reference it.
    public static final NewUser_ __INSTANCE = new NewUser_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id in the store model, the
     * value type and the name; true marks this long as the object id, and the last argument is its
     * store name.
     */
    public static final Property<NewUser> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<NewUser> userId = new Property<>(__INSTANCE, 1, 2, int.class, "userId");

    public static final Property<NewUser> registTime = new Property<>(__INSTANCE, 2, 3, long.class, "registTime");

    public static final Property<NewUser> newUser = new Property<>(__INSTANCE, 3, 4, boolean.class, "newUser");

    /**
     * Each property sits at the index that equals its position argument, 0 through 3.
     */
    public static final Property<NewUser>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            registTime,
            newUser
    };

    public static final Property<NewUser> __ID_PROPERTY = id;

    public static final CursorFactory<NewUser> __CURSOR_FACTORY = new NewUserCursor.Factory();

    @Internal
    public static final NewUserIdGetter __ID_GETTER = new NewUserIdGetter();

    @Internal
    public static final class NewUserIdGetter implements IdGetter<NewUser> {
        @Override
        public long getId(NewUser object) {
            // Reads the public id field directly, with no accessor in between.
            return object.id;
        }
    }

    @Override
    public Property<NewUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NewUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<NewUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // This literal repeats __DB_NAME, and getEntityId repeats __ENTITY_ID as the literal 1, so
        // a rename or a new id must change both places.
        return "NewUser";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Class<NewUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<NewUser> getIdGetter() {
        return __ID_GETTER;
    }
}
