/*
 * Holds a mutable ArrayList of GreetingUser entries as its only field.
 */
package com.welvidor.ivp.core.api.model

import java.util.ArrayList

data class TorlaZaListResponse(
    var list: ArrayList<GreetingUser>
)
