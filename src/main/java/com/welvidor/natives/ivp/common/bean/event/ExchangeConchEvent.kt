package com.welvidor.natives.ivp.common.bean.event

/**
 * The outcome of a conch package exchange (ExchangeConchFragment): whether it went through and,
 * when it did, the conch and gold amounts the server reports.
 */
class ExchangeConchEvent {
    var exchangeSuccess: Boolean = false
    var conchAmount: Long = 0
    var goldAmount: Long = 0
}
