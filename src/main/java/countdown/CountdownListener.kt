package countdown

/**
 * Told the countdown text a call screen shows (the seconds a sent gift adds, as text); set on
 * [com.welvidor.natives.ivp.audio.calling.BaseCallingFragment.listener] by the screen's controller.
 */
interface CountdownListener {
    fun onCountdown(text: String)
}
