/*
 * Shows one user's profile screen. The user id, nickname and entry flags come from the launching
 * intent, a ProfileViewModel built for that id publishes LiveData, and the observers here turn it
 * into views and navigation. Each profileInfo emission runs bindProfile, which rebuilds the badge,
 * guard, love, gallery and gift sections and rewires their click listeners. The id must be read
 * from the intent before viewModel is first touched, because the lazy factory captures userId at
 * that moment. A toolbar menu toggles the user in the blacklist, and follow-status emissions open
 * an unfollow confirmation.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.api.model.Car
import com.welvidor.ivp.core.api.model.Family
import com.welvidor.ivp.core.api.model.GalleryItem
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.ProfileInfo
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imlib.model.Conversation
import databinding.ActivityProfileBinding
import app.dialog.CustomAlertDialog
import profile.BadgeAdapter
import profile.GalleryAdapter
import profile.GalleryViewModel
import profile.GiftAdapter
import profile.GuardianAdapter
import profile.LoverAdapter
import profile.ProfileViewModel
import profile.TargetViewModelFactory
import app.im.UserSessionStore
import app.shield.BlacklistController
import app.shield.ShieldDialogs
import app.util.ToastUtils
import app.util.TouchAreaHelper

/**
 * 用户详情页面
 */
@Route(path = "/app/activity/profile")
class ProfileActivity : BaseActivity() {

    /**
     * Assigned only in setContentViewByDataBinding, so that must have run before onCreate reaches
     * initToolbar or any other binding access.
     */
    private lateinit var binding: ActivityProfileBinding

    /**
     * Target user id from the "userId" extra, 0 when absent; read by the lazy viewModel factory,
     * the blacklist menu and the gallery "more" action.
     */
    private var userId = 0

    /**
     * Starts as the intent's nickname and is replaced by the profile's nickname on each
     * bindProfile, so the gallery "more" screen gets the latest value.
     */
    private var nickname = ""

    /**
     * When true the send-message layout stays hidden whatever the view model reports.
     */
    private var fromConversation = false

    private var alias = false

    /**
     * Lazy, so the factory sees userId only at first access; the binding.viewModel assignment in
     * onCreate is that first access and comes after the intent is read, while any earlier access
     * would build the view model for id 0.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, TargetViewModelFactory(userId)).get(ProfileViewModel::class.java)
    }

    private val galleryViewModel by lazy {
        ViewModelProvider(this).get(GalleryViewModel::class.java)
    }

    /**
     * Blacklist state; the menu handler checks and toggles the target using userId as a string.
     */
    private val shieldViewModel: BlacklistController by lazy {
        ViewModelProvider(this).get(BlacklistController::class.java)
    }

    /**
     * Gift toggle state, reset to true on each showGifts; while true the next tap shows every
     * gift, then the flag flips.
     */
    private var expanded = true

    /**
     * Copied from ProfileInfo on each bind and read when the love button is tapped: 1 opens the
     * love room, anything else a private chat.
     */
    private var loveOpen = 0

    private var loveEndTime = ""

    /**
     * Read at tap time by the guard button: 2 or 3 opens the chat room, other values start a
     * conversation.
     */
    private var guardLevel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getIntExtra("userId", 0)
        nickname = intent.getStringExtra("nickname") ?: ""
        fromConversation = intent.getBooleanExtra("from_conversation", false)
        alias = intent.getBooleanExtra("alias", false)
        initToolbar()

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Null emissions are ignored inside bindProfile.
        viewModel.profileInfo.observe(this) {
            bindProfile(it)
        }
        viewModel.imUser.observe(this) {
            // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
            ARouter.getInstance().build("/rong/activity/conversation")
                .withParcelable("target_user", it)
                .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                .navigation(this)
        }

        // Any emission, whatever its value, opens the unfollow confirmation; the unfollow itself
        // happens only if the user confirms.
        viewModel.followStatus.observe(this) {
            showUnfollowDialog()
        }

        viewModel.followVisibility.observe(this) { visibility ->
             binding.followText.visibility = visibility
        }

        // Example: 0 with fromConversation false shows the layout; the same 0 with
        // fromConversation true, or any non-zero value, hides it.
        viewModel.messageVisibility.observe(this) {
            binding.sendMessageLayout.visibility = if (!fromConversation && it == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Runs on every profile emission, so each section creates a fresh adapter and
     * setOnClickListener replaces the earlier listeners.
     */
    private fun bindProfile(info: ProfileInfo?) {
        info ?: return
        // Updated before showGallery so its "more" action uses this nickname.
        nickname = info.nickname
        showBadges(info.badgeIds)
        showGuard(info)
        showLove(info)
        showGallery(info.galleryList)
        showGifts(info.giftList)
        showCars(info.carList)
        showFamilies(info.familyList)
        if (info.isHost && UserSessionStore.getCurrentUser().isAuthenticated == 0) {
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            }
        }
        // Listeners capture this info, so a tap uses the counts from the latest bind.
        binding.fansLayout.setOnClickListener { openFans(info) }
        binding.focusLayout.setOnClickListener { openFocus(info) }
    }

    private fun showBadges(badges: List<String>) {
        val adapter = BadgeAdapter()
        binding.badgeList.setAdapter(adapter)
        adapter.replaceAll(viewModel.padBadges(badges))
    }

    private fun showLove(info: ProfileInfo) {
        val loverList = info.loveList
        val loveName = info.loveName
        val loverSize = loverList.size
        binding.loveNum.text = getString(R.string.profile_love_num, loverSize)
        // An empty list only reveals the placeholder and attaches no adapter; the count text above
        // still shows 0.
        if (loverList.isEmpty()) {
            binding.loveEmpty.visibility = View.VISIBLE
        } else {
            val loverAdapter = LoverAdapter()
            binding.loveList.setAdapter(loverAdapter)
            loverAdapter.replaceAll(loverList)
        }

        loveOpen = info.loveOpen
        loveEndTime = info.loveEndTime
        // These locals shadow the activity's fields, so the love actions use the profile's own id
        // and nickname rather than the intent values.
        val userId = info.userId
        val avatar = info.avatar
        val nickname = info.nickname
        binding.loveAction.setOnClickListener {
            // loveOpen and loveEndTime are read from fields at tap time; the other arguments were
            // captured at bind.
            if (loveOpen == 1) {
                openLoveRoom(userId, avatar, nickname, loveName, loveEndTime, info.roomId)
            } else {
                // Private chat opens with no automatic message (false and empty text).
                openPrivateChat(userId, avatar, nickname, loveName, false, "")
            }
        }

        // 扩展点击区域
        TouchAreaHelper.expandTouchArea(binding.loveDesc, 20)
    }

    private fun showGuard(info: ProfileInfo) {
        guardLevel = info.guardLevel
        val guardianList = info.guardList
        binding.guardNum.text = getString(R.string.profile_guard_num, guardianList.size)
        if (guardianList.isEmpty()) {
            binding.guardEmpty.visibility = View.VISIBLE
        } else {
            val guardianAdapter = GuardianAdapter()
            binding.guardList.setAdapter(guardianAdapter)
            guardianAdapter.replaceAll(guardianList)
        }
        val roomId = info.roomId
        binding.guardAction.setOnClickListener {
            // Example: guardLevel 3 routes to openChatRoom with the profile's room id; level 0 or
            // 1 goes to startConversation with the level passed along.
            when (guardLevel) {
                2, 3 -> openChatRoom(roomId)
                else -> startConversation(roomId, guardLevel)
            }
        }
        TouchAreaHelper.expandTouchArea(binding.guardDesc, 20)
    }

    private fun openChatRoom(roomId: String) {}

    private fun startConversation(roomId: String, guardLevel: Int) {}

    private fun showGifts(list: List<Gift>) {
        val giftAdapter = GiftAdapter()
        val uiModels = viewModel.toGiftUiModels(list)
        binding.giftList.setAdapter(giftAdapter)
        // Reset so each bind starts collapsed with the expand label.
        expanded = true
        binding.giftExpand.text = "展开"

        // Eight or fewer gifts show in full with the toggle hidden; more than eight show the first
        // eight and the toggle appears, so the toggle's subList(0, 8) path is only reachable when
        // the list has more than eight entries.
        if (list.size <= 8) {
            giftAdapter.replaceAll(uiModels)
            binding.giftExpand.visibility = View.GONE
        } else {
            giftAdapter.replaceAll(uiModels.subList(0, 8))
            binding.giftExpand.visibility = View.VISIBLE
        }

        // Example with 12 gifts: the first tap shows all 12 and labels it 收起, the next tap returns
        // to the first 8 and labels it 展开.
        binding.giftExpand.setOnClickListener {
            if (expanded) {
                giftAdapter.replaceAll(uiModels)
                binding.giftExpand.text = "收起"
            } else {
                giftAdapter.replaceAll(uiModels.subList(0, 8))
                binding.giftExpand.text = "展开"
            }
            expanded = !expanded
        }
    }

    private fun showCars(list: List<Car>) {
    }

    private fun showFamilies(list: List<Family>) {
    }

    private fun openPrivateChat(userId: Int, avatar: String, nickname: String, loveName: String, autoMsg: Boolean, autoMsgContent: String) {
    }

    private fun  openLoveRoom(userId: Int, avatar: String, nickname: String, loveName: String, loveEndTime: String, loveRoomID: String) {
    }

    /**
     * 用户相册
     */
    private fun showGallery(list: List<GalleryItem>) {
        // No images hides the whole gallery section and skips adapter setup.
        if (list.isEmpty()) {
            binding.galleryLayout.visibility = View.GONE
            return
        }
        val galleryAdapter = GalleryAdapter().also {
            binding.galleryList.setAdapter(it)
        }
        val galleryImages = galleryViewModel.toGalleryUiModels(list)
        // Only the first six images are shown and passed to the pager; for example 9 images give a
        // list of indices 0 to 5.
        val firstImages = if (galleryImages.size > 6) galleryImages.subList(0, 6) else galleryImages
        galleryAdapter.replaceAll(firstImages)
        // Finds the tapped item's position in firstImages by equality, keeping the last match and
        // falling back to 0, then opens the pager at that index with a copy of the shown subset.
        galleryAdapter.setOnItemClickListener { _, i ->
            var currentIndex = 0
            firstImages.forEachIndexed { index, model ->
                if (model == galleryAdapter.data[i]) {
                    currentIndex = index
                }
            }
            GalleryPagerActivity.start(context, "", currentIndex, ArrayList(firstImages))
        }
        // Expand touch area
        TouchAreaHelper.expandTouchArea(binding.galleryMore, 20)

        binding.galleryMore.setOnClickListener {  // Click to see more
            // Uses the activity's userId field and the nickname last set by bindProfile.
            GalleryActivity.start(context, userId, nickname)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        unLightStatusBar()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // Hides the default up arrow and title; the custom back button finishes the activity
        // instead.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.title = ""
        binding.backButton.setOnClickListener {
            finish()
        }
        // ImmersionBar's titleBar pads profile_title_layout so it sits below the status bar.
        ImmersionBar.with(this)
            .titleBar(R.id.profile_title_layout)
            .init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.shield, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Membership is checked when the item is tapped, so the dialog reflects the current state,
        // and the callback toggles it for the same id.
        if (item.itemId == R.id.shield) {
            // 弹出屏蔽/取消屏蔽的对话框
            val isInBlacklist =
                shieldViewModel.isBlacklisted(userId.toString())
            ShieldDialogs.showToggleShieldDialog(context, isInBlacklist) {
                shieldViewModel.toggleBlacklist(userId.toString())
            }
        }
        // Every item, the shield item included, still goes to the base handler.
        return super.onOptionsItemSelected(item)
    }

    private fun showUnfollowDialog() {
        // Confirming calls viewModel.unfollow and then dismisses; cancel passes no listener and
        // just closes.
        CustomAlertDialog.Builder(context)
            .setMessage("确认要取消关注Ta吗？")
            .setGravity(Gravity.CENTER)
            .setPositiveButton(R.string.un_focus) { dialog, _ ->
                viewModel.unfollow()
                dialog?.dismiss()
            }
            .setNegativeButton(R.string.imi_common_button_cancel, null)
            .create()
            .show()
    }

    private fun openFans(info: ProfileInfo) {
        // A zero count shows a toast instead of opening an empty list; IvpFollowActivity gets type
        // 0 here and type 1 from openFocus.
        if (info.fansNum == 0) {
            ToastUtils.show(R.string.imi_toast_profile_none_fans)
        } else {
            val intent = Intent(context, IvpFollowActivity::class.java)
            intent.putExtra("uid", info.userId)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
    }

    private fun openFocus(info: ProfileInfo) {
        if (info.focusNum == 0) {
            ToastUtils.show(R.string.imi_toast_profile_none_followed)
        } else {
            val intent = Intent(context, IvpFollowActivity::class.java)
            intent.putExtra("uid", info.userId)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
    }


    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Sets only userId and nickname, so from_conversation and alias fall back to false in
         * onCreate.
         */
        fun start(context: Context, userId: Int, nickname: String) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            context.startActivity(intent)
        }
    }
}
