/*
 * Shows the comments of one state as a list that loads in pages from the network and keeps pages
 * on screen as the user scrolls. The first page loads when the view is created. Later pages load
 * when the parent sends a scroll event and the last row is visible. Comments posted through the
 * activity-shared ViewModel are appended and scrolled into view. The fields loading, endReached
 * and pageNo link the scroll handler to the request callbacks, so only one page request runs at a
 * time and none runs after the last page.
 */
package com.welvidor.natives.ivp.statedetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import app.im.UserSessionStore
import app.response.ResponseInfoMapper
import app.ui.binding.StateCommentBinding
import com.welvidor.ivp.core.api.model.StateComment
import com.welvidor.natives.ivp.common.bean.CommonListResponse
import dagger.hilt.android.AndroidEntryPoint
import observer.ApiObserver
import network.ServiceFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ralsania.CommentAdapter
import ralsania.StateListScrollEvent

@AndroidEntryPoint
class StateCommentFragment : BaseFragment() {

    private var stateId = 0
    /**
     * The ViewModel is scoped to the activity, so this fragment receives the comments the activity
     * publishes to commentResult.
     */
    private val viewModel: StateDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[StateDetailViewModel::class.java]
    }
    /**
     * This is null under any other host activity, and the calls made through it are then skipped.
     */
    private val detailActivity: StateDetailActivity?
        get() = activity as? StateDetailActivity

    private lateinit var commentAdapter: CommentAdapter
    private lateinit var binding: StateCommentBinding

    private var loading = false
    private var endReached = false
    private var pageNo = 1

    val currentUserId = UserSessionStore.getUid2()

    companion object {
        // The id goes into the arguments so it survives recreation, and onAttach reads it back
        // with 0 as the default.
        fun newInstance(id: Int): StateCommentFragment {
            val fragment = StateCommentFragment()
            val args = Bundle()
            args.putInt("state_id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        stateId = arguments?.getInt("state_id", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StateCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeComments()
        setupRecyclerView()
        loadComments(stateId)
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop, so scrolls while the fragment is
        // stopped load nothing.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Loads the next page once the parent has scrolled to the last comment.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onParentScroll(event: StateListScrollEvent) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val last = layoutManager.findLastVisibleItemPosition()
        // For example, with 20 rows a last visible index of 19 triggers page 2, unless a request
        // is already running or the last page has been reached.
        if (last == commentAdapter.itemCount - 1 && !endReached && !loading) {
            loadNextPage()
        }
    }

    private fun observeComments() {
        viewModel.commentResult.observe(viewLifecycleOwner) { appendComment(it) }
    }

    private fun appendComment(comment: StateComment?) {
        if (comment == null) return
        commentAdapter.append(comment)
        // The delay lets the new row lay out before the activity scrolls to the bottom.
        binding.recyclerView.postDelayed({ scrollToLatest() }, 50)
    }

    private fun scrollToLatest() {
        detailActivity?.scrollToBottom()
    }

    private fun setupRecyclerView() {
        // The adapter starts empty, and each page is appended after the rows already there.
        commentAdapter = CommentAdapter(ArrayList(), false).apply {
            setOnItemClickListener { view, position -> onItemClick(view, position) }
        }
        binding.recyclerView.adapter = commentAdapter
    }

    // Comments by the current user and local placeholders (negative id) cannot be replied to.
    private fun onItemClick(view: View, position: Int) {
        val comment = commentAdapter.data[position]
        // userId is a string, so the id is converted before comparing.
        if (comment.userId != currentUserId.toString() && comment.id >= 0) {
            detailActivity?.setReplyTarget(comment)
        }
    }

    private fun loadNextPage() {
        // The pre-increment updates the field before the request, so page 1 becomes a request for
        // page 2.
        loadComments(stateId, pageNo = ++pageNo)
    }

    private fun loadComments(id: Int, pageSize: Int = 20, pageNo: Int = 1) {
        // This flag stays set until onNext or onError clears it, which blocks overlapping
        // requests.
        loading = true
        val params = hashMapOf<String, Any>(
            "id" to id, "pageSize" to pageSize, "pageNo" to pageNo
        )
        val body = ServiceFactory.createRequestBody(params)
        ServiceFactory.getAudioService()
            .getNewsCommentList(body)
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<CommonListResponse<StateComment>>() {
                override fun onNext(commonListResponse: CommonListResponse<StateComment>) {
                    loading = false
                    commentAdapter.insertAll(commentAdapter.data.size, commonListResponse.list)
                    // For example, page 3 of 3 sets endReached, and scroll events stop loading.
                    if (pageNo >= commonListResponse.totalPages) {
                        endReached = true
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading = false
                    // The pageNo here is the requested page, so a failed page 2 sets the field
                    // back to 1 and the next scroll retries page 2. A failed first load leaves the
                    // field at 0.
                    this@StateCommentFragment.pageNo = pageNo - 1
                }
            })
    }
}
