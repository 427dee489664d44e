/*
 * Groups seven integer result codes as compile-time constants for comparison elsewhere.
 */
package app.auth

/**
 * 状态码
 */
object ResultCodes {

    const val ticketCode = 100311

    const val giftCode = 100233

    const val roomCode = 100323

    const val seatCode = 100336

    const val kickCode = 100804

    const val banCode = 100805

    const val followCode = 100347
}
