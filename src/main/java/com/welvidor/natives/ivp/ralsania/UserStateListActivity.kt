/*
 * Shows one user's post list inside fragment_container: either the signed-in user's own list or
 * another user's. The user id and nickname come from intent extras, and initIntent must run first
 * because setupViews and loadContent both branch on isSelf. The own list gets a MINE
 * RalsaNiaFragment plus a publish button. Another user's list gets a USER fragment for that id and
 * no button. Publishing goes through the certification gate and is launched for a result, and
 * RESULT_OK refreshes the kept MINE fragment.
 */
package com.welvidor.natives.ivp.ralsania

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.cert.RealCertManager
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.realperson.RealLimitType
import com.welvidor.natives.ivp.statepublish.StatePublishActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.UserStateListBinding
import app.im.UserSessionStore
import javax.inject.Inject
import ralsania.HiltActivity

@AndroidEntryPoint
class UserStateListActivity : HiltActivity() {

    companion object {
        /**
         * The default userId 0 opens the caller's own list. The nickname only feeds the toolbar
         * title shown for other users.
         */
        fun start(context: Context, userId: Int = 0, nickname: String = "") {
            val intent = Intent(context, UserStateListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("nickname", nickname)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: UserStateListBinding
    private var userId: Int = 0
    private var nickname: String = ""
    private var isSelf: Boolean = true
    /**
     * Only showMineFragment assigns this. For another user it stays null and refreshList does
     * nothing, which fits because the publish button is hidden then.
     */
    private var currentFragment: RalsaNiaFragment? = null

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val publishLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                refreshList()
            }
        }

    @Inject
    lateinit var realCertStatusManager: RealCertManager

    /**
     * setupViews reads binding, so this hook must have run before then, or the lateinit access
     * throws.
     */
    override fun setContentViewByDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_state_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        setupViews()
        loadContent()
    }

    fun initIntent() {
        userId = intent?.getIntExtra("userId", 0) ?: 0
        nickname = intent?.getStringExtra("nickname") ?: ""
        // For example, userId 0, or an id equal to UserSessionStore.getUid2(), counts as self. Any
        // other id shows that user's list.
        isSelf = userId == 0 || userId == UserSessionStore.getUid2()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }

        if (isSelf) {
            binding.toolbar.setTitle("我的动态")
            binding.publishState.visibility = View.VISIBLE
            binding.publishState.setOnClickListener { onPublishClicked() }
        } else {
            // With the default empty nickname, the title is just the suffix.
            binding.toolbar.setTitle("${nickname}的动态")
            binding.publishState.visibility = View.GONE
        }
    }

    private fun loadContent() {
        if (isSelf) {
            showMineFragment()
        } else {
            showUserFragment()
        }
    }

    private fun showMineFragment() {
        currentFragment = RalsaNiaFragment.create(StateListType.MINE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, currentFragment!!)
            .commit()
    }

    private fun showUserFragment() {
        val fragment = RalsaNiaFragment.create(StateListType.USER, userId = userId)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onPublishClicked() {
        // A true result from the gate stops the publish. Otherwise StatePublishActivity opens, and
        // its result returns to publishLauncher.
        if (realCertStatusManager.checkCertGate(
                context,
                supportFragmentManager,
                RealLimitType.PUBLISH_STATE,
            )
        ) return
        val intent = Intent(this, StatePublishActivity::class.java)
        publishLauncher.launch(intent)
    }

    private fun refreshList() {
        currentFragment?.refreshStates()
    }
}
