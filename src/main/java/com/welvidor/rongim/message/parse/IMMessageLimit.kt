/*
 * Data holder for a list of fromType strings used by message limits.
 */
package com.welvidor.rongim.message.parse

data class IMMessageLimit(
    var fromType: List<String>
)
