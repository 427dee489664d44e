/*
 * Sets a password for the current uid, sending an empty old password with request code 2176.
 * Validation matches the modify screen: the new password and its confirmation each need at least 6
 * characters, and they must be equal. The reply's "code" field decides what happens next. On 200
 * the password is saved in the session, and a GiftStarDialog is shown whose callback claims the
 * bind-mobile mission reward with code 2324. On 201 an old-password toast appears. resultObserver
 * then sets RESULT_OK and finishes, so the screen closes only after that second request answers.
 */
package com.welvidor.natives.ivp

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.api.ProtocolApi
import com.trello.rxlifecycle3.android.ActivityEvent
import ui.base.BaseActivity2
import databinding.SetPasswordBinding
import gift.GiftStarDialog
import network.ApiClient
import observer.ApiObserver
import org.json.JSONObject
import app.request.ApiRequests
import app.im.UserSessionStore
import app.util.ToastUtils

class IvpSetPasswordActivity : BaseActivity2() {
    private lateinit var binding: SetPasswordBinding
    private var newPassword = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog created later in submitPassword takes mContext, so this must be assigned
        // before any submission.
        mContext = this
        binding.btnOk.setOnClickListener { btnOkOnClick() }
        binding.newPasswordEdit.isLongClickable = false
        binding.confirmPasswordEdit.isLongClickable = false
    }

    private fun btnOkOnClick() {
        newPassword = binding.newPasswordEdit.text.toString()
        val rePassword = binding.confirmPasswordEdit.text.toString()
        if (newPassword.length < 6) {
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
                submitPassword()
            }
        }
    }

    private fun submitPassword() {
        // An empty old password is what separates this call from the change-password request,
        // together with code 2176.
        val params = ApiRequests.buildChangePasswordRequest(getUid(), "", newPassword)
        ApiClient.getInstance().request(
            ProtocolApi.requestObject(params, 2176)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
        ).subscribe(object : ApiObserver<JSONObject>() {
            override fun onNext(jsonObject: JSONObject) {
                // optInt returns 0 when "code" is missing, which falls into the empty else branch:
                // no toast, and the screen stays open.
                when (jsonObject.optInt("code")) {
                    200 -> {
                        showToast(getString(R.string.imi_toast_set_psw_success))
                        UserSessionStore.updatePassword(newPassword)
                        // The dialog's callback requests the bind-mobile mission reward
                        GiftStarDialog(mContext, R.style.imi_GiftStarDialog) {
                            val map = ApiRequests.buildMissionRequest(MISSION_ID_BIND_MOBILE)
                            ApiClient.getInstance().request(
                                ProtocolApi.requestObject(map, 2324)
                                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            ).subscribe(resultObserver)
                        }.show()
                    }

                    201 -> ToastUtils.showToast(getString(R.string.imi_toast_old_psw_error))
                    else -> {}
                }
            }
        })
    }

    override fun setContentViewByBinding() {
        binding = SetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /**
         * Mission id sent to ApiRequests.buildMissionRequest when claiming the bind-mobile reward.
         */
        const val MISSION_ID_BIND_MOBILE = 6
    }

    /**
     * Finishes with RESULT_OK whatever the mission reply's code is; only code 200 also shows the
     * reward toast.
     */
    var resultObserver: ApiObserver<JSONObject> = object : ApiObserver<JSONObject>() {
        override fun onNext(jsonObject: JSONObject) {
            when (jsonObject.optInt("code")) {
                200 -> showToast(R.string.imi_bind_newmissonprized)
                else -> {}
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
