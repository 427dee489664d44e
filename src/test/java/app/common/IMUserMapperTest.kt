/*
 * Checks that fromRemoteUser parses the string user id into a Long, keeps targetId as imUserId,
 * turns the integer flags 1 and 0 into true and false, and copies vipType unchanged.
 */
package app.common

import com.welvidor.ivp.core.data.RemoteIMUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IMUserMapperTest {

    @Test
    fun remoteUserFlagsBecomeBooleans() {
        val user = IMUserMapper.fromRemoteUser(
            RemoteIMUser(userId = "42", targetId = "etp42", nickname = "Ann", alias = 1, operator = 0, vipType = 2)
        )
        assertEquals(42L, user.id)
        assertEquals("etp42", user.imUserId)
        assertTrue(user.alias)
        assertFalse(user.operator)
        assertEquals(2, user.vipType)
    }
}
