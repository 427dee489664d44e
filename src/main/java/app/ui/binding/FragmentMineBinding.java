/*
 * Holds typed references to every view that the fragment_mine layout must contain, so callers
 * reach them as fields instead of doing repeated id lookups. inflate builds the view tree from
 * that layout and hands its root to bind, and bind can also be called alone on a root that was
 * inflated elsewhere. bind resolves each id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. Only when every view is found does it call the
 * constructor, which just stores the references. The root must be a SmartRefreshLayout, and that
 * same object is exposed both as rootView and as refreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loading.LoadingLayoutBinding;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.core.widget.MemberBadge;
import com.welvidor.ivp.core.widget.ProfileInfoItem;
import com.welvidor.ivp.core.widget.UserInfoChipGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yiqizhumeng.wm.R;

/**
 * Every field is final and set once in the constructor, so a tree that is inflated again needs a
 * new binding object.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Same instance as refreshLayout: bind casts the root and passes it for both parameters, so
   * getRoot and refreshLayout never differ.
   */
  @NonNull public final SmartRefreshLayout rootView;

  /**
   * Typed as plain View, so bind only requires that some view with this id exists; any widget
   * class satisfies it.
   */
  @NonNull public final View actionbarStub;

  @NonNull public final MaterialButton bindInvitationCode;

  /**
   * This is the androidx ConstraintLayout, unlike the carbon ConstraintLayout used by the host,
   * invitation, member and user recharge containers.
   */
  @NonNull public final ConstraintLayout clMineInfo;

  /**
   * The unqualified TextView and ImageView types are the carbon widgets from the imports, while
   * fields spelled android.widget.TextView or android.widget.ImageView are the platform classes;
   * the layout must declare a matching class for each id, or bind fails with a ClassCastException.
   */
  @NonNull public final TextView editEntry;

  @NonNull public final ConstraintLayout editLayout;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references; bind
   * looks it up by id like any other view.
   */
  @NonNull public final Group hostBalanceGroup;

  @NonNull public final android.widget.TextView hostGoldAmount;

  @NonNull public final carbon.widget.ConstraintLayout hostRechargeLayout;

  @NonNull public final android.widget.TextView hostRechargeTitle;

  @NonNull public final android.widget.TextView hostRewardAmount;

  @NonNull public final carbon.widget.ConstraintLayout hostRewardLayout;

  @NonNull public final android.widget.TextView hostRewardTitle;

  @NonNull public final TextView increasedVisitorNum;

  /**
   * Platform EditText rather than a carbon widget, so it follows the same class-matching rule as
   * the qualified android.widget fields.
   */
  @NonNull public final EditText invitationCodeEdit;

  @NonNull public final ImageView invitationCodeEditorBg;

  @NonNull public final carbon.widget.ConstraintLayout invitationCodeLayout;

  @NonNull public final android.widget.TextView invitationCodeTitle;

  @NonNull public final ProfileInfoItem itemBeauty;

  @NonNull public final ProfileInfoItem itemCertificate;

  @NonNull public final ProfileInfoItem itemCharge;

  @NonNull public final ProfileInfoItem itemCustomerService;

  @NonNull public final ProfileInfoItem itemGreeting;

  @NonNull public final ProfileInfoItem itemPrivate;

  @NonNull public final ProfileInfoItem itemRealNameAuth;

  @NonNull public final ProfileInfoItem itemSetting;

  @NonNull public final ProfileInfoItem itemShare;

  @NonNull public final ProfileInfoItem itemState;

  @NonNull public final ProfileInfoItem itemTask;

  @NonNull public final ProfileInfoItem itemWxGift;

  @NonNull public final android.widget.ImageView ivMineAccountNav;

  @NonNull public final android.widget.ImageView ivMineAvatar;

  /**
   * Holds a nested binding for the included loading layout, not the raw view; bind wraps the found
   * view with LoadingLayoutBinding.bind.
   */
  @NonNull public final LoadingLayoutBinding loadingView;

  @NonNull public final MemberBadge memberBadge;

  @NonNull public final android.widget.ImageView memberBorder;

  @NonNull public final android.widget.TextView memberDesc;

  @NonNull public final android.widget.ImageView memberIcon;

  @NonNull public final carbon.widget.ConstraintLayout memberLayout;

  @NonNull public final UserInfoChipGroup mineChipGroup;

  @NonNull public final android.widget.TextView mineId;

  @NonNull public final android.widget.TextView openMember;

  @NonNull public final android.widget.ImageView rechargeHint;

  /**
   * Alias of rootView: no id lookup backs it, because it is the root itself.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final ScrollView scrollView;

  @NonNull public final LinearLayout settingContainer;

  @NonNull public final carbon.widget.LinearLayout settingLayout;

  @NonNull public final android.widget.TextView tvMineAccount;

  @NonNull public final android.widget.TextView tvMineAttention;

  @NonNull public final android.widget.TextView tvMineFans;

  @NonNull public final android.widget.TextView tvMineNick;

  @NonNull public final android.widget.TextView tvMineVisitors;

  @NonNull public final android.widget.TextView tvUserConch;

  @NonNull public final android.widget.TextView tvUserGold;

  @NonNull public final carbon.widget.ConstraintLayout userRechargeLayout;

  /**
   * A Space reserves room in the layout without drawing anything, yet bind still requires it to
   * exist.
   */
  @NonNull public final Space visitorPlaceholder;

  @NonNull public final android.widget.ImageView wxGiftIcon;

  public FragmentMineBinding(@NonNull SmartRefreshLayout rootView, @NonNull View actionbarStub,
      @NonNull MaterialButton bindInvitationCode, @NonNull ConstraintLayout clMineInfo,
      @NonNull TextView editEntry, @NonNull ConstraintLayout editLayout,
      @NonNull Group hostBalanceGroup, @NonNull android.widget.TextView hostGoldAmount,
      @NonNull carbon.widget.ConstraintLayout hostRechargeLayout,
      @NonNull android.widget.TextView hostRechargeTitle,
      @NonNull android.widget.TextView hostRewardAmount,
      @NonNull carbon.widget.ConstraintLayout hostRewardLayout,
      @NonNull android.widget.TextView hostRewardTitle,
      @NonNull TextView increasedVisitorNum, @NonNull EditText invitationCodeEdit,
      @NonNull ImageView invitationCodeEditorBg,
      @NonNull carbon.widget.ConstraintLayout invitationCodeLayout,
      @NonNull android.widget.TextView invitationCodeTitle, @NonNull ProfileInfoItem itemBeauty,
      @NonNull ProfileInfoItem itemCertificate, @NonNull ProfileInfoItem itemCharge,
      @NonNull ProfileInfoItem itemCustomerService, @NonNull ProfileInfoItem itemGreeting,
      @NonNull ProfileInfoItem itemPrivate, @NonNull ProfileInfoItem itemRealNameAuth,
      @NonNull ProfileInfoItem itemSetting, @NonNull ProfileInfoItem itemShare,
      @NonNull ProfileInfoItem itemState, @NonNull ProfileInfoItem itemTask,
      @NonNull ProfileInfoItem itemWxGift, @NonNull android.widget.ImageView ivMineAccountNav,
      @NonNull android.widget.ImageView ivMineAvatar, @NonNull LoadingLayoutBinding loadingView,
      @NonNull MemberBadge memberBadge, @NonNull android.widget.ImageView memberBorder,
      @NonNull android.widget.TextView memberDesc, @NonNull android.widget.ImageView memberIcon,
      @NonNull carbon.widget.ConstraintLayout memberLayout, @NonNull UserInfoChipGroup mineChipGroup,
      @NonNull android.widget.TextView mineId, @NonNull android.widget.TextView openMember,
      @NonNull android.widget.ImageView rechargeHint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout settingContainer,
      @NonNull carbon.widget.LinearLayout settingLayout,
      @NonNull android.widget.TextView tvMineAccount, @NonNull android.widget.TextView tvMineAttention,
      @NonNull android.widget.TextView tvMineFans, @NonNull android.widget.TextView tvMineNick,
      @NonNull android.widget.TextView tvMineVisitors, @NonNull android.widget.TextView tvUserConch,
      @NonNull android.widget.TextView tvUserGold,
      @NonNull carbon.widget.ConstraintLayout userRechargeLayout,
      @NonNull Space visitorPlaceholder, @NonNull android.widget.ImageView wxGiftIcon) {
    this.rootView = rootView;
    this.actionbarStub = actionbarStub;
    this.bindInvitationCode = bindInvitationCode;
    this.clMineInfo = clMineInfo;
    this.editEntry = editEntry;
    this.editLayout = editLayout;
    this.hostBalanceGroup = hostBalanceGroup;
    this.hostGoldAmount = hostGoldAmount;
    this.hostRechargeLayout = hostRechargeLayout;
    this.hostRechargeTitle = hostRechargeTitle;
    this.hostRewardAmount = hostRewardAmount;
    this.hostRewardLayout = hostRewardLayout;
    this.hostRewardTitle = hostRewardTitle;
    this.increasedVisitorNum = increasedVisitorNum;
    this.invitationCodeEdit = invitationCodeEdit;
    this.invitationCodeEditorBg = invitationCodeEditorBg;
    this.invitationCodeLayout = invitationCodeLayout;
    this.invitationCodeTitle = invitationCodeTitle;
    this.itemBeauty = itemBeauty;
    this.itemCertificate = itemCertificate;
    this.itemCharge = itemCharge;
    this.itemCustomerService = itemCustomerService;
    this.itemGreeting = itemGreeting;
    this.itemPrivate = itemPrivate;
    this.itemRealNameAuth = itemRealNameAuth;
    this.itemSetting = itemSetting;
    this.itemShare = itemShare;
    this.itemState = itemState;
    this.itemTask = itemTask;
    this.itemWxGift = itemWxGift;
    this.ivMineAccountNav = ivMineAccountNav;
    this.ivMineAvatar = ivMineAvatar;
    this.loadingView = loadingView;
    this.memberBadge = memberBadge;
    this.memberBorder = memberBorder;
    this.memberDesc = memberDesc;
    this.memberIcon = memberIcon;
    this.memberLayout = memberLayout;
    this.mineChipGroup = mineChipGroup;
    this.mineId = mineId;
    this.openMember = openMember;
    this.rechargeHint = rechargeHint;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.settingContainer = settingContainer;
    this.settingLayout = settingLayout;
    this.tvMineAccount = tvMineAccount;
    this.tvMineAttention = tvMineAttention;
    this.tvMineFans = tvMineFans;
    this.tvMineNick = tvMineNick;
    this.tvMineVisitors = tvMineVisitors;
    this.tvUserConch = tvUserConch;
    this.tvUserGold = tvUserGold;
    this.userRechargeLayout = userRechargeLayout;
    this.visitorPlaceholder = visitorPlaceholder;
    this.wxGiftIcon = wxGiftIcon;
  }

  /**
   * Narrows ViewBinding's View return type to SmartRefreshLayout, so callers can use refresh
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element have no parent
    // to build LayoutParams from and are not applied; the caller attaches the root and supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than parent, and attaching is done by hand below. Passing parent still lets the inflater
    // build LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating here means trees from inflate and trees inflated elsewhere go through the same
    // lookups and the same failure message.
    return bind(root);
  }

  /**
   * Expects a tree inflated from fragment_mine, or any tree with the same ids and widget classes
   * and a SmartRefreshLayout root.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was not
    // found, which the code after the block turns into the error message.
    int id;
    // Each null result breaks out of this labeled block, which skips the constructor and falls
    // through to the throw. Lookups run in the listed order, so if several views are missing only
    // the first in that order is reported; for example, if both edit_entry and wx_gift_icon were
    // absent, the error names edit_entry.
    missingId: {
      id = R.id.actionbar_stub;
      // findChildViewById returns the descendant of rootView with this id, or null if there is
      // none. Its generic result is cast to the declared local type, so a view of the wrong class
      // under a valid id throws ClassCastException instead of breaking out.
      View actionbarStub = ViewBindings.findChildViewById(rootView, id);
      if (actionbarStub == null) {
        break missingId;
      }

      id = R.id.bind_invitation_code;
      MaterialButton bindInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (bindInvitationCode == null) {
        break missingId;
      }

      id = R.id.cl_mine_info;
      ConstraintLayout clMineInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMineInfo == null) {
        break missingId;
      }

      id = R.id.edit_entry;
      TextView editEntry = ViewBindings.findChildViewById(rootView, id);
      if (editEntry == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.host_balance_group;
      Group hostBalanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (hostBalanceGroup == null) {
        break missingId;
      }

      id = R.id.host_gold_amount;
      android.widget.TextView hostGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (hostGoldAmount == null) {
        break missingId;
      }

      id = R.id.host_recharge_layout;
      carbon.widget.ConstraintLayout hostRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostRechargeLayout == null) {
        break missingId;
      }

      id = R.id.host_recharge_title;
      android.widget.TextView hostRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hostRechargeTitle == null) {
        break missingId;
      }

      id = R.id.host_reward_amount;
      android.widget.TextView hostRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (hostRewardAmount == null) {
        break missingId;
      }

      id = R.id.host_reward_layout;
      carbon.widget.ConstraintLayout hostRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostRewardLayout == null) {
        break missingId;
      }

      id = R.id.host_reward_title;
      android.widget.TextView hostRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (hostRewardTitle == null) {
        break missingId;
      }

      id = R.id.increased_visitor_num;
      TextView increasedVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (increasedVisitorNum == null) {
        break missingId;
      }

      id = R.id.invitation_code_edit;
      EditText invitationCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEdit == null) {
        break missingId;
      }

      id = R.id.invitation_code_editor_bg;
      ImageView invitationCodeEditorBg = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEditorBg == null) {
        break missingId;
      }

      id = R.id.invitation_code_layout;
      carbon.widget.ConstraintLayout invitationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeLayout == null) {
        break missingId;
      }

      id = R.id.invitation_code_title;
      android.widget.TextView invitationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeTitle == null) {
        break missingId;
      }

      id = R.id.item_beauty;
      ProfileInfoItem itemBeauty = ViewBindings.findChildViewById(rootView, id);
      if (itemBeauty == null) {
        break missingId;
      }

      id = R.id.item_certificate;
      ProfileInfoItem itemCertificate = ViewBindings.findChildViewById(rootView, id);
      if (itemCertificate == null) {
        break missingId;
      }

      id = R.id.item_charge;
      ProfileInfoItem itemCharge = ViewBindings.findChildViewById(rootView, id);
      if (itemCharge == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      ProfileInfoItem itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_greeting;
      ProfileInfoItem itemGreeting = ViewBindings.findChildViewById(rootView, id);
      if (itemGreeting == null) {
        break missingId;
      }

      id = R.id.item_private;
      ProfileInfoItem itemPrivate = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivate == null) {
        break missingId;
      }

      id = R.id.item_real_name_auth;
      ProfileInfoItem itemRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemRealNameAuth == null) {
        break missingId;
      }

      id = R.id.item_setting;
      ProfileInfoItem itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_share;
      ProfileInfoItem itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_state;
      ProfileInfoItem itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_task;
      ProfileInfoItem itemTask = ViewBindings.findChildViewById(rootView, id);
      if (itemTask == null) {
        break missingId;
      }

      id = R.id.item_wx_gift;
      ProfileInfoItem itemWxGift = ViewBindings.findChildViewById(rootView, id);
      if (itemWxGift == null) {
        break missingId;
      }

      id = R.id.iv_mine_account_nav;
      android.widget.ImageView ivMineAccountNav = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAccountNav == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      android.widget.ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The included loading layout is first found as a plain View; if it is null, loading_view is
      // the id reported as missing.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapping happens only after the include's root is known to exist, so
      // LoadingLayoutBinding.bind is never handed null from here.
      LoadingLayoutBinding loadingViewLoadingLayoutBinding = LoadingLayoutBinding.bind(loadingView);

      // Resolved through another package's generated R class instead of this app's R; the layout
      // must contain a view whose id equals that constant.
      id = com.faceunity.nama.R.id.member_badge;
      MemberBadge memberBadge = ViewBindings.findChildViewById(rootView, id);
      if (memberBadge == null) {
        break missingId;
      }

      id = R.id.member_border;
      android.widget.ImageView memberBorder = ViewBindings.findChildViewById(rootView, id);
      if (memberBorder == null) {
        break missingId;
      }

      id = R.id.member_desc;
      android.widget.TextView memberDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberDesc == null) {
        break missingId;
      }

      id = R.id.member_icon;
      android.widget.ImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.member_layout;
      carbon.widget.ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.mine_chip_group;
      UserInfoChipGroup mineChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (mineChipGroup == null) {
        break missingId;
      }

      id = R.id.mine_id;
      android.widget.TextView mineId = ViewBindings.findChildViewById(rootView, id);
      if (mineId == null) {
        break missingId;
      }

      id = R.id.open_member;
      android.widget.TextView openMember = ViewBindings.findChildViewById(rootView, id);
      if (openMember == null) {
        break missingId;
      }

      id = R.id.recharge_hint;
      android.widget.ImageView rechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHint == null) {
        break missingId;
      }

      // No lookup is done for the root itself. The cast throws ClassCastException if the layout's
      // root is another class, and it runs only after every earlier lookup has succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Like member_badge, this id comes from a library's R class, here carbon's, and the layout
      // must use that same id.
      id = carbon.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_container;
      LinearLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      carbon.widget.LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_mine_account;
      android.widget.TextView tvMineAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAccount == null) {
        break missingId;
      }

      id = R.id.tv_mine_attention;
      android.widget.TextView tvMineAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAttention == null) {
        break missingId;
      }

      id = R.id.tv_mine_fans;
      android.widget.TextView tvMineFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.tv_mine_nick;
      android.widget.TextView tvMineNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNick == null) {
        break missingId;
      }

      id = R.id.tv_mine_visitors;
      android.widget.TextView tvMineVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVisitors == null) {
        break missingId;
      }

      id = R.id.tv_user_conch;
      android.widget.TextView tvUserConch = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConch == null) {
        break missingId;
      }

      id = R.id.tv_user_gold;
      android.widget.TextView tvUserGold = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGold == null) {
        break missingId;
      }

      id = R.id.user_recharge_layout;
      carbon.widget.ConstraintLayout userRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRechargeLayout == null) {
        break missingId;
      }

      id = R.id.visitor_placeholder;
      Space visitorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (visitorPlaceholder == null) {
        break missingId;
      }

      id = R.id.wx_gift_icon;
      android.widget.ImageView wxGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxGiftIcon == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Many share one type, such as the
      // platform TextView fields, so swapping two of them still compiles but binds each field to
      // the wrong view.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, actionbarStub,
          bindInvitationCode, clMineInfo, editEntry, editLayout, hostBalanceGroup, hostGoldAmount,
          hostRechargeLayout, hostRechargeTitle, hostRewardAmount, hostRewardLayout,
          hostRewardTitle, increasedVisitorNum, invitationCodeEdit, invitationCodeEditorBg,
          invitationCodeLayout, invitationCodeTitle, itemBeauty, itemCertificate, itemCharge,
          itemCustomerService, itemGreeting, itemPrivate, itemRealNameAuth, itemSetting, itemShare,
          itemState, itemTask, itemWxGift, ivMineAccountNav, ivMineAvatar, loadingViewLoadingLayoutBinding,
          memberBadge, memberBorder, memberDesc, memberIcon, memberLayout, mineChipGroup, mineId,
          openMember, rechargeHint, refreshLayout, scrollView, settingContainer, settingLayout,
          tvMineAccount, tvMineAttention, tvMineFans, tvMineNick, tvMineVisitors, tvUserConch,
          tvUserGold, userRechargeLayout, visitorPlaceholder, wxGiftIcon);
    }
    // Reached only after a break. It turns the failed id into its full resource name in the
    // package:type/entry form that Resources returns, so the message names the layout id that was
    // absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
