package poller

/** A running status poll; [stop] ends it. */
fun interface StatusPoller {
    fun stop()
}
