/*
 * Shows an update prompt with a version line, release notes and a close button that is hidden for
 * forced updates. newInstance packs its values into arguments, and onAttach reads them back.
 * Pressing the update button swaps the button for a progress group and starts a DownloadManager
 * download. That download's listener is a NotificationChannelOptions holding this fragment as an
 * action, so onProgress, start, onFailure, onSuccess and cancel report back here. The downloading
 * and downloaded flags drive dismissal and its toast.
 */
package com.welvidor.appupdate.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ui.base.BaseDialogFragment
import callback.UpdateDialogListener
import com.welvidor.appupdate.R
import app.notification.NotificationChannelOptions
import app.update.DialogAppUpdateBinding
import java.io.File
import java.io.IOException
import app.notification.action.NotificationAction
import manager.DownloadManager
import app.util.ToastUtils
import app.util.TouchAreaHelper
import app.util.noFastClick

/**
 * The app update dialog
 */
class AppUpdateDialogFragment : BaseDialogFragment(), NotificationAction {

    private var _binding: DialogAppUpdateBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView. Reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private var listener: UpdateDialogListener? = null

    /**
     * Kept so that onDestroyView can clear its actions. Each startDownload call replaces it with a
     * new instance.
     */
    private var downloader: NotificationChannelOptions? = null

    private var version: String = ""
    private var content: String = ""
    private var url: String = ""
    private var forceUpdate: Boolean = false

    /**
     * The start callback sets this flag. onFailure, onSuccess and cancel clear it.
     */
    private var downloading = false
    private var downloaded = false

    /**
     * Without arguments, the empty-string and false defaults stay. A missing string key becomes
     * empty through orEmpty, and a missing boolean reads as false.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.also {
            version = it.getString(ARG_VERSION).orEmpty()
            content = it.getString(ARG_CONTENT).orEmpty()
            url = it.getString(ARG_URL).orEmpty()
            forceUpdate = it.getBoolean(ARG_FORCE_UPDATE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the action list that startDownload filled with this fragment, before the binding
        // is released.
        downloader?.also {
            it.getActions()?.clear()
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The apk has been downloaded, so the dialog is no longer needed
        if (downloaded) {
            dismissDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TouchAreaHelper.expandTouchArea(binding.close, 30)

        updateViews()
        setEvent()
    }

    private fun setEvent() {
        binding.updateButton.setOnClickListener {
            noFastClick(it) {
                showProgress()
                startDownload()
            }
        }

        binding.close.setOnClickListener {
            noFastClick(it) {
                dismissDialog()
            }
        }
    }

    /**
     * Dismisses the update dialog
     */
    fun dismissDialog() {
        // The toast appears only for an optional update that is still downloading. The listener is
        // told about the dismissal in every case.
        if (!forceUpdate && downloading) {
            ToastUtils.showShort(R.string.background_downloading)
        }
        dismissAllowingStateLoss()
        listener?.onDismiss()
    }

    /**
     * Starts downloading apk
     */
    private fun startDownload() {
        // Each call builds a fresh options object that registers this fragment, hands it to the
        // download as its listener, and stores it in downloader.
        downloader = NotificationChannelOptions().apply {
            addAction(this@AppUpdateDialogFragment)
        }.also {
            DownloadManager.with(context)
                    .setFileName("weimai_${version}.apk")
                    .setUrl(url)
                    .setIcon(R.mipmap.ivp_common_app_icon)
                    .setVersion(version)
                    .setContent(content)
                    .setListener(it)
                    .start()
        }
    }

    /**
     * Shows the progress bar
     */
    private fun showProgress() {
        // Hides the update button so it cannot be pressed again, until onFailure restores it.
        binding.updateButton.visibility = View.GONE
        binding.downloadingGroup.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        binding.updateVersion.text = "最新版本：V$version"
        binding.updateContent.text = content
        // A forced update hides the close button, leaving no button in this layout that dismisses
        // the dialog.
        binding.close.isVisible = !forceUpdate
    }

    fun setListener(dialogListener: UpdateDialogListener) {
        this.listener = dialogListener
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(total: Int, progress: Int) {
        // A total of -1 hides the bar. Otherwise the percentage is truncated: 1023 of 2048 shows
        // 49%.
        if (total == -1) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressText.text = "${(progress.toDouble() / total * 100).toInt()}%"
            binding.progressBar.max = total
            binding.progressBar.progress = progress
        }
    }

    override fun start() {
        downloading = true
    }

    /**
     * Puts the update button back so the user can retry. Only an IOException shows the network
     * toast.
     */
    override fun onFailure(e: Exception?) {
        downloading = false
        binding.updateButton.visibility = View.VISIBLE
        binding.downloadingGroup.visibility = View.GONE
        if (e is IOException) {
            ToastUtils.showShort("网络出错，请稍后再试")
        }
    }

    /**
     * Only records success. onResume then sees downloaded and dismisses the dialog.
     */
    override fun onSuccess(file: File?) {
        downloaded = true
        downloading = false
    }

    override fun cancel() {
        downloading = false
    }

    companion object {
        const val ARG_VERSION = "version"
        const val ARG_CONTENT = "content"
        const val ARG_URL = "url"
        const val ARG_FORCE_UPDATE = "force_update"

        /**
         * Values stored in arguments survive fragment recreation. forceUpdate defaults to false.
         */
        @JvmStatic
        fun newInstance(
            version: String,
            content: String,
            url: String,
            forceUpdate: Boolean = false
        ): AppUpdateDialogFragment {
            return AppUpdateDialogFragment().apply {
                arguments = bundleOf(
                    ARG_VERSION to version,
                    ARG_CONTENT to content,
                    ARG_URL to url,
                    ARG_FORCE_UPDATE to forceUpdate
                )
            }
        }
    }
}
