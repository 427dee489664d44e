package com.welvidor.natives.ivp.common.bean.event

/** Asks the open screen of class [clazz] to finish (e.g. the main page after a logout). */
class ExitActivityEvent {
    var clazz: Class<*>? = null
}
