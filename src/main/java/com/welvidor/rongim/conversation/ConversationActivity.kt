/*
 * Opens a chat screen for one target user. The static start helper packs the user and four options
 * into an Intent, and onCreate reads them back with the same keys and defaults. It then puts a
 * ConversationFragment built from those values into the container. AppSettings.needsRefresh
 * decides whether the fragment is shown at once or only in the callback given to the view model's
 * connect.
 */
package com.welvidor.rongim.conversation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.AppSettings
import app.chat.message.Hilt_ConversationActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import databinding.ConversationBinding
import app.util.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.R
import com.welvidor.rongim.RongIMViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.rong.imlib.model.Conversation
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * The Route annotation registers this activity with ARouter under this path.
 */
@Route(path = "/rong/activity/conversation")
@AndroidEntryPoint
class ConversationActivity : Hilt_ConversationActivity() {

    /**
     * start and onCreate share these keys. If one side is renamed, onCreate falls back to its
     * defaults, or for KEY_TARGET_USER fails at the non-null assertion.
     */
    companion object {
        const val KEY_TARGET_USER = "target_user"
        const val EXTRA_CONVERSATION_TYPE = "conversation_type"
        const val EXTRA_FROM_NEARBY = "from_nearby"
        const val EXTRA_GREETING = "greeting"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"

        /**
         * Java callers get static overloads that drop trailing defaults; for example
         * start(activity, user) opens a PRIVATE conversation with all three flags false.
         */
        @JvmOverloads
        @JvmStatic
        fun start(
            activity: Activity,
            imUser: IMUser,
            type: Int = Conversation.ConversationType.PRIVATE.value,
            fromNearby: Boolean = false,
            greeting: Boolean = false,
            fromNotification: Boolean = false
        ) {
            val intent = Intent(activity, ConversationActivity::class.java)
            intent.putExtra(KEY_TARGET_USER, imUser)
            intent.putExtra(EXTRA_CONVERSATION_TYPE, type)
            intent.putExtra(EXTRA_FROM_NEARBY, fromNearby)
            intent.putExtra(EXTRA_GREETING, greeting)
            intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ConversationBinding

    private var targetUserId = ""

    private lateinit var presenter: RxPermissions

    /**
     * Created on first access and scoped to this activity, so the same view model survives
     * configuration changes.
     */
    private val imViewModel: RongIMViewModel by lazy {
        ViewModelProvider(this).get(RongIMViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRechargeFunctions()

        presenter = RxPermissions(this)
        // Throws NullPointerException if the activity was started without the user extra, for
        // example through the route with no parcel.
        val targetUser = intent.getParcelableExtra<IMUser>(KEY_TARGET_USER)!!
        targetUserId = targetUser.imUserId
        // The PRIVATE fallback matches the default of start.
        val conversationType = intent.getIntExtra(
            EXTRA_CONVERSATION_TYPE,
            Conversation.ConversationType.PRIVATE.value
        )
        val fromNearby = intent.getBooleanExtra(EXTRA_FROM_NEARBY, false)
        val greeting = intent.getBooleanExtra(EXTRA_GREETING, false)
        val fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
        Logger.i("connect success: ${AppSettings.needsRefresh}")
        // Both branches pass the same five values; only the moment the fragment appears differs.
        if (!AppSettings.needsRefresh) {
            // Not connected yet: show the conversation once the view model reports back
            imViewModel.connect {
                showConversationFragment(
                    targetUser,
                    conversationType,
                    fromNearby,
                    greeting,
                    fromNotification
                )
            }
        } else {
            showConversationFragment(
                targetUser,
                conversationType,
                fromNearby,
                greeting,
                fromNotification
            )
        }
    }

    /**
     * binding is lateinit, so reading it before this override runs throws.
     */
    override fun setContentViewByDataBinding() {
        binding = ConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun showConversationFragment(
        targetUser: IMUser,
        conversationType: Int,
        fromNearby: Boolean = false,
        greeting: Boolean = false,
        fromNotification: Boolean
    ) {
        // The first four arguments are positional, so their order must match newInstance.
        val fragment = ConversationFragment.newInstance(
            targetUser,
            conversationType,
            fromNearby,
            greeting,
            fromNotification = fromNotification
        )
        // replace keeps a single fragment in the container. commitAllowingStateLoss lets a late
        // connect callback still commit after state is saved, though the change may be lost on
        // restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.conversation_container, fragment)
            .commitAllowingStateLoss()
    }
}
