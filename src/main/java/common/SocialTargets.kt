package common

import app.im.ImIdentityHelper

/**
 * Recharge target for a chat or call peer, given the peer's IM id: the bare user id (alias prefix
 * removed), which the recharge dialog sends as its room id so the payment is tied to that peer.
 */
fun getSocialTarget(imId: String): String = ImIdentityHelper.stripAliasPrefix(imId)
