/*
 * Runs the account-and-password login screen: it fills the fields from saved login history, checks
 * the typed input and hands login requests to AccountLoginViewModel. initView must run before
 * initEvent, because initEvent uses the view model and the history adapter that initView creates.
 * Two text watchers and the isAutoFilling flag work together so that an auto-filled stored
 * password can't be edited in part or revealed. A removed-account event from EventBus clears the
 * inputs when they match. Expanding the history list hides the rest of the form until the arrow
 * animation collapses it again.
 */
package com.welvidor.ivp.login.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider

import app.common.AccountStore
import app.common.PhoneValidator
import app.login.injection.AccountHistoryAdapter
import app.login.injection.BaseAccountLoginFragment
import app.util.FastClickGuard
import app.util.Logger
import app.util.ScreenUtils
import app.util.ToastUtils

import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.widget.LoginWayView
import com.welvidor.natives.ivp.common.bean.event.RemoveAccountEvent

import dagger.hilt.android.AndroidEntryPoint

import databinding.AccountLoginBinding
import login.util.SexSettingLauncher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import widget.AccountItemView

@AndroidEntryPoint
class AccountLoginFragment : BaseAccountLoginFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reading b outside that window throws.
     */
    private var binding: AccountLoginBinding? = null
    private val b get() = binding!!

    private lateinit var accountAdapter: AccountHistoryAdapter
    private lateinit var viewModel: AccountLoginViewModel

    private var isAccountListExpanded = false
    /**
     * True only while autoFillAccount is writing into both fields. The text watchers check it so
     * that those programmatic setText calls skip their matching and clearing logic.
     */
    private var isAutoFilling = false
    /**
     * The history entry last auto-filled, and the plain password decrypted from it. The password
     * watcher and setPasswordVisible use these to tell whether the field still holds the stored
     * password.
     */
    private var autoFillAccountInfo: AccountInfo? = null
    private var autoFillPassword: String? = null
    /**
     * Mirrors the current text of the account and password fields. Each text watcher updates its
     * value before it checks isAutoFilling, so these stay in step even during an auto-fill.
     */
    private var currentAccount: String? = null
    private var currentPassword: String? = null
    private var isPasswordVisible = false
    /**
     * Expects initView to have run already: accountAdapter is lateinit, and the view model is also
     * set up there.
     */
    override fun initEvent() {
        super.initEvent()
        observeViewModel()
        initEditTextEvent()
        // autoFillLastAccount also runs from initView through initAccountList, so the first
        // history entry is applied a second time here.
        autoFillLastAccount()

        accountAdapter.setOnItemClickListener { view, position ->
            collapseAccountList()
            // The cast assumes every item the adapter holds is an AccountInfo, as
            // refreshAccountList loads them from AccountStore.
            val clickedItem = accountAdapter.data[position] as AccountInfo
            Logger.i(clickedItem.toString())
            loginWithAccount(clickedItem)
        }

        b.accountLoginLayout.setOnClickListener {
            if (isAccountListExpanded) {
                collapseAccountList()
            }
            hideKeyboard(it)
        }

        b.ivClearAccount.setOnClickListener {
            clearAccountInput()
        }

        b.ivAccountArrow.setOnClickListener {
            toggleAccountList()
        }

        b.ivPasswordToggle.setOnClickListener { view: View? ->
            isPasswordVisible = !isPasswordVisible
            setPasswordVisible(isPasswordVisible)
        }

        b.btnLogin.setOnClickListener {
            // Taps that FastClickGuard reports as a fast double click are dropped, so a burst of
            // taps sends only one login request.
            if (!FastClickGuard.isFastDoubleClick()) {
                login()
            }
        }

        b.pageHideButton.setOnClickListener {
            (activity as? LoginActivity)?.onLoginPageHidden()
        }

        b.pageShowButton.setOnClickListener {
            (activity as? LoginActivity)?.onLoginPageShown()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        viewModel = ViewModelProvider(this)[AccountLoginViewModel::class.java]
        // The observer is tied to the fragment rather than the view lifecycle. When consume()
        // yields a value, the sex-setting screen opens and the host activity finishes.
        viewModel.previousUserInfo.observe(this) { info ->
            info.consume()?.let {
                SexSettingLauncher.launchSexSetting(requireContext(), it)
                activity?.finish()
            }
        }
        lifecycle.addObserver(b.protocolView)

        view.findViewById<LoginWayView>(R.id.login_way_view).apply {
            setType(type = 1)
            // Phone login is not gated by the protocol checkbox, but the other two options go
            // through runIfProtocolAccepted first.
            onClickPhone = {
                Logger.i("onClickPhone")
                requireLoginActivity().navigateToPhoneLogin()
            }
            onClickWx = {
                runIfProtocolAccepted {
                    requireLoginActivity().retryLoading()
                }
            }
            onClickQQ = {
                runIfProtocolAccepted {
                    requireLoginActivity().onRetryLoginStart()
                }
            }
        }
        initLoginState()

        setupAccountAdapter()
        addDebugAccountLoginHelper(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The isRegistered check prevents a second registration if onCreateView runs again without
        // a matching unregister; EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = AccountLoginBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAccount(event: RemoveAccountEvent) {
        collapseAccountList()

        val accountInfo: AccountInfo = event.accountInfo
        // The inputs are cleared only when both the account and the decrypted stored password
        // equal the field contents, meaning the removed entry is the one currently shown.
        if (accountInfo.account == currentAccount && viewModel.decryptPassword(accountInfo.password) == currentPassword) {
            clearAllInputs()
        }

        // Re-reads the adapter size, so the arrow hides once the history list is empty.
        updateDropdownArrow()
    }

    override fun onStop() {
        super.onStop()
        b.etAccount.clearFocus()
        b.etPassword.clearFocus()
    }

    /**
     * 初始化账号/密码输入框事件.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initEditTextEvent() {
        // Returning false lets the EditText handle the touch normally. The listener only restores
        // the cursor, ends auto-fill mode and closes the dropdown.
        b.etAccount.setOnTouchListener { v: View?, event: MotionEvent? ->
            b.etAccount.isCursorVisible = true
            b.etAccount.requestFocus()
            isAutoFilling = false
            collapseAccountList()
            false
        }
        b.etPassword.setOnTouchListener { v: View?, event: MotionEvent? ->
            b.etPassword.isCursorVisible = true
            b.etPassword.requestFocus()
            // The visibility toggle hidden by fillPassword reappears once the user touches the
            // password field.
            b.ivPasswordToggle.visibility = View.VISIBLE
            isAutoFilling = false
            collapseAccountList()
            false
        }
        b.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                currentAccount = s.toString()
                if (isAutoFilling) {
                    return
                }
                // Typing an account that matches a saved entry with no openId and a non-empty
                // decrypted password fills both fields from that entry.
                for (rightAccountInfo in accountAdapter.data as List<AccountInfo>) {
                    val decodePWD = viewModel.decryptPassword(rightAccountInfo.password)
                    if (TextUtils.isEmpty(rightAccountInfo.openId) && rightAccountInfo.account == s.toString() && !TextUtils.isEmpty(
                            decodePWD,
                        )
                    ) {
                        autoFillAccount(rightAccountInfo)
                        return
                    }
                }
                b.tvAccountError.text = ""
                b.ivClearAccount.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                // Any other account edit wipes the password, so a password can never stay paired
                // with a different account.
                b.etPassword.setText("")
                b.ivPasswordToggle.visibility = View.VISIBLE
            }
        })
        b.etPassword.addTextChangedListener(object : TextWatcher {
            // The text before each edit. afterTextChanged compares it with the auto-filled
            // password.
            var beforeText: String? = null
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                currentPassword = s.toString()
                if (isAutoFilling) {
                    return
                }
                // Example: the field was auto-filled with "abc123" and the user deletes one
                // character. beforeText is "abc123", which equals autoFillPassword, and the
                // account is unchanged, so the whole field is emptied instead of leaving "abc12".
                // The nested setText captures beforeText as "abc12", so it doesn't clear again.
                if (beforeText == autoFillPassword && autoFillAccountInfo != null && autoFillAccountInfo!!.account == currentAccount) {
                    b.etPassword.setText("")
                }
                b.tvPasswordError.text = ""
            }
        })
    }

    /**
     * 调试用: 在页面底部添加快捷账号登录视图.
     */
    private fun attachDebugAccountView(viewId: Int, accountView: AccountItemView, set: ConstraintSet): Boolean {
        // The view is added only if no view with that id is already in the layout, so repeated
        // calls don't stack copies.
        if (b.accountLoginLayout.getViewById(viewId) == null) {
            b.accountLoginLayout.addView(accountView)
            // Cloning copies the layout's current constraints, so applyTo keeps the existing views
            // in place while pinning the new one 100dp above the bottom and to the end edge.
            set.clone(b.accountLoginLayout)
            val bottomMargin = ScreenUtils.dp2px(requireContext(), 100f)
            set.connect(accountView.id, ConstraintSet.BOTTOM, b.accountLoginLayout.id, ConstraintSet.BOTTOM, bottomMargin)
            set.connect(accountView.id, ConstraintSet.END, b.accountLoginLayout.id, ConstraintSet.END)
            set.applyTo(b.accountLoginLayout)
            accountView.setOnLoginListener { account, password -> loginWithDebugAccount(account, password) }
        }
        return false
    }

    private fun loginWithDebugAccount(account: String?, password: String) {
        // An empty password falls back to a fixed default. account must not be null.
        val loginPassword = if (password.isEmpty()) "123456" else password
        viewModel.reqLoginByAccount(account!!, loginPassword)
    }

    private fun clearAccountInput() {
        b.etAccount.setText("")
        b.ivClearAccount.visibility = View.GONE
        b.etPassword.setText("")
        b.etAccount.isCursorVisible = true
        b.etAccount.requestFocus()
    }

    private fun clearAllInputs() {
        b.tvAccountError.text = ""
        // Clearing both fields sets currentAccount and currentPassword to empty strings through
        // the text watchers.
        b.etAccount.text.clear()
        b.etAccount.isCursorVisible = true
        b.etAccount.requestFocus()
        b.ivClearAccount.visibility = View.GONE
        b.etPassword.text.clear()
        b.ivPasswordToggle.visibility = View.VISIBLE
    }

    private fun runIfProtocolAccepted(action: () -> Unit) {
        if (!b.protocolView.isProtocolChecked()) {
            ToastUtils.show(R.string.login_protocol_toast)
            return
        }
        action()
    }

    /**
     * 自动填充邮箱/手机账号.
     */
    private fun autoFillAccount(accountInfo: AccountInfo) {
        autoFillAccountInfo = accountInfo
        // Both fills run with the flag set, so neither watcher reacts to its setText. The flag is
        // reset straight after, and user edits are handled as usual again.
        isAutoFilling = true
        fillAccount(accountInfo)
        fillPassword(accountInfo)
        isAutoFilling = false
    }

    private fun fillAccount(accountInfo: AccountInfo) {
        b.tvAccountError.visibility = View.GONE
        val account = accountInfo.account
        b.etAccount.setText(account)
        b.etAccount.setSelection(account.length)
        // The cursor is hidden until the user touches the field, so the filled value looks static.
        b.etAccount.isCursorVisible = false
        b.ivClearAccount.visibility = View.VISIBLE
    }

    private fun fillPassword(accountInfo: AccountInfo) {
        b.etPassword.isCursorVisible = false
        // Hides the toggle so the decrypted stored password can't be switched to visible text.
        b.ivPasswordToggle.visibility = View.GONE
        autoFillPassword = viewModel.decryptPassword(accountInfo.password)
        b.etPassword.setText(autoFillPassword)
        // The !! relies on decryptPassword returning non-null here. Both callers check first that
        // the decrypted value is not empty.
        b.etPassword.setSelection(autoFillPassword!!.length)
        isPasswordVisible = false
        hidePassword()
    }

    private fun updateDropdownArrow() {
        b.ivAccountArrow.visibility = if (accountAdapter.data.size > 0) View.VISIBLE else View.GONE
    }

    private fun hidePassword() {
        b.ivPasswordToggle.setImageResource(R.drawable.btn_pwd_hide)
        b.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    }

    private fun showPassword() {
        b.ivPasswordToggle.setImageResource(R.drawable.btn_pwd_show)
        b.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
    }

    private fun setPasswordVisible(isVisible: Boolean) {
        Logger.log("mCurrentAccountStr: $currentAccount")
        Logger.log("mCurrentAutoFillAccountInfo: $autoFillAccountInfo")
        // If the field still shows the auto-filled account with a password equal to the stored
        // password once decrypted, the field is cleared before the input type changes.
        if (autoFillAccountInfo != null && autoFillAccountInfo!!.account == currentAccount && viewModel.decryptPassword(
                autoFillAccountInfo!!.password,
            ) == currentPassword
        ) {
            // Clears the field before any change to its input type, so the toggle never shows the
            // stored password in plain text.
            b.etPassword.setText("")
        }
        if (isVisible) {
            showPassword()
        } else {
            hidePassword()
        }
        // Puts the cursor at the end of the trimmed text after the input type changes. An empty
        // field is left alone.
        val pwd = b.etPassword.text.toString().trim { it <= ' ' }
        val length = pwd.length
        if (length > 0) {
            b.etPassword.setSelection(length)
        }
    }

    /**
     * History entries with an openId are never auto-filled, but tapping one still logs in with its
     * openId and loginToken passed along.
     */
    private fun loginWithAccount(accountInfo: AccountInfo) {
        val account = accountInfo.account
        val decodePassword = viewModel.decryptPassword(accountInfo.password)
        val openId = accountInfo.openId
        val loginToken = accountInfo.loginToken
        viewModel.loginWithAccount(account, decodePassword, openId, loginToken)
    }

    /**
     * 邮箱/手机登录.
     */
    private fun login() {
        if (!b.protocolView.isProtocolChecked()) {
            ToastUtils.show(R.string.login_protocol_toast)
            return
        }

        hideKeyboard(b.etPassword)
        // Trimming with it <= ' ' strips leading and trailing spaces and control characters before
        // validation.
        val account = b.etAccount.text.toString().trim { it <= ' ' }
        val password = b.etPassword.text.toString().trim { it <= ' ' }
        // Any "@" sends the account through the email check, and everything else through the phone
        // check. Only the first failing check shows an error and takes focus.
        if (account.contains("@")) {
            if (!PhoneValidator.isValidEmail(account)) {
                b.tvAccountError.setText(R.string.imi_input_correct_email_format_hint)
                b.etAccount.requestFocus()
                return
            }
        } else {
            if (!PhoneValidator.isValidPhone(account)) {
                b.tvAccountError.setText(R.string.imi_need_correct_num)
                b.etAccount.requestFocus()
                return
            }
        }
        // Example: "12345" has length 5, so the password error shows and no request is sent. Six
        // characters or more pass this check.
        if (password.length < 6) {
            b.tvPasswordError.text = getString(R.string.imi_input_correct_pwd_hint)
            b.etPassword.requestFocus()
            return
        }

        viewModel.reqLoginByAccount(account, password)
    }

    private fun toggleAccountList() {
        if (isAccountListExpanded) {
            collapseAccountList()
            return
        }

        expandAccountList()
    }

    private fun expandAccountList() {
        if (b.rvAccountList.visibility == View.GONE) {
            // Rotates the arrow from 0° to 180°. Collapse continues from 180° to 360°, which looks
            // the same as 0°, so the next expand starts from the same visible angle.
            val rotate = ObjectAnimator.ofFloat(b.ivAccountArrow, "rotation", 0f, 180f)
            rotate.setDuration(200)
            rotate.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    Logger.i("onAnimationStart")
                    // The list is shown when the animation starts. isAccountListExpanded turns
                    // true only when it ends, after 200 ms.
                    showAccountList()
                }

                override fun onAnimationEnd(animation: Animator) {
                    b.ivAccountArrow.isClickable = true
                    isAccountListExpanded = true
                }
            })
            rotate.start()
        }
    }

    private fun collapseAccountList() {
        // The visibility guard makes this a no-op when the list is already hidden. That lets the
        // many callers collapse without checking the state first.
        if (b.rvAccountList.visibility == View.VISIBLE) {
            val rotate = ObjectAnimator.ofFloat(b.ivAccountArrow, "rotation", 180f, 360f)
            rotate.setDuration(200)
            rotate.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    hideAccountList()
                }

                override fun onAnimationEnd(animation: Animator) {
                    b.ivAccountArrow.isClickable = true
                    isAccountListExpanded = false
                }
            })
            rotate.start()
        }
    }

    private fun showAccountList() {
        // Arrow taps are disabled until onAnimationEnd enables them again, so a second tap can't
        // start an overlapping animation.
        b.ivAccountArrow.isClickable = false
        b.accountListMask.visibility = View.VISIBLE
        b.rvAccountList.visibility = View.VISIBLE
        b.tvAccountError.visibility = View.GONE
        // INVISIBLE keeps the space of the password row, button and bottom area, so the form does
        // not reflow around the dropdown. The two error texts use GONE.
        b.passwordLayout.visibility = View.INVISIBLE
        b.tvPasswordError.visibility = View.GONE
        b.btnLogin.visibility = View.INVISIBLE
        b.bottomLayout.visibility = View.INVISIBLE
    }

    private fun hideAccountList() {
        b.ivAccountArrow.isClickable = false
        b.rvAccountList.visibility = View.GONE
        b.accountListMask.visibility = View.GONE
        b.tvAccountError.visibility = View.VISIBLE
        b.passwordLayout.visibility = View.VISIBLE
        b.tvPasswordError.visibility = View.VISIBLE
        b.btnLogin.visibility = View.VISIBLE
        b.bottomLayout.visibility = View.VISIBLE
    }

    private fun setupAccountAdapter() {
        // The adapter is created and attached once per fragment instance. Later calls, including
        // the second one from initView, only reload the data.
        if (!::accountAdapter.isInitialized) {
            accountAdapter = AccountHistoryAdapter(mutableListOf())
            b.rvAccountList.adapter = accountAdapter
        }

        refreshAccountList()
    }

    private fun refreshAccountList() {
        val loginedAccounts = AccountStore.loggedInAccounts
        // Replaces the whole list with the accounts currently in AccountStore. The first entry is
        // what autoFillLastAccount uses.
        accountAdapter.replaceAll(loginedAccounts)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            toggleLoading(isLoading)
        }
        // A true value means the stored accounts changed, so the dropdown is reloaded.
        viewModel.accountErrorLiveData.observe(viewLifecycleOwner) { needRefreshAccountList ->
            if (needRefreshAccountList) {
                refreshAccountList()
            }
        }
    }

    private fun initLoginState() {
        initAccountList()
    }

    private fun initAccountList() {
        setupAccountAdapter()
        autoFillLastAccount()
    }

    private fun autoFillLastAccount() {
        // Only the first saved entry is considered. It is filled only when it has no openId and
        // its password decrypts to a non-empty value; otherwise, as with an empty list, both
        // fields are cleared.
        if (accountAdapter.data.size > 0) {
            val firstAccountInfo = accountAdapter.data[0] as AccountInfo
            val openId = firstAccountInfo.openId
            val password = viewModel.decryptPassword(firstAccountInfo.password)
            if (TextUtils.isEmpty(openId) && !TextUtils.isEmpty(password)) {
                autoFillAccount(firstAccountInfo)
            } else {
                clearAllInputs()
            }
        } else {
            clearAllInputs()
        }

        updateDropdownArrow()
    }

    private fun addDebugAccountLoginHelper(view: View) {
    }

    private fun requireLoginActivity(): LoginActivity {
        // This cast throws if the host activity is not a LoginActivity, unlike the safe casts used
        // by the page hide and show buttons.
        return activity as LoginActivity
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountLoginFragment {
            return AccountLoginFragment()
        }
    }
}
