/*
 * Shows a dialog for one limited task, built from arguments packed by newInstance and read back in
 * onAttach, then turned into a title, an award list and one action button in setupViews. The
 * button's text and click handler depend on whether the task is finished and, if not, on its
 * taskType. The receive and open clicks go to the host through the two public callback properties,
 * while the unlock and close clicks just dismiss the dialog. While the fragment is started it
 * listens on the default EventBus and copies each SyncCountdownEvent's text into the countdown
 * view.
 */
package com.welvidor.natives.ivp.task.limit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.OtherLimitedTaskBinding
import ui.base.BaseDialogFragment
import app.task.LimitedTaskAdapter
import app.task.SyncCountdownEvent
import util.noFastClick
import com.welvidor.ivp.core.api.model.LimitedTaskAward
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer

class OtherLimitedTaskDialogFragment : BaseDialogFragment() {

    private var _binding: OtherLimitedTaskBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private var timer: Timer? = null
    /**
     * The host sets these after creation; unlike the task data they are not stored in the
     * arguments Bundle, and while null the matching clicks do nothing.
     */
    public var onLimitedTaskAction: ((taskType : Int) -> Unit)? = null
    public var onOpenCallback : (()-> Unit)? = null

    private var taskFinished = false
    private var awards: ArrayList<LimitedTaskAward> = arrayListOf()
    private var taskName: String = ""
    private var taskType: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments, all four fields keep their defaults: not finished, no awards, an
        // empty name and type 0.
        arguments?.apply {
          taskFinished = getBoolean(KEY_TASK_FINISHED)
          awards = getParcelableArrayList(KEY_AWARD_LIST) ?: arrayListOf()
          taskName = getString(KEY_TASK_NAME) ?: ""
            taskType = getInt(KEY_TASK_TYPE)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = OtherLimitedTaskBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        timer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, which falls inside the view's lifetime, so
        // the subscriber below can use binding.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initClickEvent()
    }


    fun setupViews() {
        binding.titleText.text = taskName

        binding.recyclerView.adapter = LimitedTaskAdapter(awards, false)
        // A finished task gets the receive action whatever its type; an unfinished task whose type
        // is not 2, 3, 4 or 5 gets no click listener and keeps the layout's button text.
        if (taskFinished) {
            binding.actionButton.text = "领取"
            binding.actionButton.setOnClickListener { onReceiveClick(it) }
        } else {

            when (taskType) {
                2 -> {
                    binding.actionButton.text = "立即开通"
                    binding.actionButton.setOnClickListener { onOpenClick(it) }
                }
                3, 4, 5 -> {
                    binding.actionButton.text = "快去解锁"
                    binding.actionButton.setOnClickListener { onUnlockClick(it) }
                }
            }
        }
    }


    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onReceiveClick(view: View) {
        view.noFastClick {
            // Hands the stored taskType to the host, e.g. for type 3 it calls
            // onLimitedTaskAction(3); the dialog stays open.
            onLimitedTaskAction?.invoke(taskType)
        }
    }

    private fun onOpenClick(view: View) {
        view.noFastClick {
           onOpenCallback?.invoke()
        }
    }

    private fun onUnlockClick(view: View) {
        view.noFastClick {
            dismissAllowingStateLoss()
        }
    }

    private fun initClickEvent() {
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncCountdownTimber(event: SyncCountdownEvent) {
        binding.countdownText.text = event.text
    }

    companion object {
        fun newInstance(
            taskFinish: Boolean,
            awardList: ArrayList<LimitedTaskAward>,
            taskName: String,
            taskType: Int
        ): OtherLimitedTaskDialogFragment {
            val fragment = OtherLimitedTaskDialogFragment()
            val args = Bundle()
            args.putBoolean(KEY_TASK_FINISHED, taskFinish)
            args.putParcelableArrayList(KEY_AWARD_LIST, awardList)
            args.putString(KEY_TASK_NAME, taskName)
            args.putInt(KEY_TASK_TYPE, taskType)
            fragment.arguments = args
            return fragment
        }

        const val KEY_TASK_FINISHED = "task_finished"
        const val KEY_AWARD_LIST = "award_list"
        const val KEY_TASK_NAME = "task_name"
        const val KEY_TASK_TYPE = "task_type"
    }

}
