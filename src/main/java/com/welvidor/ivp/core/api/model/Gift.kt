/*
 * Mutable gift record, each identified by its integer id.
 */
package com.welvidor.ivp.core.api.model

data class Gift(
    var id: Int,

    /*礼物名*/
    var name: String,

    /*礼物数量*/
    var number: Int,
)
