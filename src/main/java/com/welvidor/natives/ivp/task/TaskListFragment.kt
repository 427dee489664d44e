/*
 * Shows two task lists, novice and daily, each in its own TaskListAdapter, and keeps a dot on the
 * parent dialog's first tab in step with whether any task has a prize ready. LiveData from
 * TaskListViewModel fills the lists. Claim results come back as events and flip the matching row
 * to claimed. Every change recomputes the dot, and navigating from a row closes the whole dialog.
 */
package com.welvidor.natives.ivp.task

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.TaskListBinding
import app.task.TaskUIModel

class TaskListFragment : Fragment() {

    private val viewModel by viewModels<TaskListViewModel>()

    private var _binding: TaskListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var noviceAdapter: TaskListAdapter
    private lateinit var dailyAdapter: TaskListAdapter

    private var targetId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // newInstance stores this argument; requireArguments throws if the fragment was built
        // without arguments.
        targetId = requireArguments().getString(KEY_TARGET_ID, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TaskListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view isn't kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLists()
        observeData()
        // Observers are registered first, so the results of this fetch are delivered to them.
        viewModel.getTaskList()
    }

    private fun setupLists() {
        // The two adapters differ only in the flag passed to obtainTaskPrize: true for the novice
        // list, false for the daily list.
        noviceAdapter = TaskListAdapter(
            targetId = targetId,
            obtainPrize = { taskId -> viewModel.obtainTaskPrize(taskId, true) },
            onNavigation = { dismiss() },
        )
        binding.noviceList.adapter = noviceAdapter

        dailyAdapter = TaskListAdapter(
            targetId = targetId,
            obtainPrize = { taskId -> viewModel.obtainTaskPrize(taskId, false) },
            onNavigation = { dismiss() },
        )
        binding.dailyList.adapter = dailyAdapter
    }

    private fun observeData() {
        // Each emission shows the group, replaces the whole list and refreshes the tab dot.
        viewModel.taskList.observe(viewLifecycleOwner) { list ->
            binding.noviceGroup.isVisible = true
            noviceAdapter.replaceAll(list)
            updateParentState()
        }
        viewModel.dailyTaskList.observe(viewLifecycleOwner) { list ->
            binding.dailyGroup.isVisible = true
            dailyAdapter.replaceAll(list)
            updateParentState()
        }
        viewModel.noviceTaskPrize.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { taskId ->
                markTaskClaimed(noviceAdapter, taskId)
            }
        }
        viewModel.taskPrize.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { taskId ->
                markTaskClaimed(dailyAdapter, taskId)
            }
        }
    }

    private fun markTaskClaimed(adapter: TaskListAdapter, taskId: Int) {
        // Non-Task rows are skipped; when no row matches, index is -1 and only the dot is
        // refreshed.
        val index = adapter.data.indexOfFirst {
            it is TaskUIModel.Task && it.bean.taskId == taskId
        }
        if (index >= 0) {
            val item = adapter.data[index] as TaskUIModel.Task
            // 2: prize already obtained
            item.bean.status = 2
            // The status is changed in place, so the adapter must be told to rebind that row.
            adapter.notifyItemChanged(index)
        }
        updateParentState()
    }

    private fun updateParentState() {
        // For example, if every novice task has status 2 and one daily task has status 1, the dot
        // is shown. The cast requires the parent to be DailyTaskDialogFragment.
        val hasReady = noviceAdapter.data.any { it.isTaskReady() } ||
            dailyAdapter.data.any { it.isTaskReady() }
        (parentFragment as DailyTaskDialogFragment).setTab1Point(hasReady)
    }

    // 1: prize ready to be obtained
    private fun TaskUIModel.isTaskReady(): Boolean {
        return this is TaskUIModel.Task && bean.status == 1
    }

    private fun dismiss() {
        (parentFragment as? DailyTaskDialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_TARGET_ID = "target_id"

        fun newInstance(targetId: String): TaskListFragment {
            return TaskListFragment().apply {
                arguments = bundleOf(KEY_TARGET_ID to targetId)
            }
        }
    }
}
