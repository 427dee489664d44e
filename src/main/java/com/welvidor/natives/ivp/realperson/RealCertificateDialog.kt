/*
 * Bottom-anchored dialog that runs real-person face verification. It shows the user's avatar and,
 * when submit is tapped, fetches verification parameters and hands them to the WbCloud face SDK.
 * Data flows from the view model's certData LiveData into startFaceVerify, which logs into the
 * SDK. Only a successful login starts camera verification on the host activity. The result goes
 * back to the view model, and a pass is also persisted through the injected RealCertManager before
 * the dialog closes.
 */
package com.welvidor.natives.ivp.realperson

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cert.BaseHiltFragment
import app.cert.selectPayload
import app.cert.RealCertManager
import app.cert.RealCertViewModel
import com.welvidor.ivp.core.api.model.RealCertificateDataResponse
import com.welvidor.natives.ivp.sdk.R
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.process.FaceVerifyStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogRealCertificateBinding
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.webank.facelight.api.result.WbFaceError
import com.webank.facelight.api.result.WbFaceVerifyResult
import app.image2.ImageUtils
import javax.inject.Inject
import app.util.FastClickGuard
import app.util.Logger
import app.util.ScreenUtils
import app.util.ToastUtils

@AndroidEntryPoint
class RealCertificateDialog : BaseHiltFragment() {

    companion object {
        fun newInstance() = RealCertificateDialog()
    }

    private lateinit var binding: DialogRealCertificateBinding

    /**
     * Field-injected and written only after a passed verification, to persist the status.
     */
    @Inject
    lateinit var realCertStatusManager: RealCertManager

    /**
     * Scoped to this fragment, so each new dialog instance gets its own view model and triggers
     * its own avatar load.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[RealCertViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_real_certificate, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. A transparent background
        // (colour 0) lets only the inflated layout draw, and the window spans the screen width at
        // the bottom with a custom window animation.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            val params = it.attributes
            params.width = ScreenUtils.getScreenWidth(it.context)
            params.gravity = Gravity.BOTTOM
            it.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    /**
     * Observers use viewLifecycleOwner, so their callbacks stop once this view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBackground()
        observeData()
        initEvent()
    }

    override fun initEvent() {
        viewModel.loadAvatarUrl()
        binding.submit.setOnClickListener {
            onSubmitClick(it)
        }
        binding.close.setOnClickListener {
            onCloseClick(it)
        }
    }

    fun observeData() {
        viewModel.avatarUrl.observe(viewLifecycleOwner) {
            loadAvatar(it)
        }
        // Every emitted response starts a new SDK login and verification attempt.
        viewModel.certData.observe(viewLifecycleOwner) {
            onCertificateData(it)
        }
    }

    private fun loadAvatar(s: String?) {
        ImageUtils.loadImageIfContextPresent(requireContext(), binding.certificateAvatar, s)
    }

    private fun onCertificateData(it: RealCertificateDataResponse) {
        startFaceVerify(it)
    }

    private fun onSubmitClick(view: View) {
        // Returns early on a fast double click of this view's id, so rapid taps don't start
        // overlapping cert data loads.
        if (FastClickGuard.isFastDoubleClick(view.id)) return
        viewModel.loadCertData()
    }

    /**
     * Copies the server response into the SDK's InputData in the constructor's positional order,
     * with GRADE mode and the payload from selectPayload. The object is put in the bundle under
     * the key "inputData" that initSdk receives.
     */
    fun startFaceVerify(raw: RealCertificateDataResponse) {
        val bundle = Bundle()
        val inputData = WbCloudFaceVerifySdk.InputData(
            raw.faceId,
            raw.orderNo,
            raw.wbappid,
            raw.version,
            raw.nonce,
            raw.userId,
            raw.sign,
            FaceVerifyStatus.Mode.GRADE,
            selectPayload()
        )
        bundle.putSerializable("inputData", inputData)
        WbCloudFaceVerifySdk.getInstance().initSdk(requireContext(), bundle,
            object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    onSdkLoginSuccess()
                }

                // A failed login only logs the error, the user sees no message, and tapping submit
                // again retries the whole flow.
                override fun onLoginFailed(error: WbFaceError?) {
                    Logger.e("face certificate sdk login error: $error")
                }
            })
    }

    private fun onSdkLoginSuccess() {
        startVerify()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    fun initBackground() {
        binding.background.setImageDrawable(
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#FFE0E0"), Color.parseColor("#FFFDFD"))
            )
        )
    }

    /**
     * Needs the host activity rather than the fragment; if the fragment is detached, verification
     * silently does not start.
     */
    fun startVerify() {
        val activity = activity
        if (activity != null) {
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity) { result -> onVerifyResult(result) }
        }
    }

    /**
     * A null result is ignored. Otherwise the view model gets the pass flag first. On success the
     * status is saved as PASSED (value 1) and the dialog closes. On failure only a toast is shown
     * and the dialog stays open for another attempt.
     */
    private fun onVerifyResult(result: WbFaceVerifyResult?) = result?.let {
        viewModel.submitCertResult(it.isSuccess())
        if (it.isSuccess()) {
            ToastUtils.showToast("你提交的真人认证审核成功，快去找到你的有缘人吧~")
            realCertStatusManager.saveStatus(RealCertStatus.PASSED.value)
            dismissAllowingStateLoss()
        } else {
            ToastUtils.showToast("你提交的真人认证审核失败，请重新认证")
        }
    }
}
