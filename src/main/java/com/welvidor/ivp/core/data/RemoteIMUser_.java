/*
 * Describes the RemoteIMUser entity, entity id 20, to ObjectBox. It holds eighteen Property
 * handles and their order, the id property, the factory that creates RemoteIMUserCursor, and an id
 * getter that calls getId. RemoteIMUserCursor takes each property id from these fields and its
 * ID_GETTER from __ID_GETTER, so the numbers here decide which stored property each written value
 * lands in. All fields are static and set during class initialization in textual order.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class RemoteIMUser_ implements EntityInfo<RemoteIMUser> {
    public static final String __DB_NAME = "RemoteIMUser";
    public static final String __ENTITY_NAME = "RemoteIMUser";

    public static final int __ENTITY_ID = 20;
    public static final Class<RemoteIMUser> __ENTITY_CLASS = RemoteIMUser.class;
    /**
     * The factory and the id getter have no fields and do not use __INSTANCE, so creating them
     * before it is harmless.
     */
    public static final CursorFactory<RemoteIMUser> __CURSOR_FACTORY = new RemoteIMUserCursor.Factory();
    @Internal
    public static final RemoteIMUserIdGetter __ID_GETTER = new RemoteIMUserIdGetter();
    // Must be initialized before the properties, which reference it.
    public static final RemoteIMUser_ __INSTANCE = new RemoteIMUser_();

    /**
     * The arguments are position, property id, value type and name; for id they add the flag that
     * marks the object id and its store name.
     */
    public static final Property<RemoteIMUser> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<RemoteIMUser> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<RemoteIMUser> nickname = new Property<>(__INSTANCE, 2, 3, String.class, "nickname");
    public static final Property<RemoteIMUser> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");
    /**
     * Position 4 but property id 18. The position follows the array order below, while the id is
     * what the cursor sends with the value, so the two must not be confused and an existing id
     * must not be reused.
     */
    public static final Property<RemoteIMUser> bgAvatar = new Property<>(__INSTANCE, 4, 18, String.class, "bgAvatar");
    public static final Property<RemoteIMUser> level = new Property<>(__INSTANCE, 5, 5, Integer.TYPE, "level");
    public static final Property<RemoteIMUser> richLevel = new Property<>(__INSTANCE, 6, 6, Integer.TYPE, "richLevel");
    public static final Property<RemoteIMUser> authentication = new Property<>(__INSTANCE, 7, 7, Integer.TYPE, "authentication");
    public static final Property<RemoteIMUser> goodnum = new Property<>(__INSTANCE, 8, 8, Integer.TYPE, "goodnum");
    public static final Property<RemoteIMUser> vip = new Property<>(__INSTANCE, 9, 9, Integer.TYPE, "vip");
    public static final Property<RemoteIMUser> alias = new Property<>(__INSTANCE, 10, 10, Integer.TYPE, "alias");
    public static final Property<RemoteIMUser> targetId = new Property<>(__INSTANCE, 11, 11, String.class, "targetId");
    public static final Property<RemoteIMUser> closeness = new Property<>(__INSTANCE, 12, 12, Integer.TYPE, "closeness");
    public static final Property<RemoteIMUser> cpLevel = new Property<>(__INSTANCE, 13, 13, Integer.TYPE, "cpLevel");
    public static final Property<RemoteIMUser> operator = new Property<>(__INSTANCE, 14, 14, Integer.TYPE, "operator");
    public static final Property<RemoteIMUser> member = new Property<>(__INSTANCE, 15, 15, Integer.TYPE, "member");
    public static final Property<RemoteIMUser> weiXinUser = new Property<>(__INSTANCE, 16, 16, Integer.TYPE, "weiXinUser");
    /**
     * The same split as bgAvatar: position 17, property id 19.
     */
    public static final Property<RemoteIMUser> vipType = new Property<>(__INSTANCE, 17, 19, Integer.TYPE, "vipType");
    /**
     * Each array index equals that property's position argument, running from 0 to 17 without
     * gaps.
     */
    public static final Property<RemoteIMUser>[] __ALL_PROPERTIES = new Property[]{id, userId, nickname, avatar, bgAvatar, level, richLevel, authentication, goodnum, vip, alias, targetId, closeness, cpLevel, operator, member, weiXinUser, vipType};
    public static final Property<RemoteIMUser> __ID_PROPERTY = id;

    @Override
    public Property<RemoteIMUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RemoteIMUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<RemoteIMUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<RemoteIMUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<RemoteIMUser> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class RemoteIMUserIdGetter implements IdGetter<RemoteIMUser> {
        @Override
        public long getId(RemoteIMUser object) {
            // Calls the accessor rather than a field; the cursor's getId delegates here.
            return object.getId();
        }
    }
}
