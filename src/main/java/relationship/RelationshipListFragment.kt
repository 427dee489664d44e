/*
 * Shows a paged list of contacts for one relationship type (friends, following or fans) and opens
 * a conversation when a contact is chosen. newInstance puts the type into the arguments, and
 * onAttach reads it back. onViewCreated then sets the empty-state text, wires the views and loads
 * page 1. loadData sends the request to one of three request methods. Each posts the parameters
 * from buildParams and passes the result to handleResponse, or to onLoadError on failure. The
 * pageNo field is the shared paging state; it changes only when a response arrives, and load-more
 * is switched off once every contact is loaded. The fragment listens on the EventBus only between
 * onCreateView and onDestroyView.
 */
package relationship

import io.rong.imlib.model.Conversation
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import network.ServiceFactory
import app.util.Logger
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.rongim.R
import com.welvidor.rongim.contact.ContactActivity
import com.welvidor.rongim.contact.RelationshipActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.response.ResponseInfoMapper
import app.databinding.FragmentRelationshipListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import observer.ApiObserver
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import androidx.databinding.DataBindingUtil
import app.common.IMUserMapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseFragment

class RelationshipListFragment : BaseFragment(), OnLoadMoreListener {

    private lateinit var binding: FragmentRelationshipListBinding

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var emptyView: TextView

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ContactAdapter

    /**
     * 关注页面为1；粉丝页面为2；好友页面为0
     */
    private var relationshipType: Int = 0

    private var resumed: Boolean = false

    /**
     * onAttach runs before onCreateView, so the type is set before setEmptyText and loadData read
     * it. A missing argument falls back to 0, the friends list.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        relationshipType = arguments?.getInt(ARG_RELATIONSHIP_KEY) ?: 0
    }

    /**
     * Runs on the main thread for any IMContact posted on the default bus while the view exists.
     * Paused instances ignore the event. onItemClickOpenChat opens a chat only in ContactActivity
     * or RelationshipActivity, and this check excludes RelationshipActivity, so a posted avatar
     * click opens a chat only in ContactActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickAvatar(info: IMContact) {
        if (resumed && activity !is RelationshipActivity) {
            onItemClickOpenChat(info)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // lifetime, not the fragment's.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_relationship_list, container, false)
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        Logger.i("onResume: $relationshipType")
        resumed = true
    }

    /**
     * pageNo is reset because the fragment can outlive its view and keep the old value. loadData
     * with no arguments fetches page 1 with 20 items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyText()
        setupViews()
        pageNo = 1
        loadData()
    }

    private fun setEmptyText() {
        emptyView = binding.relationListEmpty
        emptyView.text = when(relationshipType) {
            0 -> "你还没有好友！"
            1 -> "你还没有关注其他人！"
            2 -> "你还没有粉丝！"
            else -> ""
        }
    }

    private fun setupViews() {
        refreshLayout = binding.relationFreshLayout
        // Pull-to-refresh is disabled, so paging happens only through load-more at the bottom of
        // the list.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener(this)

        recyclerView = binding.relationList
        adapter = ContactAdapter()
        // The position indexes adapter.items, and the cast assumes every item in the adapter is an
        // IMContact.
        adapter.setItemClickListener { _, position ->
            onItemClickOpenChat(adapter.items[position] as IMContact)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Both the list click and the EventBus avatar event arrive here. The contact is turned into a
     * user with IMUserMapper before ConversationActivity is started.
     */
    private fun onItemClickOpenChat(info: IMContact) {
        activity?.let { hostActivity ->
            val user = IMUserMapper.fromContact(info)
            // Only the contact screens open a conversation directly
            if (hostActivity is ContactActivity || hostActivity is RelationshipActivity) {
                ConversationActivity.start(hostActivity, user)
            }
        }
    }

    private var pageNo: Int = 1

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one loaded, so the first load-more asks for page 2,
        // the next for page 3, and so on. The field starts at 1 to match the initial load.
        loadData(pageNo = pageNo + 1)
    }

    /**
     * Types 0, 1 and 2 map to friends, following and fans. Any other value sends no request.
     */
    private fun loadData(pageSize: Int = 20, pageNo: Int = 1) {
        when(relationshipType) {
            0 -> {
                requestFriends(pageSize, pageNo)
            }
            1 -> {
                requestFollowing(pageSize, pageNo)
            }
            2 -> requestFans(pageSize, pageNo)
        }
    }

    /**
     * The three request methods differ only in the endpoint they call. Each response passes
     * through ResponseInfoMapper before it reaches the observer. The pageNo captured here is
     * handed to handleResponse, so the page that actually answered is the one recorded.
     */
    private fun requestFans(pageSize: Int = 20, pageNo: Int = 1) {
        val params = buildParams(pageSize, pageNo)

        ServiceFactory
            .getAudioService()
            .getFansList(
                ServiceFactory.createRequestBody(
                    params
                )
            )
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<IMContactListResponse>() {
                override fun onNext(response: IMContactListResponse) {
                    handleResponse(pageNo, response, pageSize)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onLoadError()
                }
            })
    }



    private fun requestFollowing(pageSize: Int = 20, pageNo: Int = 1) {
        val params = buildParams(pageSize, pageNo)

        ServiceFactory
            .getAudioService()
            .getFollowsList(
                ServiceFactory.createRequestBody(
                    params
                )
            )
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<IMContactListResponse>() {
                override fun onNext(response: IMContactListResponse) {
                    handleResponse(pageNo, response, pageSize)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onLoadError()
                }
            })
    }

    private fun requestFriends(pageSize: Int = 20, pageNo: Int = 1) {
        val params = buildParams(pageSize, pageNo)

        ServiceFactory
            .getAudioService()
            .getFriendsList(
                ServiceFactory.createRequestBody(
                    params
                )
            )
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<IMContactListResponse>() {
                override fun onNext(response: IMContactListResponse) {
                    handleResponse(pageNo, response, pageSize)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onLoadError()
                }
            })
    }

    /**
     * With pageSize 20 and pageNo 3, hosted in RelationshipActivity, the map is pageSize=20,
     * pageNo=3 and includeFriend=1. In any other host, includeFriend is 0.
     */
    private fun buildParams(pageSize: Int, pageNo: Int): HashMap<String, Any> {
        val includeFriend = if (activity is RelationshipActivity) 1 else 0

        return HashMap<String, Any>().apply {
            this["pageSize"] = pageSize
            this["pageNo"] = pageNo
            this["includeFriend"] = includeFriend
        }
    }

    /**
     * The load-more spinner stops before the page is recorded. Page 1 replaces the list and
     * decides whether the empty text shows; later pages only append and leave the empty view as it
     * is.
     */
    private fun handleResponse(pageNo: Int, response: IMContactListResponse, pageSize: Int) {
        refreshLayout.finishLoadMore()
        this.pageNo = pageNo
        val contactList = response.data
        if (pageNo == 1) {
            adapter.clear()
            if (contactList.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
        contactList?.let { adapter.appendItems(contactList) }

        // Load-more ends when a page is short, or when the list already holds the total or the
        // server reports hasMore 0. For example, with pageSize 20, a page of 15 items ends it at
        // once. If page 2 returns 20 items and total is 40, the adapter holds 40, so it ends too.
        // Nothing in this class turns load-more back on.
        var loadAll = (contactList == null || contactList.size < pageSize)
        if (!loadAll) {
            loadAll = adapter.items.size >= response.total || response.hasMore == 0
        }
        if (loadAll) {
            refreshLayout.setEnableLoadMore(false)
        }
    }

    private fun hideEmptyView() {
        emptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    /**
     * pageNo is not advanced on failure, so the next load-more asks for the same page again.
     */
    private fun onLoadError() {
        refreshLayout.finishLoadMore()
        // A failed request shows the empty text only when the list holds no items.
        if (adapter.items.size == 0) {
            showEmptyView()
        }
    }

    /**
     * Keeping the type in the arguments lets a fragment recreated by the framework read it again
     * in onAttach. TYPE_FOLLOWING equals the value used for the following list.
     */
    companion object Factory {
        /**
         * 关注
         */
        const val TYPE_FOLLOWING = 1

        const val ARG_RELATIONSHIP_KEY = "contact_relationship"
        fun newInstance(relationship: Int): RelationshipListFragment {
            val fragment = RelationshipListFragment()
            fragment.arguments = Bundle().also { it.putInt(ARG_RELATIONSHIP_KEY, relationship) }
            return fragment
        }
    }

}
