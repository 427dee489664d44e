/*
 * Describes the UnreadConversationHint entity to ObjectBox: its stored name, entity id 24, six
 * properties, and the cursor factory and id getter the store uses. latestMessageId is the id
 * property, so each hint is keyed by that long, and UnreadConversationHintCursor reads every
 * property id from the constants here. Each Property takes __INSTANCE as its first argument, which
 * is why __INSTANCE is declared above them. Moved below them, it would still be null during class
 * initialization.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class UnreadConversationHint_ implements EntityInfo<UnreadConversationHint> {

    public static final String __DB_NAME = "UnreadConversationHint";
    public static final int __ENTITY_ID = 24;
    public static final String __ENTITY_NAME = "UnreadConversationHint";
    public static final Class<UnreadConversationHint> __ENTITY_CLASS = UnreadConversationHint.class;
    public static final CursorFactory<UnreadConversationHint> __CURSOR_FACTORY = new UnreadConversationHintCursor.Factory();
    @Internal
    public static final UnreadConversationHintIdGetter __ID_GETTER = new UnreadConversationHintIdGetter();
    public static final UnreadConversationHint_ __INSTANCE = new UnreadConversationHint_();

    /**
     * Ordinal 0 and property id 1. The true flag makes latestMessageId the key each object is
     * stored under, in place of a separate id field.
     */
    public static final Property<UnreadConversationHint> latestMessageId = new Property<>(__INSTANCE, 0, 1, long.class, "latestMessageId", true, "latestMessageId");

    /**
     * sentTime is a long. The cursor sends it in the completing write together with the key.
     */
    public static final Property<UnreadConversationHint> sentTime = new Property<>(__INSTANCE, 1, 2, long.class, "sentTime");

    /**
     * Ordinals run 0 to 5 in declaration order and property ids run 1 to 6. The cursor sends
     * values under the property id, not the ordinal.
     */
    public static final Property<UnreadConversationHint> targetId = new Property<>(__INSTANCE, 2, 3, String.class, "targetId");

    public static final Property<UnreadConversationHint> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public static final Property<UnreadConversationHint> nickname = new Property<>(__INSTANCE, 4, 5, String.class, "nickname");

    public static final Property<UnreadConversationHint> content = new Property<>(__INSTANCE, 5, 6, String.class, "content");

    /**
     * __ALL_PROPERTIES holds all six properties in ordinal order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UnreadConversationHint>[] __ALL_PROPERTIES = new Property[]{
            latestMessageId,
            sentTime,
            targetId,
            avatar,
            nickname,
            content
    };

    public static final Property<UnreadConversationHint> __ID_PROPERTY = latestMessageId;

    @Override
    public Property<UnreadConversationHint>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UnreadConversationHint> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UnreadConversationHint> getEntityClass() {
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
    public IdGetter<UnreadConversationHint> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UnreadConversationHint> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class UnreadConversationHintIdGetter implements IdGetter<UnreadConversationHint> {
        @Override
        public long getId(UnreadConversationHint object) {
            // Takes the key from latestMessageId, matching __ID_PROPERTY.
            // UnreadConversationHintCursor writes the stored key back into that same field after
            // each put.
            return object.getLatestMessageId();
        }
    }
}
