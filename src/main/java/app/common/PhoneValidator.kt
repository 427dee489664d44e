package app.common

/**
 * Checks what the user typed as an account: a mainland mobile number (11 digits starting with 1)
 * or an e-mail address. Null or blank input is never valid.
 */
object PhoneValidator {

    private val PHONE = Regex("^1\\d{10}$")

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun isValid(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = isValid(phone)

    @JvmStatic
    fun isPhoneNumber(account: String?): Boolean = isValid(account)

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && EMAIL.matches(email)
}
