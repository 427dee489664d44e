/*
 * Bottom-docked, screen-wide dialog that shows the couple's heart value against the next level's
 * target above a list of every level. The level, value and historical maximum travel in the
 * arguments bundle built by newInstance, are read in onAttach, and then drive both the value text
 * and the CoupleLevelAdapter row states in onViewCreated. A rule button opens HeartValueDialog as
 * a child dialog.
 */
package app.couple

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogCoupleLevelBinding
import ui.base.BaseDialogFragment
import app.util.ScreenUtils
import app.util.TouchAreaHelper
import com.welvidor.natives.ivp.couple.CoupleLevel
import com.welvidor.natives.ivp.sdk.R
import kotlin.math.max
import kotlin.math.min

class CoupleLevelDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCoupleLevelBinding
    private var level: Int = 0
    private var cpValue: Double = 0.0
    private var maxLevel: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Missing arguments fall back to 0.
        level = arguments?.getInt(KEY_LEVEL, 0) ?: 0
        cpValue = arguments?.getDouble(KEY_VALUE, 0.0) ?: 0.0
        maxLevel = arguments?.getInt(KEY_MAX_LEVEL, 0) ?: 0
        // The history maximum is never below the current level, e.g. level 5 with a stored maximum
        // of 3 shows 5.
        maxLevel = max(level, maxLevel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.NoBackgroundDimDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCoupleLevelBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            // Sets the window width to the screen width and docks it at the bottom; the
            // transparent background leaves the layout's own shape visible.
            layoutParams.width = ScreenUtils.screenWidth(window.context)
            layoutParams.gravity = Gravity.BOTTOM
            window.setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateValueText()
        binding.coupleLevelList.adapter = CoupleLevelAdapter(
            currentLevel = level,
            historyMaxLevel = maxLevel,
            theme = activity?.theme
        )
        scrollToCurrentLevel()

        TouchAreaHelper.expandTouchArea(binding.coupleRule, 30)
        binding.coupleRule.setOnClickListener(::showRuleDialog)
    }

    private fun scrollToCurrentLevel() {
        // Index level is the next-target row in CoupleLevelAdapter; it is clamped to the last row,
        // e.g. level 12 with 10 levels scrolls to index 9, placed 100px below the top. The cast
        // throws unless the list uses a LinearLayoutManager.
        val position = min(CoupleLevel.values().size - 1, level)
        (binding.coupleLevelList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            100
        )
    }

    private fun updateValueText() {
        // The value is truncated toward zero, e.g. 123.8 with a next target of 200 shows 123/200;
        // at or above the top level the target is the highest level's own value.
        binding.coupleValue.text =
            "${cpValue.toInt()}/${getNextTargetValue(level)}"
    }

    /**
     * The unused view parameter lets this be passed as a click-listener reference.
     */
    private fun showRuleDialog(view: View) {
        HeartValueDialog.newInstance().show(childFragmentManager, null)
    }


    companion object {

        const val KEY_LEVEL: String = "cp_lv"
        const val KEY_VALUE: String = "cp_value"
        const val KEY_MAX_LEVEL: String = "cp_max_lv"

        fun newInstance(
            cpLevel: Int,
            cpNum: Double,
            historyMaxLevel: Int,
        ): CoupleLevelDialog {
            return CoupleLevelDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LEVEL, cpLevel)
                    putDouble(KEY_VALUE, cpNum)
                    putInt(KEY_MAX_LEVEL, historyMaxLevel)
                }
            }
        }
    }
}
