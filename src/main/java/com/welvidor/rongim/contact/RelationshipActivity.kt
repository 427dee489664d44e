/*
 * Shows one RelationshipListFragment chosen by the int extra under RELATION_KEY. The values 1 and
 * 2 each set a title and create a fragment of that type; any other value leaves the container
 * empty. While the activity exists it listens for IMContact events and opens a profile route
 * through ARouter, choosing between two routes with ImIdentityHelper.
 */
package com.welvidor.rongim.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R
import databinding.ActivityRelationshipBinding
import app.im.ImIdentityHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import relationship.RelationshipListFragment

class RelationshipActivity : BaseActivity() {

    companion object {
        /**
         * The extra key that start writes and initIntent reads.
         */
        const val RELATION_KEY = "relation"

        fun start(context: Context, relationType: Int) {
            val intent = Intent(context, RelationshipActivity::class.java)
            intent.putExtra(RELATION_KEY, relationType)
            context.startActivity(intent)
        }
    }

    /**
     * Stays 1 when the intent has no extra, which selects the first fragment type.
     */
    private var relationType = 1
    private lateinit var binding: ActivityRelationshipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so IMContact events reach this
        // activity for its whole lifetime.
        EventBus.getDefault().register(this)
        initIntent()
        showRelationFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setContentViewByDataBinding() {
        // Overrides BaseActivity's content hook, so the layout is set through data binding and the
        // binding is stored here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_relationship)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavProfile(event: IMContact) {
        // Any posted IMContact triggers navigation. A host user type goes to the profile route,
        // and every other type goes to the social profile route, both with userId.
        if (ImIdentityHelper.isIvpHost(event.userType)) {
            ARouter.getInstance().build("/app/activity/profile")
                .withInt("userId", event.userId)
                .navigation()
        } else {
            ARouter.getInstance().build("/app/activity/social_profile")
                .withInt("userId", event.userId)
                .navigation()
        }
    }

    fun initIntent() {
        intent?.let {
            // getIntExtra also falls back to 1 when the extra is missing.
            relationType = it.getIntExtra(RELATION_KEY, 1)
        }
    }

    private fun showRelationFragment() {
        // For values other than 1 and 2, no title is set and no fragment is added.
        val fragment = when (relationType) {
            1 -> {
                setTitle("关注")
                RelationshipListFragment.newInstance(1)
            }
            2 -> {
                setTitle("粉丝")
                RelationshipListFragment.newInstance(2)
            }
            else -> null
        }

        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.relation_container, it)
                .commit()
        }
    }
}
