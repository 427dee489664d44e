/*
 * Checks several text rules: how distances are shortened into bands, ID card validation, query
 * string parsing, and the label shown for an unknown age.
 */
package app.util

import app.nearby.DistanceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextRulesTest {

    @Test
    fun distanceIsShortenedByBand() {
        // 1500 m falls under the lowest band, 5000 m shows one decimal, 15678 m is shown as whole
        // kilometres, and 250000 m is capped.
        assertEquals("<2km", DistanceFormatter.formatDistance(1500))
        assertEquals("5.0km", DistanceFormatter.formatDistance(5000))
        assertEquals("15km", DistanceFormatter.formatDistance(15678))
        assertEquals(">200km", DistanceFormatter.formatDistance(250000))
    }

    @Test
    fun idCardChecksShapeRegionAndBirthDate() {
        // An 18-character number ending in X and a 15-character number pass. A 99 region prefix, a
        // 30 February birth date and a 16-character length each fail.
        assertTrue(isValidIdCard("11010519491231002X"))
        assertTrue(isValidIdCard("110105491231002"))
        assertFalse(isValidIdCard("99010519491231002X"))
        assertFalse(isValidIdCard("11010519990230002X"))
        assertFalse(isValidIdCard("1101051949123100"))
    }

    @Test
    fun queryParamsKeepFirstPositionAndLastValue() {
        // The empty pair from the double ampersand is skipped, "y=" gives an empty value, and the
        // repeated x keeps its first position but takes the later value 3.
        val params = QueryParser.parseQueryParams("https://h/p?x=1&&y=&x=3")
        assertEquals(listOf("x", "y"), params.keys.toList())
        assertEquals("3", params["x"])
        assertEquals("", params["y"])
        // A negative age gives a fixed label instead of a number.
        assertEquals("保密", (-1).formatAge())
    }
}
