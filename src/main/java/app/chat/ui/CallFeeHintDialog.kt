/*
 * Warns about the cost of a video or voice call before it starts. The mode and price arrive
 * through fragment arguments and are read in onAttach. onViewCreated uses them to fill the title
 * and the HTML fee text. It also loads the stored "hide_fee" flag, which the checkbox then changes
 * only in memory. Cancel and confirm both write that flag back to preferences, and confirm also
 * calls the listener before dismissing.
 */
package app.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.databinding.DialogCallFeeHintBinding
import app.util.PreferenceStore
import com.welvidor.rongim.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallFeeHintDialog : BaseDialog() {

    private var videoCall = true
    private var price = 0
    private var feeHidden = false
    private var listener: OnConfirmListener? = null
    lateinit var binding: DialogCallFeeHintBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the arguments are missing, the dialog falls back to a video call with a price of 0,
        // so newInstance should be used to create it.
        videoCall = arguments?.getBoolean(ARG_VIDEO) ?: true
        price = arguments?.getInt(ARG_PRICE) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_call_fee_hint,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = if (videoCall) {
            "即将开始视频呼叫"
        } else {
            "即将开始语音呼叫"
        }
        // Only the video text takes the price. Both texts take the same fixed unit label.
        val fee = if (videoCall) {
            getString(R.string.video_fee, price, "金豆")
        } else {
            getString(R.string.audio_fee, "金豆")
        }
        binding.feeText.text = HtmlCompat.fromHtml(fee, 63)

        // The checkbox is not set from this stored value here, so feeHidden holds the saved value
        // until the user toggles the box.
        feeHidden = PreferenceStore.getInstance().getBoolean("hide_fee")

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.hideFeeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideFeeChecked(buttonView, isChecked)
        }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        // The flag is persisted only on cancel or confirm. Dismissing the dialog any other way
        // leaves the stored preference unchanged.
        PreferenceStore.getInstance().putBoolean("hide_fee", feeHidden)
        dismissAllowingStateLoss()
    }

    private fun onHideFeeChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        feeHidden = isChecked
    }

    private fun onConfirmClick(view: View) {
        PreferenceStore.getInstance().putBoolean("hide_fee", feeHidden)
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    /**
     * The listener is held only in a field, not in the arguments like the mode and price.
     */
    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun interface OnConfirmListener {
        fun onConfirm()
    }

    companion object {
        const val ARG_VIDEO = "video"
        const val ARG_PRICE = "price"

        /**
         * With the defaults, this is a video call at a price of 5000. The price is stored for
         * voice calls too but is only read for the video text.
         */
        fun newInstance(
            video: Boolean = true,
            videoPrice: Int = 5000,
        ) = CallFeeHintDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_VIDEO, video)
                putInt(ARG_PRICE, videoPrice)
            }
        }
    }
}
