package com.welvidor.natives.ivp.mainpage

import com.google.gson.reflect.TypeToken
import com.welvidor.natives.ivp.common.bean.event.ReturnEvent

/**
 * Gson type token for a list of [ReturnEvent.ReturnPrizeBean].
 */
class ReturnPrizeListType : TypeToken<List<ReturnEvent.ReturnPrizeBean>>()
