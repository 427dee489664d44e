/*
 * Centered, screen-wide dialog that explains how the heart value is scored. onViewCreated builds
 * two styled text blocks with SpanUtils, a title with a short description and then the numbered
 * calculation rules, and sets them on the bound text views; the close button dismisses the dialog.
 */
package app.couple

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogHeartValueBinding
import ui.base.BaseDialogFragment
import app.util.ScreenUtils
import com.welvidor.ivp.core.util.SpanUtils

class HeartValueDialog : BaseDialogFragment() {

    private lateinit var binding: DialogHeartValueBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogHeartValueBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = window.attributes
            layoutParams.width = ScreenUtils.screenWidth(window.context)
            layoutParams.gravity = Gravity.CENTER
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val heartValueSpannableBuilder = SpanUtils()
            .append("心动值说明").setFontSize(17, true).appendLine()
            .append("心跳的正常频率是每分钟60到100次之间，我遇见你后心跳指数100+").setFontSize(12, true)
        binding.heartValueDescription.text = heartValueSpannableBuilder.create()

        // Rule headings are bold; the numbered ones get a 21dp leading margin and the closing note
        // heading 25dp, each converted to pixels, while the body lines keep default styling.
        val calculateRuleBuilder = SpanUtils()
            .append("心动值计算规则：").setFontSize(14, true).setTypeface(Typeface.DEFAULT_BOLD).appendLine()
            .append("1、如何让心动值加快升温？").setLeadingMargin(ScreenUtils.dp2px(context, 21f), 1).setTypeface(Typeface.DEFAULT_BOLD).appendLine()
            .append("你跟Ta在互动交往中，每类消耗金豆的行为都可增加心动值").appendLine()
            .append("发送消息（1条=0.2分）").appendLine()
            .append("赠送礼物（每消耗1000金豆=1分）").appendLine()
            .append("语音通话（每消耗3000金豆=3分）").appendLine()
            .append("2、如何避免心动值减弱？").setLeadingMargin(ScreenUtils.dp2px(context, 21f), 1).setTypeface(Typeface.DEFAULT_BOLD).appendLine()
            .append("若在24小时之内心动值没有升温，就会衰减1%～").appendLine()
            .append("说明：").setLeadingMargin(ScreenUtils.dp2px(context, 25f), 1).setTypeface(Typeface.DEFAULT_BOLD).appendLine()
            .append("心动值升温没有上限，心动值越高表示你们的感情越好！心动值衰减的期间，继续互动交往完成升温可以终止衰减。").appendLine()
            .append("一定要多跟Ta互动培养感情，保持心动值增长，否则感情无法得到升温就危险啦～")
        binding.heartValueRule.text = calculateRuleBuilder.create()

        // Passed as a method reference, so dismissOnClick needs the View parameter even though it
        // ignores it.
        binding.heartValueClose.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        // Allowing state loss avoids the exception a plain dismiss throws once the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    companion object {

        /**
         * Takes no arguments, since the dialog's content is fixed.
         */
        fun newInstance(): HeartValueDialog {
            return HeartValueDialog()
        }
    }
}
