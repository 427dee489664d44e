/*
 * Shows one prize's icon, name and description in a full-width dialog pinned to the bottom of the
 * screen. newInstance stores the prize as a Parcelable argument, and onAttach reads it back before
 * any view binds it. The binding exists only from onCreateView to onDestroyView. onStart sizes the
 * window, and a tap on the root view or on the close button dismisses the dialog.
 */
package app.roller

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DialogRollerPrizeDetailBinding
import app.image2.ImageUtils
import app.util.ScreenUtils
import app.util.TouchAreaHelper
import com.welvidor.ivp.core.api.model.RollerBean
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RollerPrizeDialog : RollerBaseDialog() {

    companion object Factory {
        /**
         * newInstance and onAttach both use this key, so the two must stay the same.
         */
        private const val KEY_ROLLER_PRIZE = "roller_prize"

        fun newInstance(
            prize: RollerBean
        ): RollerPrizeDialog {
            val args = bundleOf(
                KEY_ROLLER_PRIZE to prize
            )

            val fragment = RollerPrizeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var prize: RollerBean

    @Inject
    lateinit var giftDao: WeltaRixDao

    private var _binding: DialogRollerPrizeDetailBinding? = null
    /**
     * This getter throws outside the view lifecycle, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the prize argument is missing, so create this dialog only through
        // newInstance.
        prize = requireArguments().getParcelable(KEY_ROLLER_PRIZE)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRollerPrizeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth(window.context)
            // The height comes from a dimension resource and is truncated by toInt, so 412.7 px
            // becomes 412.
            lp.height = resources.getDimension(R.dimen.newer_7day_dialog_height)
                .toInt()
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener { dismissOnRootClick(it) }
        // This widens the touch area of the small close icon.
        TouchAreaHelper.expandTouchArea(binding.close)
        binding.close.setOnClickListener { onCloseClick(it) }
        bindPrize()
    }

    private fun dismissOnRootClick(view: View?) {
        // This dismiss call still works after the host has saved its state, where a plain dismiss
        // would throw.
        dismissAllowingStateLoss()
    }
    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }
    private fun bindPrize() {
        ImageUtils.loadImageQuietly(binding.giftIcon.context, binding.giftIcon, prize.awardIcon)
        binding.giftName.text = prize.awardName
        binding.prizeValue.text = prize.awardDesc
    }
}
