/*
 * Dialog that shows a list of limited-task awards and offers one of two actions. If the task is
 * unfinished, it shows recharge buttons. It borrows the recharge view model from the hosting
 * activity and creates its own PayWayViewModel, whose LiveData decides which pay buttons are
 * visible. If the task is finished, it shows an award button that runs awardCallback. newInstance
 * packs the finished flag and the award list into arguments, which onAttach reads before the view
 * exists.
 */
package com.welvidor.natives.ivp.task.limit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FirstRechargeTaskDialogBinding
import util.noFastClick
import com.welvidor.ivp.core.api.model.LimitedTaskAward
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.pay.BaseRechargeActivity
import com.welvidor.natives.ivp.common.pay.PayType
import com.welvidor.natives.ivp.common.pay.PayWayViewModel
import com.welvidor.natives.ivp.common.pay.RechargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.task.LimitedTaskAdapter
import ui.base.BaseDialogFragment

@AndroidEntryPoint
class FirstRechargeTaskDialogFragment : Hilt_FirstRechargeTaskDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * through the non-null assertion.
     */
    private var _binding: FirstRechargeTaskDialogBinding? = null
    val binding: FirstRechargeTaskDialogBinding
        get() = _binding!!

    /**
     * These defaults stay in place when the fragment has no arguments.
     */
    private var taskFinished = false
    private var awardList = ArrayList<LimitedTaskAward>()

    private var rechargeViewModel: RechargeViewModel? = null
    private var payWayViewModel: PayWayViewModel? = null

    var awardCallback: (() -> Unit)? = null

    fun setupViews() {
        binding.recyclerView.adapter = LimitedTaskAdapter(awardList, true)
        // The recharge layout and the award button are mutually exclusive: an unfinished task
        // shows the pay options, and a finished task shows only the award button.
        binding.rechargeLayout.visibility = if (!taskFinished) View.VISIBLE else View.GONE
        binding.obtainAward.visibility = if (!taskFinished) View.GONE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so setupViews already sees the values read from
        // arguments.
        arguments?.let {
            taskFinished = it.getBoolean(TASK_FINISHED_KEY)
            // A missing list becomes an empty one, so the adapter never receives null.
            awardList = it.getParcelableArrayList<LimitedTaskAward>(AWARD_LIST_KEY) ?: ArrayList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FirstRechargeTaskDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        initEvent()

        // For a finished task, both view models stay null, so the safe calls in
        // observePayWayState, loadPayChannels and recharge do nothing.
        if (!taskFinished) {
            initRechargeViewModel()
            // Scoped to this fragment, so the pay-way state lasts only as long as the dialog.
            payWayViewModel = ViewModelProvider(this)[PayWayViewModel::class.java]
        }

        observePayWayState()

        payWayViewModel?.loadPayChannels()
    }

    fun observePayWayState() {
        payWayViewModel?.apply {
            // Observing with viewLifecycleOwner stops updates after onDestroyView, when binding
            // would throw.
            wxPayVisible.observe(viewLifecycleOwner) {
                binding.wxPay.visibility = if (it) View.VISIBLE else View.GONE
            }
            zfbPayVisible.observe(viewLifecycleOwner) {
                binding.zfbPay.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    fun initRechargeViewModel() {
        // Any other host leaves rechargeViewModel null, and the pay buttons then only dismiss the
        // dialog.
        rechargeViewModel = when (val activity = activity) {
            is BaseRechargeActivity -> activity.rechargeViewModel
            is BaseActivity -> activity.rechargeViewModel

            else -> null
        }
    }

    override fun initEvent() {
        binding.apply {
            zfbPay.setOnClickListener {
                it.noFastClick {
                    recharge(PayType.ZFB)
                    // The pay request is issued before dismissing. dismissAllowingStateLoss avoids
                    // a crash if state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
            wxPay.setOnClickListener {
                it.noFastClick {
                    recharge(PayType.WX)
                    dismissAllowingStateLoss()
                }
            }
            obtainAward.setOnClickListener {
                it.noFastClick {
                    awardCallback?.invoke()
                }
            }
            // Close dismisses directly and is not wrapped in noFastClick.
            close.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun recharge(type: PayType) {
        // Forwards the pay type's value together with the two fixed arguments to the host's
        // recharge view model.
        rechargeViewModel?.pay(
            type.value,
            8,
            7
        )
    }

    companion object {
        const val TASK_FINISHED_KEY = "task_finished"
        const val AWARD_LIST_KEY = "award_list"

        /**
         * Stores both values under the same keys that onAttach reads back.
         */
        fun newInstance(taskFinish: Boolean, awardList: ArrayList<LimitedTaskAward>) =
            FirstRechargeTaskDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(TASK_FINISHED_KEY, taskFinish)
                    putParcelableArrayList(AWARD_LIST_KEY, awardList)
                }
            }
    }
}
