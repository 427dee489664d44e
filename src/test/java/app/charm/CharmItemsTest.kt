/*
 * Checks how gradeBadgeFor turns a charm level into a grade badge, and that level zero is refused.
 */
package app.charm

import com.yiqizhumeng.wm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharmItemsTest {

    @Test
    fun levelsMapToGradesInBandsOfTen() {
        // 10 is still grade 1 and 11 is grade 2, so each band of ten includes its upper edge.
        assertEquals(R.drawable.charm_grade_1, gradeBadgeFor(10).first)
        assertEquals(R.drawable.charm_grade_2, gradeBadgeFor(11).first)
        assertEquals(R.drawable.charm_grade_4, gradeBadgeFor(40).first)
        // 57 lies past the fifth band but still gets grade 5, matching the five entries of
        // getCharmItems.
        assertEquals(R.drawable.charm_grade_5, gradeBadgeFor(57).first)
        assertEquals(5, getCharmItems().size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun levelZeroIsRejected() {
        gradeBadgeFor(0)
    }
}
