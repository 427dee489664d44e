/*
 * Shows a bottom-anchored prize-wheel dialog that loads the wheel's prizes, the user's draw count
 * and a marquee of recent wins from RollerViewModel. A draw runs in order: onDrawClick locks the
 * button and calls viewModel.draw(). The award key that comes back is matched to a wheel slot,
 * selectPrize stores it in pendingPrize and starts the spin, and the spin's finish listener calls
 * confirmSelectedPrize to reveal the prize and count the draw. availableDraws and pendingPrize are
 * the state these steps share, and setDrawCount is the only place that unlocks the button.
 */
package com.welvidor.natives.ivp.game.roller

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.base.BaseDialogFragment
import binding.RollerDialogBinding
import app.roller.showPrize
import app.roller.showRecords
import app.roller.RollerModel
import app.roller.RollerPrizeAdapter
import app.roller.showRollerPrizeDialog
import app.roller.buildWinMessage
import app.util.ScreenUtils
import app.util.ToastUtils
import util.noFastClick
import com.welvidor.ivp.core.api.model.RollerBean
import com.welvidor.ivp.core.api.model.RollerDrawRecord
import com.welvidor.natives.ivp.sdk.R

class RollerDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): RollerDialogFragment {
            return RollerDialogFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: RollerDialogBinding? = null
    private val binding get() = _binding!!

    private val viewModel: RollerViewModel by viewModels()

    private lateinit var prizeAdapter: RollerPrizeAdapter

    /**
     * Starts from the server's drawCount and is lowered locally after each revealed prize;
     * setDrawCount keeps it at zero or above.
     */
    private var availableDraws = 0

    /**
     * The prize the current spin will land on; it is null when no spin is pending or the result
     * was not found on the wheel.
     */
    private var pendingPrize: RollerBean? = null

    private fun setupPrizeList() {
        prizeAdapter = RollerPrizeAdapter().apply {
            setOnItemClickListener { _, position -> onPrizeClick(position) }
        }
        binding.prizeList.adapter = prizeAdapter
        binding.roller.setFinishListener(object : RollerView.FinishListener {
            override fun onRollingFinished() {
                // The spin can finish after the view is gone, and touching binding then would
                // throw.
                if (_binding == null) return
                confirmSelectedPrize()
            }
        })
    }

    override fun initEvent() {
        binding.close.setOnClickListener(::onCloseClick)
        binding.records.setOnClickListener(::onRecordsClick)
        binding.draw.setOnClickListener(::onDrawClick)
    }

    private fun observeViewModel() {
        // Each emission resets the count to the server value and replaces every slot.
        viewModel.getRollerModel().observe(viewLifecycleOwner) {
            updateState(it)
        }
        viewModel.getDrawResult().observe(viewLifecycleOwner) {
            highlightAward(it)
        }
        viewModel.getDrawRecords().observe(viewLifecycleOwner) {
            showMarqueeRecords(it)
        }
    }

    private fun updateState(state: RollerModel) {
        setDrawCount(state.drawCount)
        prizeAdapter.replaceAll(state.prizeList)
    }

    // Spins to the won prize; if it is not on the wheel, the draw is settled at once.
    private fun highlightAward(awardKey: String) {
        val prizes = prizeAdapter.data
        // Slots can be null, as the empty center slot is; the first matching key wins, and -1
        // means the prize is not on the wheel.
        val position = prizes.indexOfFirst {
            it?.awardKey == awardKey
        }
        if (position >= 0) {
            selectPrize(position)
        } else {
            confirmSelectedPrize()
        }
    }

    private fun showMarqueeRecords(list: List<RollerDrawRecord>) {
        binding.marquee.startWithList(list.map {
            buildWinMessage(it)
        })
    }

    /**
     * Example: with availableDraws at 3 and a pending prize, the prize is shown and the label
     * drops to 2. With no pending prize, the count stays the same and only the button is unlocked
     * again.
     */
    private fun confirmSelectedPrize() {
        pendingPrize?.let {
            showPrize(childFragmentManager, it)
            availableDraws--
        }
        setDrawCount(availableDraws)
        pendingPrize = null
    }

    private fun selectPrize(position: Int) {
        // This must be set before the spin starts, because the finish listener reads it.
        pendingPrize = prizeAdapter.data[position]
        binding.roller.startRolling(binding.roller.getRingPosition(position))
    }

    private fun setDrawCount(count: Int) {
        // A negative server count such as -1 becomes 0 and leaves the button inactive.
        availableDraws = maxOf(count, 0)
        binding.drawCount.text = "可用次数：${availableDraws}次"
        binding.draw.isActivated = availableDraws > 0
        // This is re-enabled every time, because onDrawClick disables the button for the length of
        // a draw. With zero draws, taps still arrive and show the toast.
        binding.draw.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = it.attributes
            // The window fills the screen width and takes a fixed height from resources, anchored
            // at the bottom.
            lp.width = ScreenUtils.getScreenWidth(it.context)
            lp.height = resources.getDimension(R.dimen.roller_dialog_height).toInt()
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            it.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RollerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPrizeList()
        initEvent()
        observeViewModel()
        // Loading starts only after the observers are attached.
        viewModel.getRollerInfo()
        viewModel.getRecord()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRecordsClick(view: View) {
        view.noFastClick {
            showRecords(childFragmentManager)
        }
    }

    private fun onDrawClick(view: View) {
        view.noFastClick {
            // Activation, not the number, decides whether a draw may start.
            if (binding.draw.isActivated) {
                // The button stays inactive and disabled until confirmSelectedPrize calls
                // setDrawCount, which blocks a second draw during the spin.
                binding.draw.isActivated = false
                viewModel.draw()
                binding.draw.isEnabled = false
            } else {
                ToastUtils.show("暂无抽奖次数，快去完成活动抽iPhone14吧！")
            }
        }
    }

    private fun onPrizeClick(position: Int) {
        // The empty center slot has no prize to show.
        prizeAdapter.data[position]?.let { showRollerPrizeDialog(childFragmentManager, it) }
    }
}
