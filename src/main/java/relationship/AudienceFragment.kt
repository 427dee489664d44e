/*
 * Shows the users of a room as a paged, pull-to-refresh contact list, and opens a conversation
 * when a row is tapped. The room id comes from the arguments, the first page loads once the view
 * exists, and both refresh and load-more go through loadAudience. Its AudienceListObserver parses
 * the JSON reply and appends rows to the shared ContactAdapter. The fragment's page counter is
 * shared with that observer: only the observer advances it, and only onRefresh resets it. A page 0
 * reply clears the list before adding rows, so a refresh replaces the data rather than extending
 * it.
 */
package relationship

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.RoomUserApi
import ui.base.BaseFragment
import app.common.IMUserMapper
import app.databinding.FragmentAudienceBinding
import app.im.UserSessionStore
import observer.ApiObserver
import app.request.AgreementUrls
import app.request.RequestParams
import app.util.Logger
import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.rongim.R
import com.welvidor.rongim.contact.ContactActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.trello.rxlifecycle3.android.FragmentEvent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import network.ApiClient
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class AudienceFragment : BaseFragment(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * The room id is stored under the "roomId" key, which onAttach reads back, falling back to
         * the same empty string.
         */
        fun newInstance(roomId: String = ""): AudienceFragment {
            val fragment = AudienceFragment()
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentAudienceBinding
    private lateinit var adapter: ContactAdapter

    /**
     * Next page to request on load-more; it starts at 0 and becomes 1 after the first full page.
     */
    private var page = 0
    private var roomId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            roomId = it.getString("roomId") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audience, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadAudience(0, roomId)
    }

    private fun initViews() {
        adapter = ContactAdapter()
        adapter.setItemClickListener(::onContactClick)

        binding.audienceRefreshLayout.apply {
            setRefreshHeader(ImRefreshHeader(context))
            setOnRefreshLoadMoreListener(this@AudienceFragment)
        }
        binding.audienceList.adapter = adapter
    }

    /**
     * The position indexes adapter.data directly, so it must match the current list.
     */
    private fun onContactClick(v: View, position: Int) {
        val contact = adapter.data[position]
        openConversation(IMUserMapper.fromContact(contact))
    }

    // Whether the list already holds this user.
    private fun upgrade(userId: Int): Boolean = adapter.data.any { it.userId == userId }

    /**
     * A conversation opens only when the host is a ContactActivity; in any other activity the tap
     * does nothing.
     */
    private fun openConversation(user: IMUser) {
        (activity as? ContactActivity)?.run {
            ConversationActivity.start(this, user)
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, since one observer serves both
     * gestures.
     */
    private fun finishRefresh() {
        binding.audienceRefreshLayout.finishRefresh()
        binding.audienceRefreshLayout.finishLoadMore()
    }

    /**
     * RequestParams builds the paging parameters from pageNo. bindUntilEvent ends the request
     * stream when the fragment's view is destroyed, so a late reply does not reach the released
     * binding.
     */
    private fun loadAudience(pageNo: Int, roomId: String) {
        val param = RequestParams.build(pageNo)
        ApiClient.getInstance()
            .request(
                RoomUserApi.fetchRoomUsers(param, roomId, 1).compose(
                    bindUntilEvent(FragmentEvent.DESTROY_VIEW)
                )
            )
            .subscribe(AudienceListObserver(pageNo, this))
    }

    // Pull to refresh: start again from the first page.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page and re-enabling load-more undoes an earlier short page that had turned
        // load-more off.
        page = 0
        binding.audienceRefreshLayout.setEnableLoadMore(true)
        loadAudience(0, roomId)
    }

    // Load the next page.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page only advances in AudienceListObserver, after a page of at least 40 raw rows.
        loadAudience(page, roomId)
    }

    private fun emptyHook() {}

    /**
     * Handles one page reply; pageNo is the page that was requested, and it decides whether the
     * list is cleared first.
     */
    class AudienceListObserver(
        private val pageNo: Int,
        private val mFragment: AudienceFragment
    ) :
        ApiObserver<JSONObject>() {
        /**
         * On failure only the indicators stop; page and the list stay as they were.
         */
        override fun onError(e: Throwable) {
            mFragment.finishRefresh()
        }

        override fun onNext(result: JSONObject) {
            // Because the list is cleared before parsing, the upgrade check below sees only this
            // reply's rows on page 0.
            if (pageNo == 0) {
                mFragment.adapter.clear()
                mFragment.emptyHook()
            }
            mFragment.finishRefresh()
            try {
                // A non-zero code or a missing data array leaves the list, page and load-more
                // state untouched.
                if (result.getInt("code") == 0) {
                    val jsonArray = result.optJSONArray("data")
                    if (jsonArray != null) {
                        Logger.log("audience num: ${jsonArray.length()}")
                        val audienceList = ArrayList<IMContact>()
                        (0 until jsonArray.length()).forEach {
                            val `object` = jsonArray[it] as JSONObject
                            val uid = `object`.optInt("userId")
                            val hide = `object`.optInt("hide")
                            // vip, level, nickName and richLevel are read with getters that throw
                            // JSONException when a key is missing. The catch sits outside the
                            // loop, so one such row drops the whole page: nothing is appended and
                            // page does not move.
                            val vip = `object`.getInt("vip")
                            val me = uid == UserSessionStore.getUid2()
                            // A row is kept only if it is not hidden, is not the signed-in user,
                            // has a vip of at least 1 and is not already in the adapter. For
                            // example, a 40-row page with 6 hidden rows appends 34.
                            if (hide != 1 && !me && vip >= 1 && !mFragment.upgrade(uid)) {
                                val user = IMContact()
                                user.vip = vip
                                user.avatar = AgreementUrls.getCompleteAvatarUrl(
                                    `object`.optString("avatar")
                                )
                                user.userId = `object`.optInt("userId")
                                user.level = `object`.getInt("level")
                                user.authentication = `object`.optInt("auth")
                                user.nickname = `object`.getString("nickName")
                                user.richLevel = `object`.getInt("richLevel")
                                audienceList.add(user)
                            }
                        }

                        // The test counts raw rows, not kept ones. A page of 40 rows still
                        // advances page even if many rows were filtered out, while a page of 39
                        // rows turns load-more off until the next refresh.
                        if (jsonArray.length() >= 40) {
                            mFragment.page++
                        } else {
                            mFragment.binding.audienceRefreshLayout.setEnableLoadMore(false)
                        }
                        mFragment.adapter.appendItems(audienceList)
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
