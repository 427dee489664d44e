package com.welvidor.natives.ivp.realperson

/**
 * Face-verify status:
 *    0: need to verify
 *    1: verified
 *    2: verify failed
 */
enum class RealCertStatus(val value: Int) {
    /**
     * value is the stored code; the dialog saves PASSED.value after a successful face check.
     */
    NONE(0),
    PASSED(1),
    NOT_MATCH(2),
}
