/*
 * Drives a daily-task tab that combines a sign-in list, a free-call claim button and a list of
 * recharge tasks. Two view models feed it through LiveData observed in observeViewModels. Each
 * observer refreshes its own views and one of three availability flags. notifyParentState ORs
 * those flags into a single dot on the parent dialog's tab, so every observer that changes a flag
 * must call it afterwards.
 */
package com.welvidor.natives.ivp.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.base.BaseFragment
import app.binding.FragmentTaskPrizeBinding
import app.common.ActivityVideoBinding.openRecharge
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.task.recharge.GiftPrizeDialogFragment
import app.signin.DailyTaskSignInAdapter
import app.signin.SignInModel
import app.util.Logger
import app.util.ToastUtils
import app.util.isIndexOutOfBounds
import util.noFastClick
import com.welvidor.ivp.core.api.model.RechargeTaskItem
import com.welvidor.natives.ivp.task.recharge.RechargeTaskAdapter
import com.welvidor.natives.ivp.task.recharge.RechargeTaskViewModel
import com.welvidor.natives.ivp.task.signin.SignInViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskPrizeFragment : BaseFragment() {
    private var _binding: FragmentTaskPrizeBinding? = null
    // Only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!
    private val signInViewModel by viewModels<SignInViewModel>()
    private val rechargeTaskViewModel by viewModels<RechargeTaskViewModel>()
    /**
     * Count of days already signed, taken from the latest sign-in info; markSignInDone uses it as
     * the list index to highlight.
     */
    private var signInDay = 0
    /**
     * Member flag from the sign-in info; it picks between claiming free minutes and opening the
     * member route, and it gates obtainFreeCallAvailable.
     */
    private var freeCallEnabled = false
    private lateinit var signInAdapter: app.signin.DailyTaskSignInAdapter
    private lateinit var rechargeTaskAdapter: RechargeTaskAdapter
    /**
     * The three flags below are kept separately so a change from one source does not erase what
     * the other sources reported when the combined dot is recomputed.
     */
    private var signInAvailable: Boolean = false
    private var obtainFreeCallAvailable: Boolean = false
    private var obtainRechargeAwardAvailable: Boolean = false

    companion object {
        fun create(): TaskPrizeFragment = TaskPrizeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskPrizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, not once in onViewCreated, so the recharge state is reloaded
        // whenever the fragment comes back to the foreground.
        rechargeTaskViewModel.getRechargeTaskInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRechargeList()
        observeViewModels()
        initEvent()
        // Called after the observers are attached so the first sign-in result is delivered to the
        // views.
        signInViewModel.signInInfo()
    }

    override fun initEvent() {
        binding.signInButton.setOnClickListener {
            it.noFastClick {
                signInViewModel.signIn()
            }
        }
    }

    private fun initRechargeList() {
        rechargeTaskAdapter = RechargeTaskAdapter {
            GiftPrizeDialogFragment.newInstance(it).show(childFragmentManager, null)
        }
        binding.rechargeTaskList.apply {
            adapter = rechargeTaskAdapter
        }
    }

    private fun observeViewModels() {
        signInViewModel.signInInfo.observe(viewLifecycleOwner) { signInInfo ->

            this.signInDay = signInInfo.signedDays
            this.freeCallEnabled = signInInfo.member

            binding.signInButton.isEnabled = true

            setSignInList(signInInfo.list)
            initFreeCallPrice()
        }
        signInViewModel.canSignIn.observe(viewLifecycleOwner) {
            updateSignInButton(it)
        }
        signInViewModel.signInSuccess.observe(viewLifecycleOwner) {
            if (it) markSignInDone()
        }
        signInViewModel.canGainFree.observe(viewLifecycleOwner) {
            updateFreeCallButton(it)
        }
        signInViewModel.freeMinuteClaimed.observe(viewLifecycleOwner) {
            if (it) {
                ToastUtils.show("领取成功")
                updateFreeCallButton(false)
            }
        }
        rechargeTaskViewModel.taskInfo.observe(viewLifecycleOwner) { taskResponse ->
            obtainRechargeAwardAvailable = taskResponse.taskList.any { it.finishState == 1 && it.receiveState == 0 && it.awardInfo != null }
            notifyParentState()
            rechargeTaskAdapter.replaceAll(taskResponse.taskList)
            // The gift check looks at the task just before receiveDayNum, e.g. receiveDayNum 3
            // inspects taskList[2].
            setRechargeActionButton(taskResponse.receiveDayNum, taskResponse.roundId, taskResponse.taskList.containGiftAward(taskResponse.receiveDayNum - 1))
        }
    }

    private fun setSignInList(signInfo: ArrayList<SignInModel>) {
        // A new adapter is built from each sign-in info emission instead of updating the old one,
        // so the whole list is redrawn.
        signInAdapter = app.signin.DailyTaskSignInAdapter(signInfo)
        binding.signInList.apply {
            adapter = signInAdapter
        }
    }

    private fun initFreeCallPrice() {
        binding.obtainFreeCallButton.setOnClickListener {
            it.noFastClick {
                // The member flag is read at click time, so a later sign-in info update changes
                // the behaviour without re-registering the listener.
                if (freeCallEnabled) {
                    signInViewModel.getFreeMinute()
                } else {
                    ARouter.getInstance()
                        .build("/app/activity/member")
                        .navigation()
                }
            }
        }
    }

    private fun updateSignInButton(enabled: Boolean) {
        binding.signInButton.apply {
            isEnabled = enabled
            text = if (enabled) "签到" else "已签到"
        }
        signInAvailable = enabled
        notifyParentState()
    }

    private fun updateFreeCallButton(enabled: Boolean) {
        binding.obtainFreeCallButton.apply {
            isEnabled = enabled
            text = if (enabled) "领取" else "已领取"
        }
        // Server availability alone is not enough: for a non-member, e.g. canGainFree true and
        // freeCallEnabled false, the button stays enabled but routes to the member screen and the
        // flag stays false.
        obtainFreeCallAvailable = enabled && freeCallEnabled
        notifyParentState()
    }

    private fun notifyParentState() {
        Logger.i(
            "signInAvailable: $signInAvailable, obtainFreeCallAvailable: $obtainFreeCallAvailable, obtainRechargeAwardAvailable: $obtainRechargeAwardAvailable"
        )
        // Any single true flag shows the dot; the safe cast means nothing is shown when the parent
        // is not a DailyTaskDialogFragment.
        val hasUnclaimedPrize = signInAvailable || obtainFreeCallAvailable || obtainRechargeAwardAvailable
        (parentFragment as? DailyTaskDialogFragment)?.setTab0Point(hasUnclaimedPrize)
    }

    private fun markSignInDone() {
        // signedDays counts days signed before this sign-in, so it indexes the next entry, e.g. 2
        // signed days marks item 2, the third day.
        val position = signInDay
        if (!signInAdapter.data.isIndexOutOfBounds(position)) {
            signInAdapter.data[position].selected = true
            signInAdapter.notifyItemChanged(position)
        }
    }

    private fun setRechargeActionButton(receiveDayNum: Int, roundId: String, containGiftAward: Boolean) {
        binding.rechargeActionButton.apply {
            // A positive receiveDayNum means there is a reward to claim; zero or less turns the
            // same button into a link to the recharge screen and hides the hint.
            if (receiveDayNum > 0) {
                text = "领取"
                setOnClickListener {
                    it.noFastClick {
                        rechargeTaskViewModel.obtainRechargePrize(receiveDayNum, roundId, containGiftAward)
                    }
                }
                binding.obtainAwardHint.visibility = View.VISIBLE
            } else {
                text = "去充值"
                setOnClickListener {
                    it.noFastClick {
                        openRecharge()
                    }
                }
                binding.obtainAwardHint.visibility = View.GONE
            }
        }
    }

    // Whether the task at [index] carries an award of type 1
    private fun List<RechargeTaskItem>.containGiftAward(index: Int): Boolean {
        // Guards against indexing outside the list, so callers can pass a derived index without
        // checking it first.
        return if (isIndexOutOfBounds(index)) {
            false
        } else {
            this[index].awardInfo?.awardType == 1
        }
    }
}
