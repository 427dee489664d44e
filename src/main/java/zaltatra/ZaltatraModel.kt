/*
 * Holds the remaining time, which formatRemainTime reads as milliseconds, and the day task list.
 */
package zaltatra

import com.welvidor.ivp.core.api.model.ZaltatraTaskBean

data class ZaltatraModel(
    val remainTimeMillis: Long,
    val dayTaskList: List<ZaltatraTaskBean>,
)
