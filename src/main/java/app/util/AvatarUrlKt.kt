package app.util

import app.request.AgreementUrls

/**
 * The full address of this avatar value: a full address is kept, a server path gets the server's
 * base address (see [AgreementUrls.getCompleteAvatarUrl]).
 */
fun String.buildAvatarUrl(): String = AgreementUrls.getCompleteAvatarUrl(this)
