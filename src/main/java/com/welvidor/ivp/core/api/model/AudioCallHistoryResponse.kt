/*
 * Holds a mutable ArrayList of History records, compared by contents through data-class equality.
 */
package com.welvidor.ivp.core.api.model

import java.util.ArrayList

data class AudioCallHistoryResponse(
    var list: ArrayList<History>
)
