/*
 * Runs a settings screen: it reads profile values from the launching intent, binds switches backed
 * by AppSettings, PreferenceStore, the login user object and SettingViewModel, and sends taps to
 * other screens or to server requests. onCreate sets up observers and switches for every visitor,
 * then adds click handlers and profile text only when the uid is above zero, and last takes the
 * shared MatchViewModel that the logout branch of onClick needs. Two switch handlers flip a local
 * flag, send a request with code 2387 and save the flag to AppSettings only when onNext fires.
 * Results from the bind-mobile and nickname screens come back through activity-result launchers
 * that update the cached fields and labels.
 */
package com.welvidor.natives.ivp

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.api.MainApi
import app.api.ProtocolApi
import app.auth.AppSettings
import app.auth.ImConnectionManager
import app.common.ActivityNavigator
import app.common.AppConstants
import app.dialog.CustomAlertDialog
import app.im2.BaseSettingActivity
import app.mainpage.LoginStateHolder
import app.request.ApiRequests
import observer.ApiObserver
import app.ui.binding.ActivityIvpSettingBinding
import app.util.Logger
import app.util.PreferenceStore
import app.util.ToastUtils
import com.welvidor.appupdate.dialog.AppUpdateDialogFragment
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.common.MatchViewModel
import com.welvidor.natives.ivp.push.Push
import com.welvidor.natives.ivp.push.PushIdManager
import com.welvidor.natives.ivp.setting.AboutActivity
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import com.welvidor.natives.ivp.setting.FeedbackActivity
import com.welvidor.natives.ivp.setting.SettingViewModel
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.hilt.android.AndroidEntryPoint
import network.ApiClient
import org.json.JSONException
import org.json.JSONObject
import account.showConfirmDialog
import app.common.AppInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import com.farshidabz.vita.VitaOwner
import com.farshidabz.vita.vita

@AndroidEntryPoint
class IvpSettingActivity : BaseSettingActivity(), View.OnClickListener {

    lateinit var binding: ActivityIvpSettingBinding
    /**
     * Filled from intent extras, with an absent extra becoming an empty string, and replaced when
     * a launcher returns RESULT_OK; an empty mobileNo means no number is bound.
     */
    private var nickname: String = ""
    private var mobileNo = ""

    private var gender: String? = null
    private lateinit var sexArray: Array<String>

    /**
     * Mirrors AppSettings.isBillboardType; the VIP checkbox shows the inverse of this flag.
     */
    private var hideOnline = false
    /**
     * Mirrors AppSettings.isGamePayType and is flipped on every change of the message-sound
     * checkbox, not read from isChecked.
     */
    private var messageSound = false
    private var hideLevel = 0

    private lateinit var mMatchViewModel: MatchViewModel

    /**
     * Injected by Hilt and available from onCreate on; the logout branch of onClick calls logout
     * on it.
     */
    @Inject
    lateinit var imConnectManager: ImConnectionManager

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var authController: LoginStateHolder

    private val viewModelLazy by viewModels<SettingViewModel>()

    /**
     * Captured once when the activity object is constructed, before onCreate; the push, VIP and
     * hide-level setup read this snapshot, while init calls getLoginUser() again for the
     * password-row check.
     */
    private val user = getLoginUser()


    companion object {
        const val TAG = "IvpSettingActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeSettingViewModel()
        // Must run before initProfileInfo, which shows nickname and mobileNo.
        readIntentExtras()
        init()

        // 游客不需要监听
        if (getUid() > 0) {
            bindClickListeners()
            initProfileInfo()
        }

        // The logout handler calls stopMatching on this, so it has to be assigned here in
        // onCreate (Vita's getViewModel, shared with the other screens that match).
        mMatchViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel<MatchViewModel>()
    }

    /**
     * Every view access in this class goes through binding, so this has to run before any of them.
     */
    override fun setContentViewByBinding() {
        binding = ActivityIvpSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Only views given this listener in bindClickListeners arrive here; the branches are picked by
     * view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login_out -> {
                // Logout stops matching on the shared view model, clears stored user data and the
                // push registration and id, logs out of IM, empties the in-memory chat room data,
                // then closes the screen.
                mMatchViewModel.stopMatching()
                AppSettings.clearUserData()
                Push.getInstance().unInit(this)
                PushIdManager.clearPushId()
                imConnectManager.logout()
                chatRoomInMemoryDatasource.clear2()
                finish()
            }

            R.id.ll_bind_mobile -> {
                // A non-empty mobileNo counts as already bound and only shows a toast; the bind
                // screen opens only for an empty value, and its result arrives in
                // bindMobileLauncher.
                if (!mobileNo.equals("", ignoreCase = true)) {
                    showToast(R.string.imi_modify_profile_binded)
                } else {
                    val intent = Intent(mContext, IvpBindMobileActivity::class.java)
                    intent.putExtra("mobile", mobileNo)
                    bindMobileLauncher.launch(intent)
                }
            }

            R.id.ll_check_update -> {
                checkUpdate()
            }
        }
    }

    private fun nickOnClick() {
        val uid = getUid()
        val calendar = Calendar.getInstance()
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(calendar.time)
        // Editing is refused when the value stored under the key built from "lastEditNick-" and
        // the uid equals today's date in yyyy-MM-dd form, which limits nickname edits to once per
        // calendar day.
        val noModifyDateStr = PreferenceStore.getDefault().getString("lastEditNick-$uid")

        if (currentDateStr == noModifyDateStr) {
            showToast(R.string.imi_edit_nick_forbid)
        } else {
            val intent = Intent(this, IvpEditNickActivity::class.java)
            intent.putExtra("nickname", nickname)
            nicknameLauncher.launch(intent)
        }
    }

    private fun sexOnClick() {
    }

    private fun initCommonEvent() {
        binding.bindMobileItem.setOnClickListener(this)
    }

    /**
     * Returns the SettingViewModel from viewModels(), which is created on first access and scoped
     * to this activity.
     */
    fun getSettingViewModel(): SettingViewModel {
        return viewModelLazy
    }

    private fun observeSettingViewModel() {
        // setChecked here triggers the checked-change listener from initPushCheckBox only when the
        // box's state actually changes, so re-emitting the current value causes no second save.
        getSettingViewModel().pushNotification.observe(this) { iSPushNotification: Boolean ->
            binding.pushItem.checkBox.setChecked(iSPushNotification)
            if (iSPushNotification) {
                Push.getInstance().init(applicationContext)
            } else {
                Push.getInstance().unInit(applicationContext)
            }
        }
    }

    private fun readIntentExtras() {
        nickname = intent.getStringExtra("nickname") ?: ""
        mobileNo = intent.getStringExtra("mobileNo") ?: ""
        // Unlike nickname and mobileNo, a missing gender extra stays null.
        gender = intent.getStringExtra(
            "gender"
        )
        sexArray = resources.getStringArray(R.array.imi_modify_profile_sex_array)
    }

    private fun bindClickListeners() {
        binding.logoutButton.setOnClickListener(this)
        initCommonEvent()
        binding.bindMobileItem.setOnClickListener(this)
        binding.checkUpdateItem.setOnClickListener(this)

        binding.accountItem.setOnClickListener {
            AccountManagerActivity.start(mContext)
        }

        binding.nicknameItem!!.setOnClickListener { nickOnClick() }

        binding.sexItem!!.setOnClickListener { sexOnClick() }

        binding.deleteAccountItem.setOnClickListener {
            showConfirmDialog(this)
        }

        binding.passwordItem.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    IvpModifyPasswordActivity::class.java
                )
            )
        }

        binding.exchangeCodeItem.setOnClickListener {
            startActivity(Intent(this, ExchangeCodeActivity::class.java))
        }
        binding.feedbackItem.setOnClickListener { FeedbackActivity.launch(this) }
        binding.aboutItem.setOnClickListener { AboutActivity.start(this) }

        binding.teenagerItem.setOnClickListener {
            ActivityNavigator.openTeenagerMode(false, false)
        }
    }

    /**
     * Hides the password row when the user has a non-empty openId or an empty password; it is
     * shown only when a password exists and openId is empty.
     */
    private fun init() {
        hideBanner()
        initVipCheckBox()
        initMessageSoundCheckBox()
        initCustomNotification()
        initViewModelObservers()
        initPushCheckBox()
        if (getLoginUser().openId.isNotEmpty() || TextUtils.isEmpty(getLoginUser().password)) {
            binding.passwordItem.visibility = View.GONE
        } else {
            binding.passwordItem.visibility = View.VISIBLE
        }
        loadHideLevel()
    }

    private fun hideBanner() {
        // Only the About row is affected; when shouldHideAbout is false it keeps its layout
        // visibility.
        if (AppInfo.shouldHideAbout()) {
            binding.aboutItem.visibility = View.GONE
        }
    }

    private fun initCustomNotification() {
        // The preference defaults to true when absent, so the switch starts checked for a user who
        // never changed it.
        val infoString = PreferenceStore.getInstance().getBoolean("custom_notification", true)
        binding.customNotificationItem.checkBox.setChecked(infoString)
        binding.customNotificationItem.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.customNotificationItem.checkBox.setChecked(isChecked)
            PreferenceStore.getInstance().putBoolean("custom_notification", isChecked)
        }
    }

    private fun initProfileInfo() {
        binding.nicknameItem.setDescText(nickname)
        // An empty number shows the unbound label; otherwise the masked form is shown and the bind
        // layout is hidden.
        if (TextUtils.isEmpty(mobileNo)) {
            binding.mobileText.setText(R.string.imi_modify_profile_unbind)
        } else {
            showMaskedMobile(mobileNo)
        }
        showVersion()
    }

    private fun initViewModelObservers() {
        // A click listener rather than a checked-change listener is used below, so the observer's
        // setChecked calls never trigger togglePersonalitySwitch; only a user tap does.
        getSettingViewModel().loadPersonalitySwitch()
        getSettingViewModel().personalitySwitch.observe(
            this
        ) { enable: Boolean ->
            binding.privacyItem.checkBox.setChecked(enable)
        }
        binding.privacyItem.checkBox.setOnClickListener {
            getSettingViewModel().togglePersonalitySwitch()
        }
    }

    private fun initPushCheckBox() {
        // Starts from the login-user snapshot; later values from pushNotification in
        // SettingViewModel overwrite it.
        binding.pushItem.checkBox.setChecked(user.isPushNotification)
        binding.pushItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.pushItem.checkBox.setChecked(isChecked)
            getSettingViewModel().savePushNotificationConfig(isChecked)
        }
    }

    private fun initMessageSoundCheckBox() {
        messageSound = AppSettings.isGamePayType()
        binding.messageSoundItem.checkBox.setChecked(messageSound)

        binding.messageSoundItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            messageSound = !messageSound
            // Example: the box starts checked, so messageSound is true; unchecking flips it to
            // false, value becomes 1, and buildSettingRequest gets type 0 with 1. AppSettings is
            // written only in onNext, so a failed request leaves it at the earlier value while the
            // flag and box show the new one.
            val value = if (messageSound) 0 else 1
            ApiClient.getInstance().request(
                MainApi.sendProtocolJ(
                    ApiRequests.buildSettingRequest(getUid(), 0, value),
                    2387
                )
                    .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
            )
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(o: Any) {
                        ToastUtils.show(R.string.imi_toast_modify_setting_switch)
                        AppSettings.setGamePayType(messageSound)
                    }
                })
        }
    }

    private fun showVersion() {
        val locale = Locale.getDefault()
        val format = getString(R.string.imi_setting_current_version)
        // Inserts the version name into the localized format string using the default locale.
        val versionStr = String.format(locale, format, AppInfo.getVersionName(this))
        binding.versionText.text = versionStr
    }

    private fun showNoUpdateDialog() {
        val dialog = CustomAlertDialog.Builder(this)
            .setTitle(R.string.imi_setting_update_no_title)
            .setMessage(R.string.imi_setting_update_no_msg)
            .setPositiveButton(R.string.imi_common_button_ok, null)
            .create()
        dialog.show()
    }

    private fun showUpdateDialog(version: String, content: String, url: String) {
        val dialog = AppUpdateDialogFragment.newInstance(version, content, url)
        dialog.isCancelable = true
        // The dialog can be dismissed by the user and is added with no fragment tag.
        dialog.show(supportFragmentManager, null)
    }

    private fun loadHideLevel() {
        hideLevel = user.hide
    }

    private fun checkUpdate() {
        val json = ApiRequests.buildVersionSyncRequest(getUid(), AppConstants.getClientVersion())
        ApiClient.getInstance().request(
            ProtocolApi.requestObject(json, 1009)
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
        )
            .subscribe(object : ApiObserver<JSONObject>() {
                override fun onNext(result: JSONObject) {
                    handleVersionResponse(result)
                }
            })
    }

    private fun handleVersionResponse(json: JSONObject) {
        try {
            val message = json.getString("message")
            // "success" means a newer version exists and the dialog gets show_version,
            // version_message and file_path; any other message shows the no-update dialog. A
            // missing key throws JSONException, which is printed and leads to no dialog.
            if (message == "success") {
                val showVersionText = json.getString("show_version")
                val versionMessage = json.getString("version_message")
                val filePath = json.getString("file_path")
                showUpdateDialog(showVersionText, versionMessage, filePath)
            } else {
                showNoUpdateDialog()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun initVipCheckBox() {
        hideOnline = AppSettings.isBillboardType()

        // Example: with isShowBillboard true, vip 9 hides the row and vip 10 shows it; if
        // isShowBillboard is false it stays hidden at any level.
        binding.vipItem.visibility =
            if (AppSettings.isShowBillboard() && user.vip >= 10) View.VISIBLE else View.GONE
        binding.vipItem.checkBox.setChecked(!hideOnline)
        binding.vipItem.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            hideOnline = !hideOnline
            // Example: hideOnline false shows the box checked; unchecking flips hideOnline to
            // true, value becomes 0, and the request uses type 1; onNext then stores true through
            // setBillboardType.
            val value = if (hideOnline) 0 else 1
            ApiClient.getInstance().request(
                MainApi.sendProtocolJ(
                    ApiRequests.buildSettingRequest(getUid(), 1, value),
                    2387
                )
                    .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
            )
                .subscribe(object : ApiObserver<Any>() {
                    override fun onNext(o: Any) {
                        ToastUtils.show(R.string.imi_toast_modify_setting_switch)
                        AppSettings.setBillboardType(hideOnline)
                    }
                })
        }
    }

    private fun showMaskedMobile(mobile: String) {
        val sb = StringBuilder(mobile)
        val begin = 3
        val end = 7

        Logger.log("IvpSettingActivity", "before,mMobileNo: $sb")
        // Replaces characters 3 to 6 with four x's: "abcdefghijk" becomes "abcxxxxhijk".
        // StringBuilder.replace trims an end past the length, so "12345" becomes "123xxxx", but a
        // string shorter than 3 characters throws.
        sb.replace(begin, end, "xxxx")
        Logger.log("IvpSettingActivity", "after,mMobileNo: $sb")
        binding.mobileText.text = sb
        binding.bindMobileLayout.visibility = View.GONE
    }

    /* for bind mobile */
    private val bindMobileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Runs only for RESULT_OK; the new number replaces mobileNo, so a later tap on the
                // bind row shows the already-bound toast.
                mobileNo = result.data?.getStringExtra("mobileNo") ?: ""
                Logger.log(TAG, "MobileNo: $mobileNo")
                showMaskedMobile(mobileNo)
            }
        }

    /* for modify nick */
    private val nicknameLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Both launchers are property initializers, so they are registered during
                // construction, before the activity is started, as registerForActivityResult
                // requires; a missing extra becomes an empty nickname.
                nickname = result.data?.getStringExtra("nickname") ?: ""
                binding.nicknameItem.setDescText(nickname)
            }
        }
}
