/*
 * Pages a state's like list into a RecyclerView. onViewCreated reads the state id, wires the
 * adapter and a scroll listener, then loads page 1, and the listener asks for pageNo + 1 whenever
 * the last row is visible. loading and endReached, shared by the listener and loadLikes, keep at
 * most one request in flight and stop paging after the last page. Page 1 replaces the rows, later
 * pages append, and the empty hint follows the row count after each answer.
 */
package social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.response.ResponseInfoMapper
import app.util.AvatarUrlHelper
import com.welvidor.ivp.core.api.model.StateLike
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.CommonListResponse
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import network.ServiceFactory
import observer.ApiObserver
import time.TimeFormatter
import ui.base.BaseFragment

/**
 * The list of users who liked one state (StateLikeListActivity's content): pages through
 * getNewsLikeList 20 at a time as the list is scrolled to its end; tapping a row opens that
 * user's profile.
 */
class ConversationTabs : BaseFragment() {

    private var stateId = 0
    /**
     * Holds the last page that loaded and is set only on success, so after a failure the same next
     * page is asked for again.
     */
    private var pageNo = 1
    /**
     * Set before each request and cleared on both answers; while it is true the scroll listener
     * sends nothing.
     */
    private var loading = false
    /**
     * Once set, nothing in this class clears it again.
     */
    private var endReached = false

    private lateinit var likeAdapter: LikeAdapter
    private lateinit var emptyHint: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_state_like_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateId = arguments?.getInt(ARG_STATE_ID, 0) ?: 0
        emptyHint = view.findViewById(R.id.like_empty_hint)
        likeAdapter = LikeAdapter().apply {
            // The position indexes the adapter's data directly; a userId that is not an integer
            // makes the tap do nothing.
            setOnItemClickListener { _, position ->
                data[position].userId.toIntOrNull()?.let {
                    SocialProfileActivity.start(requireContext(), it)
                }
            }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.like_list).apply {
            this.layoutManager = layoutManager
            adapter = likeAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The next page is asked for once the last row shows.
                    if (!loading && !endReached &&
                        layoutManager.findLastVisibleItemPosition() == likeAdapter.itemCount - 1
                    ) {
                        // With 20 rows, a scroll that shows row index 19 matches itemCount - 1 and
                        // loads pageNo + 1, for example page 2.
                        loadLikes(pageNo + 1)
                    }
                }
            })
        }
        loadLikes(1)
    }

    private fun loadLikes(page: Int) {
        // Raised before the body is built, so a scroll while this call is pending cannot start a
        // second one.
        loading = true
        val body = ServiceFactory.createRequestBody(
            hashMapOf<String, Any>("id" to stateId, "pageSize" to PAGE_SIZE, "pageNo" to page)
        )
        ServiceFactory.getAudioService()
            .getNewsLikeList(body)
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<CommonListResponse<StateLike>>() {
                override fun onNext(response: CommonListResponse<StateLike>) {
                    loading = false
                    pageNo = page
                    if (page == 1) likeAdapter.replaceAll(response.list) else likeAdapter.appendAll(response.list)
                    // With totalPages 3, the answers for pages 1 and 2 leave it false and page 3
                    // sets it; totalPages 0 also sets it on page 1.
                    if (page >= response.totalPages) endReached = true
                    // Later pages only append rows, so the hint can show only after a page 1 that
                    // came back with no rows.
                    emptyHint.visibility = if (likeAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Cleared so scrolling can retry the failed page.
                    loading = false
                }
            })
    }

    /** Rows of the like list: avatar, nickname and the time of the like. */
    private class LikeAdapter : BaseListAdapter<StateLike>(mutableListOf()) {
        override fun getItemLayout(viewType: Int): Int = R.layout.item_state_like

        override fun bindItem(holder: BaseViewHolder, position: Int, item: StateLike) {
            val avatar = holder.findImageView(R.id.like_avatar)
            ImageUtils.loadImageIfContextPresent(avatar.context, avatar, AvatarUrlHelper.resolveUrl(item.avatar))
            holder.findTextView(R.id.like_nickname).text = item.nickname
            holder.findTextView(R.id.like_time).text = TimeFormatter.format(item.showAddTime)
        }
    }

    companion object {
        private const val ARG_STATE_ID = "state_id"
        private const val PAGE_SIZE = 20

        /**
         * The id goes into the arguments, so a recreated fragment reads it again in onViewCreated.
         */
        fun newInstance(stateId: Int): ConversationTabs = ConversationTabs().apply {
            arguments = Bundle().apply { putInt(ARG_STATE_ID, stateId) }
        }
    }
}
