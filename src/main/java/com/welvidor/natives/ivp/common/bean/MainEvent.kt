package com.welvidor.natives.ivp.common.bean

/** Posted once when the main page first gets window focus, i.e. it is on screen. */
class MainEvent
