/*
 * Wraps one GroupGreetHistoryBean, which Gson fills from the JSON field groupMsg.
 */
package com.welvidor.ivp.core.api.model

data class GroupGreetDetailResponse(val groupMsg: GroupGreetHistoryBean)
