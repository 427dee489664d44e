package gift

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The prize dialog shown when a one-time mission is done (IvpSetPasswordActivity: the bind-mobile
 * mission). Its button claims the prize through onReceive and closes the dialog.
 */
class GiftStarDialog(
    context: Context,
    themeResId: Int,
    private val onReceive: () -> Unit,
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                text = "任务完成，领取奖励"
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                id = android.R.id.button1
                text = "领取"
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 0)
                setOnClickListener {
                    onReceive()
                    dismiss()
                }
            })
        })
    }
}
