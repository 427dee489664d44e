/*
 * Screen for sending one greeting to a group of target users and browsing past group sends page by
 * page. When the screen is created, refreshHistory fetches the config through the view model and
 * loads page 1 of the history directly through the audio service. The config sets the price
 * display, the target list and the comma-joined targetIds. Sending needs targetIds to be
 * non-empty, so nothing is sent before a config with at least one target arrives. A successful
 * send clears the input and reloads both the config and the history from page 1.
 */
package com.welvidor.rongim.greeting.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common2.ConsumableEvent
import databinding.ActivityGroupGreetBinding
import app.response.ResponseInfoMapper
import util.noFastClick
import com.welvidor.ivp.core.api.model.GroupGreetHistoryResponse
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import greet.GroupGreetConfig
import greet.GroupGreetHistoryAdapter
import greet.GroupGreetTargetAdapter
import greet.ListConverter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import keyboard.KeyboardUtils
import network.ServiceFactory
import observer.ApiObserver

class GroupGreetActivity : BaseActivity(),
    OnLoadMoreListener {
    private val viewModel: GroupGreetViewModel by viewModels()
    private lateinit var binding: ActivityGroupGreetBinding
    private lateinit var historyAdapter: GroupGreetHistoryAdapter
    /**
     * Last history page that was requested; onLoadMore advances it before the call goes out, and
     * onError rolls it back.
     */
    private var pageNum: Int = 1
    private var freeCount: Int = 0
    /**
     * Stays empty until applyConfig runs. While it is empty, sendGreeting does nothing.
     */
    private var targetIds: String = ""

    override fun setContentViewByDataBinding() {
        binding = ActivityGroupGreetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        refreshHistory()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        binding.sendButton.setOnClickListener(::onSendButtonClick)
        binding.root.setOnClickListener(::onRootClick)

        val refreshHeader = ImRefreshHeader(binding.refreshLayout.context)
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        // Pull-to-refresh is turned off, so only load-more is used. With auto load-more on,
        // reaching the bottom of the list calls onLoadMore.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener(this)

        val adapter = GroupGreetHistoryAdapter()
        adapter.setOnItemClickListener { _, position -> onHistoryItemClick(adapter, position) }
        historyAdapter = adapter
        binding.historyList.adapter = historyAdapter
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The pre-increment requests the next page: if pageNum is 1, page 2 is fetched and pageNum
        // becomes 2.
        loadHistory(page = ++pageNum)
    }

    private fun observeData() {
        viewModel.config.observe(this, ::onConfigLoaded)
        viewModel.sendResult.observe(this, ::onSendResult)
    }

    private fun onSendResult(event: ConsumableEvent<Boolean?>) {
        // Only a consumed value of true counts as a successful send.
        if (event.consume() == true) {
            binding.inputEdit.setText("")
            refreshHistory()
        }
    }

    private fun onHistoryItemClick(adapter: GroupGreetHistoryAdapter, position: Int) {
        hideKeyboard()
        GroupGreetDetailActivity.start(
            context,
            adapter.data[position].messageId
        )
    }

    private fun sendGreeting() {
        if (targetIds.isEmpty()) return
        hideKeyboard()
        // Input is trimmed before sending, so input made only of spaces is sent as an empty
        // string.
        val content = binding.inputEdit.text.toString().trim()
        viewModel.sendGreeting(content, targetIds)
    }

    private fun loadHistory(page: Int = 1) {
        // Page size is fixed at 10; page numbers start at 1.
        val request = hashMapOf<String, Any>(
            "pageNum" to page,
            "pageSize" to 10
        )
        ServiceFactory.getAudioService().getGroupMsgLog(ServiceFactory.createRequestBody(request))
            .flatMap(ResponseInfoMapper())
            .subscribe(object : ApiObserver<GroupGreetHistoryResponse>() {
                override fun onNext(response: GroupGreetHistoryResponse) {
                    hideRefreshing()
                    val list = response.list
                    if (list.isNotEmpty()) {
                        // Each page is added after the rows already shown. That is why
                        // refreshHistory has to clear the adapter before it asks for page 1 again.
                        historyAdapter.appendAll(ListConverter.toHistoryModels(list))
                    }
                    // last page reached
                    if (response.totalPage == page) {
                        // When the returned page equals totalPage, load-more is switched off. For
                        // example, with totalPage 3, the response for page 3 stops further loading
                        // until the next refresh.
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideRefreshing()
                    // A failed page is asked for again on the next load-more.
                    pageNum = page - 1
                }
            })
    }

    private fun refreshHistory() {
        // The reset keeps pageNum in step with the page = 1 default that loadHistory uses below,
        // and load-more is switched back on in case an earlier last page had turned it off.
        pageNum = 1
        viewModel.getConfig()
        binding.refreshLayout.setEnableLoadMore(true)
        historyAdapter.clear()
        loadHistory()
    }

    private fun onConfigLoaded(config: GroupGreetConfig) {
        applyConfig(config)
    }

    private fun hideRefreshing() {
        finishRefreshing()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRootClick(view: View) {
        hideKeyboard()
    }

    private fun onSendButtonClick(view: View) {
        view.noFastClick {
            sendGreeting()
        }
    }

    private fun applyConfig(config: GroupGreetConfig) {
        freeCount = config.freeCount
        // The free count is passed in as the price. When it is 0, only the free icon is shown and
        // the price text is left as it was.
        updatePrice(config.freeCount)
        updateTargets(config.targets)
        // Joined from userId in target order.
        targetIds = config.targets.joinToString(",") { it.userId }
    }

    private fun updatePrice(price: Int) {
        if (price == 0) {
            binding.freeIcon.isVisible = true
        } else {
            binding.freeIcon.isVisible = false
            binding.priceText.text = "${price}金豆/次"
        }
    }

    private fun updateTargets(models: List<GroupGreetTargetModel>) {
        // A new adapter is built on every config load, and the count text uses the number of
        // incoming models.
        val adapter = GroupGreetTargetAdapter(ListConverter.toTargetModels(models))
        adapter.setOnItemClickListener { _, _ -> onTargetClick() }
        binding.targetList.adapter = adapter
        binding.targetCountText.text = "一键群发：${models.size}人"
    }

    private fun onTargetClick() {
        hideKeyboard()
    }

    private fun finishRefreshing() {
        // Only the load-more indicator is finished, because refresh is turned off in initView.
        binding.refreshLayout.finishLoadMore()
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.inputEdit)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GroupGreetActivity::class.java))
        }
    }
}
