/*
 * Changes the signed-in user's password. The OK button checks the old, new and confirmation fields
 * in that order. Each must have at least 6 characters, and the confirmation must equal the new
 * password. The first check that fails shows its tip and stops there. When all pass, the old and
 * new passwords go out through ProtocolApi.requestRetry with code 1063. On success the new
 * password is saved in both the session store and the account store and the screen closes.
 */
package com.welvidor.natives.ivp

import android.os.Bundle
import android.view.View
import app.api.ProtocolApi
import com.welvidor.natives.ivp.common.http.ApiException
import com.trello.rxlifecycle3.android.ActivityEvent
import ui.base.BaseActivity2
import databinding.ModifyPasswordBinding
import network.ApiClient
import observer.ApiObserver
import app.request.ApiRequests
import app.im.UserSessionStore
import app.common.AccountStore

class IvpModifyPasswordActivity : BaseActivity2() {
    private lateinit var binding: ModifyPasswordBinding
    private var oldPassword: String? = null
    private var newPassword: String? = null

    private fun btnOkOnClick() {
        oldPassword = binding.oldPasswordEdit.text.toString()
        newPassword = binding.newPasswordEdit.text.toString()
        val rePassword = binding.confirmPasswordEdit.text.toString()
        // Each passing step hides only its own tip; tips further down keep their last state. For
        // example, a short old password leaves an earlier confirmation tip still visible.
        if (binding.oldPasswordEdit.length() < 6) {
            binding.oldPasswordTip.visibility = View.VISIBLE
            binding.oldPasswordTip.text = getString(R.string.imi_modify_password_psw_limit_tip)
        } else {
            binding.oldPasswordTip.visibility = View.INVISIBLE
            if (newPassword!!.length < 6) {
                binding.newPasswordTip.visibility = View.VISIBLE
                binding.newPasswordTip.text = getString(R.string.imi_modify_password_psw_limit_tip)
            } else {
                binding.newPasswordTip.visibility = View.INVISIBLE
                if (rePassword.length < 6) {
                    binding.confirmPasswordTip.visibility = View.VISIBLE
                    binding.confirmPasswordTip.text = getString(R.string.imi_modify_password_psw_limit_tip)
                } else if (newPassword != rePassword) {
                    binding.confirmPasswordTip.visibility = View.VISIBLE
                    binding.confirmPasswordTip.text = getString(R.string.imi_modify_password_act_psw_error_tip)
                } else {
                    binding.confirmPasswordTip.visibility = View.INVISIBLE
                    // oldPassword and newPassword were just set above, so changePassword reads the
                    // current inputs.
                    changePassword()
                }
            }
        }
    }

    private fun changePassword() {
        val uid = getUid()
        val params = ApiRequests.buildChangePasswordRequest(uid, oldPassword, newPassword)
        // The loading indicator shows on subscribe, and doFinally hides it on success, error or
        // disposal; bindUntilEvent disposes the request at DESTROY.
        ApiClient.getInstance().request(
            ProtocolApi.requestRetry(params, 1063)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        ).subscribe(object : ApiObserver<Any>() {
            override fun onNext(o: Any) {
                showToast(getString(R.string.imi_toast_modify_psw_success))
                UserSessionStore.updatePassword(newPassword)
                // Both stores get the same new password, so the session and the saved account stay
                // in step.
                AccountStore.updatePassword(uid, newPassword!!)
                finish()
            }

            override fun onResultError(ex: ApiException) {
                // Code 201 means a wrong old password; it gets its own toast, and every other
                // error code goes to ApiObserver's default handling.
                if (ex.code == 201) {
                    showToast(getString(R.string.imi_toast_old_psw_error))
                } else {
                    super.onResultError(ex)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.oldPasswordEdit.isLongClickable = false
        binding.newPasswordEdit.isLongClickable = false
        binding.confirmPasswordEdit.isLongClickable = false
        binding.btnOk.setOnClickListener { btnOkOnClick() }
    }

    override fun setContentViewByBinding() {
        binding = ModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
