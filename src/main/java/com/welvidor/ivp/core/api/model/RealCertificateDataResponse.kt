/*
 * Eight mutable, non-null String fields; data class equality and copy compare every field.
 */
package com.welvidor.ivp.core.api.model

data class RealCertificateDataResponse(
    var faceId: String,
    var nonce: String,
    var orderNo: String,
    var sign: String,
    var ticket: String,
    var userId: String,
    var version: String,
    var wbappid: String
)
