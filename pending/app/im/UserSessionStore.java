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
    public static void clearAll() {
        yu.a_2 boxAccess = ObjectBoxStore.getBoxStore().f(User.class);
        boxAccess.V();
    }

    public static void clearReturnInfo() {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setReturnDesc("");
        user.setReturnArray("");
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void saveLoginUser(JSONObject jsonObject, String account, String password, String openId, int accType) {
        if (jsonObject != null) {

            User user = UserJsonParser.parseUser(jsonObject);

            user.setId(1L);
            user.setAccType(accType);
            user.setAccount(account);
            user.setOpenId(openId);

            if (!TextUtils.isEmpty(password)) {
                user.setPassword(password);
            }

            String returnDesc = jsonObject.optString("returnDesc");
            JSONArray returnArray = jsonObject.optJSONArray("returnPrizeList");
            user.setReturnDesc(returnDesc);
            user.setReturnArray(returnArray == null ? "" : returnArray.toString());

            user.setShareEmceeId(jsonObject.optString("shareEmceeId"));
            // 服务端反的逻辑
            user.setPushNotification(jsonObject.optInt("offlineMsgAuth") == 0);
            Logger.info("Save login user: " + user.getUid());

            yu.a_2 boxAccess = ObjectBoxStore.getBoxStore().f(User.class);
            boxAccess.V();
            boxAccess.G(user);

            AppSettings.currentUser = user;
        }
    }


    /**
     * Update local user info, make its fields keep same with params.
     */
    public static void updateAvatarUrl(String avatarUrl) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setAvatarUrl(avatarUrl);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateConchAmount(long conchAmount) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setConchAmount(conchAmount);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateVirtualCurrency(long virtualCurrency) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setVirtualCurrency(virtualCurrency);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateVip(int vip) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setVip(vip);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateHasWxGift(boolean hasWxGift) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setHasWxGift(hasWxGift);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateHide(int hide) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setHide(hide);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateImToken(String imToken, boolean isAlias) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setImToken(imToken);
        user.setAlias(isAlias);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateHasRechargeStatus() {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setHasRecharged(1);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateMobileNo(String mobileNo) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setMobileNo(mobileNo);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateNickName(String nickName) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setNickName(nickName);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updatePassword(String password) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setPassword(password);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updatePeiPei(boolean isPeiPei) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setPeiPei(isPeiPei);
        access.G(user);
        AppSettings.currentUser = user;
    }


    public static void updatePushNotification(boolean isReceive) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setPushNotification(isReceive);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateRichLevel(int richLevel) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setRichLevel(richLevel);
        access.G(user);
        AppSettings.currentUser = user;
    }

    public static void updateRongIMToken(String token) {
        yu.a_2 access = ObjectBoxStore.getBoxStore().f(User.class);
        User user = (User) access.g(1L);
        if (user == null) {
            return;
        }
        user.setRongIMToken(token);
        access.G(user);
        AppSettings.currentUser = user;
    }

    @NonNull
    public static User getCurrentUser() {
        User user = (User) ObjectBoxStore.getBoxStore().f(User.class).g(1L);
        return user == null ? new User() : user;
    }

    public static String getImToken2() {
        return getCurrentUser().getImToken();
    }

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

    public static int getUid2() {
        return getCurrentUser().getUid() == 0 ? -1 : getCurrentUser().getUid();
    }

    public static String getUserSecretKey2() {
        return getCurrentUser().getUserSecretKey();
    }

    public static int getVip2() {
        return getCurrentUser().getVip();
    }

    public static boolean isTwoWeekUser() {
        return getCurrentUser().getIs2WeekUser() == 1;
    }

}
