/*
 * Checks three small pieces of core UI and storage: how ProfileInfoItem shows and hides its
 * detail, how bindMemberLabel handles membership, and how ListConverter maps lists to database
 * values and back.
 */
package com.welvidor.ivp.core.widget

import android.view.View
import android.widget.TextView
import app.util.bindMemberLabel
import com.welvidor.ivp.core.model.MemberType
import com.welvidor.ivp.core.util.ListConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun emptyDetailHidesTheItemAndKeepsTheOldText() {
        val item = ProfileInfoItem(context)
        // A non-empty detail is set first, so the next step can show what an empty one keeps.
        item.setDetailAndVisibility("170cm")
        // An empty detail hides the item but leaves the text it had, 170cm.
        item.setDetailAndVisibility("")
        assertEquals(View.GONE, item.visibility)
        assertEquals("170cm", item.binding.infoDetail.text.toString())
        // A non-empty detail shows the item again.
        item.setDetailAndVisibility("180cm")
        assertEquals(View.VISIBLE, item.visibility)
    }

    @Test
    fun memberLabelShowsOnlyForMembers() {
        val badge = View(context)
        val label = TextView(context)
        // SVIP shows the badge and puts the SVIP string resource in the label.
        badge.bindMemberLabel(label, MemberType.SVIP.value)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(context.getString(com.welvidor.ivp.core.R.string.member_type_svip), label.text.toString())
        // NONE hides the badge. What the label shows afterwards is not checked.
        badge.bindMemberLabel(label, MemberType.NONE.value)
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun listConverterStoresNullAsEmptyAndReadsNullColumnAsEmptyList() {
        val converter = ListConverter()
        // null is stored as an empty string, and a list comes back equal after a round trip.
        assertEquals("", converter.convertToDatabaseValue(null))
        assertEquals(listOf("a", "b"), converter.convertToEntityProperty(converter.convertToDatabaseValue(listOf("a", "b"))))
        // A null database value is read as an empty list, not null.
        assertEquals(emptyList<String>(), converter.convertToEntityProperty(null))
    }
}
