/*
 * Builds a themed alert dialog from one inflated layout. The nested Builder collects the title,
 * message, buttons, listeners and flags through chained setters, and create() applies them all in
 * a single pass over the layout's views. Each layout button calls its stored
 * DialogInterface.OnClickListener with the dialog and the matching BUTTON_ constant, then
 * dismisses the dialog. setButton and setPositiveButton both write the same positiveListener
 * field, so whichever runs last supplies the listener for both buttons.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import app.util.getDensity
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.natives.ivp.sdk.R

/**
 *
 * 统一自定义AlertDialog
 *
 *
 */
class CustomAlertDialog constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Null text fields mean that part is hidden or left as the layout defines it, and a 0 theme or
     * gravity means the default is kept.
     */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var messageSpan: SpanUtils? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var customView: View? = null
        /**
         * Defaults to false, so the back key and outside taps do not dismiss the dialog unless
         * setCancelable(true) is called.
         */
        private var cancelable = false
        private var noBackground = false
        /**
         * At 0, create() leaves the message view's gravity as the layout sets it.
         */
        private var gravity = 0
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        /**
         * At 0, create() falls back to R.style.imi_dialog.
         */
        private var theme = 0
        /**
         * A Button from outside the inflated layout that create() wires to positiveListener.
         */
        private var button: Button? = null

        fun setTitle(title: Int): Builder {
            // Resolves the resource through context.getText and casts the result to String.
            this.title = context.getText(title) as String
            return this
        }

        fun setTheme(@StyleRes theme: Int): Builder {
            this.theme = theme
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = context.getText(message) as String
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setMessageSpan(msg: SpanUtils?): Builder {
            messageSpan = msg
            return this
        }

        fun setNegativeButton(negativeButtonText: Int, listener: DialogInterface.OnClickListener?): Builder {
            negativeText = context.getText(negativeButtonText) as String
            negativeListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: String?, listener: DialogInterface.OnClickListener?): Builder {
            negativeText = negativeButtonText
            negativeListener = listener
            return this
        }

        fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener?): Builder {
            positiveText = context.getText(positiveButtonText) as String
            positiveListener = listener
            return this
        }

        /**
         * Overwrites positiveListener, which setPositiveButton also writes.
         */
        fun setButton(button: Button?, listener: DialogInterface.OnClickListener?): Builder {
            this.button = button
            positiveListener = listener
            return this
        }

        fun setPositiveButton(positiveButtonText: String?, listener: DialogInterface.OnClickListener?): Builder {
            positiveText = positiveButtonText
            positiveListener = listener
            return this
        }

        /**
         * 设置弹出窗没有背景
         *
         * @param noBackground
         */
        fun setNoBackground(noBackground: Boolean): Builder {
            this.noBackground = noBackground
            return this
        }

        /**
         * 点击空白或者返回键是否消失， 默认不消失
         *
         * @param cancelable
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * 设置自定义View
         *
         * @param view
         */
        fun setCustomView(view: View?): Builder {
            customView = view
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun create(): CustomAlertDialog {
            // instantiate the dialog with the custom Theme
            val dialog = if (theme != 0) {
                CustomAlertDialog(context, theme)
            } else {
                CustomAlertDialog(context, R.style.imi_dialog)
            }
            // Inflated with a null parent, so the next line supplies the params: MATCH_PARENT
            // width and WRAP_CONTENT height.
            val layout = LayoutInflater.from(context).inflate(R.layout.ivp_common_custom_alertdialog, null)
            dialog.addContentView(layout, ViewGroup.LayoutParams(-1, -2))

            // set the dialog title
            val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
            // A null or empty title leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.text = title
            }

            // 弹窗框无背景
            if (noBackground) {
                // Resource 0 clears the container background, and the title is hidden even if one
                // was set.
                layout.findViewById<View>(R.id.ll_custom_dialog).setBackgroundResource(0)
                tvTitle.visibility = View.GONE
            }

            // set the confirm button
            if (positiveText != null) {
                (layout.findViewById<View>(R.id.btn_positiveButton) as Button).let { positiveButton ->
                    positiveButton.text = positiveText
                    positiveButton.setOnClickListener {
                        // The listener runs before dismiss(), so it still sees the dialog showing.
                        positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                        dialog.dismiss()
                    }
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById<View>(R.id.btn_positiveButton).visibility = View.GONE
            }
            // set the cancel button
            if (negativeText != null) {
                (layout.findViewById<View>(R.id.btn_negativeButton) as Button).let { negativeButton ->
                    negativeButton.text = negativeText
                    negativeButton.setOnClickListener {
                        negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                        dialog.dismiss()
                    }
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById<View>(R.id.btn_negativeButton).visibility = View.GONE
            }

            // When at most one button is shown, the button row gets a fixed width of 168 times
            // getDensity(). For example, a density of 3.0 gives 504 pixels.
            if (null == positiveText || null == negativeText) {
                val scale = getDensity()
                layout.findViewById<View>(R.id.ll_btn).layoutParams.width = (168 * scale).toInt()
            }

            // 设置额外按钮的点击
            if (null != button) {
                // Unlike the layout buttons, this click does not dismiss the dialog.
                button!!.setOnClickListener {
                    positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }

            //设置内容
            val tvContent = layout.findViewById<TextView>(R.id.tv_message)
            if (gravity != 0) {
                tvContent.gravity = gravity
            }
            // Precedence is message, then messageSpan, then customView, so the custom view appears
            // only when neither text is set.
            if (message != null) {
                tvContent.text = message
            } else if (null != messageSpan) {
                tvContent.text = messageSpan!!.create()
            } else if (customView != null) { //设置自定义View
                val ll_content = layout.findViewById<LinearLayout>(R.id.ll_content)

                // Clears ll_content's existing children before adding the custom view at
                // WRAP_CONTENT in both directions.
                ll_content.removeAllViews()
                ll_content.addView(customView, ViewGroup.LayoutParams(-2, -2))
            }
            dialog.setContentView(layout)
            // Both calls take the same flag, so the back key and outside touches behave alike.
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return dialog
        }
    }

}
