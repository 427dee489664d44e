/*
 * Shows the gift panel of an audio call as a full-width dialog pinned to the screen bottom. The
 * call info is read from the arguments in onAttach, before anything uses it. The view model's
 * LiveData is observed from onViewCreated, and its results go to the parent BaseCallingFragment
 * when that is the parent. The fragment is registered on EventBus from onCreateView until
 * onDestroyView, so recharge and balance events refresh the currency only while the view exists.
 */
package com.welvidor.natives.ivp.audio.gift

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import audiocall.RechargeExchangeEvent
import app.ui.binding.CallGiftDialogBinding
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.calling.BaseCallingFragment
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.rongim.gift.BaseWeltaRixViewModel
import com.welvidor.rongim.gift.WeltaRix
import com.welvidor.rongim.message.SignalMessageConverter
import com.welvidor.rongim.message.event.CallNotificationEvent
import common.getSocialTarget
import dagger.hilt.android.AndroidEntryPoint
import app.im.ImIdentityHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recharge.show2
import app.util.Logger
import app.util.ScreenUtils

@AndroidEntryPoint
class CallGiftDialogFragment : CallGiftDialogFragmentHiltBase() {

    @Inject
    lateinit var giftVMFactory: CallGiftViewModel.Factory

    val giftViewModel: CallGiftViewModel by viewModels {
        // Passes the fragment's arguments, the bundle filled by newInstance, into the view model
        // factory.
        CallGiftViewModel.createFactory(giftVMFactory, this, arguments)
    }

    /**
     * Hands the base class the same lazily created instance, so the base and this fragment use one
     * view model.
     */
    override val viewModel: BaseWeltaRixViewModel
        get() = giftViewModel

    private lateinit var binding: CallGiftDialogBinding

    private lateinit var callInfo: AudioCallInfo

    private fun observeViewModel() {
        giftViewModel.lightMode.observe(viewLifecycleOwner) {
            if (it) {
                applyLightTheme()
            }
        }
        giftViewModel.giftList.observe(viewLifecycleOwner) {
            setupTabs(it, binding.viewpager2ImGift, binding.tabLayout, binding.indicator)
        }
        giftViewModel.playGiftEvent.observe(viewLifecycleOwner) {
            (parentFragment as? BaseCallingFragment)?.showCountdown(it)
        }
        giftViewModel.title.observe(viewLifecycleOwner) {
            (parentFragment as? BaseCallingFragment)?.updateWeixin(it)
        }
        // The selected gift's serial number is passed to the parent only when it is not null.
        giftViewModel.selectedGiftSn.observe(viewLifecycleOwner) { sn ->
            // Null means no WeChat gift was offered; nothing to pass on then.
            sn?.let { (parentFragment as? BaseCallingFragment)?.updateTickCount(it) }
        }
        giftViewModel.visible.observe(viewLifecycleOwner) {
            if (it) {
                showSocialTargetDialog()
            }
        }
        // Each gift event takes that gift out of the view model's list.
        giftViewModel.giftEvent.observe(viewLifecycleOwner) {
            giftViewModel.removeGift(it)
        }
    }

    private fun applyLightTheme() {
        binding.panelRoot.setBackgroundColor(Color.parseColor("#FBFBFB"))
        binding.tabLayout.apply {
            setTabTextColors(Color.BLACK, Color.BLACK)
            setSelectedTabIndicatorColor(Color.BLACK)
        }
        binding.balanceLayout.apply {
            setStroke(ColorStateList.valueOf(Color.TRANSPARENT))
            strokeWidth = 0f
            setBackgroundColor(Color.parseColor("#E4E4E4"))
        }
        binding.balance.setTextColor(Color.parseColor("#6C6C6C"))
        binding.addCoin.setColorFilter(Color.parseColor("#FE5989"), PorterDuff.Mode.MULTIPLY)

        // Gives the indicator's tabs the light drawable in place of the default.
        for (i in 0..binding.indicator.tabCount) {
            binding.indicator.getTabAt(i)?.view?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.indicator_social_gift_light
            )
        }
    }

    private fun showSocialTargetDialog() {
        // Throws if the call has no peer. The peer's user id is turned into this side's IM id
        // before the social target is looked up.
        val socialTarget = getSocialTarget(ImIdentityHelper.formatSelfImId(callInfo.peer!!.userId))
        show2(
            childFragmentManager,
            roomId = socialTarget,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the arguments are missing or have no CALL_INFO. newInstance always puts it
        // there, and showSocialTargetDialog depends on it.
        callInfo = arguments?.getParcelable("CALL_INFO")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate<CallGiftDialogBinding>(
            inflater,
            R.layout.dialog_call_gift,
            container,
            false
        ).apply {
            // Gives the binding a lifecycle owner so its LiveData expressions update the views.
            lifecycleOwner = this@CallGiftDialogFragment
            viewModel = giftViewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its background, full screen width and bottom
        // gravity can be set here.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = ScreenUtils.getScreenWidth(context)
                gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserReceiveCallInfo(event: CallNotificationEvent) {
        Logger.info(event.toString())
        // Only a balance update notification makes the view model publish the amount. Every other
        // action type is only logged.
        if (event.audioCallInfo.actionType == SignalMessageConverter.AudioType.UPDATE_BALANCE.value) {
            giftViewModel.publishAmount()
        }
        // Removes the event if it was posted as sticky, so a subscriber that registers later does
        // not receive it again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Runs after the observers are in place, so the currency and resent-gift results reach
        // them.
        giftViewModel.queryCurrency()
        giftViewModel.resendGift()
    }

    override fun selectGift(gift: WeltaRix?) {
        giftViewModel.selectedGift = gift
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeEvent) {
        giftViewModel.queryCurrency()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeOrExchange(event: RechargeExchangeEvent) {
        // Runs the add-coin view's own click handler, so recharge and exchange follow the same
        // path as a tap.
        binding.addCoin.performClick()
    }

    companion object {
        /**
         * "light_mode" goes into the arguments next to the call info for the view model to read.
         */
        fun newInstance(callInfo: AudioCallInfo, lightMode: Boolean): CallGiftDialogFragment {
            return CallGiftDialogFragment().apply {
                arguments = bundleOf(
                    "CALL_INFO" to callInfo,
                    "light_mode" to lightMode,
                )
            }
        }
    }

}
