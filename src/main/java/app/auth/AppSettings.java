/*
 * Keeps process-wide state and persisted settings for the signed-in user: IM and call flags in
 * plain static fields, token fields and a per-user level in the UserInfoProfile preference store,
 * and server-driven switches in the default store. fetchUserConfig asks the server for config,
 * writes each switch through its setter and then posts a sticky main-page refresh event, so
 * screens that rebuild on that event read the new values. onAccountChanged clears cached user data
 * and starts that fetch; clearUserData empties the stored tokens. initDirs must run before the
 * media folder paths are read, since they start out null.
 */
package app.auth;

import android.content.Context;

import app.api.ProtocolApi;
import user.ConfigStore;
import app.im.UserJsonParser;
import app.im.UserSessionStore;
import observer.ApiObserver;
import app.request.ApiRequests;
import app.util.Logger;
import app.util.PreferenceStore;
import app.util.StorageUtil;

import com.welvidor.ivp.core.data.User;
import com.welvidor.ivp.core.data.dao.RemoteUserDao;
import com.welvidor.ivp.core.data.dao.UnreadConversationHintDao;
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent;

import network.ApiClient;

import java.io.File;

import org.json.JSONObject;

public class AppSettings {
    public static final String TAG = "CommonData";

    public static String extraData;
    /** The code WeChat's authorization page handed back (ThirdPartLoginSupportActivity clears it before asking and reads it on return). */
    public static String cacheDir;
    /**
     * Starts as an empty string rather than null.
     */
    public static String sessionKey = "";
    public static int unreadCount = 0;
    public static int pendingCount = 0;

    /**
     * Starts at -2, a value that none of the AppConstants STATE_ codes use.
     */
    public static int defaultState = -2;
    public static boolean needsRefresh = false;
    public static long lastUpdateTime = 0L;
    public static boolean isVisitor = false;
    public static boolean isRinging = false;
    /** Whether the IM client is connected. */
    public static boolean isConnected = false;
    /** When the IM client last reported CONNECTED (epoch ms); older call signals are dropped. */
    public static long imConnectedTime = 0L;
    /** The IM client's last reported connection status value. */
    public static int imConnectionStatus = 0;
    /** Whether the whole app is in the background (set by the main page's process observer). */
    public static boolean isInBackground = false;
    /** Whether a call is in progress. */
    public static boolean isInCall = false;
    /** The push register id reported to the server; empty when there is none. */
    public static String pushId = "";

    /**
     * Prefix of the per-user level key: for uid 42 the level lives under AristocratAuth42 in the
     * UserInfoProfile store.
     */
    public static final String PREF_NAME_AUTH = "AristocratAuth";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";
    public static final String KEY_PAY_TOKEN = "pay_token";
    public static final String KEY_PF = "pf";
    public static final String KEY_PFKEY = "pfkey";
    /**
     * The config keys below are kept in the default preference store, not in UserInfoProfile.
     */
    public static final String KEY_GAME_PAY_TYPE = "gamePayType";
    public static final String KEY_IS_SHOW_BILLBOARD = "isShowBillboard";
    public static final String KEY_BILLBOARD_TYPE = "billboardType";
    public static final String KEY_OFFICIAL_DOMAIN_INFO = "officialDomainInfo";


    public static final String BASE_ASSET_URL = "file:///android_asset/imifun/";
    public static boolean isTeenagerOpen = false;
    public static boolean isPayEnabled = false;
    /**
     * Media folder paths set by initDirs; each ends with a slash and stays null until initDirs
     * runs.
     */
    public static String pngDir;
    public static String png32Dir;
    public static String gifDir;
    public static String animaDir;
    public static String carPngDir;
    public static String zoneDir;
    public static String svgaGiftDir;
    public static String svgaCarDir;

    public static User currentUser;

    /**
     * Returns 0 when no user is signed in (uid 0 or less); otherwise whatever the store holds
     * under the prefix plus the uid.
     */
    public static int getAristocratLevel() {
        if (UserSessionStore.getUid2() > 0) {
            return PreferenceStore.of("UserInfoProfile").getInt(PREF_NAME_AUTH + UserSessionStore.getUid2());
        }
        return 0;
    }

    /**
     * Writes nothing when no user is signed in or the level is unchanged; for example old 2 and
     * new 1 is skipped, while old 1 and new 2, or old 3 and new 1, is written.
     */
    public static void saveAristocratLevel(int level) {
        if (UserSessionStore.getUid2() > 0) {
            int oldLevel = getAristocratLevel();
            // A stored level of 2 is not lowered to 1
            if (oldLevel != level && (oldLevel != 2 || level != 1)) {
                PreferenceStore.of("UserInfoProfile").putInt(PREF_NAME_AUTH + UserSessionStore.getUid2(), level);
            }
        }
    }

    /**
     * Resets the parsed user, then sets the expiry to 0 and blanks the four token strings; the
     * per-user level is left in place.
     */
    public static void clearUserData() {
        UserJsonParser.resetUser();
        setExpiresIn(0);
        setAccessToken("");
        setPayToken("");
        setPf("");
        setPfKey("");
    }

    /**
     * The remote user cache is cleared only when asked, but the unread hint table is cleared on
     * every call; the config fetch that follows finishes asynchronously.
     */
    public static void onAccountChanged(boolean shouldClear) {
        if (shouldClear) {
            RemoteUserDao.clear();
        }

        new UnreadConversationHintDao().clear();

        fetchUserConfig();
    }

    /**
     * External storage is used when an SD card is mounted; the two SVGA folders are under internal
     * storage in both cases.
     */
    public static void initDirs(Context context) {
        if (StorageUtil.isSdCardMounted()) {
            File externalFilesDir = context.getExternalFilesDir(null);
            // Returns before any path is set, so the fields keep their earlier values, null on a
            // first call, and no folders are made.
            if (externalFilesDir == null) {
                Logger.logWithTag(TAG, "==> sd mounted but ExternalFilesDir is null !!!");
                return;
            }

            pngDir = externalFilesDir.getAbsolutePath() + "/png/";
            gifDir = externalFilesDir.getAbsolutePath() + "/gif/";
            png32Dir = externalFilesDir.getAbsolutePath() + "/png32/";
            carPngDir = externalFilesDir.getAbsolutePath() + "/carpng/";
            zoneDir = externalFilesDir.getAbsolutePath() + "/zone/";
            animaDir = externalFilesDir.getAbsolutePath() + "/anima/";
        } else {
            // On internal storage pngDir is the files folder itself, not a png subfolder.
            pngDir = context.getFilesDir().getAbsolutePath() + "/";
            gifDir = context.getFilesDir().getAbsolutePath() + "/gif/";
            png32Dir = context.getFilesDir().getAbsolutePath() + "/png32/";
            carPngDir = context.getFilesDir().getAbsolutePath() + "/carpng/";
            zoneDir = context.getFilesDir().getAbsolutePath() + "/zone/";
            animaDir = context.getFilesDir().getAbsolutePath() + "/anima/";
        }
        svgaGiftDir = context.getFilesDir().getAbsolutePath() + "/svga_gift/";
        svgaCarDir = context.getFilesDir().getAbsolutePath() + "/svga_car/";

        // Existing folders are left alone; mkdirs also builds any missing parent folders.
        File pngFolder = new File(pngDir);
        File gifFolder = new File(gifDir);
        File png32Folder = new File(png32Dir);
        File carPngFolder = new File(carPngDir);
        File zoneFolder = new File(zoneDir);
        File animaFolder = new File(animaDir);
        File svgaGiftFolder = new File(svgaGiftDir);
        File svgaCarFolder = new File(svgaCarDir);

        if (!pngFolder.exists()) {
            pngFolder.mkdirs();
        }
        if (!gifFolder.exists()) {
            gifFolder.mkdirs();
        }
        if (!png32Folder.exists()) {
            png32Folder.mkdirs();
        }
        if (!carPngFolder.exists()) {
            carPngFolder.mkdirs();
        }
        if (!zoneFolder.exists()) {
            zoneFolder.mkdirs();
        }
        // mkdir makes only the last folder, so this relies on its parent, the external or internal
        // files folder, already existing.
        if (!animaFolder.exists()) {
            animaFolder.mkdir();
        }
        if (!svgaGiftFolder.exists()) {
            svgaGiftFolder.mkdir();
        }
        if (!svgaCarFolder.exists()) {
            svgaCarFolder.mkdir();
        }

    }

    /**
     * Requests config for the current uid with request code 1091; nothing is written until the
     * response arrives in onNext.
     */
    public static void fetchUserConfig() {
        ApiClient.getInstance().request(ProtocolApi.requestObject(ApiRequests.buildTypeVendorRequest(UserSessionStore.getUid2()), 1091)).subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject json) {
                // optInt gives 0 for a missing field, so an absent gamePayType stores true, the
                // same as an explicit 0.
                setGamePayType(json.optInt(KEY_GAME_PAY_TYPE) == 0);
                // Stores true only when the server sends exactly 1.
                setShowBillboard(json.optInt(KEY_IS_SHOW_BILLBOARD) == 1);
                setBillboardType(json.optInt(KEY_BILLBOARD_TYPE) == 0);
                // optString gives an empty string when the field is missing.
                setOfficialDomainInfo(json.optString(KEY_OFFICIAL_DOMAIN_INFO));
                // Falls back to the text 100 when payIntroTypeARatio is absent; the key matches
                // AppConstants.KEY_FIRST_CHARGE_TYPE.
                PreferenceStore.getDefault().setString("first_charge_type", json.optString("payIntroTypeARatio", "100"));
                // Whether Mine offers the price settings (hosts), read by ConfigStore.isChargeEnabled.
                PreferenceStore.getDefault().setBoolean(ConfigStore.KEY_CHARGE_ENABLED, json.optInt("chargeEnabled") == 1);

                MainPageRefreshEvent mainPageRefreshEvent = new MainPageRefreshEvent();
                mainPageRefreshEvent.setType(2);

                // Posted sticky so a subscriber that registers after the reply still receives this
                // type-2 refresh.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(mainPageRefreshEvent);
            }
        });
    }

    public static void setBillboardType(boolean billBoardType) {
        PreferenceStore.getDefault().setBoolean(KEY_BILLBOARD_TYPE, billBoardType);
    }

    public static void setGamePayType(boolean useConch) {
        PreferenceStore.getDefault().setBoolean(KEY_GAME_PAY_TYPE, useConch);
    }

    public static void setOfficialDomainInfo(String officialDomainInfo) {
        PreferenceStore.getDefault().setString(KEY_OFFICIAL_DOMAIN_INFO, officialDomainInfo);
    }

    /**
     * Writes the same key as putShowBillboard, which it calls.
     */
    public static void setShowBillboard(boolean isShowBillboard) {
        putShowBillboard(isShowBillboard);
    }

    public static boolean isBillboardType() {
        return PreferenceStore.getDefault().getBoolean(KEY_BILLBOARD_TYPE);
    }

    public static boolean isGamePayType() {
        return PreferenceStore.getDefault().getBoolean(KEY_GAME_PAY_TYPE);
    }

    public static void putShowBillboard(boolean isShowBillboard) {
        PreferenceStore.getDefault().setBoolean(KEY_IS_SHOW_BILLBOARD, isShowBillboard);
    }

    public static boolean isShowBillboard() {
        return PreferenceStore.getDefault().getBoolean(KEY_IS_SHOW_BILLBOARD);
    }


    /**
     * Token fields live in the UserInfoProfile store, apart from the config switches.
     */
    public static String getAccessToken() {
        return PreferenceStore.of("UserInfoProfile").getString(KEY_ACCESS_TOKEN);
    }

    public static long getExpiresIn() {
        return PreferenceStore.of("UserInfoProfile").getLong(KEY_EXPIRES_IN);
    }

    public static String getPayToken() {
        return PreferenceStore.of("UserInfoProfile").getString(KEY_PAY_TOKEN);
    }

    public static String getPf() {
        return PreferenceStore.of("UserInfoProfile").getString(KEY_PF);
    }

    public static String getPfKey() {
        return PreferenceStore.of("UserInfoProfile").getString(KEY_PFKEY);
    }

    public static void setAccessToken(String accessToken) {
        PreferenceStore.of("UserInfoProfile").putString(KEY_ACCESS_TOKEN, accessToken);
    }

    public static void setExpiresIn(long expiresIn) {
        PreferenceStore.of("UserInfoProfile").putLong(KEY_EXPIRES_IN, expiresIn);
    }

    public static void setPayToken(String payToken) {
        PreferenceStore.of("UserInfoProfile").putString(KEY_PAY_TOKEN, payToken);
    }

    public static void setPf(String pf) {
        PreferenceStore.of("UserInfoProfile").putString(KEY_PF, pf);
    }

    public static void setPfKey(String pfKey) {
        PreferenceStore.of("UserInfoProfile").putString(KEY_PFKEY, pfKey);
    }


    /**
     * True while the app runs in store-review (audit) mode, where no recharge prompt is offered
     * during a call. Nothing in this tree turns it on.
     */
    public static boolean isAuditMode = false;
}
