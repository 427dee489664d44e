package app.common

import android.os.Build
import java.util.UUID

/**
 * Device id rules of the start: the IMEI may be read only before Android 10, which is also when
 * the MSA OAID service starts to exist; otherwise the device gets a random guid.
 */
object DeviceUtils {
    @JvmStatic
    fun isImeiAllowed(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    @JvmStatic
    fun isMsaDisabled(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    @JvmStatic
    fun generateGuid(): String = UUID.randomUUID().toString()
}
