/*
 * Keeps the signed-in user as a single ObjectBox row with id 1 and mirrors every write into
 * AppSettings.currentUser. saveLoginUser replaces the whole box with a freshly parsed user. Each
 * update method loads row 1, changes one or two fields, puts it back and refreshes the cache, and
 * does nothing when the row is missing. Readers go through getCurrentUser, which reads the box
 * rather than the cached field and falls back to an empty User.
 */
package app.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.auth.AppSettings;
import app.util.Logger;
import app.util.ObjectBoxStore;

import com.welvidor.ivp.core.data.User;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserSessionStore {
    /**
     * Deletes every stored User without touching AppSettings.currentUser, so the cache can still
     * hold the old user afterwards.
     */
    public static void clearAll() {
        io.objectbox.Box boxAccess = ObjectBoxStore.getBoxStore().boxFor(User.class);
        boxAccess.removeAll();
    }

    public static void clearReturnInfo() {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setReturnDesc("");
        user.setReturnArray("");
        access.put(user);
        AppSettings.currentUser = user;
    }

    /**
     * A null response is ignored entirely. The id is forced to 1 because every other method here
     * looks the user up by that id.
     */
    public static void saveLoginUser(JSONObject jsonObject, String account, String password, String openId, int accType) {
        if (jsonObject != null) {

            User user = UserJsonParser.parseUser(jsonObject);

            user.setId(1L);
            user.setAccType(accType);
            user.setAccount(account);
            user.setOpenId(openId);

            // An empty or null password is not written, so the field keeps whatever value a newly
            // parsed User carries.
            if (!TextUtils.isEmpty(password)) {
                user.setPassword(password);
            }

            String returnDesc = jsonObject.optString("returnDesc");
            JSONArray returnArray = jsonObject.optJSONArray("returnPrizeList");
            user.setReturnDesc(returnDesc);
            // returnPrizeList is kept as its JSON text; an absent or non-array value is stored as
            // an empty string.
            user.setReturnArray(returnArray == null ? "" : returnArray.toString());

            user.setShareEmceeId(jsonObject.optString("shareEmceeId"));
            // 服务端反的逻辑
            user.setPushNotification(jsonObject.optInt("offlineMsgAuth") == 0);
            // With the inversion above, an offlineMsgAuth of 0 or an absent key stores true, and 1
            // stores false.
            Logger.info("Save login user: " + user.getUid());

            io.objectbox.Box boxAccess = ObjectBoxStore.getBoxStore().boxFor(User.class);
            // Clearing the box before the put leaves exactly one stored user, even if an older row
            // used a different id.
            boxAccess.removeAll();
            boxAccess.put(user);

            // The cache is set to the same object just stored, so later readers of
            // AppSettings.currentUser see the new login at once.
            AppSettings.currentUser = user;
        }
    }


    /**
     * Update local user info, make its fields keep same with params.
     */
    public static void updateAvatarUrl(String avatarUrl) {
        // Every updater below follows this read-modify-put pattern; with no stored user it returns
        // early, and neither storage nor the cached user changes.
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setAvatarUrl(avatarUrl);
        access.put(user);
        AppSettings.currentUser = user;
    }

    /**
     * parseUser never sets the conch balance, so it changes only here and in resetUser.
     */
    public static void updateConchAmount(long conchAmount) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setConchAmount(conchAmount);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateVirtualCurrency(long virtualCurrency) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setVirtualCurrency(virtualCurrency);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateVip(int vip) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setVip(vip);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateHasWxGift(boolean hasWxGift) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setHasWxGift(hasWxGift);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateHide(int hide) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setHide(hide);
        access.put(user);
        AppSettings.currentUser = user;
    }

    /**
     * Stores the alias flag together with the IM token, so both change in one put.
     */
    public static void updateImToken(String imToken, boolean isAlias) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setImToken(imToken);
        user.setAlias(isAlias);
        access.put(user);
        AppSettings.currentUser = user;
    }

    /**
     * Sets hasRecharged to 1, the value isRecharged tests for; only resetUser or a new login sets
     * it back.
     */
    public static void updateHasRechargeStatus() {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setHasRecharged(1);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateMobileNo(String mobileNo) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setMobileNo(mobileNo);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateNickName(String nickName) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setNickName(nickName);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updatePassword(String password) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setPassword(password);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updatePeiPei(boolean isPeiPei) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setPeiPei(isPeiPei);
        access.put(user);
        AppSettings.currentUser = user;
    }


    public static void updatePushNotification(boolean isReceive) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setPushNotification(isReceive);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateRichLevel(int richLevel) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setRichLevel(richLevel);
        access.put(user);
        AppSettings.currentUser = user;
    }

    public static void updateRongIMToken(String token) {
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setRongIMToken(token);
        access.put(user);
        AppSettings.currentUser = user;
    }

    /**
     * Reads storage on every call instead of the cache. With no row it returns a new empty User,
     * never null, so the getters below never fail on a missing user.
     */
    @NonNull
    public static User getCurrentUser() {
        User user = (User) ObjectBoxStore.getBoxStore().boxFor(User.class).get(1L);
        return user == null ? new User() : user;
    }

    public static String getImToken2() {
        return getCurrentUser().getImToken();
    }

    /**
     * True only when the stored flag is exactly 1.
     */
    public static boolean isRecharged() {
        return getCurrentUser().getHasRecharged() == 1;
    }


    public static String getMediaUpUrl2() {
        return getCurrentUser().getMediaUpUrl();
    }

    public static String getMobileNo2() {
        return getCurrentUser().getMobileNo();
    }

    public static String getMobileRoomId2() {
        return getCurrentUser().getMobileRoomId();
    }

    public static String getNickName2() {
        return getCurrentUser().getNickName();
    }

    public static String getRongIMToken2() {
        return getCurrentUser().getRongIMToken();
    }

    /**
     * Maps a uid of 0 to -1, so an unset uid and a reset uid read the same: a stored 0 gives -1,
     * -1 stays -1, and 42 stays 42. On the nonzero path the user is loaded from storage twice.
     */
    public static int getUid2() {
        return getCurrentUser().getUid() == 0 ? -1 : getCurrentUser().getUid();
    }

    public static String getUserSecretKey2() {
        return getCurrentUser().getUserSecretKey();
    }

    public static int getVip2() {
        return getCurrentUser().getVip();
    }

    /**
     * True only when is2WeekUser is exactly 1.
     */
    public static boolean isTwoWeekUser() {
        return getCurrentUser().getIs2WeekUser() == 1;
    }

}
