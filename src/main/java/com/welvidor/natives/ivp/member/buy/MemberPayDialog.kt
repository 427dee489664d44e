/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user picks a
 * membership card and pays through one of two channels. On view creation it borrows the recharge
 * view model from the host activity and registers observers. It then asks an activity-scoped model
 * for the available pay channels and its own member model for the membership data. When the
 * membership data arrives, setMemberInfo wires the card chooser so that each selection updates
 * selectedCard and the hint views. A pay button sends selectedCard's price, days and buy type to
 * the recharge model, then closes the dialog.
 */
package com.welvidor.natives.ivp.member.buy

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseDialogFragment
import app.member.MemberCardModel
import app.member.MemberPageModel
import app.ui.binding.FragmentMemberPayBinding
import util.AppLog
import app.util.ScreenUtils
import util.noFastClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.model.MemberType
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.PayWayViewModel
import com.welvidor.natives.ivp.common.pay.RechargeViewModel
import com.welvidor.natives.ivp.member.MemberViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/fragment/member_pay")
class MemberPayDialog : Hilt_MemberPayDialog() {

    /**
     * Scoped to the activity, so pay channel visibility is shared with anything else in that
     * activity using the same model. The lazy getter runs only after the fragment is attached.
     */
    private val payWayViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PayWayViewModel::class.java)
    }

    private lateinit var binding: FragmentMemberPayBinding
    private val memberViewModel by viewModels<MemberViewModel>()
    /**
     * Taken from the host activity. It stays null when the host is neither activity type, and then
     * a pay click only closes the dialog.
     */
    private var rechargeViewModel: RechargeViewModel? = null

    private var index = DEFAULT_INDEX
    /**
     * Written only by the chooser listener in setMemberInfo. It is null until the membership data
     * has loaded and a card has been chosen.
     */
    private var selectedCard: MemberCardModel? = null

    companion object {
        const val DEFAULT_INDEX = 0
        const val ARG_INDEX = "index"

        /**
         * Stores the index in the arguments Bundle, so onAttach can read it back after the
         * fragment is recreated.
         */
        fun newInstance(
            index: Int = DEFAULT_INDEX,
        ) = MemberPayDialog().also {
            it.arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to DEFAULT_INDEX both when there are no arguments and when the key is
        // missing.
        index = arguments?.getInt(ARG_INDEX, DEFAULT_INDEX) ?: DEFAULT_INDEX
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in onCreate, because the dialog is built from it afterwards.
        setStyle(STYLE_NO_TITLE, R.style.imi_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog has been created, so its size, gravity and
        // animation are applied here.
        dialog?.window?.apply {
            attributes.also {
                it.width = ScreenUtils.getScreenWidth(context)
                it.height = WindowManager.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recharge model is resolved before any click handler that uses it is installed.
        // Loading starts only after the observers are registered.
        initRechargeViewModel()
        observeViewModels()
        loadPayWays()
        initClickEvent()
        memberViewModel.loadMemberInfo()
    }

    private fun initClickEvent() {
        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.wechatPay.setOnClickListener(::onWechatPayClick)
        binding.alipayPay.setOnClickListener(::onAlipayClick)
    }

    private fun observeViewModels() {
        // 微信支付可显示的通道回调
        payWayViewModel.wxPayVisible.observe(viewLifecycleOwner, ::updateWechatVisibility)
        // 支付宝支付可显示的通道回调
        payWayViewModel.zfbPayVisible.observe(viewLifecycleOwner, ::updateAlipayVisibility)
        // 各会员类型详细数据返回
        memberViewModel.memberInfoList.observe(this, ::onMemberInfoChanged)
    }

    private fun initRechargeViewModel() {
        // activity may be null here, and a null falls to the else branch.
        activity.let { activity ->
            rechargeViewModel = when (activity) {
                is BaseRechargeActivity -> activity.rechargeViewModel
                is BaseActivity -> activity.rechargeViewModel
                else -> null
            }
        }
    }

    private fun submitPayment(type: PayType) {
        // The local copy lets the mutable property be smart-cast to non-null.
        val selectedCard = selectedCard
        if (selectedCard != null) {
            rechargeViewModel?.pay(
                payType = type.value,
                money = selectedCard.price,
                rechargeType = 6,
                dayNum = selectedCard.days,
                buyType = selectedCard.buyType
            )
        }
    }

    /**
     * Needs at least two cards, or indexing throws. Position 0 is VIP and 1 is SVIP, and a third
     * entry turns on upgrade mode. For example, with three cards, picking SVIP shows the upgrade
     * box and selects cardList[2]. With two cards it selects svipCard and keeps the box hidden.
     */
    private fun setMemberInfo(data: MemberPageModel) {
        val cardList = data.memberCardList
        val vipCard = cardList[0]
        val svipCard = cardList[1]
        val supportUpgrade = cardList.size >= 3
        binding.chooseView.also { chooseView ->
            chooseView.onItemSelectedListener = {
                AppLog.i("position: $it ${data.memberType}")
                if (it == 0) {
                    // 选择会员
                    binding.upgradeView.isVisible = false
                    // The downgrade hint appears only when the current membership is SVIP and the
                    // user picks the VIP card.
                    val needShowDegradeHint = data.memberType == MemberType.SVIP.value
                    binding.degradeHint.isVisible = needShowDegradeHint
                    selectedCard = vipCard
                } else {
                    // 选择高级会员, 支持升级时显示升级框
                    binding.upgradeView.isVisible = supportUpgrade
                    binding.degradeHint.isVisible = false
                    selectedCard = if (supportUpgrade) {
                        cardList[2]
                    } else {
                        svipCard
                    }
                }
            }
            // The listener is assigned before setSelected, so a listener call for the default
            // selection sets selectedCard.
            chooseView.setCardInfos(vipCard, svipCard, false)
            AppLog.i("select")
            chooseView.setSelected(DEFAULT_INDEX)
        }
        // The upgrade box is filled whenever a third card exists, and the listener decides whether
        // it is visible.
        if (supportUpgrade) {
            binding.upgradeView.setUpgradeInfo(cardList[2])
        }
    }


    private fun updateWechatVisibility(open: Boolean) {
        binding.wechatPay.isVisible = open
    }

    private fun updateAlipayVisibility(open: Boolean) {
        binding.alipayPay.isVisible = open
    }

    private fun onMemberInfoChanged(memberInfo: MemberPageModel) {
        setMemberInfo(memberInfo)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onWechatPayClick(view: View) {
        view.noFastClick {
            // The payment is submitted before the dismiss.
            submitPayment(PayType.WX)
            dismissAllowingStateLoss()
        }
    }

    private fun onAlipayClick(view: View) {
        view.noFastClick {
            submitPayment(PayType.ZFB)
            dismissAllowingStateLoss()
        }
    }

    private fun loadPayWays() {
        payWayViewModel.loadPayChannels()
    }
}
