package app.shield

/**
 * Posted when a user is added to or removed from the blacklist.
 */
data class ShieldEvent(var shield: Boolean) {
    /**
     * shield is true when a user was added and false when removed.
     */
    override fun toString(): String {
        return "IMShieldEvent(shield=$shield)"
    }
}
