/*
 * Checks that Gson fills MyBasicInfoResponse from JSON and that a Parcel round trip gives back an
 * equal object.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiModelTest {

    @Test
    fun gsonReadsRenamedKeyAndParcelKeepsEveryField() {
        // The JSON key nickName lands in the nickname property. coinNum is above the Int maximum,
        // so it only survives as a Long. autoDef is null.
        val json = """{"nickName":"Ann","area":"a","avatar":"v","gender":"f","signature":"s","userId":7,""" +
            """"coinNum":12345678901,"autoDef":null,"vipType":2,"planeGameUrl":"u"}"""
        val info = Gson().fromJson(json, MyBasicInfoResponse::class.java)
        assertEquals("Ann", info.nickname)
        assertEquals(12345678901L, info.coinNum)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(info, 0)
        // Moves back to the start, because reading goes on from the current position, which is the
        // end after writing.
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<MyBasicInfoResponse>(javaClass.classLoader)
        parcel.recycle()
        // Compared with equals, so the round trip is checked on every field that equals covers.
        assertEquals(info, copy)
    }
}
