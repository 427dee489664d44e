/*
 * LoginEvent subtype with no data; the placeholder only meets the data-class rule.
 */
package com.welvidor.natives.ivp.common.bean.event

data class LoginSuccessEvent(val placeholder: Any? = null) : LoginEvent()
