/*
 * Dialog version of the same privacy prompt. The content text carries two clickable agreement
 * links. Agree runs onAgree and then dismisses, while disagree only dismisses. The view binding
 * exists only between onCreateView and onDestroyView, and binding throws if it is read outside
 * that window.
 */
package privacy

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.util.SpanUtils
import login.binding.PrivacyDialogBinding
import login.util.LinkSpans.createColoredSpan
import ui.base.BaseDialogFragment

class PrivacyDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = PrivacyDialogFragment()
    }

    /**
     * Set by the caller after newInstance and not saved with the fragment, so after recreation it
     * is null and agree only dismisses.
     */
    var onAgree: (() -> Unit)? = null

    private var _binding: PrivacyDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrivacyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.content.also {
            it.text = SpanUtils()
                .append("《用户注册协议》")
                .setClickSpan(createColoredSpan(it.context, 1, Color.BLACK))
                .append("和")
                .append("《用户隐私协议》")
                .setClickSpan(createColoredSpan(it.context, 2, Color.BLACK))
                .create()
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.agree.setOnClickListener {
            onAgree?.invoke()
            // dismissAllowingStateLoss avoids an exception when the click lands after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
        binding.disagree.setOnClickListener { dismissAllowingStateLoss() }
    }
}
