/*
 * Fragment base that asks for microphone access, or for camera, microphone and storage together,
 * before running a callback, and shows a toast when access is missing. On Oppo devices below
 * Android M, the audio check uses OppoAudioUtils without prompting. Everywhere else, RxPermissions
 * makes the request. The latest request's subscription is kept and disposed in onDestroy.
 */
package app.chat.ui2

import android.Manifest
import android.os.Build
import ui.base.BaseFragment
import app.common.RomUtils
import app.util.Logger
import app.util.OppoAudioUtils
import app.util.ToastUtils
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

abstract class PermissionBase : BaseFragment() {

    /**
     * Reassigned by each check call.
     */
    private var permissionDisposable: Disposable? = null

    fun checkAudioPermission(
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null,
        message: String = "需要开启录音权限"
    ) {
        // On this branch onDenied is never called, and message is the only text shown; the
        // RxPermissions path uses its own fixed texts.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val isGranted = OppoAudioUtils.isPermissionGranted()
            Logger.info("oppo audio Permission granted: $isGranted")
            if (isGranted) {
                onGranted()
            } else {
                ToastUtils.show(message)
            }
            return
        }
        // requestEach emits one Permission per requested permission, here a single one for
        // RECORD_AUDIO.
        permissionDisposable = RxPermissions(this).requestEach(Manifest.permission.RECORD_AUDIO)
            .subscribe { handleAudioPermissionResult(onGranted, onDenied, it) }
    }

    private fun handleAudioPermissionResult(onGranted: () -> Unit, onDenied: (() -> Unit)?, state: Permission) {
        Logger.info("${state.name}, $state")
        // A grant runs onGranted. A denial that can still be explained shows a toast and calls
        // onDenied. Any other denial, such as one the user chose never to be asked again, only
        // points to settings and skips onDenied.
        when {
            state.granted -> onGranted()
            state.shouldShowRequestPermissionRationale -> {
                ToastUtils.show("需要开启录音权限")
                onDenied?.invoke()
            }
            else -> {
                ToastUtils.show("请到设置中开启录音权限")
            }
        }
    }

    fun checkVideoPermissions(
        rxPermissions: RxPermissions,
        onGranted: () -> Unit,
        message: String = "缺少必要权限",
        onDenied: (() -> Unit)? = null
    ) {
        // request folds the three results into one Boolean that is true only when all three are
        // granted.
        permissionDisposable = rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { handleVideoPermissionResult(onGranted, message, onDenied, it) }
    }

    private fun handleVideoPermissionResult(onGranted: () -> Unit, message: String, onDenied: (() -> Unit)?, granted: Boolean) {
        if (granted) {
            onGranted()
        } else {
            ToastUtils.show(message)
            onDenied?.invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing keeps a late permission result from running callbacks once the fragment is
        // destroyed.
        permissionDisposable?.dispose()
    }

}
