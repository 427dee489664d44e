/*
 * Describes the FocusId entity to ObjectBox: names, entity id, the id and userId Property
 * descriptors, the cursor factory and an id getter. Every Property refers to the shared
 * __INSTANCE, which MyObjectBox.builder() registers; FocusIdCursor reads the userId property id
 * and the id getter from here.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Metadata for FocusId, entity id 18, with one string property besides the id.
 */
public final class FocusId_ implements EntityInfo<FocusId> {
    public static final String __DB_NAME = "FocusId";

    /**
     * Must equal the id 18 that MyObjectBox gives FocusId in buildEntityFocusId.
     */
    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "FocusId";

    public static final Class<FocusId> __ENTITY_CLASS = FocusId.class;

    // Must be initialized before the properties, which reference it.
    public static final FocusId_ __INSTANCE = new FocusId_();

    /**
     * Ordinal 0, model property id 1, flagged as the id property.
     */
    public static final Property<FocusId> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    /**
     * Ordinal 1, model id 2, matching userId in MyObjectBox; FocusIdCursor copies this id to tag
     * the string it writes.
     */
    public static final Property<FocusId> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /**
     * Two entries, in ordinal order.
     */
    public static final Property<FocusId>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId
    };

    public static final Property<FocusId> __ID_PROPERTY = id;

    /**
     * FocusIdCursor.Factory makes the cursor whose put writes userId and stores the assigned id
     * back into the object.
     */
    public static final CursorFactory<FocusId> __CURSOR_FACTORY = new FocusIdCursor.Factory();

    @Internal
    public static final FocusIdIdGetter __ID_GETTER = new FocusIdIdGetter();

    @Internal
    public static final class FocusIdIdGetter implements IdGetter<FocusId> {
        @Override
        public long getId(FocusId object) {
            // FocusIdCursor.getId delegates here through its ID_GETTER field.
            return object.getId();
        }
    }

    @Override
    public Property<FocusId>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FocusId> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FocusId> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Literal duplicates __DB_NAME; change both together.
        return "FocusId";
    }

    @Override
    public int getEntityId() {
        // Literal duplicates __ENTITY_ID (18); keep them equal.
        return 18;
    }

    @Override
    public Class<FocusId> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<FocusId> getIdGetter() {
        return __ID_GETTER;
    }
}
