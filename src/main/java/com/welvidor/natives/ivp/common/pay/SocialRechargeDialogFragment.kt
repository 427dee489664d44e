/*
 * Shows a bottom-anchored dialog where the user picks a recharge amount from a two-column grid and
 * pays through Alipay or WeChat. onViewCreated builds the two view models, the WeChat API and the
 * Alipay task, then sets up the list, observers and buttons before asking SocialRechargeViewModel
 * for items and charge types. Tapping a channel hands the chosen amount and room id to
 * RechargeViewModel.pay, whose one-shot events come back here. A WeChat request goes to wxApi,
 * while an Alipay order string is paid on the IO dispatcher and its result is handed back to the
 * view model. Any RechargeEvent posted on EventBus closes the dialog.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.AppConstants
import app.binding.SocialRechargeBinding
import app.shape.GridSpacingItemDecoration
import app.util.Logger
import app.util.ScreenUtils
import app.util.isIndexInBounds
import util.noFastClick
import com.alipay.sdk.app.PayTask
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.sdk.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recharge.BaseHiltSocialRechargeDialogFragment
import recharge.SocialRechargeAdapter

@AndroidEntryPoint
class SocialRechargeDialogFragment : BaseHiltSocialRechargeDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if read outside that
     * window.
     */
    private var _binding: SocialRechargeBinding? = null
    private val binding get() = _binding!!
    private val socialViewModel: SocialRechargeViewModel by viewModels()
    private lateinit var rechargeViewModel: RechargeViewModel
    private lateinit var wxApi: IWXAPI
    private lateinit var aliPayTask: PayTask
    private lateinit var rechargeAdapter: SocialRechargeAdapter
    /**
     * -1 means nothing is selected; selectItem only clears an old item when this is a valid index.
     */
    private var selectedIndex: Int = -1
    /**
     * The amount sent to pay. It stays 0 until a default option or a tap sets it.
     */
    private var rechargeAmount: Int = 0
    private var payType: Int = 7
    private var roomId: String = ""

    companion object Factory {
        /**
         * Arguments keep payType and roomId when the fragment is re-created; onAttach reads them
         * back with the same keys and defaults.
         */
        fun newInstance(payType: Int = 7, roomId: String = ""): SocialRechargeDialogFragment {
            return SocialRechargeDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", payType)
                    putString("roomId", roomId)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments the field defaults of 7 and "" remain.
        arguments?.let {
            payType = it.getInt("type", 7)
            roomId = it.getString("roomId") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onRechargeSuccess can fire for the
        // fragment's whole life.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SocialRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Releases the WeChat API created in onViewCreated.
        wxApi.detach()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is sized in onStart, since the window is available by then. It is made
        // full width, wraps its content and sits at the bottom.
        val dlg = dialog
        if (dlg != null) {
            val window = dlg.window
            if (window != null) {
                window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes.gravity = Gravity.BOTTOM
                window.setWindowAnimations(R.style.imi_MobUserDialog_anim)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rechargeViewModel = ViewModelProvider(this).get(RechargeViewModel::class.java)
        wxApi = WXAPIFactory.createWXAPI(context, AppConstants.getWxAppId())
        // PayTask is built from the hosting activity.
        aliPayTask = PayTask(activity)

        initViews()
        observeViewModels()
        initClickEvent()
        loadData()
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rechargeAdapter = SocialRechargeAdapter().apply {
            setOnItemClickListener { _, position -> selectItem(position) }
        }
        binding.rechargeList.apply {
            adapter = rechargeAdapter
            // With no animator, the notifyItemChanged calls in selectItem redraw items without a
            // change animation.
            itemAnimator = null
            val extraSpace = ScreenUtils.dp2px(context, 10f)
            addItemDecoration(GridSpacingItemDecoration(2, extraSpace, false))
        }
    }

    private fun initClickEvent() {
        binding.zfbEntry.setOnClickListener {
            it.noFastClick { startPay(PayType.ZFB) }
        }
        binding.wxEntry.setOnClickListener {
            it.noFastClick { startPay(PayType.WX) }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun observeViewModels() {
        // Each new list replaces the adapter content, then the default selection is recomputed
        // against it.
        socialViewModel.rechargeItems.observe(this) { items ->
            rechargeAdapter.replaceAll(items)
            selectDefaultOption()
        }

        socialViewModel.zfbPayAvailable.observe(this) { available ->
            binding.zfbEntry.visibility = if (available) View.VISIBLE else View.INVISIBLE
        }

        socialViewModel.wxPayAvailable.observe(this) { available ->
            binding.wxEntry.visibility = if (available) View.VISIBLE else View.INVISIBLE
        }

        // The event hands out its content only once, so a re-delivered event does not send the
        // same WeChat request again.
        rechargeViewModel.wxPayEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { payReq ->
                val result = wxApi.sendReq(payReq)
                Logger.info("wx pay result: $result")
            }
        }

        // getContentIfNotHandled() yields null once the event has been taken, so only a fresh order string starts
        // a payment.
        rechargeViewModel.zfbPayEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { orderInfo ->
                lifecycleScope.launch {
                    // Alipay's pay call blocks, so it runs off the main thread
                    val result = withContext(Dispatchers.IO) {
                        aliPayTask.pay(orderInfo, true)
                    }
                    rechargeViewModel.handleAlipayResult(result)
                }
            }
        }

        // Once payment succeeds, the loading state is reset; only true values act.
        rechargeViewModel.paySuccessData.observe(this) { success ->
            if (success) {
                rechargeViewModel.resetLoading()
            }
        }
    }

    private fun loadData() {
        socialViewModel.loadRechargeInfo()
        socialViewModel.loadChargeTypesOnce()
    }

    /**
     * Sets selectedIndex and rechargeAmount but not the item's selected flag. If several items
     * have defaultOpt 1 the last wins, e.g. defaults at 0 and 3 give index 3. With none, the
     * previous values stay.
     */
    private fun selectDefaultOption() {
        var i = 0
        for (item in rechargeAdapter.data) {
            if (item.info.defaultOpt == 1) {
                selectedIndex = i
                rechargeAmount = item.info.rmb
            }
            ++i
        }
    }

    private fun startPay(type: PayType) {
        // Channel 7 is the recharge type; the room id travels in rechargeUrl.
        rechargeViewModel.pay(
            payType = type.value,
            money = rechargeAmount,
            rechargeType = 7,
            rechargeUrl = roomId,
        )
    }

    /**
     * Example: with item 2 selected, tapping 5 clears and redraws 2, marks 5, takes its rmb as the
     * amount and sets selectedIndex to 5. If the position is out of range, the old item is still
     * cleared but selectedIndex is left unchanged.
     */
    private fun selectItem(position: Int) {
        if (position == selectedIndex) return
        if (rechargeAdapter.data.isIndexInBounds(selectedIndex)) {
            rechargeAdapter.data[selectedIndex].apply {
                selected = false
                rechargeAdapter.notifyItemChanged(selectedIndex)
            }
        }
        if (rechargeAdapter.data.isIndexInBounds(position)) {
            rechargeAdapter.data[position].apply {
                selected = true
                rechargeAmount = info.rmb
                rechargeAdapter.notifyItemChanged(position)
            }
            selectedIndex = position
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(event: RechargeEvent) {
        // Runs on the main thread for every RechargeEvent. It allows state loss because the event
        // may arrive after state has been saved.
        dismissAllowingStateLoss()
    }
}
