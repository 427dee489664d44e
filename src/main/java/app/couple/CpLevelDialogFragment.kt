/*
 * Shows the couple's CP level in a full-width dialog with a transparent background. createInstance
 * puts the level in the arguments bundle, and onAttach reads it back. onViewCreated fills in the
 * level label, level name and message, then schedules an automatic dismissal two seconds later on
 * the main-thread handler. The close button dismisses the dialog at once. onDestroyView clears the
 * handler so the delayed dismissal cannot run after the view is gone.
 */
package app.couple

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.auth.NetworkState
import app.binding.CpLevelDialogBinding
import app.im.ImIdentityHelper
import app.util.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CpLevelDialogFragment : DialogFragment() {
    private lateinit var binding: CpLevelDialogBinding
    /**
     * Stays 0 when there are no arguments or no CP_LEVEL_KEY entry, and is set before any view
     * callback reads it.
     */
    private var level: Int = 0

    @Inject
    lateinit var authController: NetworkState
    /**
     * Holds only the delayed auto-dismiss posted in onViewCreated.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        level = arguments?.getInt(CP_LEVEL_KEY, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CpLevelDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attrs = window.attributes
            attrs.width = ScreenUtils.getScreenWidth(window.context)
            attrs.gravity = Gravity.CENTER
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // For level 3, the label and the message both read "L3".
            val levelText = "L$level"
            tvLevel.text = levelText
            tvLevelName.text = getLevelName(level)
            tvContent.text = "你们的CP等级已经达到$levelText"
            // The unlock sentence is added only at level 1 for an alias user. The note that the
            // other party pays is added only when authController.isConnected is false.
            if (level == 1 && ImIdentityHelper.isCurrentUserAlias()) {
                tvContent.append(", 解锁音视频通话功能。")
                if (!authController.isConnected) {
                    tvContent.append("（通话由对方付费）")
                }
            }
            close.setOnClickListener { dismissOnClick(it) }
        }
        // dismissAllowingStateLoss is used because this callback can arrive after the host has
        // saved its state.
        handler.postDelayed({ dismissIfNotRemoving() }, 2000)
    }

    private fun dismissOnClick(
        @Suppress("UNUSED_PARAMETER") v: View,
    ) {
        dismissAllowingStateLoss()
    }

    private fun dismissIfNotRemoving() {
        // Skips a second dismissal when the close button has already started removing the
        // fragment.
        if (!isRemoving) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val CP_LEVEL_KEY = "cp_lv"

        fun createInstance(level: Int) = CpLevelDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(CP_LEVEL_KEY, level)
            }
        }
    }
}
