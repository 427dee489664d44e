/*
 * Captures the Array<String> type so Gson can rebuild string arrays from JSON.
 */
package com.welvidor.ivp.core.util

import com.google.gson.reflect.TypeToken

class StringArrayTypeToken : TypeToken<Array<String>>()
