/*
 * Shows a dialog that tells the user they received a contact ID from a given nickname, displays
 * that ID, and offers a button to copy it. newInstance puts both strings into the arguments
 * bundle. onAttach reads them back before any view exists, and initView then fills the bound
 * views.
 */
package com.welvidor.natives.ivp.gift

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseDialogFragment
import app.binding.DialogWxNumberBinding
import app.util.ToastUtils
import app.util.copyToClipboard

class WxNumberDialogFragment : BaseDialogFragment() {
    private lateinit var targetNick: String
    private lateinit var targetWx: String

    private var _binding: DialogWxNumberBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val binding: DialogWxNumberBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException when the fragment was built without arguments, for
        // example not through newInstance; a missing key only becomes an empty string.
        requireNotNull(arguments)
        targetNick = arguments?.getString(NICK_KEY).orEmpty()
        targetWx = arguments?.getString(WX_KEY).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogWxNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; reading binding after this throws
        // NullPointerException.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            // Back presses and outside taps cannot close the dialog, so the copy callback's
            // dismiss is the shown way out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        initView()
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.wxContent.text = "你已获得${targetNick}的微信号，可在你与她的消息里查看"
        binding.wxNumber.text = targetWx
        binding.copyWxButton.setOnClickListener { copyWxNumber(it) }
    }

    private fun copyWxNumber(view: View) {
        activity?.copyToClipboard(targetWx) {
            ToastUtils.show("复制成功")
            // Allowing state loss keeps the dismiss from throwing if the callback runs after state
            // was saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val NICK_KEY = "nick"
        const val WX_KEY = "wx"

        fun newInstance(nickname: String, weixin: String): WxNumberDialogFragment {
            return WxNumberDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(NICK_KEY, nickname)
                    putString(WX_KEY, weixin)
                }
            }
        }
    }
}
