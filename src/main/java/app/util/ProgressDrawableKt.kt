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
        setStrokeWidth(5F)
        setCenterRadius(30F)
        // Black is the default, so an explicit black looks the same as the default and setColorSchemeColors is not
        // called.
        if (color != Color.BLACK) {
            setColorSchemeColors(color)
        }
    }
}

/** Extension form of [createProgressDrawable] with the default colour. */
@JvmName("createProgressDrawableFor")
fun Context.createProgressDrawable(): CircularProgressDrawable = createProgressDrawable(this)
