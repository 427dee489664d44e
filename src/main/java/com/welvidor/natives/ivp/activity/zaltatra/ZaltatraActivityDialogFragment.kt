/*
 * Runs a bottom-anchored dialog for a seven-day task campaign, with a fixed row of seven day
 * cells, the selected day's task list, a countdown and each day's reward status. On view creation
 * the view model loads the day list, and its result enables the loaded days, selects the last one
 * and fills the task panel through showDayInfo. Claims for a task prize or a day's draw count go
 * through the view model, with a loading overlay that stays up until the matching result event
 * arrives. lastSelected indexes both the day adapter and allTaskList, and selectedTaskId lets the
 * prize result find the claimed row.
 */
package com.welvidor.natives.ivp.activity.zaltatra

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import binding.Newer7dayBinding
import com.welvidor.ivp.core.api.model.ZaltatraTaskBean
import com.welvidor.ivp.core.api.model.ZaltatraTaskItem
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.common2.ConsumableEvent
import javax.inject.Inject
import zaltatra.DayModel
import zaltatra.ZaltatraDayAdapter
import zaltatra.ZaltatraModel
import zaltatra.formatRemainTime
import zaltatra.showPrizeDialog
import app.roller.showRollerDialog
import app.util.ScreenUtils
import app.util.isIndexInBounds
import ui.base.BaseDialogFragment
import util.noFastClick

@AndroidEntryPoint
class ZaltatraActivityDialogFragment : Hilt_ZaltatraActivityDialogFragment() {

    companion object {
        fun createInstance() = ZaltatraActivityDialogFragment()
    }

    @Inject
    lateinit var userInMemoryDatasource: UserInMemoryDatasource
    private val viewModel by viewModels<ZaltatraViewModel>()

    private lateinit var dayAdapter: ZaltatraDayAdapter
    private lateinit var taskAdapter: ZaltatraTaskAdapter
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the last non-empty day list from the view model, so its index lines up with the day
     * cell position.
     */
    private val allTaskList = arrayListOf<ZaltatraTaskBean>()
    private var _binding: Newer7dayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws if read outside that window.
     */
    private val binding get() = _binding!!
    /**
     * -1 means no day is selected yet, and the bounds checks then skip any work that depends on
     * it.
     */
    private var lastSelected = -1
    /**
     * Set just before a prize request so the later result can locate that task row.
     */
    private var selectedTaskId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = Newer7dayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stopping the timer keeps onTick from writing to the binding after it has been released.
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window here because the dialog window exists by onStart: it is full screen
        // width, uses a fixed dimen height and is pinned to the bottom.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ScreenUtils.getScreenWidth(window.context)
                height = resources.getDimension(R.dimen.newer_7day_dialog_height).toInt()
                gravity = Gravity.BOTTOM
            }
            window.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are lateinit, so they must be built before any observer handler runs, and
        // the load is requested last.
        setupLists()
        initEvent()
        observeViewModel()
        viewModel.getTaskList()
    }

    override fun initEvent() {
        binding.lottery.setOnClickListener { onLotteryClick(it) }
        binding.obtainRollerCount.setOnClickListener { onNextDayClick(it) }
    }

    private fun observeViewModel() {
        viewModel.taskListLiveData.observe(viewLifecycleOwner, ::handleUiState)
        viewModel.obtainPrizeResultEvent.observe(viewLifecycleOwner, ::handlePrizeResult)
        viewModel.obtainRollerResultEvent.observe(viewLifecycleOwner, ::handleRollerResult)
    }

    private fun handleUiState(uiState: ZaltatraModel) {
        startCountDown(uiState.remainTimeMillis)
        updateTaskList(uiState.dayTaskList)
    }

    private fun handlePrizeResult(event: ConsumableEvent<Boolean>) {
        setLoading(false)
        // Only a true result marks the task, but the loading overlay is hidden either way.
        if (event.consume() == true) {
            updateSelectedTaskReceived()
        }
    }

    private fun handleRollerResult(event: ConsumableEvent<Boolean>) {
        setLoading(false)
        if (event.consume() == true) {
            // Marks the selected day as received locally, and the zero progress values are ignored
            // because hasReceive takes precedence in updateTaskStatus.
            if (allTaskList.isIndexInBounds(lastSelected)) {
                allTaskList[lastSelected] = allTaskList[lastSelected].copy(hasReceive = 1)
            }
            updateTaskStatus(hasFinish = true, hasReceive = true, process = 0, needNum = 0)
        }
    }

    private fun onLotteryClick(view: View) {
        view.noFastClick {
            showRollerDialog(childFragmentManager)
        }
    }

    private fun onNextDayClick(view: View) {
        view.noFastClick {
            // Day positions are zero-based, so the request carries a one-based day: selecting the
            // third cell (position 2) sends 3.
            viewModel.obtainRollerDrawCount(lastSelected + 1)
        }
    }

    private fun setupLists() {
        // Always builds seven cells numbered 1 to 7, whatever the server returns.
        dayAdapter = ZaltatraDayAdapter(arrayListOf<DayModel>().apply {
            (1..7).forEach { i -> add(DayModel(i)) }
        }, onItemClick = { position ->
            resetDaySelection()
            selectDay(position)
            if (allTaskList.isIndexInBounds(position)) {
                // A day with no loaded data still gets the highlight, but the panel keeps showing
                // the previous day's content.
                showDayInfo(allTaskList[position])
            }
        })
        binding.dayList.adapter = dayAdapter

        taskAdapter = ZaltatraTaskAdapter(
            obtainPrize = { itemId ->
                selectedTaskId = itemId
                setLoading(true)
                viewModel.obtainPrize(itemId)
            }
        ).apply {
            // Tapping a task row opens its prize preview and does not claim it.
            setOnItemClickListener { view, position -> onTaskItemClick(view, position) }
        }
        binding.taskList.adapter = taskAdapter
    }

    private fun onTaskItemClick(view: View, position: Int) {
        view.noFastClick {
            val bean = taskAdapter.data[position]
            showPrizeDialog(childFragmentManager, bean.giftSn, bean.awardNum)
        }
    }

    private fun resetDaySelection() {
        if (dayAdapter.data.isIndexInBounds(lastSelected)) {
            (dayAdapter.data[lastSelected] as DayModel).selected = false
            // Only the old and new cells are redrawn, not the whole row.
            dayAdapter.notifyItemChanged(lastSelected)
        }
    }

    private fun selectDay(position: Int) {
        if (dayAdapter.data.isIndexInBounds(position)) {
            (dayAdapter.data[position] as DayModel).selected = true
            dayAdapter.notifyItemChanged(position)
            lastSelected = position
        }
    }

    private fun startCountDown(time: Long) {
        updateCountDownText(time)
        // The timer is created only once; later updates just refresh the text
        if (countDownTimer != null) return
        // Counts down from the value passed on the first call, ticking every 1000 ms, and onFinish
        // leaves the last text on screen. A newer remaining time only shows until the next tick
        // overwrites it.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountDownText(millisUntilFinished)
            }

            override fun onFinish() {}
        }.also {
            it.start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountDownText(millisUntilFinished: Long) {
        // Prefixes a fixed label to the remaining time formatted by formatRemainTime.
        binding.countdown.text = "剩余时间：" + millisUntilFinished.formatRemainTime()
    }

    private fun updateTaskList(tasks: List<ZaltatraTaskBean>) {
        // An empty result leaves the previous days, selection and panel unchanged.
        if (tasks.isEmpty()) return
        allTaskList.clear()
        allTaskList.addAll(tasks)
        // Days up to the current one are enabled; the last available day is selected
        dayAdapter.data.forEachIndexed { index, bean ->
            (bean as DayModel).enable = index < tasks.size
            // With 3 loaded days, cells 0 to 2 are enabled, cell 2 is selected and shown, and
            // cells 3 to 6 are disabled.
            val selected = (index == tasks.size - 1)
            if (selected) {
                lastSelected = index
                showDayInfo(tasks[index])
            }
            bean.selected = selected
            // Only loaded days get their dot recomputed, and the other cells keep their earlier
            // showPoint.
            if (tasks.isIndexInBounds(index)) {
                bean.showPoint = hasClaimableTask(tasks[index].list)
            }
        }
        // A full refresh is used because every cell's enable and selected flags may have changed.
        dayAdapter.notifyDataSetChanged()
    }

    private fun showDayInfo(bean: ZaltatraTaskBean) {
        val num = bean.drawNum
        binding.drawNum.text = "x$num"
        // The description embeds the same draw count that is shown next to the icon.
        binding.desc.text = "完成当日所有任务\n立即获得iPhone14抽奖机会 $num 次"
        updateTaskStatus(bean.hasFinish == 1, bean.hasReceive == 1, bean.process, bean.needNum)
        taskAdapter.replaceAll(bean.list)
    }

    /**
     * Precedence is received, then completable, then progress. For example, process 2 with needNum
     * 3 shows "2/3", while process 3 hides the text and shows the claim button.
     */
    private fun updateTaskStatus(hasFinish: Boolean, hasReceive: Boolean, process: Int, needNum: Int) {
        if (hasReceive) {
            binding.dayTaskStatus.apply {
                visibility = View.VISIBLE
                text = "已领取"
            }
            binding.obtainRollerCount.visibility = View.GONE
        } else if (hasFinish || process >= needNum) {
            binding.dayTaskStatus.visibility = View.GONE
            binding.obtainRollerCount.visibility = View.VISIBLE
        } else {
            binding.dayTaskStatus.apply {
                visibility = View.VISIBLE
                // Capped for display so the count never reads past needNum.
                text = "${minOf(process, needNum)}/$needNum"
            }
            binding.obtainRollerCount.visibility = View.GONE
        }
    }

    /** True if any task is finished but its reward has not been received yet. */
    private fun hasClaimableTask(data: List<ZaltatraTaskItem>): Boolean {
        return data.any { it.hasFinish == 1 && it.hasReceive == 0 }
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingLayout.isVisible = loading
        // The spinner is looked up from the root view, so it is found anywhere in the dialog's
        // hierarchy and not only inside loadingLayout.
        binding.loadingLayout.rootView.findViewById<View>(R.id.loading_progress).isVisible = loading
    }

    private fun updateSelectedTaskReceived() {
        // An empty id means no claim started from the task list, so nothing is marked.
        if (selectedTaskId.isEmpty()) return
        val index = taskAdapter.data.indexOfFirst { it.taskId == selectedTaskId }
        if (index > -1) {
            taskAdapter.data[index].hasReceive = 1
            taskAdapter.notifyItemChanged(index)
            if (allTaskList.isIndexInBounds(lastSelected)) {
                val bean = allTaskList[lastSelected]
                // Each claimed task adds one to the day's progress, so going from 2 to 3 with
                // needNum 3 turns the status into the claim button.
                bean.process += 1
                updateTaskStatus(bean.hasFinish == 1, bean.hasReceive == 1, bean.process, bean.needNum)
                (dayAdapter.data[lastSelected] as DayModel).showPoint = hasClaimableTask(taskAdapter.data)
                dayAdapter.notifyItemChanged(lastSelected)
            }
        }
    }
}
