package com.welvidor.natives.ivp.audio.entry

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.mainpage.LoginStateHolder
import app.cert.RealCertManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.core.widget.dragview.DraggableView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.event.NavSocialPageEvent
import com.welvidor.natives.ivp.mainpage.MainActivity
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imlib.model.Conversation
import com.welvidor.rongim.msgwall.MessageWallViewModel
import com.welvidor.rongim.msgwall.ReceiveWallMsgEvent
import com.welvidor.rongim.redpacket.RedPacketBannerManager
import app.common.IMUserMapper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSocialContainerBinding
import dialog.ResultCallback
import app.common2.MainTabSelectedEvent
import app.im.ImIdentityHelper
import app.inject.ContainerFragmentBase
import app.inject.FragmentTabAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.Logger
import app.util.ScreenUtils
import javax.inject.Inject

@AndroidEntryPoint
class SocialContainerFragment : ContainerFragmentBase() {

    private lateinit var binding: FragmentSocialContainerBinding
    private var immersionFlag = false

    val messageWallViewModel by viewModels<MessageWallViewModel>()

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    private var redPacketBannerManager: RedPacketBannerManager? = null

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var authController: LoginStateHolder

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    private lateinit var fragments: ArrayList<Fragment>

    private lateinit var pagerAdapter: FragmentTabAdapter

    private var titleResId: Int = 0

    /**
     * Captured at construction so the auth observer can ignore LiveData's replayed value when it
     * already matches. Tabs change only on a real identity switch.
     */
    private var auth = ImIdentityHelper.isCurrentUserAuthenticated()

    companion object {
        @JvmStatic
        fun newInstance() = SocialContainerFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not the view's. This is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_container, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the latest wall message on every resume.
        messageWallViewModel.setLatestMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: MainTabSelectedEvent) {
        // Status bar styling is reapplied each time main tab index 0 is selected.
        if (event.index == 0) {
            setImmersionMode()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the first setImmersionMode call. Tab-selected events can arrive after
        // onCreate registration but before the binding is inflated, and the flag makes those calls
        // do nothing.
        immersionFlag = true

        setImmersionMode()

        initTabs()

        setupNearbyMessage()

        bindObservers()
    }

    private fun bindObservers() {
        chatRoomInMemoryDatasource.redPacket.observe(viewLifecycleOwner) { redPacket ->
            if (!authController.isLoggedInCached() && redPacket != null) {
                // Built lazily on the first non-null packet while logged out, using the cached
                // state. It is observed on the fragment lifecycle rather than the view lifecycle.
                if (redPacketBannerManager == null) {
                    redPacketBannerManager = RedPacketBannerManager(binding.redPacketBannerContainer)
                        .also { lifecycle.addObserver(it) }
                }
                redPacketBannerManager?.enqueue(redPacket)
            }
        }
        chatRoomInMemoryDatasource.inChatRoom.observe(viewLifecycleOwner) { inChatRoom ->
            if (inChatRoom) {
                // Entering a chat room discards any queued red-packet banners.
                redPacketBannerManager?.clearBanners()
            }
        }
        userInMemoryDatasource.auth.observe(viewLifecycleOwner) { isAuth ->
            Logger.i("auth: $isAuth")
            if (auth != isAuth) {
                auth = isAuth
                updateTabs()
            }
        }
    }

    private fun initTabs() {
        if (ImIdentityHelper.isCurrentUserAuthenticated()) {
            titleResId = R.array.host_social_tabs
            fragments = arrayListOf(
                SocialNearbyFragment.create(true),
            )
        } else {
            titleResId = R.array.user_social_tabs_nearby
            fragments = arrayListOf(
                SocialNearbyFragment.create(true),
                createNoviceListFragment()
            )
        }

        val titles = resources.getStringArray(titleResId)
        pagerAdapter = FragmentTabAdapter(this, fragments)
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            isFillViewport = true
            isSmoothScrollingEnabled = true
            setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position < titles.size) {
                tab.text = titles[position]
            }
        }.attach()

        binding.viewPager.setCurrentItem(0)
    }

    private fun setupNearbyMessage() {
        lifecycle.addObserver(binding.unreadConversationView)
        // The hint sticks to the end edge, lifted 44 dp upward.
        DraggableView.Builder(binding.unreadConversationView).setMode(DraggableView.Mode.STICKY_END)
            .build().setOffset(
                0f,
                -ScreenUtils.dp2px(context, 44f).toFloat()
            )
        binding.unreadConversationView.setOnHintClickListener(object : ResultCallback {
            override fun onResult(targetId: String) {
                (activity as? MainActivity)?.navigateToMessageTab()
                IMUserMapper.fromUserId(targetId)?.let {
                    // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
                    ARouter.getInstance().build("/rong/activity/conversation")
                        .withParcelable("target_user", it)
                        .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                        .navigation(requireActivity())
                }
            }
        })
    }

    private fun setImmersionMode() {
        Logger.i("setImmersionMode")
        if (immersionFlag) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
            ImmersionBar.setTitleBar(this, binding.statusView)
        }
    }

    private fun updateTabs() {
        if (auth) {
            titleResId = R.array.host_social_tabs
            // Position 1 is the novice list, which exists only in the non-authenticated tab set
            // from initTabs. Becoming authenticated drops it, and losing auth appends a fresh one.
            pagerAdapter.remove(1)
        } else {
            titleResId = R.array.user_social_tabs_nearby
            pagerAdapter.addFragment(createNoviceListFragment())
        }
    }

    private fun createNoviceListFragment(): SocialListFragment = SocialListFragment.newInstance(SocialListType.TYPE_NOVICE.value)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavSocialPage(event: NavSocialPageEvent) {
        binding.viewPager.setCurrentItem(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveWallMessage(event: ReceiveWallMsgEvent) {
        messageWallViewModel.updateLatestMessage(event.model)
    }
}
