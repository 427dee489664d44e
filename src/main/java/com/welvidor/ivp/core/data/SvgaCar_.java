/*
 * Describes the SvgaCar entity to ObjectBox: its stored name, entity id 21, three properties, and
 * the cursor factory and id getter the store uses to read and write it. Every Property is built
 * with __INSTANCE as its first argument. For that reason __INSTANCE is declared before the
 * properties; placed below them, it would still be null while the class initializes.
 * __ALL_PROPERTIES lists the properties in ordinal order, 0 to 2.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class SvgaCar_ implements EntityInfo<SvgaCar> {

    public static final String __DB_NAME = "SvgaCar";
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "SvgaCar";
    public static final Class<SvgaCar> __ENTITY_CLASS = SvgaCar.class;
    public static final CursorFactory<SvgaCar> __CURSOR_FACTORY = new SvgaCarCursor.Factory();
    @Internal
    public static final SvgaCarIdGetter __ID_GETTER = new SvgaCarIdGetter();
    public static final SvgaCar_ __INSTANCE = new SvgaCar_();

    /**
     * The second argument is the ordinal and the third is the property id. The true flag and the
     * repeated name mark this as the id property.
     */
    public static final Property<SvgaCar> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * carSn is a long with ordinal 1 and property id 2. Cursor code refers to it by that id.
     */
    public static final Property<SvgaCar> carSn = new Property<>(__INSTANCE, 1, 2, long.class, "carSn");

    public static final Property<SvgaCar> tips = new Property<>(__INSTANCE, 2, 3, String.class, "tips");

    @SuppressWarnings("unchecked")
    public static final Property<SvgaCar>[] __ALL_PROPERTIES = new Property[]{
            id,
            carSn,
            tips
    };

    public static final Property<SvgaCar> __ID_PROPERTY = id;

    @Override
    public Property<SvgaCar>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SvgaCar> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SvgaCar> getEntityClass() {
        return __ENTITY_CLASS;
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
    public IdGetter<SvgaCar> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SvgaCar> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class SvgaCarIdGetter implements IdGetter<SvgaCar> {
        @Override
        public long getId(SvgaCar object) {
            // Reads the key straight from the object's getId, which is the same field
            // __ID_PROPERTY names.
            return object.getId();
        }
    }
}
