/*
 * Holds app-wide constants: app ids named for QQ and WeChat, groups of small integer codes, string
 * key names, and two methods that pick an app id. The WeChat id depends on
 * app.common.AppConstants.appVariant, while the QQ id is the same for every variant. The integer
 * groups reuse values across names: a bare 1, 2 or 7 can come from several groups, so code that
 * receives only the int can't tell which constant was meant. Several key constants also share
 * their text with another key, so they name the same stored entry.
 */
package app.auth;

public class AppConstants {
    /**
     * Returned by getAppId whatever the app variant is.
     */
    public static final String APP_ID = "QQ_APP_ID_PLACEHOLDER";
    /**
     * Returned by getWxAppId for variant 1183 and for every variant other than 1184.
     */
    public static final String WX_APP_ID_DEFAULT = "WECHAT_APP_ID_PLACEHOLDER_DEFAULT";
    public static final String WX_APP_ID_OTHER = "WECHAT_APP_ID_PLACEHOLDER_OTHER";
    /**
     * Returned by getWxAppId only when appVariant is exactly 1184.
     */
    public static final String WX_APP_ID_ALT = "WECHAT_APP_ID_PLACEHOLDER_ALT";

    /**
     * Mode codes; the values jump from 4 to 7, so 5 and 6 have no named mode in this class.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_SEVEN = 7;

    /**
     * Level codes from 0 to 14 with gaps: 5 and 8 have no constant, so a level arriving as 5 or 8
     * matches none of these names.
     */
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SEVEN = 7;
    public static final int LEVEL_NINE = 9;
    public static final int LEVEL_TEN = 10;
    public static final int LEVEL_ELEVEN = 11;
    public static final int LEVEL_TWELVE = 12;
    public static final int LEVEL_THIRTEEN = 13;
    public static final int LEVEL_FOURTEEN = 14;


    /**
     * TYPE_ONE and KIND_ONE share the value 1, and TYPE_TWO and KIND_TWO share 2, so the int alone
     * doesn't say which group it came from.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    /**
     * Five names for different roles that all equal 7; they compare equal, so they can't appear as
     * separate cases of one switch.
     */
    public static final int LIMIT_SEVEN = 7;
    public static final int SPAN_SEVEN = 7;
    public static final int COUNT_SEVEN = 7;
    public static final int INDEX_SEVEN = 7;
    public static final int ORDER_SEVEN = 7;


    /**
     * State codes run from 0 to 9 with no gaps; STATE_NONE is 0, which is also the default value
     * of an unset int field.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;
    public static final int STATE_PENDING = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_CANCELED = 6;
    public static final int STATE_EXPIRED = 7;
    public static final int STATE_LOCKED = 8;
    public static final int STATE_HIDDEN = 9;

    /**
     * 1L << 31 is 2147483648, one more than Integer.MAX_VALUE, so it only fits in a long; casting
     * it to int gives -2147483648.
     */
    public static final long LONG_LIMIT_A = 1L << 31;
    /**
     * 3L << 30 is 3 × 1073741824 = 3221225472, which is also above the int range and needs the
     * long type.
     */
    public static final long LONG_LIMIT_B = 3L << 30;

    /**
     * CODE_6 and CODE_6_ALT are both 6 and can't be told apart once passed around as ints.
     */
    public static final int CODE_6 = 6;
    public static final int CODE_6_ALT = 6;
    public static final int CODE_12 = 12;
    public static final int CODE_200 = 200;

    /**
     * Codes named after their own values, from 1003 up with gaps at 1012, 1018, 1020, 1025 and
     * 1039, plus a lone 1106.
     */
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1009 = 1009;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1011 = 1011;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1015 = 1015;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1017 = 1017;
    public static final int CODE_1019 = 1019;
    public static final int CODE_1021 = 1021;
    public static final int CODE_1022 = 1022;
    public static final int CODE_1023 = 1023;
    public static final int CODE_1024 = 1024;
    public static final int CODE_1026 = 1026;
    public static final int CODE_1027 = 1027;
    public static final int CODE_1028 = 1028;
    public static final int CODE_1029 = 1029;
    public static final int CODE_1030 = 1030;
    public static final int CODE_1031 = 1031;
    public static final int CODE_1032 = 1032;
    public static final int CODE_1033 = 1033;
    public static final int CODE_1034 = 1034;
    public static final int CODE_1035 = 1035;
    public static final int CODE_1036 = 1036;
    public static final int CODE_1037 = 1037;
    public static final int CODE_1038 = 1038;
    public static final int CODE_1040 = 1040;
    public static final int CODE_1106 = 1106;

    /**
     * Also named after their values; the block is not in numeric order, as 2418 comes before 2333,
     * while 8001 to 8009 form an unbroken run.
     */
    public static final int CODE_1921 = 1921;
    public static final int CODE_1957 = 1957;
    public static final int CODE_1969 = 1969;
    public static final int CODE_2418 = 2418;
    public static final int CODE_2333 = 2333;
    public static final int CODE_2336 = 2336;
    public static final int CODE_2561 = 2561;
    public static final int CODE_2563 = 2563;
    public static final int CODE_2578 = 2578;
    public static final int CODE_8001 = 8001;
    public static final int CODE_8002 = 8002;
    public static final int CODE_8003 = 8003;
    public static final int CODE_8004 = 8004;
    public static final int CODE_8005 = 8005;
    public static final int CODE_8006 = 8006;
    public static final int CODE_8007 = 8007;
    public static final int CODE_8008 = 8008;
    public static final int CODE_8009 = 8009;

    public static final int CODE_100099 = 100099;

    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;

    /**
     * The constant name and its text differ: the stored key is KEY_ANNUAL_CEREMONY.
     */
    public static final String ANNUAL_CEREMONY_KEY_NAME = "KEY_ANNUAL_CEREMONY";

    /**
     * The key strings from here on are matched by exact text wherever a value is written and read,
     * so changing one makes lookups miss entries written under the old text.
     */
    public static final String KEY_USER_ID = "userId";

    /**
     * Same text as KEY_USER_ID, so both constants address one entry.
     */
    public static final String KEY_USER_ID_ALT = "userId";

    public static final String KEY_AVATAR_URL = "avatarUrl";

    public static final String KEY_USER_NICKNAME = "userNickname";

    public static final String KEY_HOST_ID = "hostId";

    public static final String KEY_IS_HOST = "is_host";

    public static final String KEY_RECOMMEND_FIRST = "recommend_first";

    public static final String KEY_SOCIAL_FIRST = "social_first";

    public static final String KEY_ROOM_ID = "roomId";

    public static final String KEY_WEB_TITLE = "web_title";

    public static final String KEY_WEB_URL = "web_url";

    public static final String KEY_GOOD_NUM = "good_num";

    public static final String KEY_NICKNAME = "nickname";

    public static final String KEY_CURRENT_VIP = "currentVip";

    public static final String KEY_USER_BADGE_LIST = "user_badge_list";

    public static final String KEY_TEENAGER_LOCK = "teenager_lock";

    public static final String KEY_REBATE_VIP = "rebateVip";

    public static final String KEY_GOOD_NUM_KEEP_VIP = "goodNumKeepVip";


    public static final String KEY_SHAKE_VIP_PKG = "shakeVipPkg";

    /**
     * Holds festival_name, the same text as KEY_FESTIVAL_NAME, so both reach one entry.
     */
    public static final String KEY_FESTIVAL_TITLE = "festival_name";

    public static final String KEY_MYSTERY_MAN = "mystery_man";

    public static final String KEY_LAST_ROOM_ID = "last_room_id";

    public static final String KEY_LAST_HOST_AVATAR = "last_host_avatar";

    public static final String KEY_GUARD_TYPE = "guard_type";

    public static final String KEY_TEENAGER_MODE = "teenager_mode";

    public static final String KEY_USER_SECRET_KEY = "userSecretKey";

    public static final String KEY_CUSTOM_NOTIFICATION = "custom_notification";

    public static final String KEY_SHARE_WITHDRAW = "share_withdraw";

    public static final String KEY_PLAY_URL = "play_url";

    public static final String KEY_EMCEE_ID = "emceeId";

    /**
     * Same text as KEY_AVATAR_URL.
     */
    public static final String KEY_AVATAR_URL_ALT = "avatarUrl";

    public static final String KEY_PAY_AMOUNT = "pay_amount";

    public static final String KEY_MEDIA_URL = "mediaUrl";

    public static final String KEY_VIDEO_URL = "video_url";

    public static final String KEY_GOLD_AMOUNT = "gold_amount";

    public static final String KEY_FESTIVAL_NAME = "festival_name";

    public static final String KEY_FESTIVAL_MISSION = "festival_mission";

    public static final String KEY_NAV_HOME = "nav_home";

    public static final String KEY_NAV_ACCOUNT = "nav_account";

    public static final String KEY_MIX_URL = "mix_url";

    public static final String KEY_COUNT_DURATION = "count_duration";

    public static final String KEY_ADD_PARAMS = "add_params";

    public static final String KEY_FROM_NOTIFICATION = "from_notification";

    public static final String KEY_IMEI = "imei";

    public static final String KEY_START_SPLASH = "start_splash";

    public static final String KEY_SHOW_PRIVACY = "show_privacy";

    public static final String KEY_AGREE_PERMISSION = "agree_permission";

    public static final String KEY_REFRESH_WEBVIEW = "refresh_webview";

    public static final String KEY_SELECTED_GIFT = "selected_gift";

    /**
     * AppSettings.fetchUserConfig writes the server's payIntroTypeARatio under this same text,
     * spelled out there as a literal.
     */
    public static final String KEY_FIRST_CHARGE_TYPE = "first_charge_type";

    public static final String KEY_SEAL_ID = "seal_id";

    public static final String KEY_HIDE_FEE = "hide_fee";

    public static final String KEY_SCREEN_ON = "screen_on";

    public static final String KEY_CHANNEL_AUTH = "channel_auth";

    public static final String KEY_SHOW_GUIDE = "showGuide";

    public static final String KEY_ACTIVE_RED = "activeRed";

    public static final String KEY_IM_NOT_FRIEND_LIST = "im_not_friend_list";

    public static final String KEY_SHAKE_PRI_MSG = "shake_pri_msg";

    public static final String KEY_STORE_POINT = "store_point";

    public static final String KEY_STORE_PACKAGE = "store_package";

    public static final String KEY_ONE_DRAW_POP = "one_draw_pop";

    public static final String KEY_FAST_GIFT = "fast_gift";

    public static final String KEY_ONE_KEY = "one_key";

    /**
     * The SP_KEY values are upper-case and spell out a name, unlike the lower-case keys above.
     */
    public static final String SP_KEY_SHOW_FAST_MSG = "SP_KEY_SHOW_FAST_MESSAGE";

    public static final String SP_KEY_SHOW_WIN_PRIZE_FIRST = "SP_KEY_SHOW_WIN_PRIZE_FIRST_TIME";

    /**
     * The stored text joins PAY and WAY without the underscore the constant name has.
     */
    public static final String SP_KEY_LAST_PAY_WAY = "SP_KEY_LAST_PAYWAY";
    public static final String NEW_FARM_TAG = "newfarm";

    /**
     * Returns APP_ID whatever appVariant holds.
     */
    public static String getAppId() {
        int appVariant = app.common.AppConstants.appVariant;
        return APP_ID;
    }

    /**
     * Chooses by variant: 1183 gives WX_APP_ID_DEFAULT, 1184 gives WX_APP_ID_ALT, and any other
     * value, such as 0, falls back to WX_APP_ID_DEFAULT.
     */
    public static String getWxAppId() {
        int appVariant = app.common.AppConstants.appVariant;
        if (appVariant == 1183) {
            return WX_APP_ID_DEFAULT;
        } else if (appVariant == 1184) {
            return WX_APP_ID_ALT;
        } else {
            return WX_APP_ID_DEFAULT;
        }
    }
}
