/*
 * Describes the Urls entity to ObjectBox: its stored name, entity id 6, sixteen properties, and
 * the cursor factory and id getter the store uses. UrlsCursor reads each property id from the
 * constants here, so the two classes must agree on which fields exist. Each Property takes
 * __INSTANCE as its first argument, which is why __INSTANCE is declared before them. Placed after
 * them, it would still be null during class initialization.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class Urls_ implements EntityInfo<Urls> {

    public static final String __DB_NAME = "Urls";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "Urls";
    public static final Class<Urls> __ENTITY_CLASS = Urls.class;
    public static final CursorFactory<Urls> __CURSOR_FACTORY = new UrlsCursor.Factory();
    @Internal
    public static final UrlsIdGetter __ID_GETTER = new UrlsIdGetter();
    public static final Urls_ __INSTANCE = new Urls_();

    /**
     * The second argument is the ordinal and the third is the property id. The true flag and the
     * repeated name mark id as the key property.
     */
    public static final Property<Urls> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * zoneId is declared as int here. UrlsCursor writes it through a numeric pair of its final
     * collect call.
     */
    public static final Property<Urls> zoneId = new Property<>(__INSTANCE, 1, 2, int.class, "zoneId");

    public static final Property<Urls> baseUrl = new Property<>(__INSTANCE, 2, 3, String.class, "baseUrl");

    public static final Property<Urls> gameNNUrl = new Property<>(__INSTANCE, 3, 4, String.class, "gameNNUrl");

    public static final Property<Urls> gameCCUrl = new Property<>(__INSTANCE, 4, 5, String.class, "gameCCUrl");

    public static final Property<Urls> gameRollerUrl = new Property<>(__INSTANCE, 5, 6, String.class, "gameRollerUrl");

    public static final Property<Urls> gameLootUrl = new Property<>(__INSTANCE, 6, 7, String.class, "gameLootUrl");

    public static final Property<Urls> gameWulinUrl = new Property<>(__INSTANCE, 7, 8, String.class, "gameWulinUrl");

    public static final Property<Urls> weixinUrl = new Property<>(__INSTANCE, 8, 9, String.class, "weixinUrl");

    public static final Property<Urls> newWeixinUrl = new Property<>(__INSTANCE, 9, 10, String.class, "newWeixinUrl");

    /**
     * Ordinal and property id diverge here: cdnUrl is ordinal 10 but id 15, proxyUrl is 12 but 16,
     * and weimaiapi is 15 but 17. UrlsCursor sends each value under the id, so the id, not the
     * ordinal, ties a value to its stored property.
     */
    public static final Property<Urls> cdnUrl = new Property<>(__INSTANCE, 10, 15, String.class, "cdnUrl");

    public static final Property<Urls> staticUrl = new Property<>(__INSTANCE, 11, 12, String.class, "staticUrl");

    public static final Property<Urls> proxyUrl = new Property<>(__INSTANCE, 12, 16, String.class, "proxyUrl");

    public static final Property<Urls> imUrl = new Property<>(__INSTANCE, 13, 13, String.class, "imUrl");

    public static final Property<Urls> webSocketUrl = new Property<>(__INSTANCE, 14, 14, String.class, "webSocketUrl");

    public static final Property<Urls> weimaiapi = new Property<>(__INSTANCE, 15, 17, String.class, "weimaiapi");

    /**
     * __ALL_PROPERTIES holds all sixteen properties in ordinal order, 0 to 15.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Urls>[] __ALL_PROPERTIES = new Property[]{
            id,
            zoneId,
            baseUrl,
            gameNNUrl,
            gameCCUrl,
            gameRollerUrl,
            gameLootUrl,
            gameWulinUrl,
            weixinUrl,
            newWeixinUrl,
            cdnUrl,
            staticUrl,
            proxyUrl,
            imUrl,
            webSocketUrl,
            weimaiapi
    };

    public static final Property<Urls> __ID_PROPERTY = id;

    @Override
    public Property<Urls>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Urls> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Urls> getEntityClass() {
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
    public IdGetter<Urls> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Urls> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class UrlsIdGetter implements IdGetter<Urls> {
        @Override
        public long getId(Urls object) {
            // Reads the public id field directly. This is the same field UrlsCursor overwrites
            // after each put.
            return object.id;
        }
    }
}
