/*
 * Event class with no data; toString returns a fixed label.
 */
package audiocall

/**
 * Recharge exchange event
 */
class RechargeExchangeEvent {
    override fun toString(): String {
        return "RechargeExchangeEvent()"
    }
}
