/*
 * Shows a user's social profile for the id passed in the intent. onCreate reads that id before
 * anything touches the lazy ProfileViewModel, wires the back and follow buttons, and observes
 * three view-model streams. Every profile emission rebinds the header texts and rebuilds the
 * gallery grid through GalleryViewModel, while start() builds the intent carrying the id.
 */
package com.welvidor.natives.ivp.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkState
import app.image2.ImageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.api.model.ProfileInfo
import com.welvidor.natives.ivp.R
import dagger.hilt.android.AndroidEntryPoint
import profile.GalleryAdapter
import profile.GalleryViewModel
import profile.ProfileViewModel
import profile.SocialProfileActivityBase
import profile.TargetViewModelFactory
import javax.inject.Inject

/**
 * Social profile of a user: the gallery, avatar, nickname, id, fans and focus counts, and the
 * follow button, all fed by [ProfileViewModel] for the "userId" extra.
 */
@AndroidEntryPoint
@Route(path = "/app/activity/social_profile")
class SocialProfileActivity : SocialProfileActivityBase() {

    @Inject
    lateinit var authController: NetworkState

    /**
     * Stays 0 when the extra is missing, since getIntExtra falls back to 0.
     */
    private var userId = 0


    /** Built on first access, after onCreate has read userId. */
    private val viewModel: ProfileViewModel by lazy {
        // userId is read only when the view model is first created; after a configuration change
        // ViewModelProvider returns the retained instance and the new factory's id is not used.
        ViewModelProvider(this, TargetViewModelFactory(userId))[ProfileViewModel::class.java]
    }

    private val galleryViewModel: GalleryViewModel by lazy {
        ViewModelProvider(this)[GalleryViewModel::class.java]
    }

    override val layoutId: Int
        get() = R.layout.activity_social_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the observe calls below, because their first viewModel access runs the
        // lazy factory with this userId.
        userId = intent.getIntExtra(KEY_USER_ID, 0)

        findViewById<View>(R.id.social_profile_back).setOnClickListener { finish() }
        findViewById<View>(R.id.social_profile_follow).setOnClickListener { viewModel.toggleFollow() }

        // LiveData delivers the current value at once if one is set, then later changes while the
        // activity is started.
        viewModel.profileInfo.observe(this) { bindProfile(it) }
        viewModel.followVisibility.observe(this) {
            findViewById<View>(R.id.social_profile_follow).visibility = it
        }
        // Emitted when the user is already followed: ask before unfollowing.
        viewModel.followStatus.observe(this) { showUnfollowDialog() }
    }

    private fun bindProfile(info: ProfileInfo?) {
        info ?: return
        ImageUtils.loadCircleImage(this, findViewById(R.id.social_profile_avatar), info.avatar)
        findViewById<TextView>(R.id.social_profile_nickname).text = info.nickname
        findViewById<TextView>(R.id.social_profile_id).text = info.formattedId
        findViewById<TextView>(R.id.social_profile_fans).text =
            getString(R.string.social_profile_fans, info.fansNum)
        findViewById<TextView>(R.id.social_profile_focus).text =
            getString(R.string.social_profile_focus, info.focusNum)
        // The label changes only when new profile info arrives, not on the click itself.
        findViewById<TextView>(R.id.social_profile_follow).setText(
            if (info.hasFocus) R.string.social_profile_followed else R.string.social_profile_follow
        )
        showGallery(info)
    }

    private fun showGallery(info: ProfileInfo) {
        val list = findViewById<RecyclerView>(R.id.social_profile_gallery)
        val gallery = galleryViewModel.toGalleryUiModels(info.galleryList)
        // An empty gallery hides the grid rather than showing an empty list.
        list.visibility = if (gallery.isEmpty()) View.GONE else View.VISIBLE
        // A fresh layout manager and adapter replace the old ones on every profile emission.
        list.layoutManager = GridLayoutManager(this, GALLERY_SPAN)
        list.adapter = GalleryAdapter(gallery)
    }

    private fun showUnfollowDialog() {
        // Only OK unfollows; cancel's null listener just dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.social_profile_unfollow_confirm)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.unfollow() }
            .show()
    }

    companion object {
        const val KEY_USER_ID = "userId"
        private const val GALLERY_SPAN = 4

        /** Opens the social profile of [userId]. */
        @JvmStatic
        fun start(context: Context, userId: Int) {
            val intent = Intent(context, SocialProfileActivity::class.java)
                .putExtra(KEY_USER_ID, userId)
            // A non-activity context such as the application has no task to start into, so Android
            // requires FLAG_ACTIVITY_NEW_TASK there.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
