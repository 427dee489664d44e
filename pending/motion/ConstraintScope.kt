/*
 * Reads custom attribute values that a MotionMeasurer holds for layout elements and converts them
 * to Compose types. The scope's getters take an element id and an attribute name. MotionElement
 * binds one id, and an optional tag, to the same measurer so its getters take only the attribute
 * name. Colors come from the measurer's color lookup, while Dp, TextUnit and Int are all derived
 * from its float lookup. elementState keeps one MotionElement across recompositions, whereas
 * element creates a new one on each call.
 */
package motion

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.MotionMeasurer

@LayoutScopeMarker
@StabilityInferred(parameters = 0)
class ConstraintScope @PublishedApi
internal constructor(
    measurer: MotionMeasurer
) {
    private var measurer = measurer
    fun getColorValue(id: String, element: String): Color = measurer.getCustomColor(id, element)
    fun getFloatValue(id: String, element: String): Float = measurer.getCustomFloat(id, element)
    // The same float is reused for every unit: a stored 12.0 reads as 12.dp here, 12.sp in
    // getSizeValue and 12 in getIntValue.
    fun getDpValue(id: String, element: String): Dp = measurer.getCustomFloat(id, element).dp
    fun getSizeValue(id: String, element: String): TextUnit =
        measurer.getCustomFloat(id, element).sp

    // toInt truncates toward zero, so 2.9 gives 2 and -1.5 gives -1.
    fun getIntValue(id: String, element: String): Int = measurer.getCustomFloat(id, element).toInt()

    /**
     * Remembers a state holding the element for [id], without a tag.
     */
    @Composable
    fun elementState(id: String): MutableState<MotionElement> =
        remember { mutableStateOf(MotionElement(id, null, measurer)) }

    // Not remembered, unlike elementState, so each call builds a fresh MotionElement carrying the
    // given tag.
    fun element(id: String, tag: String): MotionElement = MotionElement(id, tag, measurer)

    // Holds no cached values: each getter reads from the measurer at call time, so the results
    // follow whatever the measurer currently stores.
    @StabilityInferred(parameters = 0)
    class MotionElement(id: String, tag: String?, measurer: MotionMeasurer) {
        private val elementId = id

        // The tag passed at construction; tag() returns it.
        private val tag: String? = tag
        private val measurer = measurer
        fun getColorValue(element: String): Color = measurer.getCustomColor(elementId, element)
        fun getDpValue(element: String): Dp = measurer.getCustomFloat(elementId, element).dp
        fun getFloatValue(element: String): Float = measurer.getCustomFloat(elementId, element)
        fun getSizeValue(element: String): TextUnit =
            measurer.getCustomFloat(elementId, element).sp

        fun id(): String = elementId

        // Truncates toward zero in the same way as the scope's getIntValue.
        fun getIntValue(element: String): Int = measurer.getCustomFloat(elementId, element).toInt()

        fun tag(): String? = tag
    }
}
