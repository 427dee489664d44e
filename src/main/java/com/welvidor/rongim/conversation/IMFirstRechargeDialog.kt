/*
 * Shows a full-width dialog at the bottom of the screen with WeChat and Alipay recharge buttons.
 * On view creation it subscribes to PayWayViewModel's visibility LiveData, wires the clicks, then
 * starts loading pay channels, so each button appears only when the view model reports that
 * channel as available. A click passes the matching PayType to the parent fragment when it
 * implements PayTypeRecharger, then dismisses. Window styling is applied in onStart, once the
 * dialog window exists.
 */
package com.welvidor.rongim.conversation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.chat.message.Hilt_IMFirstRechargeDialog
import app.databinding.DialogImFirstRechargeBinding
import app.util.ScreenUtils
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.PayWayViewModel
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IMFirstRechargeDialog : Hilt_IMFirstRechargeDialog() {

    /**
     * Scoped to this dialog through ViewModelProvider(this), so its state is separate from the
     * parent's and is created on first use in onViewCreated.
     */
    private val payTypeViewModel by lazy { ViewModelProvider(this)[PayWayViewModel::class.java] }

    /**
     * Assigned in onCreateView; the observers and click handlers read it only after that.
     */
    private lateinit var binding: DialogImFirstRechargeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, which is why this happens in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImFirstRechargeBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when this fragment is not shown as a dialog, and the let block is then
        // skipped.
        dialog?.window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = dialogWindow.attributes
            // Screen width plus bottom gravity place the dialog across the bottom edge.
            attributes.width = ScreenUtils.getScreenWidth(dialogWindow.context)
            attributes.gravity = Gravity.BOTTOM
            dialogWindow.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before loadPayChannels so the values it produces reach them;
        // viewLifecycleOwner stops updates once the view is destroyed.
        observeViewModel()
        initClickEvent()
        payTypeViewModel.loadPayChannels()
    }

    private fun observeViewModel() {
        payTypeViewModel.wxPayVisible.observe(viewLifecycleOwner, ::updateWxVisibility)
        payTypeViewModel.zfbPayVisible.observe(viewLifecycleOwner, ::updateZfbVisibility)
    }

    private fun updateWxVisibility(show: Boolean) {
        // false hides the button with GONE, so it takes no space in the layout.
        binding.rechargeWx.isVisible = show
    }

    private fun updateZfbVisibility(show: Boolean) {
        binding.rechargeZfb.isVisible = show
    }

    private fun initClickEvent() {
        with(binding) {
            rechargeWx.setOnClickListener {
                onWeChatClick(it)
            }

            rechargeZfb.setOnClickListener {
                onAlipayClick(it)
            }
        }
    }

    private fun onAlipayClick(it: View) {
        recharge(PayType.ZFB)
    }

    private fun onWeChatClick(it: View) {
        recharge(PayType.WX)
    }

    /**
     * @param type Alipay or WeChat
     */
    private fun recharge(type: PayType) {
        (parentFragment as? PayTypeRecharger)?.recharge(type)
        // The purchase is handed to the parent (ConversationFragment, through PayTypeRecharger). Under any other parent a
        // click only dismisses. State loss is allowed so a click after onSaveInstanceState still
        // closes the dialog.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Creates the dialog without an arguments bundle, since it needs no input.
         */
        fun newInstance(): IMFirstRechargeDialog = IMFirstRechargeDialog()
    }
}
