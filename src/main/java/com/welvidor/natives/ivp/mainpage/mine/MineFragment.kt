/*
 * Shows the signed-in user's own page: a profile header, follow, fan and visitor counts, currency
 * balances, certification rows and settings rows that differ by gender, each opening its own
 * screen. Data arrives as LiveData from several view models and injected stores, observed from
 * onCreateView on the view lifecycle. refreshData asks the view models to reload, and their
 * observers, chiefly the one that calls bindBasicInfo, redraw the page. bindBasicInfo also copies
 * balances, avatar and flags into UserSessionStore and the in-memory datasource and rebuilds the
 * settings container, so it must cope with running many times. EventBus events, registered for the
 * whole fragment lifetime, trigger refreshes and status bar styling, and the last basic info
 * survives state saving under BASIC_INFO_KEY.
 */
package com.welvidor.natives.ivp.mainpage.mine

import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import com.welvidor.natives.ivp.IvpSettingActivity
import com.welvidor.natives.ivp.NotLoginActivity
import com.welvidor.natives.ivp.beauty.FaceBeautyActivity
import com.welvidor.natives.ivp.member.MemberActivity
import app.analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.mainpage.LoginStateHolder
import authdialog.showAuthDialog
import app.mine.BaseHiltFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.MyBasicInfoResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.customgreeting.CustomGreetingActivity
import com.welvidor.natives.ivp.gift.WxGiftViewModel
import com.welvidor.natives.ivp.mainpage.MainActivity
import com.welvidor.natives.ivp.mainpage.charge.ChargeSettingActivity
import com.welvidor.natives.ivp.mainpage.realname.RealNameActivity
import com.welvidor.natives.ivp.member.MemberViewModel
import com.welvidor.natives.ivp.member.visit.VisitorActivity
import com.welvidor.natives.ivp.profile.ProfileDetailViewModel
import com.welvidor.natives.ivp.realperson.RealCertStatus
import com.welvidor.natives.ivp.realperson.RealCertificateDialog
import com.welvidor.natives.ivp.reward.RewardActivity
import com.welvidor.natives.ivp.setting.gardavio.GardaVioActivity
import com.welvidor.natives.ivp.ralsania.UserStateListActivity
import com.welvidor.rongim.AudioViewModel
import com.welvidor.rongim.contact.RelationshipActivity
import com.umeng.analytics.MobclickAgent
import app.common.ActivityVideoBinding
import common.ShareHelper
import app.common.AccountStore
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentMineBinding
import databinding.ItemHostDisturbBinding
import databinding.ItemSettingLocationBinding
import databinding.ItemUserDisturbBinding
import app.dialog.CustomAlertDialog
import app.common2.MainTabSelectedEvent
import app.common2.MainTabReSelectedEvent
import app.greeting.GreetingViewModel2
import app.image2.ImageUtils
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.cert.RealCertManager
import io.reactivex.disposables.Disposable
import user.ConfigStore
import app.im.UserSessionStore
import app.util.AvatarUrlHelper
import app.util.Logger
import app.util.ScreenUtils
import app.util.ToastUtils
import app.util.TouchAreaHelper
import app.util.hasMembership
import util.noFastClick
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : BaseHiltFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, because the fragment can outlive its view.
     */
    private var _binding: FragmentMineBinding? = null
    /**
     * Throws if read while no view exists, so code that can run after onDestroyView, such as
     * refreshData, checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Each view model is scoped to this fragment through ViewModelProvider(this) and is created on
     * first use, so its data outlives view re-creation.
     */
    private val profileViewModel: ProfileDetailViewModel by lazy {
        ViewModelProvider(this).get(ProfileDetailViewModel::class.java)
    }
    private val audioViewModel: AudioViewModel by lazy {
        ViewModelProvider(this).get(AudioViewModel::class.java)
    }
    private val mineViewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }
    private val memberViewModel: MemberViewModel by lazy {
        ViewModelProvider(this)[MemberViewModel::class.java]
    }
    private val greetingViewModel: GreetingViewModel2 by lazy {
        ViewModelProvider(this)[GreetingViewModel2::class.java]
    }
    private val wxGiftViewModel: WxGiftViewModel by lazy {
        ViewModelProvider(this)[WxGiftViewModel::class.java]
    }

    /**
     * Last basic info bound, kept for openSettings and written to the saved state in
     * onSaveInstanceState.
     */
    private var basicInfo: MyBasicInfoResponse? = null
    /**
     * Last profile emitted by mineViewModel; openSettings needs it for the mobile number.
     */
    private var profile: IvpProfile? = null
    /**
     * Becomes true once a sync event has already triggered a refresh, letting onViewCreated skip a
     * duplicate request.
     */
    private var infoSynced = false
    private lateinit var rxPermissions: RxPermissions
    /**
     * Holds the permission request subscription so onDestroy can dispose it; a new request
     * replaces the reference.
     */
    private var disposable: Disposable? = null
    /**
     * Keyboard listener handle; it is unregistered before each new registration and in
     * onDestroyView, so at most one listener stays active.
     */
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Taken from the last basic info and passed to VisitorActivity.
     */
    private var isMember = false

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    @Inject
    lateinit var authController: LoginStateHolder

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. Only an OK result reloads the page, so backing out of
     * profile editing costs no request.
     */
    private val editProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Logger.i("doRequest")
                refreshData()
            }
        }

    /**
     * Redraws the whole page from one basic-info response and copies balances, avatar and flags
     * into the shared stores. A null response leaves the page and basicInfo as they were.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBasicInfo(info: MyBasicInfoResponse?) {
        if (info == null) {
            return
        }
        basicInfo = info
        loadAvatar(AvatarUrlHelper.getFullUrl(info.avatar))
        // Each 0/1 flag in the response is compared with 1 here, so any other value counts as off.
        binding.wxGiftIcon.visibility = if (info.weiXinUser == 1) View.VISIBLE else View.GONE
        binding.tvMineNick.text = info.nickname
        binding.mineId.text = "ID：${info.userId}"
        bindFollowFansCounts(info.followNum, info.fansNum)
        val coinNum = info.coinNum
        updateVirtualCurrency(coinNum)
        UserSessionStore.updateVirtualCurrency(coinNum)
        val conchNum = info.conchNum
        updateConchCount(conchNum)
        UserSessionStore.updateConchAmount(conchNum)
        UserSessionStore.updatePeiPei(info.peiPei == 1)
        isMember = info.member == 1
        // The chip group hides the area when geoState is 1, the same value that checks the
        // hide-location switch in addHideLocationItem.
        binding.mineChipGroup.bind(
            info.gender,
            info.age,
            info.area,
            isHidden = info.geoState == 1
        )
        // Saving the auth value updates realCertStatusManager.status, whose observer in
        // observeViewModels redraws the certificate row and chip badge.
        realCertStatusManager.saveStatus(info.auth)
        // Only the exact string "女" selects the host balance group; any other value, including an
        // empty one, gets the user recharge layout.
        if (info.gender == "女") {
            binding.hostBalanceGroup.visibility = View.VISIBLE
            binding.userRechargeLayout.visibility = View.GONE
        } else {
            binding.hostBalanceGroup.visibility = View.GONE
            binding.userRechargeLayout.visibility = View.VISIBLE
        }
        binding.itemGreeting.visibility = if (info.autoDef == 1) View.VISIBLE else View.GONE
        // The entry check gets true for any auth value other than 0; the result comes back through
        // wxGiftEntryLive.
        wxGiftViewModel.checkWxGiftEntry(info.auth != 0)
        initInvitationCode(info.showInviteCodeEntry == 1)
        setCustomerService()
        setCharge()
        initRealNameAuth(info.realAuth)
        initGardaVio()
        // Rows are added again on every bind, so old ones must be removed first or each refresh
        // would stack another set.
        binding.settingContainer.removeAllViews()
        // The same gender test as above picks which setting rows are built.
        if (info.gender == "女") {
            initFemaleSetting(info.geoState)
        } else {
            initMaleSetting(info.harassSwitch)
        }
    }

    /**
     * Shows the charge row only when ConfigStore enables charging; the click listener is set
     * either way.
     */
    private fun setCharge() {
        binding.itemCharge.apply {
            visibility = if (ConfigStore.isChargeEnabled()) View.VISIBLE else View.GONE
            setOnClickListener {
                // noFastClick wraps each launch here and below, so a quick second tap does not
                // open the screen twice.
                it.noFastClick {
                    ChargeSettingActivity.start(requireContext())
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initUi() {
        super.initUi()
        // Reserve the status bar height at the top of the page
        val params = binding.actionbarStub.layoutParams as ConstraintLayout.LayoutParams
        params.height = ScreenUtils.getStatusBarHeight(requireContext())
        binding.actionbarStub.layoutParams = params
    }

    override fun initEvent() {
        // Login is read once when listeners are set up; the settings and recharge handlers use
        // this captured value, not the live uid.
        val isLogin = uid > 0
        binding.clMineInfo.setOnClickListener { editProfile() }
        binding.editEntry.setOnClickListener { editProfile() }
        binding.itemSetting.setOnClickListener {
            AnalyticsEvents.trackEvent(requireContext(), "entry_mine_setting")
            // Settings open only for a logged-in user, and openSettings also waits until both
            // basicInfo and profile are loaded.
            if (isLogin) {
                openSettings()
            }
        }
        binding.hostRechargeLayout.setOnClickListener { onRechargeClick(isLogin) }
        binding.userRechargeLayout.setOnClickListener { onRechargeClick(isLogin) }
        binding.hostRewardLayout.setOnClickListener {
            RewardActivity.start(requireContext())
        }
        binding.itemShare.setOnClickListener {
            it.noFastClick {
                ShareHelper.shareInvite(requireActivity())
            }
        }
        binding.itemTask.setOnClickListener {
            showAuthDialog(childFragmentManager)
        }
        binding.itemBeauty.setOnClickListener { requestCameraPermission() }
        binding.itemState.setOnClickListener {
            UserStateListActivity.start(requireContext())
        }
        binding.itemGreeting.setOnClickListener { greetingViewModel.loadGreeting() }
        // The visitor count gets 100 extra pixels of touch area above and below; the order follows
        // TouchAreaHelper's parameters.
        TouchAreaHelper.expandTouchAreaAsymmetric(binding.tvMineVisitors, 0, 100, 0, 100)
        binding.tvMineVisitors.setOnClickListener {
            VisitorActivity.start(requireContext(), isMember)
        }
        binding.memberLayout.setOnClickListener {
            MemberActivity.start(requireContext())
        }
        binding.itemWxGift.setOnClickListener { wxGiftViewModel.loadWxGiftStatus() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than with the view means events, including sticky ones
        // delivered at once on registration, can arrive while no view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        // RxPermissions is created once per view, before any click can call
        // requestCameraPermission.
        rxPermissions = RxPermissions(this)
        // Observers go on viewLifecycleOwner, so each new view gets a fresh set and the old ones
        // stop with the old view.
        observeViewModels()
        setBindingRoot(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = binding.refreshLayout
        val header = ImRefreshHeader(requireContext())
        // The parsed hex colour gives the refresh header a light pink background.
        header.setBackgroundColor(Color.parseColor("#FFF0F0"))
        refreshLayout.apply {
            setRefreshHeader(header)
            // Pull-to-refresh only reloads the page; paging is switched off.
            setEnableLoadMore(false)
            setOnRefreshListener { refreshData() }
        }
        // When a sync event has already run refreshData, for example while the view did not exist,
        // this skips a second round of requests.
        if (!infoSynced) {
            Logger.i("request info onViewCreated")
            refreshData()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the last saved info at once, so the page has content before the fresh request
        // returns.
        savedInstanceState?.getParcelable<MyBasicInfoResponse>(BASIC_INFO_KEY)?.let {
            bindBasicInfo(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null basicInfo is stored as null and is skipped on restore by the let above.
        outState.putParcelable(BASIC_INFO_KEY, basicInfo)
    }

    override fun onResume() {
        super.onResume()
        // Styling is applied on each resume because another tab may have changed the status bar.
        setImmersionMode()
        Logger.i("onResume")
        // A uid of 0 or less opens NotLoginActivity on every resume until the user logs in.
        if (uid <= 0) {
            NotLoginActivity.start(requireContext())
        } else {
            // Shows the cached balance first; loadCurrency then updates it through the coinAmount
            // observer.
            updateVirtualCurrency(user.virtualCurrency)
            binding.rechargeHint.visibility =
                if (UserSessionStore.isRecharged()) View.GONE else View.VISIBLE
            mineViewModel.loadCurrency()
            mineViewModel.loadFoundGift()
            memberViewModel.loadVisitorStats(uid)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard listener holds the view, so it is released with the view, not left until
        // onDestroy.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in onCreate.
        EventBus.getDefault().unregister(this)
        disposable?.dispose()
    }

    /**
     * Because the event is sticky, one posted before this fragment registered is still delivered.
     * It is removed after handling, whatever its type, so a later registration does not refresh
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        // Only type 2 marks the info as synced and reloads; other types are just cleared.
        if (event.type == 2) {
            Logger.i("on user info synced")
            infoSynced = true
            refreshData()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: MainTabReSelectedEvent) {
        // Reselecting tab index 3 reloads the page; other indices are ignored.
        if (event.index == 3) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: MainTabSelectedEvent) {
        // Selecting tab index 3 reapplies the status bar style, which setImmersionMode skips
        // unless the fragment is resumed.
        if (event.index == 3) {
            setImmersionMode()
        }
    }

    private fun setImmersionMode() {
        Logger.i("setImmersionMode: mine fragment")
        // Before the fragment is resumed this does nothing; onResume calls it again and applies
        // the style then.
        if (isResumed) {
            // Dark status bar icons with no alpha added to the bar colour.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
        }
    }

    /**
     * 请求用户信息，手机号、头像、昵称等
     */
    private fun refreshData() {
        // Each request answers through LiveData, so the page updates when the observers fire, not
        // when this returns.
        mineViewModel.loadProfile()
        profileViewModel.requestBasicInfo()
        memberViewModel.loadVisitorStats(uid)
        // Can run without a view, from the sticky event in onCreate or a result after
        // onDestroyView, so binding is used only when present.
        if (_binding != null) {
            // finishRefresh runs straight after the requests start, so the pull spinner closes
            // without waiting for the responses.
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * The host amount always shows the number, while the wallet text shows a grey empty-wallet
     * message only for exactly 0. For 150 both read "150 金豆", the wallet one in pink.
     */
    private fun updateVirtualCurrency(value: Long) {
        binding.hostGoldAmount.text = String.format(Locale.getDefault(), "%d 金豆", value)
        val walletText = binding.tvUserGold
        if (value == 0L) {
            walletText.text = "你的钱包空空如也"
            walletText.setTextColor(Color.parseColor("#9A9A9A"))
        } else {
            walletText.text = String.format(Locale.getDefault(), "%d 金豆", value)
            walletText.setTextColor(Color.parseColor("#FF7BC0"))
        }
    }

    /**
     * A status of exactly 2 marks the row complete and removes its click handler; any other value
     * makes it clickable.
     */
    private fun initRealNameAuth(status: Int) {
        val item = binding.itemRealNameAuth
        if (status == 2) {
            item.setDetail("已完成")
            item.setOnClickListener(null)
        } else {
            item.setDetail("")
            item.setOnClickListener {
                it.noFastClick {
                    // Two checks must pass in order, real-person certification and then a bound
                    // mobile number, before RealNameActivity opens; each failure shows its own
                    // toast and stops.
                    if (realCertStatusManager.resolveStatus() != RealCertStatus.PASSED) {
                        ToastUtils.show("请先完成真人认证")
                        return@noFastClick
                    }
                    if (UserSessionStore.getMobileNo2().isNullOrEmpty()) {
                        ToastUtils.show("请先绑定手机号")
                        return@noFastClick
                    }
                    RealNameActivity.start(requireContext())
                }
            }
        }
    }

    /**
     * Only the host reward label shows this count, in the same "%d" format as the coin amount.
     */
    private fun updateConchCount(count: Long) {
        binding.hostRewardAmount.text = String.format(Locale.getDefault(), "%d 贝壳", count)
    }

    /**
     * The counts are captured by the click listeners, so a tap on a count of 0 or less shows a
     * toast instead of opening the relationship list. Rebinding replaces the listeners with ones
     * holding the new counts.
     */
    private fun bindFollowFansCounts(followNum: Int, fansNum: Int) {
        with(binding.tvMineAttention) {
            // The touch area grows 10 pixels on one side and 50 on the other three, in
            // TouchAreaHelper's parameter order.
            TouchAreaHelper.expandTouchAreaAsymmetric(this, 10, 50, 50, 50)
            text = buildCountText(followNum, "关注")
            setOnClickListener {
                MobclickAgent.onEvent(requireContext(), "entry_mine_follow")
                if (followNum <= 0) {
                    ToastUtils.showRes(R.string.imi_toast_profile_none_followed)
                } else {
                    // The relationship screen gets 1 for the follow list and 2 for the fan list.
                    RelationshipActivity.start(requireContext(), 1)
                }
            }
        }
        with(binding.tvMineFans) {
            TouchAreaHelper.expandTouchAreaAsymmetric(this, 10, 50, 50, 50)
            text = buildCountText(fansNum, "粉丝")
            setOnClickListener {
                MobclickAgent.onEvent(requireContext(), "entry_mine_fans")
                if (fansNum <= 0) {
                    ToastUtils.showRes(R.string.imi_toast_profile_none_fans)
                } else {
                    RelationshipActivity.start(requireContext(), 2)
                }
            }
        }
    }

    /**
     * Puts the count on one line and the label below it, shrinking only the label. For count 12
     * and "关注" on a platform whose separator is "\n", the builder is "12\n" of length 3, so the 9
     * dp span covers characters 3 to 5.
     */
    private fun buildCountText(count: Int, label: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder("$count${System.getProperty("line.separator")}")
        // The true flag makes the size dp rather than pixels.
        val span = AbsoluteSizeSpan(9, true)
        val start = builder.length
        builder.append(label).setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * 打开个人资料
     */
    private fun editProfile() {
        // The profile screen opens only when AudioViewModel allows it; the extra asks it to open
        // for editing.
        audioViewModel.runIfNotCalling {
            val intent = Intent(context, ProfileDetailActivity::class.java)
            intent.putExtra("modify_profile", true)
            editProfileLauncher.launch(intent)
        }
    }

    /**
     * Besides drawing the avatar, keeps UserSessionStore and AccountStore on the same full URL.
     */
    private fun loadAvatar(avatarUrl: String) {
        ImageUtils.loadCircleImage(requireContext(), binding.ivMineAvatar, avatarUrl)
        UserSessionStore.updateAvatarUrl(avatarUrl)
        AccountStore.updateAvatar(UserSessionStore.getUid2(), avatarUrl)
    }

    /**
     * A user who was not logged in when initEvent ran is sent to login instead of the charge page.
     */
    private fun onRechargeClick(isLogin: Boolean) {
        AnalyticsEvents.trackEvent(requireContext(), "entry_mine_recharge")
        if (!isLogin) {
            doLogin()
            return
        }
        ActivityVideoBinding.openCharge("", 7)
    }

    /**
     * Goes through MainActivity; when the fragment is not attached to one, the safe cast gives
     * null and nothing happens.
     */
    private fun doLogin() {
        (activity as MainActivity?)?.doLogin()
    }

    /**
     * 请求相机、录音及存储权限
     */
    private fun requestCameraPermission() {
        // RxPermissions emits true only when all three permissions are granted, so one refusal
        // shows the toast instead of opening FaceBeautyActivity.
        disposable = rxPermissions.request(
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).subscribe { granted ->
            if (granted) {
                FaceBeautyActivity.start(requireContext())
            } else {
                ToastUtils.show("缺少必要权限")
            }
        }
    }

    /**
     * The male settings hold only the anti-harassment row, which may add nothing.
     */
    private fun initMaleSetting(harass: Int) {
        addUserDisturbItem(harass)
    }

    /**
     * The female settings hold the host disturb row followed by the hide-location row, in that
     * order in the container.
     */
    private fun initFemaleSetting(locationType: Int) {
        addHostDisturbItem()
        addHideLocationItem(locationType)
    }

    /**
     * A harass value of 0 adds no row and turns the flag off in the shared user info. Otherwise
     * the row shows, starting checked only when the value is 2.
     */
    private fun addUserDisturbItem(harass: Int) {
        if (harass == 0) {
            userInMemoryDatasource.myInfo.value?.userDisturbOpen = false
            return
        }
        val userDisturbBinding = ItemUserDisturbBinding.inflate(layoutInflater)
        binding.settingContainer.addView(userDisturbBinding.root)
        // This row is rebuilt on each bind, so the old row's observer is removed before the new
        // one is attached.
        mineViewModel.userDisturb.removeObservers(viewLifecycleOwner)
        mineViewModel.userDisturb.observe(viewLifecycleOwner) { checked ->
            userDisturbBinding.cbUserDisturb.isChecked = checked
            userInMemoryDatasource.myInfo.value?.userDisturbOpen = checked
        }
        // Seeding the view model after observing lets the observer set both the checkbox and the
        // shared flag.
        mineViewModel.setUserDisturb(harass == 2)
        userDisturbBinding.cbUserDisturb.setOnClickListener {
            // The checkbox has already toggled when the click listener runs, so checked means the
            // user just turned the option on; turning it on asks for confirmation first, while
            // turning it off switches right away.
            if (userDisturbBinding.cbUserDisturb.isChecked) {
                showDisturbConfirmDialog()
            } else {
                mineViewModel.switchUserDisturb()
            }
        }
    }

    /**
     * Confirming switches the option through the view model. Cancelling calls clearUserDisturb,
     * and its userDisturb observer then redraws the checkbox.
     */
    private fun showDisturbConfirmDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("你将开启“不接收陌生人消息”，开启后你将不再收到任何陌生人的消息。")
            .setPositiveButton(R.string.imi_common_button_ok) { _, _ ->
                mineViewModel.switchUserDisturb()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                mineViewModel.clearUserDisturb()
            }
            .create()
            .show()
    }

    private fun addHideLocationItem(locationType: Int) {
        val hideLocationBinding = ItemSettingLocationBinding.inflate(layoutInflater)
        binding.settingContainer.addView(hideLocationBinding.root)
        // A refresh replaces the row: the replaced row's observer goes too, or its switch would send the change again.
        mineViewModel.hideLocation.removeObservers(viewLifecycleOwner)
        mineViewModel.hideLocation.observe(viewLifecycleOwner) { isChecked ->
            hideLocationBinding.cbHideLocation.isChecked = isChecked
            binding.mineChipGroup.updateLocation(isChecked)
        }
        hideLocationBinding.cbHideLocation.apply {
            // The initial state is set before the listener is attached, so it does not send an
            // update.
            isChecked = locationType == 1
            setOnCheckedChangeListener { _, isChecked ->
                hideLocationBinding.cbHideLocation.isChecked = isChecked
                mineViewModel.updateHideLocation(isChecked)
            }
        }
    }

    /**
     * Opens the customer service page in the router's webview activity, with extra parameters and
     * webview refresh switched off.
     */
    private fun setCustomerService() {
        binding.itemCustomerService.setOnClickListener {
            it.noFastClick {
                ARouter.getInstance()
                    .build("/sdk/activity/webview")
                    .withString("actUrl", "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true")
                    .withBoolean("add_params", false)
                    .withBoolean("refresh_webview", false)
                    .navigation()
            }
        }
    }

    private fun initGardaVio() {
        binding.itemPrivate.setOnClickListener {
            it.noFastClick {
                GardaVioActivity.start(requireContext())
            }
        }
    }

    /**
     * Does nothing until both basicInfo and profile have arrived; the screen then gets avatar,
     * nickname, gender and mobile number as extras.
     */
    private fun openSettings() {
        if (basicInfo != null && profile != null) {
            val intent = Intent(requireContext(), IvpSettingActivity::class.java)
            intent.putExtra("avatarUrl", basicInfo!!.avatar)
            intent.putExtra("nickname", basicInfo!!.nickname)
            intent.putExtra("gender", basicInfo!!.gender)
            intent.putExtra("mobileNo", profile!!.mobileNo)
            startActivity(intent)
        }
    }

    /**
     * The three switches follow their own LiveData. A tap asks the view model to toggle, and the
     * observers set the new state.
     */
    private fun addHostDisturbItem() {
        val hostDisturbBinding = ItemHostDisturbBinding.inflate(layoutInflater)
        binding.settingContainer.addView(hostDisturbBinding.root)
        // Each rebuild would otherwise leave observers that write to checkboxes of removed rows.
        mineViewModel.hostDisturb.removeObservers(viewLifecycleOwner)
        mineViewModel.audioDisturb.removeObservers(viewLifecycleOwner)
        mineViewModel.videoDisturb.removeObservers(viewLifecycleOwner)
        mineViewModel.hostDisturb.observe(viewLifecycleOwner) { checked ->
            hostDisturbBinding.cbHostFirst.isChecked = checked
        }
        mineViewModel.audioDisturb.observe(viewLifecycleOwner) { checked ->
            hostDisturbBinding.cbHostSecond.isChecked = checked
        }
        mineViewModel.videoDisturb.observe(viewLifecycleOwner) { checked ->
            hostDisturbBinding.cbHostThird.isChecked = checked
        }
        hostDisturbBinding.cbHostFirst.setOnClickListener { mineViewModel.switchHostDisturb() }
        hostDisturbBinding.cbHostSecond.setOnClickListener { mineViewModel.switchAudioDisturb() }
        hostDisturbBinding.cbHostThird.setOnClickListener { mineViewModel.switchVideoDisturb() }
        // Loads the current states after the observers are attached, so the new row shows them.
        mineViewModel.loadHostDisturbStatus()
    }

    /**
     * Runs on every bind, so the keyboard listener and success observer are replaced, not added
     * again.
     */
    private fun initInvitationCode(show: Boolean) {
        setInvitationCodeVisible(show)
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) { visible ->
            if (!visible) {
                binding.invitationCodeEdit.clearFocus()
            }
        }
        binding.bindInvitationCode.setOnClickListener {
            it.noFastClick {
                submitInvitationCode()
            }
        }
        mineViewModel.bindInvitationCodeSuccessEvent.removeObservers(viewLifecycleOwner)
        mineViewModel.bindInvitationCodeSuccessEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                setInvitationCodeVisible(false)
            }
        }
    }

    private fun showRealCertificateDialog() {
        RealCertificateDialog.newInstance().show(childFragmentManager, null)
    }

    /**
     * A status value of 0 keeps the row open to the certification dialog; any other value marks it
     * complete and takes away its click handler.
     */
    private fun initItemCertificate(status: RealCertStatus) {
        val item = binding.itemCertificate
        if (status.value == 0) {
            item.setDetail("")
            item.setOnClickListener {
                it.noFastClick {
                    showRealCertificateDialog()
                }
            }
        } else {
            item.setDetail("已完成")
            item.setOnClickListener(null)
        }
    }

    private fun setInvitationCodeVisible(visible: Boolean) {
        binding.invitationCodeLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun submitInvitationCode() {
        // The code is trimmed before sending, so leading and trailing spaces are not part of it.
        val code = binding.invitationCodeEdit.text.trim().toString()
        mineViewModel.bindInvitationCode(code)
    }

    /**
     * 观察 ViewModel 上的流程／状态
     */
    private fun observeViewModels() {
        mineViewModel.profile.observe(viewLifecycleOwner) {
            profile = it
        }
        // Any emitted value, whatever it holds, starts login.
        mineViewModel.needLogin.observe(viewLifecycleOwner) {
            doLogin()
        }
        profileViewModel.basicInfo.observe(viewLifecycleOwner) {
            bindBasicInfo(it)
        }
        mineViewModel.coinAmount.observe(viewLifecycleOwner) {
            updateVirtualCurrency(it)
        }
        mineViewModel.conchAmount.observe(viewLifecycleOwner) {
            updateConchCount(it)
        }
        memberViewModel.memberTitle.observe(viewLifecycleOwner) { resId ->
            binding.openMember.text = getString(resId)
        }
        // The visitor count uses the same two-line layout as the follow and fan counts.
        memberViewModel.viewNum.observe(viewLifecycleOwner) { num ->
            binding.tvMineVisitors.text = buildCountText(num, "访客")
        }
        memberViewModel.viewAdd.observe(viewLifecycleOwner) { num ->
            binding.increasedVisitorNum.apply {
                // The new-visitor badge shows only for counts above 0; its text is set either way.
                visibility = if (num > 0) View.VISIBLE else View.GONE
                text = num.toString()
            }
        }
        memberViewModel.vipType.observe(viewLifecycleOwner) { memberType ->
            binding.memberBadge.setType(memberType)
            // INVISIBLE, not GONE, keeps the icon's space so the layout does not shift.
            binding.memberIcon.visibility =
                if (hasMembership(memberType)) View.VISIBLE else View.INVISIBLE
        }
        greetingViewModel.greetingInfo.observe(viewLifecycleOwner) { response ->
            CustomGreetingActivity.start(requireContext(), response)
        }
        greetingViewModel.loading.observe(viewLifecycleOwner) { show ->
            toggleLoading(show)
        }
        realCertStatusManager.status.observe(viewLifecycleOwner) { status ->
            if (status == null) return@observe
            // A null status is ignored; otherwise the chip badge and certificate row follow each
            // change.
            binding.mineChipGroup.setAuthType(status.value)
            initItemCertificate(status)
        }
        // Keeps the header avatar in line with the shared user info when other screens change it.
        userInMemoryDatasource.myInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                ImageUtils.loadCircleImage(
                    requireContext(),
                    binding.ivMineAvatar,
                    AvatarUrlHelper.getFullUrl(info.avatar)
                )
            }
        }
        userInMemoryDatasource.realNameStatus.observe(viewLifecycleOwner) { status ->
            // Nothing to show until a status has been loaded.
            status?.let { initRealNameAuth(it) }
        }
        // The shared loading layout follows the wx gift requests only; greeting loading uses
        // toggleLoading.
        wxGiftViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.loadingView.rootPageLoading.visibility = View.VISIBLE
                binding.loadingView.pageLoadingProgress.visibility = View.VISIBLE
            } else {
                binding.loadingView.rootPageLoading.visibility = View.GONE
                binding.loadingView.pageLoadingProgress.visibility = View.GONE
            }
        }
        wxGiftViewModel.wxGiftEntryLive.observe(viewLifecycleOwner) { visible ->
            binding.itemWxGift.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Each status response opens the gift screen once, with an empty string when weiXin is
        // null.
        wxGiftViewModel.wxGiftStatusEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                WxGiftActivity.start(requireContext(), response.status, response.weiXin ?: "")
            }
        }
        // The share row shows only when the login state emits false.
        authController.getLoginState().observe(viewLifecycleOwner) { reviewMode ->
            binding.itemShare.visibility = if (!reviewMode) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Bundle key for the basic info saved in onSaveInstanceState and read in
         * onViewStateRestored.
         */
        const val BASIC_INFO_KEY = "basic_info"
    }
}
