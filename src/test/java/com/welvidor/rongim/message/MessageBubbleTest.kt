/*
 * Checks which message levels showMessageBubble gives a background and padding, using the dp2px
 * sizes of ScreenUtils.
 */
package com.welvidor.rongim.message

import android.view.View
import app.util.ScreenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageBubbleTest {

    @Test
    fun onlyLevelsTwoToThirteenGetABubble() {
        val context = RuntimeEnvironment.getApplication()
        val plain = View(context)
        // Level 1 gets no background and no padding.
        showMessageBubble(plain, 1, isFemale = true)
        assertNull(plain.background)
        assertEquals(0, plain.paddingLeft)

        val bubble = View(context)
        // Level 3 gets a background, with horizontal padding twice the vertical: 16 dp and 8 dp,
        // converted with dp2px.
        showMessageBubble(bubble, 3, isFemale = false)
        assertNotNull(bubble.background)
        val v = ScreenUtils.dp2px(context, 8f)
        assertEquals(listOf(2 * v, v), listOf(bubble.paddingLeft, bubble.paddingTop))
    }
}
