/*
 * LoginEvent subtype with a null placeholder, since data classes need a property.
 */
package com.welvidor.natives.ivp.common.bean.event

data class FinishLoginActivityEvent(val placeholder: Any? = null) : LoginEvent()
