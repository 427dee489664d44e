/*
 * Hosts a call invitation behind the "/app/activity/invite_call" route. start() puts the
 * AudioCallInfo into the intent, and onCreate keeps the screen on, reads that extra and places one
 * fragment in fragment_container. The popup flag picks HostReceiveMatchFragment when true and
 * InviteCallFragment otherwise. The back key is consumed, so the screen closes only through its
 * fragments' own actions.
 */
package com.welvidor.natives.ivp.audio.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import app.audiocall.BaseInviteCallActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.InviteCallActivityBinding
import androidx.databinding.DataBindingUtil

/**
 * 通话邀请界面
 */
@AndroidEntryPoint
@Route(path = "/app/activity/invite_call")
class InviteCallActivity : BaseInviteCallActivity() {

    /**
     * CALL_INFO is the key shared by start and initIntent.
     */
    companion object {
        private const val CALL_INFO = "CALL_INFO"
        fun start(context: Context, callInfo: AudioCallInfo) {
            val intent = Intent(context, InviteCallActivity::class.java).apply {
                putExtra(CALL_INFO, callInfo)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: InviteCallActivityBinding

    private lateinit var callInfo: AudioCallInfo

    // 根据 popup 显示对应的界面
    fun showCallFragment() {
        // Example: popup true shows the host accept screen, and popup false shows the regular
        // invite screen.
        if (callInfo.popup) {
            showHostReceiveFragment(callInfo)
        } else {
            showInviteFragment(callInfo)
        }
    }

    fun showHostReceiveFragment(callInfo: AudioCallInfo) {
        val startHostReceiveMatchFragment = HostReceiveMatchFragment.newInstance(callInfo)
        // replace clears whatever is already in fragment_container. The class's canonical name is
        // used as the tag.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                startHostReceiveMatchFragment,
                HostReceiveMatchFragment::class.java.canonicalName
            )
            .commit()
    }

    fun showInviteFragment(callInfo: AudioCallInfo) {
        val startInviteCallFragment = InviteCallFragment.newInstance(callInfo)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                startInviteCallFragment,
                InviteCallFragment::class.java.canonicalName
            )
            .commit()
    }

    // 初始化Intent
    fun initIntent() {
        // Throws IllegalArgumentException when the extra is absent, so the intent must carry
        // CALL_INFO, as start() does.
        callInfo = intent.getParcelableExtra(CALL_INFO)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base setup so the unlit status bar style is what remains.
        unLightStatusBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run before showCallFragment, which reads callInfo.
        initIntent()
        showCallFragment()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 禁用返回键
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the back key as handled; every other key goes to the default
            // handling.
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun setContentViewByDataBinding() {
        // Inflates activity_invite_call and sets it as the content view, keeping the binding in
        // the binding field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_call)
    }
}
