/*
 * Lists the logged-in accounts and lets the user switch to one, enter an edit mode with per-row
 * delete controls, or add an account. onResume rebuilds the list from AccountStore each time, so
 * accounts added or changed elsewhere show up on return. Switching or adding first logs out the IM
 * connection and clears cached chat room data, then starts a login. The menu toggle flips isEdit,
 * which decides whether rows switch accounts on click or respond to left swipes with delete
 * states. deletePosition carries the last touched row between calls to updateDeleteStatus.
 */
package com.welvidor.natives.ivp.account

import accounts.AccountAdapter
import accounts.BaseAccountActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.login.ThirdPartyViewModel
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.MatchViewModel
import com.welvidor.natives.ivp.common.bean.AccountManagerBean
import com.welvidor.rongim.chatroom.ChatRoomInMemoryDatasource
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAccountManagerBinding
import app.auth.ImConnectionManager
import javax.inject.Inject
import login.util.SexSettingLauncher
import app.util.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.credits.OnItemClickListener
import app.credits.OnItemTouchListener
import app.request.ApiRequests
import app.im.UserSessionStore
import app.common.AccountStore
import com.farshidabz.vita.VitaOwner
import com.farshidabz.vita.vita

@AndroidEntryPoint
class AccountManagerActivity : BaseAccountActivity(), OnItemClickListener,
    AccountAdapter.OnDeleteClickListener {

    // 已登录的用户账号列表
    private lateinit var adapter: AccountAdapter
    /**
     * Row last passed to updateDeleteStatus, or -1 before any; that row is shown with status 2 on
     * the next call.
     */
    private var deletePosition = -1

    /**
     * Flipped only by toggleEditMode; the swipe handler acts only while it is true.
     */
    private var isEdit = false
    /**
     * Assigned in setContentViewByDataBinding and must exist before setupAdapter and initEvent
     * read it.
     */
    private lateinit var binding: ActivityAccountManagerBinding
    private lateinit var matchViewModel: MatchViewModel

    @Inject
    lateinit var imConnectManager: ImConnectionManager

    @Inject
    lateinit var chatRoomInMemoryDatasource: ChatRoomInMemoryDatasource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.account_manager, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.account_manager_edit) {
            toggleEditMode(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        val accountList = AccountStore.loggedInAccounts
        // Each account gets a fresh bean, so edit and delete flags set on the previous beans are
        // dropped.
        val accountManagerInfoList = ArrayList<AccountManagerBean>()
        accountList.forEach {
            val bean = AccountManagerBean()
            bean.accountInfo = it
            accountManagerInfoList.add(bean)
        }

        adapter.replaceAll(accountManagerInfoList)
    }

    override fun onItemClick(v: View, position: Int) {
        val currentUid = UserSessionStore.getUid2()
        val clickedUid = adapter.data[position].accountInfo.userId
        // Tapping the account already in session does nothing: no logout, no login.
        if (clickedUid == currentUid) {
            return
        }

        // Matching stops before the session is torn down, so it does not run on for the old user.
        matchViewModel.stopMatching()

        val accountInfo = adapter.data[position].accountInfo
        val openId = accountInfo.openId
        val token = accountInfo.loginToken

        Logger.i("$currentUid logout, user ${accountInfo.userId} log in")

        imConnectManager.logout()
        chatRoomInMemoryDatasource.clear()

        // Login path by stored data: a non-empty token wins and is sent with an empty password;
        // otherwise an empty openId means password login with the decrypted stored password;
        // otherwise third-party login by openId. Example: token "" and openId "" gives password
        // login.
        if (!TextUtils.isEmpty(token)) {
            loginViewModel<BaseLoginViewModel>().reqLoginByAccount(
                account = accountInfo.account,
                pwd = "",
                openId = accountInfo.openId,
                loginToken = accountInfo.loginToken
            )
        } else if (TextUtils.isEmpty(openId)) {
            loginViewModel<ThirdPartyViewModel>().reqLoginByAccount(
                account = accountInfo.account,
                pwd = loginViewModel<BaseLoginViewModel>().decryptPassword(accountInfo.password)
            )
        } else {
            val params = ApiRequests.buildOpenIdRequest(openId)
            loginViewModel<ThirdPartyViewModel>().loginByThirdParty(openId, params)
        }
    }

    private fun initView() {
        // 按作用域类型创建 MatchViewModel
        matchViewModel = vita.with(VitaOwner.Multiple(this)).getViewModel<MatchViewModel>()
        setupAdapter()

        // The event is consumed once, so a re-delivered value does not relaunch; a non-null value
        // opens sex setting and closes this screen.
        loginViewModel<BaseLoginViewModel>().previousUserInfo.observe(this) {
            it.consume()?.let {
                SexSettingLauncher.launchSexSetting(context, it)
                finish()
            }
        }
    }

    override fun setContentViewByDataBinding() {
        binding = ActivityAccountManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initEvent() {
        adapter.setOnItemTouchListener(object : OnItemTouchListener {
            // One startX is shared by every row, since a single listener serves the whole adapter.
            private var startX = 0f
            override fun onItemTouch(view: View, event: MotionEvent, position: Int) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> startX = event.x
                    MotionEvent.ACTION_MOVE -> {
                        val endX = event.x
                        // A leftward drag over 50 px counts as a swipe. Example: down at x=300,
                        // move to x=240 gives 60 > 50, so in edit mode that row is marked with
                        // deleting=false.
                        if (startX - endX > 50f) {
                            if (isEdit) {
                                updateDeleteStatus(position = position, deleting = false)
                            }
                        }
                    }
                }
            }
        })
        adapter.setOnDeleteClickListener(this)
        adapter.setOnItemClickListener(this)

        binding.btnAddAccount.setOnClickListener {
            onAddAccountClick(it)
        }
    }

    override fun onDeleteClick(position: Int) {
        updateDeleteStatus(position, deleting = true)
    }

    /**
     * 更新删除按钮显示状态
     */
    private fun updateDeleteStatus(position: Int, deleting: Boolean) {
        // Trace with deletePosition=1 and a call for row 3 with deleting=true: row 3 gets status 1
        // and hides its icon, row 1 gets status 2, every other row gets 0, and all rows except 3
        // show the icon. If position equals deletePosition, status 1 wins.
        for (i in 0 until adapter.data.size) {
            val accountInfo = adapter.data[i]
            if (i == position) {
                accountInfo.deleteStatus = 1
            } else if (i == deletePosition) {
                accountInfo.deleteStatus = 2
            } else {
                accountInfo.deleteStatus = 0
            }

            accountInfo.isShowDeleteIcon = if (i == position) {
                !deleting
            } else {
                true
            }
        }

        // Saved after the loop so the loop can still see the previous row.
        deletePosition = position
        adapter.notifyDataSetChanged()
    }

    /**
     * 切换编辑模式
     *
     * @param item 按钮
     */
    private fun toggleEditMode(item: MenuItem) {
        // Entering edit mode resets every row's delete status to 0, and leaving does the same.
        isEdit = !isEdit
        if (isEdit) {
            // 显示所有删除按钮
            item.setTitle(R.string.account_manager_menu_done)
            for (i in adapter.data) {
                i.isEditable = true
                i.isShowDeleteIcon = true
                i.deleteStatus = 0
            }

            adapter.notifyDataSetChanged()
            // 取消列表项点击事件
            adapter.setOnItemClickListener(null)
            // 隐藏"添加账号"按钮
            binding.btnAddAccount.visibility = View.GONE
        } else {
            // 去掉所有账号列表项的删除按钮
            item.setTitle(R.string.account_manager_menu_edit)
            for (i in adapter.data) {
                i.isEditable = false
                i.isShowDeleteIcon = false
                i.deleteStatus = 0
            }

            adapter.notifyDataSetChanged()

            // 重新绑定列表项点击事件
            adapter.setOnItemClickListener(this)
            // 显示"添加账号"按钮
            binding.btnAddAccount.visibility = View.VISIBLE
        }
    }

    private fun setupAdapter() {
        val accountInfoList = ArrayList<AccountManagerBean>()
        // The adapter starts empty and is filled in onResume.
        adapter = AccountAdapter(accountInfoList)
        binding.recyclerView.adapter = adapter
    }

    private fun onAddAccountClick(view: View) {
        // Logs out the current session before opening login, as account switching does.
        imConnectManager.logout()
        chatRoomInMemoryDatasource.clear()

        val task = """
            /login/activity/login
        """.trimIndent()
        // NEW_TASK with CLEAR_TASK empties the back stack, so this screen is gone after
        // navigation; nav_account is passed as true to the login route.
        ARouter.getInstance()
            .build(task)
            .withBoolean("nav_account", true)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    companion object {
        /**
         * Plain launch with no extras; the account list is read from AccountStore in onResume.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountManagerActivity::class.java))
        }
    }
}
