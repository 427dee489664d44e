/*
 * Hosts a tabbed pager of post lists with a publish button and a red packet banner area, wiring
 * all of it in onViewCreated once the binding exists. Status bar styling is applied when the view
 * is created, and again whenever an EventBus MainTabSelectedEvent with index 1 arrives between
 * onStart and onStop. LiveData from the activity-scoped MainViewModel recolors the pager
 * background. Chat room LiveData feeds red packets to a banner manager that is created on demand
 * and dropped with the view. Publishing passes through the real-name certification gate before
 * StatePublishActivity opens.
 */
package com.welvidor.natives.ivp.ralsania

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.mainpage.LoginStateHolder
import app.cert.RealCertManager
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.natives.ivp.statepublish.StatePublishActivity
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.welvidor.rongim.redpacket.RedPacketBannerManager
import app.common2.MainTabSelectedEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.StateContainerBinding
import javax.inject.Inject
import app.chat.message.MessageUiModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import ralsania.HiltBaseFragment
import ralsania.RalsaNiaPagerAdapter
import ralsania.tabTitles
import app.util.Logger

@AndroidEntryPoint
class StateContainerFragment : HiltBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = StateContainerFragment()
    }

    private var _binding: StateContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is non-null only
     * between those two calls.
     */
    private val binding get() = _binding!!
    /**
     * Guards setImmersionMode, which needs binding.titleBar. It stays false until onViewCreated.
     */
    private var viewCreated = false
    private lateinit var presenter: RxPermissions

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var authController: LoginStateHolder

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    /**
     * Created lazily on the first non-null red packet and cleared in onDestroyView, so each view
     * gets its own manager bound to its own container.
     */
    private var redPacketBannerManager: RedPacketBannerManager? = null

    /**
     * Scoped to the activity, so this fragment shares the instance that other fragments of the
     * same activity obtain.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = StateContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: MainTabSelectedEvent) {
        // Only index 1 reapplies the status bar setup; any other index leaves the bar as it is.
        if (event.index == 1) {
            setImmersionMode()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so tab events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setImmersionMode runs two lines below; otherwise that call would return
        // without styling anything.
        viewCreated = true
        presenter = RxPermissions(this)
        setImmersionMode()
        subscribeUI()
        initViews()
        initEvent()
    }

    private fun subscribeUI() {
        mainViewModel.identity.observe(viewLifecycleOwner) {
            setNavHeight(it)
        }
        chatRoomInMemoryDatasource.redPacket.observe(viewLifecycleOwner) {
            onRedPacketChanged(it)
        }
        // Entering a chat room clears the banners; a false value leaves them untouched.
        chatRoomInMemoryDatasource.inChatRoom.observe(viewLifecycleOwner) {
            if (it) {
                redPacketBannerManager?.clearBanners()
            }
        }
    }

    private fun onRedPacketChanged(red: MessageUiModel.RedPacketMessage?) {
        // Nothing is queued while the cached login check reports true. A null red packet is also
        // ignored below.
        if (authController.isLoggedInCached()) return

        if (red != null) {
            if (redPacketBannerManager == null) {
                redPacketBannerManager = RedPacketBannerManager(binding.redPacketBannerContainer).also {
                    // Registered on the view lifecycle rather than the fragment's, matching the
                    // reset of the manager in onDestroyView.
                    viewLifecycleOwner.lifecycle.addObserver(it)
                }
            }
            redPacketBannerManager!!.enqueue(red)
        }
    }

    /**
     * 沉浸式布局区域设置
     */
    private fun setImmersionMode() {
        Logger.i("setImmersionMode: $viewCreated")
        if (!viewCreated) return
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
    }

    /**
     * Only sets the pager background; the identity flag from MainViewModel picks the color.
     */
    private fun setNavHeight(alias: Boolean) {
        setTabBackground(alias)
    }

    private fun initViews() {
        setupTabs()
    }

    /**
     * Each page position indexes tabTitles, so the list needs at least as many entries as
     * RalsaNiaPagerAdapter reports pages.
     */
    private fun setupTabs() {
        // Disable ripple effect on tabs
        binding.tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))

        // Setup ViewPager with adapter
        binding.viewPager.adapter = RalsaNiaPagerAdapter(this)

        // Link TabLayout with ViewPager
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun setTabBackground(colorAlias: Boolean) {
        // A true identity value gives the off-white color, and false gives plain white.
        val bgColor = if (colorAlias) Color.parseColor("#F8F8F8") else Color.WHITE
        binding.viewPager.setBackgroundColor(bgColor)
    }

    override fun initEvent() {
        binding.publishButton.setOnClickListener {
            // A true result from checkCertGate ends the click here. Only false opens
            // StatePublishActivity, which is started without a result callback, unlike in
            // UserStateListActivity.
            if (realCertStatusManager.checkCertGate(
                    requireContext(),
                    childFragmentManager,
                    RealLimitType.PUBLISH_STATE,
                )
            ) return@setOnClickListener
            StatePublishActivity.start(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the manager makes the next view build a new one for its new container.
        redPacketBannerManager = null
        _binding = null
    }
}
