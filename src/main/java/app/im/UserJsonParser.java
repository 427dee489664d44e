/*
 * Turns a login JSON response into a User entity, and blanks the stored user's fields. parseUser
 * only copies fields and never touches storage or the id, so callers such as
 * UserSessionStore.saveLoginUser assign the id and persist the result. resetUser edits the stored
 * row with id 1 in place and mirrors the result into AppSettings.currentUser.
 */
package app.im;

import app.auth.AppSettings;
import app.util.Logger;
import app.util.ObjectBoxStore;

import com.welvidor.ivp.core.data.User;

import org.json.JSONObject;

public class UserJsonParser {

    /**
     * Missing keys fall back to org.json defaults: an empty string for optString and 0 for optInt
     * and optLong, so a partial response still yields a usable User.
     */
    public static User parseUser(JSONObject object) {
        User user = new User();

        user.setAvatarUrl(object.optString("avatarUrl"));
        user.setGoodnum(object.optInt("goodnum"));
        user.setHasRecharged(object.optInt("hasRecharged"));
        // The session token of the login answer is what the interceptors (SessionInterceptor,
        // CommonHeaderInterceptor, CommonParamsInterceptor) send as "token" on later requests.
        user.setImToken(object.optString("token"));
        user.setIs2WeekUser(object.optInt("is2WeekUser"));
        user.setIs3DayUser(object.optInt("is3DayUser"));
        user.setIsAuthenticated(object.optInt("isAuthenticated"));
        user.setLevel(object.optInt("level"));
        user.setMediaUpUrl(object.optString("mediaUpUrl"));
        user.setMobileNo(object.optString("mobileNo"));
        user.setMobileRoomId(object.optString("mRoomId"));
        user.setNickName(object.optString("nickName"));
        user.setRichLevel(object.optInt("richLevel"));
        user.setSessionId(object.optString("sessionId"));
        // The same "token" value also fills the token field, so imToken and token start out equal
        // after parsing.
        user.setToken(object.optString("token"));
        user.setUid(object.optInt("uid"));
        user.setUserSecretKey(object.optString("userSecretKey"));
        user.setVirtualCurrency(object.optLong("virtualCurrency"));
        user.setVip(object.optInt("vip"));
        user.setHide(object.optInt("hide"));

        return user;
    }

    /**
     * Keeps the row but blanks it: strings become empty, counters 0, uid -1 and accType 1. If no
     * row with id 1 exists, nothing is written and the cached user is left as it was.
     */
    public static void resetUser() {
        Logger.debug("Update user: reset");
        io.objectbox.Box access = ObjectBoxStore.getBoxStore().boxFor(User.class);
        User user = (User) access.get(1L);
        if (user == null) {
            return;
        }
        user.setAvatarUrl("");
        user.setGoodnum(0);
        user.setHasRecharged(0);
        user.setImToken("");
        user.setIs2WeekUser(0);
        user.setIs3DayUser(0);
        user.setIsAuthenticated(0);
        user.setLevel(0);
        user.setMediaUpUrl("");
        user.setMobileNo("");
        user.setMobileRoomId("");
        user.setNickName("");
        user.setRichLevel(0);
        user.setSessionId("");
        user.setToken("");
        user.setUid(-1);
        user.setUserSecretKey("");
        user.setVirtualCurrency(0L);
        user.setConchAmount(0L);
        user.setVip(0);
        user.setAccType(1);
        user.setAccount("");
        user.setOpenId("");
        user.setPassword("");
        user.setRongIMToken("");
        access.put(user);

        AppSettings.currentUser = user;

    }
}
