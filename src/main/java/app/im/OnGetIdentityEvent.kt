package app.im

/**
 * Sticky EventBus event that the signed-in user's identity (the server's userType) is known; the
 * main page reads it to pick the IM auth mode (see [ImIdentityHelper.parseAuthMode]).
 */
data class OnGetIdentityEvent(val identity: Int)
