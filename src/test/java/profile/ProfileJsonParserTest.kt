/*
 * Tests ProfileJsonParser.parseCars on a "car" array that holds a null entry and values that are
 * blank or not plain numbers.
 */
package profile

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileJsonParserTest {

    @Test
    fun carsShareOneNumberParseAndOnlyExactOneIsInUse() {
        val json = JSONObject(
            """{"car":[{"carName":"A","carSn":"12","typeLevel":"3","isUse":"1"},null,""" +
                """{"carName":"B","carSn":"12","typeLevel":"","isUse":"true"}]}"""
        )
        val cars = ProfileJsonParser.parseCars(json)
        // The null entry is dropped, leaving the cars A and B.
        assertEquals(2, cars.size)
        // Both cars have carSn "12", yet B parses to 0.
        assertEquals(listOf(12, 0), cars.map { it.sn })
        // The blank typeLevel of B becomes 0.
        assertEquals(listOf(3, 0), cars.map { it.typeLevel })
        // Only the exact string "1" counts as in use, so "true" gives false.
        assertEquals(listOf(true, false), cars.map { it.isUse })
        // A missing "car" key gives an empty list.
        assertEquals(0, ProfileJsonParser.parseCars(JSONObject("{}")).size)
    }
}
