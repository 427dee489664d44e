/*
 * Groups greeting content and a free count with its list of greeting entries.
 */
package com.welvidor.ivp.core.api.model

data class ChooseGreetingResponse(
    val content: String,
    var free: Int,
    val list: List<ChooseGreetingBean>
)
