/*
 * Maps a layout id to the binding class that wraps its inflated views, and a layout's root tag
 * back to its id. getDataBinder with a single view walks a chain of id comparisons and constructs
 * the first matching binding; an unknown id gives null. getLayoutId cuts the layout name out of
 * the tag and reads the field of that name from one R.layout class by reflection. The overload
 * taking several views and convertBrIdToString answer null for every input.
 */
package androidx.databinding;

import android.view.View;

/**
 * Written by hand in place of the class the data-binding compiler generates for the app:
 * DataBindingUtil loads it by name and asks it for the binding class of each layout id.
 * Each data-binding layout of the app has one case below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for the single root view by walking the comparisons below. Nothing is
     * cached, so each call for the same view makes a new binding object. The chain uses if rather
     * than switch, which works whether or not the R fields are compile-time constants, as switch
     * labels must be.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // one line a data-binding layout: if (layoutId == R.layout.x) return new XBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.dialog_delete_account_protocol) return new app.ui.binding.DeleteAccountProtocolBindingImpl(component, view);
        // Ids from five different R classes are mixed in one chain. Only the int value is compared
        // and the first match returns, so the order of lines matters only if two of them compared
        // equal.
        if (layoutId == com.welvidor.rongim.R.layout.dialog_call_fee_hint) return new app.databinding.DialogCallFeeHintBindingImpl(component, view);
        // Every constructor gets component and view unchanged. The component is whatever
        // DataBindingUtil was given, which is null unless a default component has been set.
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.layout_recharge_input) return new app.binding.LayoutRechargeInputBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.dialog_permission) return new app.ui.binding.DialogPermissionBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.fragment_user_matching) return new app.ui.binding.UserMatchingFragmentBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.activity_user_state_list) return new app.ui.binding.UserStateBindingImpl(component, view);
        // Binding class names do not follow the layout names here: activity_chat_room gives
        // ChatRoomBinding, activity_red_packet gives FragmentRedPacketBinding, and
        // activity_nearby_list gives FrameLayoutBinding. The class for a layout has to be read
        // from this table.
        if (layoutId == com.welvidor.rongim.R.layout.activity_chat_room) return new app.databinding.ChatRoomBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_greeting_list) return new app.databinding.GreetingActivityBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.dialog_host_greeting) return new app.databinding.GreetingBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.dialog_red_packet_send) return new app.databinding.RedPacketSendDialogBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_red_packet) return new app.databinding.FragmentRedPacketBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_at_me) return new app.databinding.ActivityAtMeBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_contact) return new app.databinding.ActivityContactBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.dialog_grab_red_packet) return new app.databinding.DialogGrabRedPacketBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.dialog_im_bind_mobile) return new app.databinding.DialogImBindMobileBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.item_grab_red_packet_result_list) return new app.databinding.ItemGrabRedPacketResultListBindingImpl(component, view);
        // The two chat-room input layouts, view_chat_room_input and layout_chat_room_input_bar,
        // are bound by separate classes. Each line must keep pointing at the class built for that
        // layout's views.
        if (layoutId == com.welvidor.rongim.R.layout.view_chat_room_input) return new app.databinding.ViewChatRoomInputBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.layout_chat_room_input_bar) return new app.databinding.ImageInputBinding2Impl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.fragment_image_viewer) return new app.binding.FragmentImageViewerBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_messsage) return new app.databinding.MessageItemBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_nearby_list) return new app.databinding.FrameLayoutBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_audience) return new app.databinding.FragmentAudienceBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_contact) return new app.databinding.ContactBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_relationship_list) return new app.databinding.RelationshipListBindingImpl(component, view);
        // item_conversation_list1 and item_conversation_list, further down, are distinct layouts
        // bound by ConversationItemBindingImpl and ConversationItemBindingImpl2. Swapping them
        // would give a row a binding that expects the other layout's views.
        if (layoutId == com.welvidor.rongim.R.layout.item_conversation_list1) return new app.databinding.ConversationItemBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.layout_civilized) return new app.databinding.LayoutCivilizedBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.layout_im_input) return new app.databinding.ImInputBarBinding(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.view_im_input) return new app.databinding.ImInputBinding(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.layout_app_bar_container) return new app.ui.binding.AppBarContainerBinding(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.item_audio_host_tag) return new app.databinding.ItemAudioHostTagBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.item_social_gift) return new app.databinding.ItemSocialGiftBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.activity_cashier_desk) return new app.binding.ActivityCashierDeskBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_red_packet_rank) return new app.databinding.ActivityRedPacketRankBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.item_conversation_list) return new app.databinding.ConversationItemBindingImpl2(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.item_contact_list) return new app.databinding.ItemContactListBindingImpl(component, view);
        // The return type is ViewDataBinding, so operator.OperatorView must extend it, even though
        // its name and package read like a view's. The same holds for
        // viewbinding.ActivityGalleryBindingImpl further down.
        if (layoutId == com.welvidor.rongim.R.layout.view_operator_tag) return new operator.OperatorView(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.dialog_delete_account_confirm) return new app.ui.binding.DeleteAccountConfirmBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.dialog_delete_account_verify) return new app.ui.binding.DialogDeleteAccountVerifyBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.dialog_audio_record) return new databinding.DialogAudioRecordBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_conversation_list) return new app.databinding.FragmentConversationListBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.fragment_video_play) return new app.binding.FragmentVideoPlayBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.activity_gallery_pager) return new binding.ActivityGalleryPagerBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.fragment_audio_user_calling) return new databinding.FragmentAudioUserCallingBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.fragment_audio_host_calling) return new app.ui.binding.FragmentAudioHostCallingBindingImpl(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.dialog_call_gift) return new app.ui.binding.CallGiftDialogBindingImpl(component, view);
        // fragment_social_gift is bound by WeltaRixBindingImpl, and dialog_social_gift by
        // DialogWeltaRixBindingImpl. Search for these class names, not the layout names, when
        // changing either.
        if (layoutId == com.welvidor.rongim.R.layout.fragment_social_gift) return new app.databinding.WeltaRixBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_invite_call) return new app.ui.binding.InviteCallActivityBinding(component, view);
        if (layoutId == com.yiqizhumeng.wm.R.layout.activity_state_publish) return new app.ui.binding.StatePublishBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_video) return new app.ui.binding.ActivityVideoBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_main) return new com.welvidor.natives.ivp.databinding.ActivityMainBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.dialog_real_certificate) return new databinding.DialogRealCertificateBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_visitor) return new databinding.ActivityVisitorBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_grab_red_packet_result) return new databinding.ActivityGrabRedPacketResultBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_user_greeting) return new databinding.FragmentUserGreetingBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_relationship) return new databinding.ActivityRelationshipBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_chat_room) return new app.databinding.FragmentChatRoomBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_nearby) return new app.databinding.NearbyFragmentBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.item_nearby_list) return new app.databinding.ItemNearbyListBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_audio_alias_greeting) return new databinding.ActivityAudioAliasGreetingBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.item_audio_greeting) return new databinding.ItemAudioGreetingBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.activity_group_greet) return new databinding.ActivityGroupGreetBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.fragment_conversation) return new app.databinding.FragmentConversationBindingImpl(component, view);
        if (layoutId == com.welvidor.rongim.R.layout.dialog_social_gift) return new app.databinding.DialogWeltaRixBindingImpl(component, view);
        // Login layouts start here and continue further down with activity_required_info,
        // activity_social_basic_info and fragment_phone_login. Their classes sit in the
        // databinding, login.binding and binding packages.
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_other_login_way) return new databinding.OtherLoginWayBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_account_login) return new databinding.ActivityAccountLoginBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_retrieve_password) return new login.binding.ActivityRetrievePasswordBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_phone_login) return new binding.ActivityPhoneLoginBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_sex_setting) return new databinding.ActivitySexSettingBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_login) return new login.binding.ActivityLoginBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.fragment_login) return new login.binding.FragmentLoginBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.fragment_account_login) return new databinding.AccountLoginBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_edit_nick) return new databinding.EditNickBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_set_password) return new databinding.SetPasswordBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_bind_mobile) return new databinding.ActivityBindMobileBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_state_detail) return new databinding.ActivityStateDetailBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.item_audio_call_history) return new databinding.ItemAudioCallHistoryBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_audio_call_history) return new databinding.ActivityAudioCallHistoryBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.activity_auditing) return new app.binding.ActivityAuditingBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.activity_audio_record) return new app.binding.ActivityAudioRecordBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.activity_choose_tag) return new app.binding.ActivityChooseTagBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.activity_edit_signature) return new binding.ActivityEditSignatureBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_gallery) return new viewbinding.ActivityGalleryBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_audio_impression) return new app.ui.binding.ActivityAudioImpressionBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_profile) return new databinding.ActivityProfileBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_user_matching) return new databinding.ActivityUserMatchingBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_choose_video_call) return new app.ui.binding.ActivityChooseVideoCallBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_audio_user_setting) return new app.ui.binding.ActivityAudioUserSettingBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.fragment_social_container) return new databinding.FragmentSocialContainerBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.fragment_social_new) return new databinding.FragmentSocialNewBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.fragment_social_recommend) return new databinding.FragmentSocialRecommendBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.sdk.R.layout.profile_detail) return new databinding.ProfileDetailBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_required_info) return new databinding.ActivityRequiredInfoBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.activity_social_basic_info) return new login.binding.ActivitySocialBasicInfoBindingImpl(component, view);
        if (layoutId == com.welvidor.ivp.login.R.layout.fragment_phone_login) return new binding.FragmentPhoneLoginBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_ivp_setting) return new app.ui.binding.ActivityIvpSettingBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_account_manager) return new databinding.ActivityAccountManagerBindingImpl(component, view);
        if (layoutId == com.welvidor.natives.ivp.R.layout.activity_member) return new databinding.ActivityMemberBindingImpl(component, view);
        // A layout added with data binding needs a line in this chain, or its id falls through to
        // null. Every unmatched id goes through all 98 comparisons before that.
        if (layoutId == com.welvidor.natives.ivp.R.layout.dialog_member) return new app.ui.binding.DialogMemberBindingImpl(component, view);
        // Null tells the caller that this mapper has no binding for the id.
        return null;
    }

    /**
     * Receives layouts whose root is several views, such as a merge root. It answers null for
     * every id, so no such layout gets a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A result of 0 means no layout. DataBindingUtil.bind then treats the view as not being a
     * binding layout instead of asking getDataBinder for it.
     */
    @Override
    public int getLayoutId(String tag) {
        // The generated mapper answers each layout's root tag "layout/<name>_0" with its id
        // (DataBindingUtil.bind(view) asks it, e.g. BaseListAdapter's rows).
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) return 0;
        // The guard above keeps the substring's end at or past its start. A last '_' before index
        // 7 would make substring(7, end) throw StringIndexOutOfBoundsException, which the catch
        // below does not handle. A tag such as "layout/x", whose lastIndexOf('_') is -1, gets 0
        // from the guard instead.
        try {
            // "layout/" has 7 characters, so the name runs from index 7 to the last '_'. For
            // example, "layout/activity_main_0" gives "activity_main", and any underscores inside
            // the name stay. The static int field of that name is read with getInt(null), and only
            // this one R.layout class is searched.
            return com.welvidor.natives.ivp.R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // If there is no field of that name, NoSuchFieldException is thrown; this includes the
            // empty name from "layout/_0". An unreadable field throws IllegalAccessException. Both
            // give 0, like a tag that fails the guard.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Every BR id maps to null, so no binding variable gets a name from this mapper.
        return null;
    }
}
