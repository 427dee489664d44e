/*
 * Describes the User entity to ObjectBox: entity id 8, database name, a cursor factory that builds
 * UserCursor, 44 property descriptors and an id getter, all returned through the EntityInfo
 * methods. UserCursor caches each property's model id from these fields and uses __ID_GETTER for
 * getId. The ids declared here therefore decide which column put writes each value into. Static
 * fields initialize in declaration order, which is why the property array is filled in a static
 * block placed after every property.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

// @formatter:off
    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final String __DB_NAME = "User";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "User";

    /**
     * The factory holds no reference to the instance and constructs a UserCursor only when a
     * cursor is requested, so creating it before __INSTANCE is fine.
     */
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    // Must be created before the properties below, which reference it.
    public static final User_ __INSTANCE = new User_();

    public static final Property<User>[] __ALL_PROPERTIES;
    /**
     * The second argument is the ordinal and the third is the model property id, and for most
     * properties they differ (account: ordinal 1, id 37; firstChargeTimes: ordinal 5, id 7). Code
     * that addresses columns must therefore use .id, as UserCursor does. The true flag marks this
     * as the id property.
     */
    public static final Property<User> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<User> account =
            new Property<>(__INSTANCE, 1, 37, String.class, "account");

    public static final Property<User> accType =
            new Property<>(__INSTANCE, 2, 2, int.class, "accType");

    public static final Property<User> avatarUrl =
            new Property<>(__INSTANCE, 3, 3, String.class, "avatarUrl");

    public static final Property<User> charmLevel =
            new Property<>(__INSTANCE, 4, 4, int.class, "charmLevel");

    /**
     * Property ids are not contiguous: ids 5, 6, 18, 19, 43 and 46 to 48 belong to no property
     * declared here, so a new property cannot be given an id simply by counting.
     */
    public static final Property<User> firstChargeTimes =
            new Property<>(__INSTANCE, 5, 7, int.class, "firstChargeTimes");

    public static final Property<User> followerUser =
            new Property<>(__INSTANCE, 6, 8, int.class, "followerUser");

    public static final Property<User> goodnum =
            new Property<>(__INSTANCE, 7, 9, int.class, "goodnum");

    public static final Property<User> guajiTimes =
            new Property<>(__INSTANCE, 8, 10, int.class, "guajiTimes");

    public static final Property<User> hasRecharged =
            new Property<>(__INSTANCE, 9, 11, int.class, "hasRecharged");

    public static final Property<User> imToken =
            new Property<>(__INSTANCE, 10, 38, String.class, "imToken");

    public static final Property<User> is2WeekUser =
            new Property<>(__INSTANCE, 11, 12, int.class, "is2WeekUser");

    public static final Property<User> is3DayUser =
            new Property<>(__INSTANCE, 12, 13, int.class, "is3DayUser");

    public static final Property<User> isAuthenticated =
            new Property<>(__INSTANCE, 13, 14, int.class, "isAuthenticated");

    public static final Property<User> isNewer =
            new Property<>(__INSTANCE, 14, 15, int.class, "isNewer");

    public static final Property<User> level =
            new Property<>(__INSTANCE, 15, 16, int.class, "level");

    public static final Property<User> liveHostNum =
            new Property<>(__INSTANCE, 16, 17, int.class, "liveHostNum");

    public static final Property<User> mediaUpUrl =
            new Property<>(__INSTANCE, 17, 20, String.class, "mediaUpUrl");

    public static final Property<User> mobileNo =
            new Property<>(__INSTANCE, 18, 21, String.class, "mobileNo");

    public static final Property<User> mobileRoomId =
            new Property<>(__INSTANCE, 19, 39, String.class, "mobileRoomId");

    public static final Property<User> myUrl =
            new Property<>(__INSTANCE, 20, 22, String.class, "myUrl");

    public static final Property<User> nickName =
            new Property<>(__INSTANCE, 21, 23, String.class, "nickName");

    public static final Property<User> openId =
            new Property<>(__INSTANCE, 22, 24, String.class, "openId");

    public static final Property<User> password =
            new Property<>(__INSTANCE, 23, 25, String.class, "password");

    public static final Property<User> richLevel =
            new Property<>(__INSTANCE, 24, 26, int.class, "richLevel");

    public static final Property<User> sessionId =
            new Property<>(__INSTANCE, 25, 27, String.class, "sessionId");

    public static final Property<User> shareEmceeId =
            new Property<>(__INSTANCE, 26, 28, String.class, "shareEmceeId");

    public static final Property<User> token =
            new Property<>(__INSTANCE, 27, 29, String.class, "token");

    public static final Property<User> type =
            new Property<>(__INSTANCE, 28, 30, int.class, "type");

    public static final Property<User> uid =
            new Property<>(__INSTANCE, 29, 31, int.class, "uid");

    public static final Property<User> uploadUrl =
            new Property<>(__INSTANCE, 30, 32, String.class, "uploadUrl");

    public static final Property<User> userSecretKey =
            new Property<>(__INSTANCE, 31, 33, String.class, "userSecretKey");

    public static final Property<User> vip =
            new Property<>(__INSTANCE, 32, 34, int.class, "vip");

    /**
     * virtualCurrency and conchAmount are the only long properties besides id. UserCursor puts
     * them in numeric slots next to accType, which is widened from int.
     */
    public static final Property<User> virtualCurrency =
            new Property<>(__INSTANCE, 33, 35, long.class, "virtualCurrency");

    public static final Property<User> wxToken =
            new Property<>(__INSTANCE, 34, 36, String.class, "wxToken");

    public static final Property<User> hide =
            new Property<>(__INSTANCE, 35, 40, int.class, "hide");

    public static final Property<User> returnDesc =
            new Property<>(__INSTANCE, 36, 41, String.class, "returnDesc");

    public static final Property<User> returnArray =
            new Property<>(__INSTANCE, 37, 42, String.class, "returnArray");

    public static final Property<User> rongIMToken =
            new Property<>(__INSTANCE, 38, 44, String.class, "rongIMToken");

    public static final Property<User> conchAmount =
            new Property<>(__INSTANCE, 39, 45, long.class, "conchAmount");

    /**
     * Boolean properties; UserCursor.put stores each as 1 or 0 in a numeric slot.
     */
    public static final Property<User> alias =
            new Property<>(__INSTANCE, 40, 49, boolean.class, "alias");

    public static final Property<User> peiPei =
            new Property<>(__INSTANCE, 41, 50, boolean.class, "peiPei");

    public static final Property<User> hasWxGift =
            new Property<>(__INSTANCE, 42, 51, boolean.class, "hasWxGift");

    public static final Property<User> pushNotification =
            new Property<>(__INSTANCE, 43, 52, boolean.class, "pushNotification");
// @formatter:on

    @SuppressWarnings("unchecked")
    @Override
    public Property<User>[] getAllProperties() {
        // Returns the single static array rather than a copy, so any change to its elements is
        // seen by every caller.
        return __ALL_PROPERTIES;
    }

    /**
     * Declared after id, so it receives the already-initialized id property.
     */
    public static final Property<User> __ID_PROPERTY = id;

    static {
        // Listed in ordinal order from 0 to 43, so each property's index equals its ordinal; a new
        // property must be placed here at its ordinal.
        __ALL_PROPERTIES = new Property[]{
                id,
                account,
                accType,
                avatarUrl,
                charmLevel,
                firstChargeTimes,
                followerUser,
                goodnum,
                guajiTimes,
                hasRecharged,
                imToken,
                is2WeekUser,
                is3DayUser,
                isAuthenticated,
                isNewer,
                level,
                liveHostNum,
                mediaUpUrl,
                mobileNo,
                mobileRoomId,
                myUrl,
                nickName,
                openId,
                password,
                richLevel,
                sessionId,
                shareEmceeId,
                token,
                type,
                uid,
                uploadUrl,
                userSecretKey,
                vip,
                virtualCurrency,
                wxToken,
                hide,
                returnDesc,
                returnArray,
                rongIMToken,
                conchAmount,
                alias,
                peiPei,
                hasWxGift,
                pushNotification
        };
    }

    @Override
    public Property<User> getIdProperty() {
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
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * A single shared getter; UserCursor keeps a reference to this same object for its getId.
     */
    @Internal
    public static final UserIdGetter __ID_GETTER = new UserIdGetter();

    @Internal
    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            // Reads the id field directly, the same field that UserCursor.put fills with the
            // assigned id.
            return object.id;
        }
    }

    /**
     * Returns the shared __ID_GETTER, so every caller gets the same field-less object.
     */
    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }
}
