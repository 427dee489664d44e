/*
 * Catalogue of analytics event IDs and the helpers that send them through MobclickAgent.onEvent.
 * Many helpers first ask isNewUser, which reads a flag on the current session user. Depending on
 * that flag they send a new-user variant of an event, a general variant, or nothing at all. The
 * three sweet-chat helpers send for every user and add a source string saying whether the action
 * came from the nearby list. Some helpers also write a line through Logger, while the others send
 * silently.
 */
package app.analytics;

import android.content.Context;

import app.im.UserSessionStore;
import app.util.Logger;

import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members. The string values are the event IDs actually reported, so changing a
 * value reports that action under a different ID.
 */
@SuppressWarnings("CanBeFinal")
public class AnalyticsEvents {

    /**
     * The host-click ID is sent only for new users by trackNewUserHostClick, and trackStayDuration
     * picks one of the four stay-duration buckets.
     */
    public static final String CONTENT_NEWUSER_MAINPAGE_CLICK_HOST = "content_newuser_mainpage_click_host";
    public static final String CONTENT_NEWUSER_STAY_DURATION_WITHIN_1 = "content_newuser_stay_duration_within_1";
    public static final String CONTENT_NEWUSER_STAY_DURATION_WITHIN_3 = "content_newuser_stay_duration_within_3";
    public static final String CONTENT_NEWUSER_STAY_DURATION_WITHIN_10 = "content_newuser_stay_duration_within_10";
    public static final String CONTENT_NEWUSER_STAY_DURATION_10 = "content_newuser_stay_duration_10";
    /**
     * trackGiftSend and trackGiftRecharge send these two IDs for users who are not new, and send
     * the NEWUSER_GIFTPANEL variants otherwise.
     */
    public static final String CONTENT_GIFT_PANEL_SEND = "content_gift_panel_send";
    public static final String CONTENT_GIFT_PANEL_RECHARGE = "content_gift_panel_recharge";
    public static final String CONTENT_FOLLOW_BUTTON = "content_follow_button";
    public static final String CONTENT_FOLLOW_DIALOG = "content_follow_dialog";
    public static final String GAME_ROLLER_CLICK = "game_roller_click";
    public static final String GAME_LIAOMEI_CLICK = "game_liaomei_click";
    public static final String GAME_WEB_HALF_CLICK = "game_web_half_click";
    public static final String GAME_DOLL_CLICK = "game_doll_click";
    public static final String ENTRY_LIVE_MORE_RECHARGE = "entry_live_more_recharge";
    public static final String ENTRY_LIVE_MORE_TRUMPET = "entry_live_more_trumpet";
    public static final String ENTRY_LIVE_MORE_PACKAGE = "entry_live_more_package";
    public static final String ENTRY_LIVE_MORE_MINE = "entry_live_more_mine";
    public static final String ENTRY_LIVE_MORE_SKILL = "entry_live_more_skill";
    public static final String ENTRY_LIVE_HONOR_BADGE = "entry_live_honor_badge";
    public static final String ENTRY_LIVE_HONOR_SHOW = "entry_live_honor_show";
    public static final String ENTRY_LIVE_AUDIENCE = "entry_live_audience";
    public static final String ENTRY_LIVE_PRIVATE = "entry_live_private";
    public static final String ENTRY_LIVE_MESSAGE = "entry_live_message";
    public static final String ENTRY_LIVE_FOCUS = "entry_live_focus";
    /**
     * This is the non-new-user branch of trackMissionEntry.
     */
    public static final String ENTRY_LIVE_MISSION = "entry_live_mission";
    public static final String ENTRY_LIVE_FASTGIFT = "entry_live_fastgift";
    public static final String ENTRY_MAIN_FOLLOW = "entry_main_follow";
    public static final String ENTRY_RANK = "entry_rank";
    public static final String ENTRY_FOUND_MALL = "entry_found_mall";
    public static final String ENTRY_FOUND_PACKAGE = "entry_found_package";
    public static final String ENTRY_FOUND_SHARE = "entry_found_share";
    public static final String ENTRY_FOUND_HOST_AUTH = "entry_found_host_auth";
    public static final String ENTRY_MINE_FOLLOW = "entry_mine_follow";
    public static final String ENTRY_MINE_FANS = "entry_mine_fans";
    public static final String ENTRY_MINE_LOVE = "entry_mine_love";
    public static final String ENTRY_MINE_SWEET = "entry_mine_sweet";
    public static final String ENTRY_MINE_RECHARGE = "entry_mine_recharge";
    public static final String ENTRY_MINE_EXCHANGE = "entry_mine_exchange";
    public static final String ENTRY_MINE_ACHIEVE = "entry_mine_achieve";
    public static final String ENTRY_MINE_SKILL = "entry_mine_skill";
    public static final String ENTRY_MINE_RICH = "entry_mine_rich";
    public static final String ENTRY_MINE_VIP = "entry_mine_vip";
    public static final String ENTRY_MINE_GARAGE = "entry_mine_garage";
    public static final String ENTRY_MINE_BADGE = "entry_mine_badge";
    public static final String ENTRY_MINE_SETTING = "entry_mine_setting";
    /**
     * Sent unconditionally by trackRegistSuccess, whatever the new-user status.
     */
    public static final String REGIST_SUCCESS = "regist_success";
    public static final String NEWUSER_ENTER_MAINPAGE = "newuser_enter_mainpage";
    public static final String NEWUSER_GIFTPANEL = "newuser_giftpanel";
    public static final String NEWUSER_GIFTPANEL_RECHARGE = "newuser_giftpanel_recharge";
    public static final String NEWUSER_ENTRY_GAME = "newuser_entry_game";
    public static final String NEWUSER_ROLLER = "newuser_roller";
    public static final String NEWUSER_LIAOMEI = "newuser_liaomei";
    public static final String NEWUSER_WEB = "newuser_web";
    public static final String NEWUSER_DOLL = "newuser_doll";
    public static final String NEWUSER_MESSAGE = "newuser_message";
    public static final String NEWUSER_MISSION = "newuser_mission";
    public static final String NEWUSER_ONE_YUAN_DRAW_CLICK_BUY = "newuser_one_yuan_draw_click_buy";
    public static final String NEWUSER_ONE_YUAN_ROOM_ENTRY_CLICK = "newuser_one_yuan_room_entry_click";
    public static final String NEWUSER_ONE_YUAN_ROOM_ENTRY_VISIBLE = "newuser_one_yuan_room_entry_visible";
    public static final String NEWUSER_WEEK_CARD_ENTRY_CLICK = "newuser_week_card_entry_click";
    public static final String NEWUSER_WEEK_CARD_ENTRY_VISIBLE = "newuser_week_card_entry_visible";
    public static final String SWEET_START_CLICKED = "sweet_start_clicked";
    public static final String SWEET_CONVERSATION_LIST_ITEM_CLICKED = "sweet_conversation_list_item_clicked";
    public static final String SWEET_NEARBY_ENTRY_CLICKED = "sweet_nearby_entry_clicked";
    public static final String SWEET_NEARBY_LIST_ITEM_CLICKED = "sweet_nearby_list_item_clicked";
    /**
     * These three button IDs are sent by the three sweet tracking helpers together with
     * SOURCE_NORMAL or SOURCE_NEARBY.
     */
    public static final String SWEET_SEND_MESSAGE_BUTTON_CLICKED = "sweet_send_message_button_clicked";
    public static final String SWEET_SEND_GIFT_BUTTON_CLICKED = "sweet_send_gift_button_clicked";
    public static final String SWEET_RECHARGE_BUTTON_CLICKED = "sweet_recharge_button_clicked";

    public static final String SWEET_ROOM_LINK_CLICKED = "sweet_room_link_clicked";
    public static final String SWEET_VIDEO_CLICKED = "sweet_video_clicked";
    public static final String VOICE_MAIN_TAB_CLICKED = "voice_main_tab_clicked";
    public static final String VOICE_MATCH_ENTRY_CLICKED = "voice_match_entry_clicked";
    public static final String VOICE_ORDER_ENTRY_CLICKED = "voice_order_entry_clicked";
    public static final String VOICE_GREET_ENTRY_CLICKED = "voice_greet_entry_clicked";
    public static final String VOICE_GREET_ONE_CLICKED = "voice_greet_one_clicked";
    public static final String VOICE_GREET_ALL_CLICKED = "voice_greet_all_clicked";
    public static final String VOICE_MAIN_CALL_CLICKED = "voice_main_call_clicked";
    public static final String VOICE_CALL_HISTORY_ENTRY_CLICKED = "voice_call_history_entry_clicked";

    public static final String VOICE_CANCEL_MATCH_CLICKED = "voice_cancel_match_clicked";
    public static final String VOICE_AUDITION_CLICKED = "voice_audition_clicked";
    public static final String VOICE_CHAT_HISTORY_CLICKED = "voice_chat_history_clicked";
    public static final String VOICE_SETTING_ENTRY_CLICKED = "voice_setting_entry_clicked";
    public static final String VOICE_ALIAS_ENTRY_CLICKED = "voice_alias_entry_clicked";
    public static final String VOICE_ALIAS_INFO_CLICKED = "voice_alias_info_clicked";
    public static final String VOICE_PROFILE_SEND_MESSAGE_CLICKED = "voice_profile_send_message_clicked";
    public static final String VOICE_PROFILE_CALL_CLICKED = "voice_profile_call_clicked";

    /**
     * These are the only two values sourceName returns, and each travels as the extra string
     * argument of onEvent.
     */
    public static final String SOURCE_NORMAL = "normal";
    public static final String SOURCE_NEARBY = "nearby";

    /**
     * True only when getIs3DayUser on the current session user returns exactly 1, and any other
     * value counts as not new. The flag is read fresh on every call, so a change of session user
     * takes effect at once.
     */
    public static boolean isNewUser() {
        return UserSessionStore.getCurrentUser().getIs3DayUser() == 1;
    }

    /**
     * Logs the uid before sending so the local log ties the event to an account. Users who are not
     * new produce neither a log line nor an event.
     */
    public static void trackNewUserHostClick(Context context) {
        if (isNewUser()) {
            Logger.log(UserSessionStore.getUid2() + " new user click host");
            MobclickAgent.onEvent(context, AnalyticsEvents.CONTENT_NEWUSER_MAINPAGE_CLICK_HOST);
        }
    }

    /**
     * Generic new-user filter that returns true only when the event was actually sent. The return
     * value tells the caller whether anything was recorded.
     */
    public static boolean trackNewUserEvent(Context context, String event) {
        if (isNewUser()) {
            Logger.log(UserSessionStore.getUid2() + " new user " + event);
            MobclickAgent.onEvent(context, event);
            return true;
        }
        return false;
    }

    /**
     * Always sends exactly one event: NEWUSER_MISSION for new users, otherwise ENTRY_LIVE_MISSION.
     * The boolean reports which branch ran (true means new user), not whether sending succeeded,
     * and nothing is logged.
     */
    public static boolean trackMissionEntry(Context context) {
        if (isNewUser()) {
            MobclickAgent.onEvent(context, AnalyticsEvents.NEWUSER_MISSION);
            return true;
        }
        MobclickAgent.onEvent(context, AnalyticsEvents.ENTRY_LIVE_MISSION);
        return false;
    }

    /**
     * Unfiltered sender: every call reaches onEvent first and then logs with an umeng prefix.
     */
    public static void trackEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
        Logger.log("umeng " + event);
    }

    /**
     * Exactly one of the two recharge IDs is sent per call, chosen by isNewUser, and nothing is
     * logged.
     */
    public static void trackGiftRecharge(Context context) {
        if (isNewUser()) {
            MobclickAgent.onEvent(context, NEWUSER_GIFTPANEL_RECHARGE);
        } else {
            MobclickAgent.onEvent(context, CONTENT_GIFT_PANEL_RECHARGE);
        }
    }

    public static void trackRegistSuccess(Context context) {
        MobclickAgent.onEvent(context, REGIST_SUCCESS);
        Logger.log("umeng regist success");
    }

    /**
     * Same split as trackGiftRecharge, but using the gift-send IDs.
     */
    public static void trackGiftSend(Context context) {
        if (isNewUser()) {
            MobclickAgent.onEvent(context, NEWUSER_GIFTPANEL);
        } else {
            MobclickAgent.onEvent(context, CONTENT_GIFT_PANEL_SEND);
        }
    }

    public static void trackStayDuration(Context context, int minute) {
        // Users who are not new send nothing at all.
        if (!isNewUser()) {
            return;
        }

        // Upper bounds are exclusive. Minute 0 gives WITHIN_1, 2 gives WITHIN_3, 9 gives
        // WITHIN_10, and 10 or more gives the open-ended bucket. A negative minute also lands in
        // WITHIN_1.
        String event = minute < 1 ? AnalyticsEvents.CONTENT_NEWUSER_STAY_DURATION_WITHIN_1
                : minute < 3 ? AnalyticsEvents.CONTENT_NEWUSER_STAY_DURATION_WITHIN_3
                : minute < 10 ? AnalyticsEvents.CONTENT_NEWUSER_STAY_DURATION_WITHIN_10 : AnalyticsEvents.CONTENT_NEWUSER_STAY_DURATION_10;
        MobclickAgent.onEvent(context, event);
    }

    @NotNull
    public static String sourceName(boolean fromNearby) {
        return fromNearby ? SOURCE_NEARBY : SOURCE_NORMAL;
    }

    public static void trackSweetRecharge(Context context, boolean fromNearby) {
        // Sent for every user, new or not, with the source string from sourceName.
        MobclickAgent.onEvent(context, SWEET_RECHARGE_BUTTON_CLICKED, sourceName(fromNearby));
    }

    public static void trackSweetSendGift(Context context, boolean fromNearby) {
        MobclickAgent.onEvent(context, SWEET_SEND_GIFT_BUTTON_CLICKED, sourceName(fromNearby));
    }

    public static void trackSweetSendMessage(Context context, boolean fromNearby) {
        MobclickAgent.onEvent(context, SWEET_SEND_MESSAGE_BUTTON_CLICKED, sourceName(fromNearby));
    }
}
