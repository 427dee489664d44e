/*
 * Writes User objects into ObjectBox by pushing their property values to the native cursor in
 * fixed-size batches. The nested Factory lets the store build a cursor for each transaction. The
 * static ints cache each property's model id from User_, and ID_GETTER from User_ answers getId.
 * put chains eight collect calls that share one pending record: the first call opens it, the
 * middle calls add values, and the last call supplies the key and completes it.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

public final class UserCursor extends Cursor<User> {
    @Internal
    public static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * The native collect calls take model property ids, not ordinals; for example, account's id is
     * 37 while its ordinal is 1. These ids are read once at class load from the User_ property
     * fields.
     */
    private static final int __ID_account = User_.account.id;
    private static final int __ID_accType = User_.accType.id;
    private static final int __ID_avatarUrl = User_.avatarUrl.id;
    private static final int __ID_charmLevel = User_.charmLevel.id;
    private static final int __ID_firstChargeTimes = User_.firstChargeTimes.id;
    private static final int __ID_followerUser = User_.followerUser.id;
    private static final int __ID_goodnum = User_.goodnum.id;
    private static final int __ID_guajiTimes = User_.guajiTimes.id;
    private static final int __ID_hasRecharged = User_.hasRecharged.id;
    private static final int __ID_imToken = User_.imToken.id;
    private static final int __ID_is2WeekUser = User_.is2WeekUser.id;
    private static final int __ID_is3DayUser = User_.is3DayUser.id;
    private static final int __ID_isAuthenticated = User_.isAuthenticated.id;
    private static final int __ID_isNewer = User_.isNewer.id;
    private static final int __ID_level = User_.level.id;
    private static final int __ID_liveHostNum = User_.liveHostNum.id;
    private static final int __ID_mediaUpUrl = User_.mediaUpUrl.id;
    private static final int __ID_mobileNo = User_.mobileNo.id;
    private static final int __ID_mobileRoomId = User_.mobileRoomId.id;
    private static final int __ID_myUrl = User_.myUrl.id;
    private static final int __ID_nickName = User_.nickName.id;
    private static final int __ID_openId = User_.openId.id;
    private static final int __ID_password = User_.password.id;
    private static final int __ID_richLevel = User_.richLevel.id;
    private static final int __ID_sessionId = User_.sessionId.id;
    private static final int __ID_shareEmceeId = User_.shareEmceeId.id;
    private static final int __ID_token = User_.token.id;
    private static final int __ID_type = User_.type.id;
    private static final int __ID_uid = User_.uid.id;
    private static final int __ID_uploadUrl = User_.uploadUrl.id;
    private static final int __ID_userSecretKey = User_.userSecretKey.id;
    private static final int __ID_vip = User_.vip.id;
    private static final int __ID_virtualCurrency = User_.virtualCurrency.id;
    private static final int __ID_wxToken = User_.wxToken.id;
    private static final int __ID_hide = User_.hide.id;
    private static final int __ID_returnDesc = User_.returnDesc.id;
    private static final int __ID_returnArray = User_.returnArray.id;
    private static final int __ID_rongIMToken = User_.rongIMToken.id;
    private static final int __ID_conchAmount = User_.conchAmount.id;
    private static final int __ID_alias = User_.alias.id;
    private static final int __ID_peiPei = User_.peiPei.id;
    private static final int __ID_hasWxGift = User_.hasWxGift.id;
    private static final int __ID_pushNotification = User_.pushNotification.id;

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Sends all 43 non-id properties across eight collect calls. Four string-only calls carry 16
     * strings. Four calls of the 313311 shape then carry the last 3 strings plus the 24 numeric
     * and boolean values, six per call. Returns the id the record was stored under, which is also
     * written back to entity.id.
     */
    @Override
    public final long put(User entity) {
        String account = entity.getAccount();
        // A property id of 0 makes the collect call skip that slot, so a null string leaves the
        // property unset instead of being written; a non-null string uses the cached id.
        int __id1 = account != null ? __ID_account : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id2 = avatarUrl != null ? __ID_avatarUrl : 0;
        String imToken = entity.getImToken();
        int __id10 = imToken != null ? __ID_imToken : 0;
        String mediaUpUrl = entity.getMediaUpUrl();
        int __id17 = mediaUpUrl != null ? __ID_mediaUpUrl : 0;

        // PUT_FLAG_FIRST opens the pending record. The key is 0 here because in this method the
        // key is passed only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, account, __id2, avatarUrl, __id10, imToken, __id17,
                mediaUpUrl);

        String mobileNo = entity.getMobileNo();
        int __id18 = mobileNo != null ? __ID_mobileNo : 0;
        String mobileRoomId = entity.getMobileRoomId();
        int __id19 = mobileRoomId != null ? __ID_mobileRoomId : 0;
        String myUrl = entity.getMyUrl();
        int __id20 = myUrl != null ? __ID_myUrl : 0;
        String nickName = entity.getNickName();
        int __id21 = nickName != null ? __ID_nickName : 0;

        // Middle calls pass flags 0 and add to the same open record, so they must come after the
        // first call and before the completing one.
        collect400000(cursor, 0, 0, __id18, mobileNo, __id19, mobileRoomId, __id20, myUrl, __id21, nickName);

        String openId = entity.getOpenId();
        int __id22 = openId != null ? __ID_openId : 0;
        String password = entity.getPassword();
        int __id23 = password != null ? __ID_password : 0;
        String sessionId = entity.getSessionId();
        int __id25 = sessionId != null ? __ID_sessionId : 0;
        String shareEmceeId = entity.getShareEmceeId();
        int __id26 = shareEmceeId != null ? __ID_shareEmceeId : 0;

        collect400000(cursor, 0, 0, __id22, openId, __id23, password, __id25, sessionId, __id26, shareEmceeId);

        String token = entity.getToken();
        int __id27 = token != null ? __ID_token : 0;
        String uploadUrl = entity.getUploadUrl();
        int __id30 = uploadUrl != null ? __ID_uploadUrl : 0;
        String userSecretKey = entity.getUserSecretKey();
        int __id31 = userSecretKey != null ? __ID_userSecretKey : 0;
        String wxToken = entity.getWxToken();
        int __id34 = wxToken != null ? __ID_wxToken : 0;

        collect400000(cursor, 0, 0, __id27, token, __id30, uploadUrl, __id31, userSecretKey, __id34, wxToken);

        String returnDesc = entity.getReturnDesc();
        int __id36 = returnDesc != null ? __ID_returnDesc : 0;
        String returnArray = entity.getReturnArray();
        int __id37 = returnArray != null ? __ID_returnArray : 0;
        String rongIMToken = entity.getRongIMToken();
        int __id38 = rongIMToken != null ? __ID_rongIMToken : 0;

        // In this shape, three string pairs come first, then one byte-array pair, six numeric
        // pairs, one float pair and one double pair. User has no byte-array, float or double
        // properties, so those pairs stay 0. accType, an int, is widened to fill the third numeric
        // slot beside the two long values.
        collect313311(cursor, 0, 0, __id36, returnDesc, __id37, returnArray, __id38, rongIMToken, 0, null,
                __ID_virtualCurrency, entity.getVirtualCurrency(), __ID_conchAmount, entity.getConchAmount(),
                __ID_accType, entity.getAccType(), __ID_charmLevel, entity.getCharmLevel(), __ID_firstChargeTimes,
                entity.getFirstChargeTimes(), __ID_followerUser, entity.getFollowerUser(), 0, 0, 0, 0);

        // Every string has already been sent, so all the leading string and byte-array pairs are 0
        // or null; only the six numeric pairs carry values.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_goodnum, entity.getGoodnum(),
                __ID_guajiTimes, entity.getGuajiTimes(), __ID_hasRecharged, entity.getHasRecharged(),
                __ID_is2WeekUser, entity.getIs2WeekUser(), __ID_is3DayUser, entity.getIs3DayUser(),
                __ID_isAuthenticated, entity.getIsAuthenticated(), 0, 0, 0, 0);

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_isNewer, entity.getIsNewer(),
                __ID_level, entity.getLevel(), __ID_liveHostNum, entity.getLiveHostNum(), __ID_richLevel,
                entity.getRichLevel(), __ID_type, entity.getType(), __ID_uid, entity.getUid(), 0, 0, 0, 0);

        // The completing call passes entity.id as the key with PUT_FLAG_COMPLETE and returns the
        // id the record was stored under; an entity still at id 0 gets a new id from the store.
        // The four booleans travel as 1 or 0 in numeric slots.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0,
                null, __ID_vip, entity.getVip(), __ID_hide, entity.getHide(), __ID_alias,
                entity.isAlias() ? 1 : 0, __ID_peiPei, entity.isPeiPei() ? 1 : 0, __ID_hasWxGift,
                entity.isHasWxGift() ? 1 : 0, __ID_pushNotification, entity.isPushNotification() ? 1 : 0, 0, 0,
                0, 0);
        // Writing the id back means the caller's object carries the stored id, so a later put of
        // the same object targets that record.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Passes User_.__INSTANCE as the entity info, so the base cursor works with User's metadata
     * and properties.
     */
    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }
}
