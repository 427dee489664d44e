/*
 * Describes the ShieldId entity, entity id 19, to ObjectBox. It has two properties, the long
 * object id and a userId string, plus the factory that produces ShieldIdCursor and an id getter
 * that calls getId. ShieldIdCursor takes userId's property id, 2, and its ID_GETTER from here, so
 * changing these numbers changes where the cursor writes.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class ShieldId_ implements EntityInfo<ShieldId> {
    public static final String __DB_NAME = "ShieldId";

    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "ShieldId";

    public static final Class<ShieldId> __ENTITY_CLASS = ShieldId.class;

    // Must be initialized before the properties, which reference it.
    public static final ShieldId_ __INSTANCE = new ShieldId_();

    /**
     * Position 0 and property id 1, flagged as the object id.
     */
    public static final Property<ShieldId> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<ShieldId> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /**
     * The array order matches each property's position argument, 0 and 1.
     */
    public static final Property<ShieldId>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId
    };

    public static final Property<ShieldId> __ID_PROPERTY = id;

    public static final CursorFactory<ShieldId> __CURSOR_FACTORY = new ShieldIdCursor.Factory();

    @Internal
    public static final ShieldIdIdGetter __ID_GETTER = new ShieldIdIdGetter();

    @Internal
    public static final class ShieldIdIdGetter implements IdGetter<ShieldId> {
        @Override
        public long getId(ShieldId object) {
            // ShieldIdCursor.getId delegates to this call.
            return object.getId();
        }
    }

    @Override
    public Property<ShieldId>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShieldId> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ShieldId> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, and getEntityId returns the same 19 as __ENTITY_ID,
        // as separate literals, so both places must change together.
        return "ShieldId";
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public Class<ShieldId> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<ShieldId> getIdGetter() {
        return __ID_GETTER;
    }
}
