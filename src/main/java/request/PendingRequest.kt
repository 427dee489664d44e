package request

/**
 * A request a screen holds back until it may be sent (IvpBindMobileActivity keeps a slot for one;
 * the first commit never fills it).
 */
class PendingRequest
