/*
 * A data class carrying one IMUser; its equality and hashing follow that user.
 */
package torlaza

import com.welvidor.ivp.core.data.IMUser

data class TorlaZaEvent(val imUser: IMUser)
