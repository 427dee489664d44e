package app.util

import android.content.Context
import android.graphics.Color
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import kotlin.jvm.JvmOverloads

// 工厂方法：创建自定义的 CircularProgressDrawable
@JvmOverloads
fun createProgressDrawable(
    context: Context,
    color: Int = Color.BLACK
): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        E(5F)
        x(30F)
        // Black is the default, so an explicit black looks the same as the default and y is not
        // called.
        if (color != Color.BLACK) {
            y(color)
        }
    }
}
