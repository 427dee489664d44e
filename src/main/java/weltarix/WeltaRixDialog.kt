/*
 * Full-width, bottom-anchored gift dialog for one target user, shown as a child of a
 * ConversationFragment whose gift view model it shares. Arguments from newInstance are read in
 * onAttach, the binding and EventBus registration are set up in onCreateView, and observers start
 * in onViewCreated. Each new page model rebuilds the tabs through setupTabs. EventBus events and
 * view model signals are routed back to the view model or to the UI.
 */
package weltarix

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
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsEvents
import app.common.DialogUtils2
import common.getSocialTarget
import app.databinding.DialogWeltaRixBinding
import recharge.show2
import app.util.ScreenUtils
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.rongim.R
import com.welvidor.rongim.conversation.ConversationFragment
import com.welvidor.rongim.gift.WeltaRix
import com.welvidor.rongim.gift.WeltaRixViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("unused")
@AndroidEntryPoint
class WeltaRixDialog : BaseGiftDialog() {

    private lateinit var binding: DialogWeltaRixBinding
    override lateinit var viewModel: WeltaRixViewModel
    private var targetUser: IMUser? = null

    private var fromNearby = false
    private var roomId = ""

    companion object {
        /**
         * The keys here must match those read in onAttach; roomId defaults to empty.
         */
        fun newInstance(
            target: IMUser,
            fromNearby: Boolean,
            roomId: String = ""
        ): WeltaRixDialog {
            val cloned = WeltaRixDialog()
            val args = Bundle()
            args.putParcelable("target_user", target)
            args.putBoolean("from_nearby", fromNearby)
            args.putString("roomId", roomId)
            cloned.arguments = args
            return cloned
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        targetUser = arguments?.getParcelable("target_user")
        // Throws IllegalArgumentException when the dialog was built without a target, for example
        // not through newInstance. Later code relies on targetUser being non-null.
        require(targetUser != null) { "should pass target user info" }
        fromNearby = arguments?.getBoolean("from_nearby") ?: false
        roomId = arguments?.getString("roomId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Paired with unregister in onDestroyView, so events arrive only while a view exists.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_social_gift, container, false)

        // The view model is owned by the parent, so the dialog must be shown through a
        // ConversationFragment's childFragmentManager or this cast fails.
        viewModel = (parentFragment as ConversationFragment).giftViewModel

        // Lets bound LiveData expressions update the layout for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The window gets a transparent background so only the layout's own background shows. Its
        // attributes object is edited in place to full screen width and pinned to the bottom.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth(window.context)
            lp.gravity = Gravity.BOTTOM
            window.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    /**
     * Delivered on the main thread; the when covers both subclasses of the sealed GiftStoreEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGift(event: GiftStoreEvent) {
        when (event) {
            is RemoveGiftStoreEvent -> viewModel.removeGift(event.gift)
            is UpdateGiftStoreEvent -> viewModel.refreshStorage()
        }
    }

    /**
     * After a recharge, query the currency balance again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeEvent) {
        viewModel.queryCurrency()
    }

    /**
     * Only refreshes the balance; gift lists arrive through giftList.
     */
    fun loadGifts() {
        viewModel.queryCurrency()
    }

    private fun observeViewModel() {
        // Every new page model rebuilds the pager and both tab rows.
        viewModel.giftList.observe(viewLifecycleOwner) { model: WeltaRixPageModel ->
            val viewPager2 = binding.viewpager2ImGift
            val tabLayout = binding.tabLayout
            val indicator = binding.indicator

            setupTabs(model, viewPager2, tabLayout, indicator)
        }

        viewModel.insufficient.observe(viewLifecycleOwner) { insufficient ->
            if (insufficient) {
                val context = requireContext()
                DialogUtils2.showConfirmDialog(
                    context,
                    R.string.imi_roller_charge,
                    R.string.imi_roller_charge_ok,
                    R.string.imi_roller_charge_cancel
                ) { _, _ ->
                    viewModel.onRechargeClick()
                }
                // Acknowledged right after the dialog is shown, not on its result, so the view
                // model can reset the flag. Only the confirm button triggers onRechargeClick.
                viewModel.onInsufficientComplete()
            }
        }

        viewModel.clickSendGiftEvent.observe(viewLifecycleOwner) { clicked: Boolean ->
            if (clicked) {
                AnalyticsEvents.trackSweetSendGift(context, fromNearby)
            }
        }

        viewModel.clickRechargeEvent.observe(viewLifecycleOwner) { clicked: Boolean ->
            if (clicked) {
                AnalyticsEvents.trackSweetRecharge(context, fromNearby)
                showTargetDialog()
            }
        }

        // Only a true value restyles; false leaves the current colors as they are, so light mode
        // is never reverted here.
        viewModel.lightMode.observe(viewLifecycleOwner) { lightMode: Boolean ->
            if (!lightMode) {
                return@observe
            }
            applyLightMode()
        }

        // A gift event removes that gift, the same as a RemoveGiftStoreEvent.
        viewModel.giftEvent.observe(viewLifecycleOwner) { gift: WeltaRix ->
            viewModel.removeGift(gift)
        }
    }

    private fun applyLightMode() {
        binding.contentLayout.setBackgroundColor(Color.parseColor("#FBFBFB"))

        binding.tabLayout.apply {
            setTabTextColors(Color.BLACK, Color.BLACK)
            setSelectedTabIndicatorColor(Color.BLACK)
        }

        binding.tabContainer.apply {
            setStroke(ColorStateList.valueOf(Color.TRANSPARENT))
            strokeWidth = 0f
            setBackgroundColor(Color.parseColor("#E4E4E4"))
        }

        binding.titleText.setTextColor(
            Color.parseColor("#6C6C6C")
        )

        binding.backIcon.setColorFilter(
            Color.parseColor("#FE5989"),
            PorterDuff.Mode.MULTIPLY
        )

        // Only indicator tabs present now get the light background; tabs the mediator creates in a
        // later setupTabs call do not.
        for (i in 0 until binding.indicator.tabCount) {
            val tab = binding.indicator.getTabAt(i)
            tab?.view?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.indicator_social_gift_light)
        }
    }

    /**
     * targetUser is non-null after the require in onAttach; the room id is derived from the
     * target's imUserId.
     */
    private fun showTargetDialog() {
        show2(
            childFragmentManager,
            roomId = getSocialTarget(
                targetUser!!.imUserId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers need the binding and view model set in onCreateView, so they start here.
        observeViewModel()
        viewModel.sendLightModeGift()
    }

    override fun selectGift(gift: WeltaRix?) {
        // Stored on the view model shared with the parent fragment.
        viewModel.selectedGift = gift
    }
}
