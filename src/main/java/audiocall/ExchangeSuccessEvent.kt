package audiocall

/**
 * Event when exchange success
 */
class ExchangeSuccessEvent {
    /**
     * The event has no fields, so toString returns a fixed name.
     */
    override fun toString(): String {
        return "ExchangeSuccessEvent()"
    }
}
