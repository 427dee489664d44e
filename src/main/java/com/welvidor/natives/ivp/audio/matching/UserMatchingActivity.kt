/*
 * Hosts the user matching screen that the dialog above routes to. It reads an invite id and a
 * video-or-audio flag from the intent and places MatchingFragment in the container. A toolbar menu
 * item toggles background music. The music flag is loaded from SharedPreferences on create, drives
 * which menu is inflated and which fragment call is made, and is saved back on stop. Leaving by
 * back key or toolbar arrow shows a toast saying matching continues in the background.
 */
package com.welvidor.natives.ivp.audio.matching

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import app.alvoro.BaseHiltActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.MatchViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityUserMatchingBinding
import com.farshidabz.vita.vita
import com.farshidabz.vita.VitaOwner
import javax.inject.Inject
import app.util.Logger
import app.util.ToastUtils

@AndroidEntryPoint
@Route(path = "/app/activity/match")
class UserMatchingActivity : BaseHiltActivity() {

    private lateinit var binding: ActivityUserMatchingBinding

    @Inject
    lateinit var sp: SharedPreferences

    /**
     * The single source for the menu variant and the fragment's music state. It is overwritten
     * from preferences in loadMusicSetting.
     */
    private var musicOn: Boolean = false

    private lateinit var matchViewModel: MatchViewModel

    /**
     * Empty string when the intent carries no invite id.
     */
    private var inviteId = ""

    // 标识是视频还是音频 true是视频
    private var isVideoMatch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        inviteId = intent.getStringExtra("invite_id") ?: ""
        isVideoMatch = intent.getBooleanExtra(EXTRA_MATCH_TYPE, true)

        // obtain the view model from the provider matching the owner type
        matchViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel<MatchViewModel>()

        initToolbar()
        addMatchingFragment()
        // Runs after the toolbar is set as action bar, so invalidateOptionsMenu rebuilds the menu
        // using the stored flag.
        loadMusicSetting()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        unLightStatusBar()
    }

    override fun setContentViewByDataBinding() {
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_user_matching)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // Only ACTION_DOWN shows the toast, so one press gives one toast. The event still goes
            // to super, so normal back handling follows.
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // back pressed
                showBackgroundMatchingToast()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Two separate menu resources carry the on and off icons. The choice follows musicOn at
        // the time the menu is built.
        if (musicOn) {
            menuInflater.inflate(R.menu.audio_music_open, menu)
        } else {
            menuInflater.inflate(R.menu.audio_music_close, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.audio_music) {
            val newIcon: Drawable?
            if (musicOn) {
                musicOn = false
                // If the fragment is not found, only the flag and icon change and no music call is
                // made.
                findMatchingFragment()?.pauseMusic()
                newIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.audio_match_music_disable)
            } else {
                musicOn = true
                findMatchingFragment()?.playMusic()
                newIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.audio_match_music_enable)
            }
            item.setIcon(newIcon)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Saved on every stop, so the next launch starts with the last toggle state.
        sp.edit()
            .putBoolean(EXTRA_MATCH_MUSIC, musicOn)
            .apply()
    }

    fun addMatchingFragment() {
        // Tagged with the class's canonical name, which is the key findMatchingFragment looks up.
        val fragment = MatchingFragment.newInstance(inviteId,isVideoMatch)
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                fragment,
                MatchingFragment::class.java.canonicalName,
            )
            .commit()
    }

    fun findMatchingFragment(): MatchingFragment? {
        return (
                supportFragmentManager.findFragmentByTag(
                    MatchingFragment::class.java.canonicalName,
                )
                ) as? MatchingFragment
    }

    fun loadMusicSetting() {
        // Defaults to music on when nothing has been stored yet.
        musicOn = sp.getBoolean(EXTRA_MATCH_MUSIC, true)
        invalidateOptionsMenu()
    }

    fun initToolbar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.topBar)
            .init()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            // The title follows the match type, and a missing extra counts as video.
            title = if (isVideoMatch) {
                getString(R.string.video_user_matching_title)
            }else{
                getString(R.string.audio_user_matching_title)
            }
            setNavigationOnClickListener(::onBackClick)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        Logger.i("finish match activity by back button")
        showBackgroundMatchingToast()
        // Shows the same toast as the back key, then closes the activity.
        finish()
    }

    fun showBackgroundMatchingToast() {
        ToastUtils.show("正在后台匹配中")
    }

    companion object {
        const val EXTRA_MATCH_MUSIC = "match_music"
        const val EXTRA_MATCH_TYPE = "match_type"

        /**
         * Defaults give an empty invite id and a video match. The keys must match the ones read in
         * onCreate.
         */
        fun start(context: Context,inviteId:String = "",isVideoMatch: Boolean = true) {
            val intent = Intent(context, UserMatchingActivity::class.java)
            intent.putExtra("invite_id",inviteId)
            intent.putExtra(EXTRA_MATCH_TYPE,isVideoMatch)
            context.startActivity(intent)
        }
    }
}
