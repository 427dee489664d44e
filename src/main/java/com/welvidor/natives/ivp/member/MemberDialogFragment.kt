/*
 * Shows a membership purchase dialog for either the VIP or the SVIP tier, chosen by the "vip"
 * argument, and starts a payment for one card from the loaded list. Once the view is created, it
 * registers observers on two view models and then asks them to load data. Pay-way results show or
 * hide the two pay buttons, and the member page model picks `selectedItem` and fills the texts and
 * privilege list. Each pay button calls `startPay` with the selected card and then closes the
 * dialog.
 */
package com.welvidor.natives.ivp.member

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.image2.ImageUtils
import app.im.UserSessionStore
import app.member.GiftDialogHost
import app.member.MemberCardModel
import app.member.MemberPageModel
import app.privilege.PrivilegeAdapter
import app.privilege.PrivilegeItems
import app.ui.binding.DialogMemberBinding
import app.util.TouchAreaHelper
import util.noFastClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.model.MemberType
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.PayWayViewModel
import com.welvidor.natives.ivp.common.pay.RechargeViewModel
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/fragment/member")
@AndroidEntryPoint
class MemberDialogFragment : GiftDialogHost() {

    private var _binding: DialogMemberBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    private var isVip = false
    private var rechargeViewModel: RechargeViewModel? = null
    private val payWayViewModel: PayWayViewModel by viewModels()
    private val memberViewModel: MemberViewModel by viewModels()
    private lateinit var privilegeAdapter: PrivilegeAdapter
    private var selectedItem: MemberCardModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument gives false, which means the SVIP page.
        isVip = arguments?.getBoolean("vip") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the dialog does not hold the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageUtils.loadImageIfContextPresent(requireContext(), binding.avatar, UserSessionStore.getCurrentUser().avatarUrl)
        // These calls must stay in this order. The recharge model has to be set before any click
        // can pay. The adapter is lateinit and must exist before `renderModel` runs. Observers are
        // registered before the two loads start.
        initRechargeViewModel()
        setupPrivilegeAdapter()
        observeData()
        loadPayWays()
        initClickEvent()
        memberViewModel.loadMemberInfo()
    }

    private fun initClickEvent() {
        // 扩展点击区域
        TouchAreaHelper.expandTouchArea(binding.close, 20)
        binding.close.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the dialog is closed after its state has
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.wxPay.setOnClickListener {
            it.noFastClick {
                startPay(PayType.WX)
                // The dialog closes even when `startPay` returned early and nothing was paid.
                dismissAllowingStateLoss()
            }
        }
        binding.zfbPay.setOnClickListener {
            it.noFastClick {
                startPay(PayType.ZFB)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupPrivilegeAdapter() {
        privilegeAdapter = PrivilegeAdapter()
        binding.privilegeList.adapter = privilegeAdapter
    }

    private fun initRechargeViewModel() {
        // Only these two host types expose a recharge model; any other host leaves it null, so
        // paying does nothing.
        rechargeViewModel = when (val host = activity) {
            is BaseRechargeActivity -> host.rechargeViewModel
            is BaseActivity -> host.rechargeViewModel
            else -> null
        }
    }

    private fun startPay(payType: PayType) {
        // Until member data has been rendered there is no selection, and the tap is ignored.
        val item = selectedItem ?: return
        rechargeViewModel?.pay(
            payType.value,
            item.price,
            6,
            dayNum = item.days,
            buyType = item.buyType,
        )
    }

    private fun observeData() {
        payWayViewModel.wxPayVisible.observe(viewLifecycleOwner) { open ->
            binding.wxPay.visibility = if (open) View.VISIBLE else View.GONE
        }
        payWayViewModel.zfbPayVisible.observe(viewLifecycleOwner) { open ->
            binding.zfbPay.visibility = if (open) View.VISIBLE else View.GONE
        }
        memberViewModel.memberInfoList.observe(viewLifecycleOwner) { model ->
            renderModel(model)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderModel(model: MemberPageModel) {
        val memberCardList = model.memberCardList
        val memberType = model.memberType
        val isSVip = memberType == MemberType.SVIP.value
        // The VIP page uses card 0 and the SVIP page uses card 1, so the list must hold at least
        // two cards. For example, with three cards on the SVIP page, card 1 is priced and shown,
        // and card 2 goes to the upgrade view.
        selectedItem = if (isVip) memberCardList[0] else memberCardList[1]
        binding.days.text = "${selectedItem?.days}"
        binding.price.text = "¥ ${selectedItem?.price}"
        if (isVip) {
            binding.title.text = "开通会员"
            binding.subtitle.text = "成为会员，享受更多特权"
            binding.memberName.text = "会员VIP"
            privilegeAdapter.replaceAll(PrivilegeItems.buildVipPrivileges())
            // An SVIP user opening the VIP page sees the downgrade hint
            binding.degradeHint.isVisible = isSVip
        } else {
            binding.title.text = "开通高级会员"
            binding.subtitle.text = "成为高级会员，享受更多特权"
            binding.memberName.text = "高级会员SVIP"
            // selectedItem was just assigned from the list above.
            val firstItem = selectedItem!!
            privilegeAdapter.replaceAll(
                PrivilegeItems.buildSvipPrivileges(
                    firstItem.awardTitle,
                    firstItem.awardDetail,
                    firstItem.awardDetailHighlight,
                ),
            )

            // The upgrade view appears only when a third card exists; with exactly two cards it
            // stays hidden.
            val hasUpgradeCard = memberCardList.size >= 3
            binding.upgradeView.isVisible = hasUpgradeCard
            if (hasUpgradeCard) {
                binding.upgradeView.setUpgradeInfo(memberCardList[2])
            }
        }
    }

    protected fun loadPayWays() {
        // The loaded results reach the pay-button observers set up in `observeData`.
        payWayViewModel.loadPayChannels()
    }
}
