/*
 * Shows the likes list for one state inside a toolbar-topped screen. start packs a state id and a
 * nickname into intent extras. onCreate reads them back, defaulting to 0 and "", sets the toolbar
 * title from the nickname and puts a ConversationTabs fragment for that id into the container.
 * setupToolbar reads binding, so setContentViewByDataBinding must have assigned it before onCreate
 * reaches that call.
 */
package com.welvidor.natives.ivp.statedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.base.BaseActivity
import databinding.ActivityStateLikeListBinding
import social.ConversationTabs

class StateLikeListActivity : BaseActivity() {

    /**
     * Stays 0 when the intent carries no state id extra.
     */
    private var stateId = 0
    private var nickname: String = ""

    private lateinit var binding: ActivityStateLikeListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        stateId = intent.getIntExtra(BUNDLE_KEY_STATE_ID, 0)
        nickname = intent.getStringExtra(BUNDLE_KEY_NICKNAME) ?: ""

        setupToolbar()
        showLikeList()
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityStateLikeListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener { finish() }
            // With an empty nickname, the title is just the suffix.
            title = "${nickname}的点赞"
        }
    }

    private fun showLikeList() {
        // Runs on every onCreate, including after recreation, and replaces whatever fragment the
        // container held.
        supportFragmentManager.beginTransaction()
            .replace(R.id.like_fragment_container, ConversationTabs.newInstance(stateId))
            .commit()
    }

    companion object {
        /**
         * These keys are shared by start and onCreate, so both must change together.
         */
        private const val BUNDLE_KEY_STATE_ID = "state_id"
        private const val BUNDLE_KEY_NICKNAME = "nickname"

        fun start(context: Context, stateId: Int, nickname: String) {
            context.startActivity(
                Intent(context, StateLikeListActivity::class.java).apply {
                    putExtra(BUNDLE_KEY_STATE_ID, stateId)
                    putExtra(BUNDLE_KEY_NICKNAME, nickname)
                },
            )
        }
    }
}
