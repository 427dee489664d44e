/*
 * Shows one prize in a full-width dialog pinned to the bottom, using an included prize layout
 * styled like a roller item. The prize goes in as a Parcelable argument through newInstance and is
 * read back in onAttach before onViewCreated binds it. Unlike RollerPrizeDialog, only the close
 * button dismisses it, and it shows the count rather than a description.
 */
package app.roller

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DialogRollerPrizeBinding
import ui.base.BaseDialogFragment
import app.image2.ImageUtils
import app.util.ScreenUtils
import com.welvidor.ivp.core.api.model.RollerBean
import com.welvidor.natives.ivp.sdk.R

class RollerPrizeSimpleDialog : BaseDialogFragment() {

    companion object Factory {
        private const val KEY_ROLLER_PRIZE = "roller_prize"

        fun newInstance(
            bean: RollerBean
        ): RollerPrizeSimpleDialog {
            val args = bundleOf(
                KEY_ROLLER_PRIZE to bean
            )

            val fragment = RollerPrizeSimpleDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var prize: RollerBean

    private var _binding: DialogRollerPrizeBinding? = null
    /**
     * This getter is only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the dialog was built without newInstance.
        prize = requireArguments().getParcelable(KEY_ROLLER_PRIZE)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRollerPrizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth(window.context)
            // The sizing matches RollerPrizeDialog: screen width by a fixed dimension, with the
            // height truncated to whole pixels.
            lp.height = resources.getDimension(R.dimen.newer_7day_dialog_height)
                .toInt()
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { onCloseClick(it) }
        bindPrize()
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }
    private fun bindPrize() {
        // The item background is applied in code, so the included layout looks like a roller slot.
        binding.prizeLayout.root.setBackgroundResource(R.drawable.roller_item_bg)
        ImageUtils.loadImageQuietly(
            binding.prizeLayout.prizeIcon.context,
            binding.prizeLayout.prizeIcon,
            prize.awardIcon
        )
        binding.prizeLayout.prizeName.text = prize.awardName
        // An awardNum of 5 reads "x5", the same format RollerPrizeAdapter uses.
        binding.prizeLayout.prizeNum.text = "x${prize.awardNum}"
    }
}
