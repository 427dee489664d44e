/*
 * Shows the nearby social screen: a background and an optional banner that depend on whether the
 * identity is an alias, a message wall, and a child SocialListFragment in fragment_container. The
 * banner flag comes from the arguments written by create and is read in onAttach. onViewCreated
 * wires everything in a fixed order: it configures the banner, takes the message wall view model
 * from the parent SocialContainerFragment, adds the list, then starts the LiveData observers. Wall
 * messages arrive through EventBus, registered from onCreate to onDestroy, so they can arrive
 * while no view exists.
 */
package com.welvidor.natives.ivp.audio.entry

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cert.RealCertManager
import com.welvidor.ivp.core.api.model.MessageWallModel
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.choosevideo.ChooseVideoCallActivity
import com.welvidor.natives.ivp.audio.matching.UserMatchingActivity
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.natives.ivp.task.TaskPointDatasource
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import com.welvidor.rongim.msgwall.ReceiveWallMsgEvent
import com.welvidor.rongim.msgwall.MessageWallViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSocialNewBinding
import app.im.ImIdentityHelper
import app.inject.SocialNearbyFragmentBase
import app.mainpage.LoginStateHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import task.NavTaskLauncher
import app.util.Logger
import javax.inject.Inject

@AndroidEntryPoint
class SocialNearbyFragment : SocialNearbyFragmentBase() {

    @Inject
    lateinit var sp: SharedPreferences

    @Inject
    lateinit var authController: LoginStateHolder

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    @Inject
    lateinit var taskPointDatasource: TaskPointDatasource

    /**
     * Non-null only between onCreateView and onDestroyView; the helpers below dereference it with
     * !!, so they must only run while the view exists.
     */
    private var binding: FragmentSocialNewBinding? = null
    private lateinit var messageWallViewModel: MessageWallViewModel
    private lateinit var rxPermissions: RxPermissions

    private var viewCreated = false
    /**
     * Set from the arguments in onAttach; when false, updateBannerView never configures the
     * banner.
     */
    private var showBanner = false

    /**
     * Scoped to the activity, so this fragment reads the same identity LiveData as the activity
     * and its other fragments.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Called by the identity observer, so both the background and the banner follow each identity
     * update.
     */
    private fun onIdentityChanged(isAlias: Boolean) {
        Logger.i("update identity, is alias: $isAlias")
        updateBackground(isAlias)
        updateBannerView(isAlias)
    }

    /**
     * Must run after messageWallViewModel is assigned in onViewCreated, or reading the lateinit
     * property throws.
     */
    private fun observeViewModels() {
        mainViewModel.identity.observe(viewLifecycleOwner, ::onIdentityChanged)
        messageWallViewModel.latestMessage.observe(viewLifecycleOwner, ::showLatestMessage)
        taskPointDatasource.hasPoint.observe(viewLifecycleOwner, ::updateBannerState)
    }

    private fun showSocialList() {
        val tag = SocialListFragment::class.java.canonicalName
        // After recreation the child manager restores the existing list fragment, so the tag check
        // stops a second copy being added.
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return
        }
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, SocialListFragment.newInstance(), tag)
            .commit()
    }

    private fun onClickAlvoRo() {
        MobclickAgent.onEvent(context, "voice_match_entry_clicked")
        checkAudioPermission({
            UserMatchingActivity.start(requireContext(), isVideoMatch = false)
        })
    }

    private fun onClickVideoMatch() {
        // Matching starts only when checkCertGate returns false; when it returns true, this method
        // does nothing more.
        if (
            !realCertStatusManager.checkCertGate(
                context = requireContext(),
                fm = childFragmentManager,
                type = RealLimitType.LAUNCH_VIDEO_MATCH,
            )
        ) {
            checkVideoPermissions(rxPermissions, {
                UserMatchingActivity.start(requireContext(), isVideoMatch = true)
            })
        }
    }

    // Hosts (alias identity) and regular users get different banner views
    private fun updateBannerView(isAlias: Boolean) {
        val isLoggedOut = authController.isLoggedOut()
        Logger.i("$isAlias, $isLoggedOut")
        // The banner is configured only when both the argument flag is set and isLoggedOut()
        // returns true; otherwise only the unread count observer below is added.
        if (showBanner && isLoggedOut) {
            binding!!.declaredbanner.setIdentity(isAlias)
            if (isAlias) {
                // If the host or user view is null, run is skipped and no click handlers are
                // attached.
                binding!!.declaredbanner.hostBannerView?.run {
                    // Observes the view lifecycle, so it is released when the view is destroyed.
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    onVideoMatchClicked = {
                        onClickVideoMatch()
                    }
                    onAlvoRoClicked = {
                        onClickAlvoRo()
                    }
                    onNavTask = {
                        NavTaskLauncher.navigate(childFragmentManager)
                    }
                }
            } else {
                // Regular users get a video call chooser instead of matching, and no voice entry.
                binding!!.declaredbanner.userBannerView?.run {
                    onVideoMatchClicked = {
                        ChooseVideoCallActivity.start(requireContext())
                    }
                    onNavTask = {
                        NavTaskLauncher.navigate(childFragmentManager)
                    }
                }
            }
        }

        // Each call adds another observer tied to the view lifecycle, so these observers are
        // removed when the view is destroyed.
        chatRoomInMemoryDatasource.unreadCountText.observe(this.viewLifecycleOwner) { countStr ->
            updateCountText(countStr)
        }
    }

    private fun updateBackground(isAlias: Boolean) {
        // The alias identity gets the parsed colour. Every other identity gets white, and every
        // call sets one of them, so switching back restores white.
        var color = Color.WHITE
        if (isAlias) {
            color = Color.parseColor("#F8F8F8")
        }
        binding!!.socialNewLayout.setBackgroundColor(color)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing arguments bundle gives false, which hides the banner.
        showBanner = arguments?.getBoolean(SOCIAL_BANNER_KEY) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events keep arriving while the view is torn
        // down and rebuilt.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_new, container, false)
        return binding!!.socialNewLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, because the banner is unreachable after that.
        binding!!.declaredbanner.refresh()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        rxPermissions = RxPermissions(this)
        // Gives the banner an initial state before the identity observer is attached further down.
        updateBannerView(ImIdentityHelper.isCurrentUserAuthenticated())
        // This cast throws if the fragment is hosted by any parent other than
        // SocialContainerFragment.
        messageWallViewModel =
            ((parentFragment as SocialContainerFragment).messageWallViewModel)
        viewLifecycleOwner.lifecycle.addObserver(binding!!.messageWallView)
        showSocialList()
        observeViewModels()
        Logger.i("refresh social list on view created")
    }

    private fun showLatestMessage(message: MessageWallModel) {
        binding!!.messageWallView.setMessage(message, false)
    }

    /**
     * A null hasPoint is passed through unchanged to the banner.
     */
    private fun updateBannerState(hasPoint: Boolean?) {
        binding!!.declaredbanner.updateShowPoint(hasPoint)
    }

    private fun updateCountText(text: String) {
        binding!!.declaredbanner.updateCount(text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveWallMessage(event: ReceiveWallMsgEvent) {
        // The subscription outlives the view, so the binding may already be gone
        binding?.messageWallView?.onReceiveMessage(event.model)
    }

    companion object {

        const val SOCIAL_BANNER_KEY = "social_banner"

        @JvmStatic
        fun create(showBanner: Boolean = false): SocialNearbyFragment {
            val fragment = SocialNearbyFragment()
            val bundle = Bundle()
            bundle.putBoolean(SOCIAL_BANNER_KEY, showBanner)
            fragment.arguments = bundle
            return fragment
        }
    }
}
