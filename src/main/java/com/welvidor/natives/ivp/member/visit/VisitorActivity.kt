/*
 * Shows a paged list of the current user's visitors, fetched from the audio service. onResume
 * calls refresh when needRefresh is set, and so does a RechargeEvent from EventBus; refresh resets
 * the paging state and loads page 1. Reaching the end of the list calls onLoadMore, which loads
 * the next page. The fields page, loading and noMoreData are shared by these paths and by the
 * request callbacks in loadVisitors. Only members or VIP users can open a visitor's profile;
 * everyone else gets the pay dialog.
 */
package com.welvidor.natives.ivp.member.visit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.api.model.IMSendGiftResponse
import com.welvidor.ivp.core.api.model.VisitorInfo
import com.welvidor.ivp.core.api.model.VisitorListResponse
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.member.buy.MemberPayDialog
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.alibaba.android.arouter.launcher.ARouter
import io.rong.imlib.model.Conversation
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityVisitorBinding
import datasource.RemoteUserDatasource
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import app.im.ImIdentityHelper
import javax.inject.Inject
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import androidx.databinding.DataBindingUtil
import network.ServiceFactory
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.response.ResponseInfoMapper
import ui.base.BaseActivity2
import ui.VisitorAdapter
import app.util.ToastUtils

@AndroidEntryPoint
class VisitorActivity : Hilt_VisitorActivity(), OnLoadMoreListener {
    private lateinit var binding: ActivityVisitorBinding
    private lateinit var adapter: VisitorAdapter

    /**
     * Read from the launch intent. Together with isVipUser it decides whether the join button is
     * shown and what an item tap does.
     */
    private var isMember = false
    /**
     * Set once a page comes back with fewer than pageNum items, and cleared by refresh. The scroll
     * listener checks it before loading.
     */
    private var noMoreData = false
    /**
     * Stays true while a request is in flight, so a scroll cannot request the same page twice.
     */
    private var loading = false

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource

    @Inject
    lateinit var remoteUserDatasource: RemoteUserDatasource
    /**
     * The last page requested. onLoadMore advances it before the request, and onError moves it
     * back.
     */
    private var page = 1

    /**
     * Read once, when the activity is constructed, so a later change is only seen by a new
     * instance.
     */
    private val isVipUser = ImIdentityHelper.isCurrentUserAuthenticated()
    /**
     * Starts true, so the first onResume loads page 1. It is set again before the pay dialog
     * opens, so the list reloads on the next resume.
     */
    private var needRefresh = true

    override fun initIntent() {
        super.initIntent()
        // A null intent or a missing extra both give false.
        isMember = intent?.getBooleanExtra(EXTRA_MEMBER, false) ?: false
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: with page at 1, page 2 is requested and page is stored as 2.
        loadVisitors(++page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitor)
        // Registering is what lets onRechargeSuccess receive events. It is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        initMemberGroupButton()
        initVisitorList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refresh()
            needRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccess(rechargeEvent: RechargeEvent) {
        // A recharge can change the vipType that comes back with page 1, so the list reloads from
        // the start.
        refresh()
    }

    private fun initMemberGroupButton() {
        binding.openMemberGroup.visibility = if (isMember || isVipUser) View.GONE else View.VISIBLE

        binding.memberGroupButton.setOnClickListener {
            needRefresh = true
            showMemberPayDialog()
        }
    }

    private fun initVisitorList() {
        binding.refreshLayout.apply {
            setRefreshHeader(ImRefreshHeader(context))
            // Pull-to-refresh is disabled; refreshes only come from code. Load more stays on until
            // the last page arrives.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(this@VisitorActivity)
        }

        adapter = VisitorAdapter()
        adapter.setActionListener(object : VisitorAdapter.VisitorActionListener {
            override fun onGreeting(userId: String) {
                // Throws NumberFormatException if userId is not numeric.
                val imId = ImIdentityHelper.formatImId(
                    userId.toInt(),
                    !ImIdentityHelper.isCurrentUserAlias()
                )
                // The value passed to the callback becomes the conversation's target_user parcel.
                remoteUserDatasource.greet(imId) {
                    // ConversationActivity's route; its extras are the ones ConversationActivity.start puts.
                    ARouter.getInstance().build("/rong/activity/conversation")
                        .withParcelable("target_user", it)
                        .withInt("conversation_type", Conversation.ConversationType.PRIVATE.value)
                        .navigation(this@VisitorActivity)
                }
            }

            override fun onGift(userId: String) {
                sendGift(userId)
            }
        })
        // Non-members are offered the pay dialog instead of the visitor's profile.
        adapter.setOnItemClickListener { _, position ->
            if (isMember || isVipUser) {
                SocialProfileActivity.start(
                    this,
                    adapter.data[position].userId.toInt()
                )
            } else {
                showMemberPayDialog()
            }
        }
        binding.recyclerView.adapter = adapter
        // 上拉加载
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Fires on any scroll state change while the last item is visible. For example,
                // with 10 items and the last visible position at 9, the next page loads unless a
                // request is pending or the list has ended.
                if (lastVisibleItemPosition == adapter.itemCount - 1 && !noMoreData && !loading) {
                    this@VisitorActivity.onLoadMore(binding.refreshLayout)
                }
            }
        })
    }

    /**
     * Defaults give page 1 with 10 items per page.
     */
    fun loadVisitors(page: Int = 1, pageNum: Int = 10) {
        val params: HashMap<String, Any> = HashMap()
        params["page"] = page
        params["pageNum"] = pageNum
        loading = true

        ServiceFactory.getAudioService()
            .getVisitorList(ServiceFactory.createRequestBody(params))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<VisitorListResponse>() {
                override fun onNext(response: VisitorListResponse) {
                    loading = false
                    binding.refreshLayout.apply {
                        finishRefresh()
                        finishLoadMore()
                    }

                    val memberInfos: List<VisitorInfo> = response.viewList
                    // Only the first page clears the adapter, toggles the empty view and updates
                    // member state.
                    if (page == 1) {
                        refreshMember(response.vipType)

                        adapter.clear()
                        binding.emptyView.visibility =
                            if (memberInfos.isEmpty()) View.VISIBLE else View.GONE
                    }
                    adapter.appendAll(memberInfos)
                    // With pageNum 10, a page of 7 items ends paging. If the last page holds
                    // exactly 10 items, one more request is made and it returns an empty page.
                    if (memberInfos.size < pageNum) {
                        noMoreData = true
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                    // Rolls the counter back so the failed page is retried. For example, if page 3
                    // fails, page returns to 2. A failed page 1 leaves it unchanged.
                    if (page > 1) this@VisitorActivity.page = page - 1
                    binding.refreshLayout.apply {
                        finishRefresh()
                        finishLoadMore()
                    }
                }
            })
    }

    private fun sendGift(userId: String) {
        // Sends a fixed item id with a count of 1.
        ServiceFactory.getImService().sendGift(userId, "2578", 1)
            .subscribe(GiftSendSubscriber())
    }

    private class GiftSendSubscriber : ApiObserver<IMSendGiftResponse>() {
        override fun onNext(response: IMSendGiftResponse) {
            // Any other result code shows no message.
            when (response.result) {
                0 -> {
                    ToastUtils.showToastText("送礼成功")
                }

                1 -> {
                    ToastUtils.showToast(R.string.imi_roller_shellfish_no_enough)
                }

                3 -> {
                    ToastUtils.showToast(R.string.im_chat_can_not_reach_shield_by_other_gift)
                }
            }
        }
    }

    private fun refreshMember(vipType: Int) {
        // The adapter gets the flag from the intent, not vipType. vipType only goes to the
        // in-memory datasource.
        adapter.setMember(isMember)
        userInMemoryDatasource.updateMember(vipType)
    }

    fun refresh() {
        // Re-enables load more, which an earlier short page may have turned off.
        binding.refreshLayout.setEnableLoadMore(true)
        noMoreData = false
        page = 1
        loadVisitors()
    }

    fun showMemberPayDialog() {
        val newInstance = MemberPayDialog.newInstance()
        newInstance.show(supportFragmentManager, null)
    }

    companion object {
        private const val EXTRA_MEMBER = "member"

        /**
         * Puts in the flag that initIntent reads.
         */
        fun start(context: Context, isMember: Boolean) {
            val starter = Intent(context, VisitorActivity::class.java)
            starter.putExtra(EXTRA_MEMBER, isMember)
            context.startActivity(starter)
        }
    }
}
