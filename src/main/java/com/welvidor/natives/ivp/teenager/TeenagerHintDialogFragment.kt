/*
 * Shows a centred hint dialog about a minor-protection mode, with its text built from the app name
 * resource. The window is resized in onStart, and the text and click handlers are set in
 * onViewCreated. Both buttons dismiss the dialog, and one first opens the password screen through
 * ActivityNavigator. Every dismissal, whatever its cause, runs the optional onDismissCallback that
 * the caller assigns.
 */
package com.welvidor.natives.ivp.teenager

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.view.WindowManager
import app.util.ScreenUtils
import com.welvidor.natives.ivp.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TeenagerHintDialogBinding
import ui.base.BaseDialogFragment
import kotlin.jvm.JvmStatic
import app.common.ActivityNavigator
import app.util.Logger
import util.noFastClick

/**
 * 青少年模式提示
 */
@AndroidEntryPoint
class TeenagerHintDialogFragment : BaseDialogFragment() {

    private var _binding: TeenagerHintDialogBinding? = null

    /**
     * Assigned by the caller before showing. It is invoked from onDismiss, so it fires after
     * either button and after any other dismissal.
     */
    var onDismissCallback: (() -> Unit)? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TeenagerHintDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.i("onDismiss invoked")
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart on every start, so the size is reapplied each time the dialog
        // becomes visible.
        initWindow()
    }

    /** Centres the hint at 80% of the screen width, as tall as its content. */
    private fun initWindow() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // For example, a 1080 px wide screen gives a width of 864 px; toInt drops any
                // fraction.
                width = (ScreenUtils.getScreenWidth(window.context) * 0.8f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only outside touches are blocked; the buttons and other ways of dismissing still close
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        showMinorHint()
        initEvent()
    }

    override fun initEvent() {
        binding.enterTeenagerMode.setOnClickListener {
            it.noFastClick {
                // The dialog closes right after navigating, which also triggers onDismissCallback.
                ActivityNavigator.openTeenagerPwd(false)
                dismissAllowingStateLoss()
            }
        }

        binding.known.setOnClickListener {
            it.noFastClick {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showMinorHint() {
        // Built at runtime so the app_name_ivp string can be inserted; SuppressLint covers the
        // concatenated literal.
        binding.content.text =
            "为呵护未成年人健康成长，${getString(R.string.app_name_ivp)}特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。"
    }

    companion object {
        @JvmStatic
        fun newInstance(): TeenagerHintDialogFragment {
            return TeenagerHintDialogFragment()
        }
    }
}
