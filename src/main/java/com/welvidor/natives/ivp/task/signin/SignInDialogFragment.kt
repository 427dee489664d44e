/*
 * Shows a sign-in dialog driven by SignInViewModel. onViewCreated registers all LiveData
 * observers, then requests sign-in info, then wires the click handler. Each sign-in info result
 * stores the signed-day count and the member flag, rebuilds the list adapter and refreshes the
 * free-minute area. Later results enable or relabel the two buttons, mark today's list entry, or
 * close the dialog.
 */
package com.welvidor.natives.ivp.task.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import dagger.hilt.android.AndroidEntryPoint
import app.signin.InjectableFragment
import app.signin.SignInAdapter
import app.signin.SignInModel
import app.util.isIndexOutOfBounds
import util.noFastClick
import viewbinding.SignInDialogBinding

/**
 * 签到 -> 免费视频
 */
@AndroidEntryPoint
class SignInDialogFragment : InjectableFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: SignInDialogBinding? = null

    /**
     * Assigned only by setAdapterList, so it must not be read before the first sign-in info result
     * arrives.
     */
    private lateinit var adapter: SignInAdapter

    /**
     * Copied from signedDays and used directly as a list index: with 3 days already signed,
     * markTodaySigned selects item 3, the fourth entry.
     */
    private var todayIndex = 0

    private var isVip = false

    private val viewModel by viewModels<SignInViewModel>()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignInDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        viewModel.signInInfo()

        initEvent()
    }

    fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers with the view, matching the
        // binding's lifetime.
        viewModel.signInInfo.observe(viewLifecycleOwner) {
            todayIndex = it.signedDays
            isVip = it.member
            // Enabled once info arrives; a later canSignIn value can disable it again through
            // updateSignButton.
            binding.i.isEnabled = true
            setAdapterList(it.list)
            updateFreeCallView()
        }

        viewModel.canSignIn.observe(viewLifecycleOwner) {
            updateSignButton(it)
        }

        // The dialog closes on any result, true or false; only true marks today's entry first.
        viewModel.signInSuccess.observe(viewLifecycleOwner) {
            if (it) {
                markTodaySigned()
            }
            dismissAllowingStateLoss()
        }

        viewModel.canGainFree.observe(viewLifecycleOwner) {
            updateReceiveButton(it)
        }

        // Only true changes the UI; false leaves the label canGainFree last set.
        viewModel.freeMinuteClaimed.observe(viewLifecycleOwner) {
            if (it) {
                updateReceiveButton(false)
            }
        }
    }

    /**
     * Replaces the click listener on every info update so it reads the current isVip: members
     * claim minutes in place, while others are routed to the member page and the dialog closes.
     */
    fun updateFreeCallView() {
        binding.h.isVisible = !isVip

        binding.d.text = if (isVip) "免费视频\n1分钟" else "免费视频\n30分钟"

        binding.e.setOnClickListener { v ->
            v.noFastClick {
                if (isVip) {
                    viewModel.getFreeMinute()
                } else {
                    ARouter.getInstance()
                        .build("/app/activity/member")
                        .navigation()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Builds a new adapter instead of updating the old one, so a selection made by markTodaySigned
     * lasts only until the next info result.
     */
    fun setAdapterList(list: ArrayList<SignInModel>) {
        adapter = SignInAdapter(list)
        binding.j.adapter = adapter
    }

    fun updateReceiveButton(enabled: Boolean) {
        binding.e.apply {
            isEnabled = enabled
            text = if (enabled) "领取" else "已领取"
        }
    }

    fun updateSignButton(enabled: Boolean) {
        binding.i.apply {
            isEnabled = enabled
            text = if (enabled) "签到" else "已签到"
        }
    }

    /**
     * Does nothing when todayIndex is outside the list, e.g. index 7 in a 7-item list.
     */
    fun markTodaySigned() {
        if (adapter.data.isIndexOutOfBounds(todayIndex)) {
            return
        }
        adapter.data[todayIndex].selected = true
        adapter.notifyItemChanged(todayIndex)
    }

    override fun initEvent() {
        binding.i.setOnClickListener {
            it.noFastClick {
                viewModel.signIn()
            }
        }
    }

    companion object {
        fun newInstance(): SignInDialogFragment {
            return SignInDialogFragment()
        }
    }
}
