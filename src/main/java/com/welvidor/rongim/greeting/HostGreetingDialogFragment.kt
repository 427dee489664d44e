/*
 * A non-cancelable dialog that lists a page of users with checkboxes, lets the host type a
 * message, and sends it to the checked users. onViewCreated registers observers, builds the list
 * and click handlers, then requests the first page from GreetingViewModel. Each new page replaces
 * the adapter contents. Checkbox state lives on the ChooseGreetingBean items themselves, and
 * submitGreeting reads it back from adapter.data. The dialog closes on the close button or when
 * the view model reports a successful send.
 */
package com.welvidor.rongim.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import ui.base.BaseDialogFragment
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import com.welvidor.ivp.core.api.model.ChooseGreetingBean
import com.welvidor.rongim.R
import app.databinding.GreetingBaseBinding
import app.common2.ConsumableEvent
import app.image2.ImageUtils
import util.AppLog
import app.util.ToastUtils
import app.util.TouchAreaHelper

/**
 * '招呼语'Dialog
 *
 */
class HostGreetingDialogFragment : BaseDialogFragment() {

    private lateinit var binding: GreetingBaseBinding
    private lateinit var adapter: GreetingAdapter
    private val viewModel: GreetingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GreetingBaseBinding.inflate(inflater)
        // Back presses and outside taps cannot dismiss the dialog; only the close button or a
        // successful send does.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter exists. This works because LiveData delivers
        // only once the view lifecycle is started, which happens after onViewCreated returns.
        observeViewModel()
        setupViews()
        initClickEvent()
        viewModel.loadChooseGreetings()
    }

    /**
     * 观察ViewModel
     * 招呼语列表更新和发送招呼语成功
     */
    private fun observeViewModel() {
        viewModel.greetings.observe(viewLifecycleOwner, ::updateGreetingList)
        viewModel.greetingSuccessEvent.observe(viewLifecycleOwner, ::dismissOnGreetingSuccess)
    }

    private fun updateGreetingList(list: List<ChooseGreetingBean>) {
        adapter.replaceAll(list)
    }

    private fun dismissOnGreetingSuccess(e: ConsumableEvent<Boolean>) {
        // The dialog is dismissed only when consume() yields true. dismissAllowingStateLoss avoids
        // an exception if the event arrives after instance state has been saved.
        if (e.consume() == true) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 初始化view视图
     */
    private fun setupViews() {
        setupRecyclerView()
        TouchAreaHelper.expandTouchArea(binding.itemGreetingClose, 40)
    }

    /**
     * 设置列表
     */
    private fun setupRecyclerView() {
        adapter = GreetingAdapter()
        // Clearing the item animator turns off change animations when replaceAll swaps in a whole
        // page.
        binding.itemGreetingList.itemAnimator = null
        binding.itemGreetingList.adapter = adapter
    }

    /**
     * 初始化点击事件
     */
    private fun initClickEvent() {
        binding.itemGreetingRefresh.setOnClickListener {
            viewModel.loadChooseGreetings(random = 1)
        }
        binding.itemGreetingSend.setOnClickListener {
            submitGreeting()
        }
        binding.itemGreetingClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 发送自定义招呼
     */
    private fun submitGreeting() {
        // Whitespace-only input trims to empty and is rejected with a toast before any request is
        // made.
        val greetingMessage = binding.itemGreetingMessage.text.trim().toString()
        if (greetingMessage.isEmpty()) {
            ToastUtils.show("输入内容不能为空")
            return
        }
        val checkedUsers = ArrayList<String>()
        // Collects the userId of each item whose checked flag is set, in adapter order. If every
        // box was unchecked, the list is empty.
        adapter.data.forEach {
            if (it.checked) {
                checkedUsers.add(it.userId)
            }
        }
        viewModel.sendCustomGreeting(greetingMessage, checkedUsers)
    }

    /**
     * 招呼语列表适配器
     */
    inner class GreetingAdapter(
        list: MutableList<ChooseGreetingBean> = ArrayList(),
    ) : BaseListAdapter<ChooseGreetingBean>(list) {

        override fun getItemLayout(viewType: Int): Int {
            return R.layout.item_host_greeting
        }

        override fun bindItem(holder: BaseViewHolder, position: Int, item: ChooseGreetingBean) {
            AppLog.i(item.toString())
            val ivAvatar = holder.findImageView(R.id.item_greeting_avatar)
            val cbSelect = holder.findView<CheckBox>(R.id.item_greeting_select)
            val tvNickname = holder.findTextView(R.id.item_greeting_nickname)
            TouchAreaHelper.expandTouchArea(cbSelect, 30)
            ImageUtils.loadImageIfContextPresent(ivAvatar.context, ivAvatar, item.avatar)
            // The listener is cleared before setting isChecked. Otherwise a recycled holder's
            // previous listener would write this item's state into the old item.
            cbSelect.setOnCheckedChangeListener(null)
            cbSelect.isChecked = item.checked
            tvNickname.text = item.nickname
            // Each toggle is written straight into the bean, which is the state submitGreeting
            // reads.
            cbSelect.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
            }
        }

    }

    companion object {
        fun newInstance(): HostGreetingDialogFragment {
            return HostGreetingDialogFragment()
        }
    }
}
